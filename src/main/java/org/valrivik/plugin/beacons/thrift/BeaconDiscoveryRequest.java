/*
 * Holds one required BeaconRegion as an immutable Thrift struct and moves it to and from a Thrift
 * Protocol. Values are created through Builder, whose region() and build() both reject a null
 * region, so every built instance has a non-null region. ADAPTER writes the region as field 1 and
 * reads it back by looping over fields until STOP. While reading, it skips ids or wire types it
 * does not expect, then calls build().
 */
package org.valrivik.plugin.beacons.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BeaconDiscoveryRequest {
  public final BeaconRegion region;

  private BeaconDiscoveryRequest(Builder builder) {
    this.region = builder.region;
  }

  @Override
  public boolean equals(Object o) {
    boolean equals = true;
    if (this == o) {
      equals = true;
    } else if (o == null) {
      equals = false;
    } else if (!(o instanceof BeaconDiscoveryRequest)) {
      equals = false;
    } else {
      BeaconDiscoveryRequest other = (BeaconDiscoveryRequest) o;
      // Builder.build() never lets region be null, so this.region can be dereferenced directly;
      // the identity test short-circuits first when both sides share one region.
      equals = (this.region == other.region) || this.region.equals(other.region);
    }

    return equals;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // XORs the region's hash into the seed, then multiplies; with a single field the result
    // depends only on region.hashCode().
    code ^= this.region.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "BeaconDiscoveryRequest{region=" + region + "}";
  }

  private static final class BeaconDiscoveryRequestAdapter implements Adapter<BeaconDiscoveryRequest, Builder> {
    @Override
    public void write(Protocol protocol, BeaconDiscoveryRequest struct) throws IOException {
      protocol.writeStructBegin("BeaconDiscoveryRequest");
      protocol.writeFieldBegin("region", 1, TType.STRUCT);
      BeaconRegion.ADAPTER.write(protocol, struct.region);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public BeaconDiscoveryRequest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // TType.STOP marks the end of the struct's fields; without this break the loop would go on
        // reading past the struct.
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // A field 1 with any type other than STRUCT is skipped rather than decoded, so region
            // stays unset and build() then throws IllegalStateException. If field 1 appears twice,
            // the later value replaces the earlier one.
            if (field.typeId == TType.STRUCT) {
              BeaconRegion region = BeaconRegion.ADAPTER.read(protocol);
              builder.region(region);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public BeaconDiscoveryRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final Adapter<BeaconDiscoveryRequest, Builder> ADAPTER = new BeaconDiscoveryRequestAdapter();

  public static final class Builder implements StructBuilder<BeaconDiscoveryRequest> {
    private BeaconRegion region;

    public Builder() {
    }

    public Builder(BeaconDiscoveryRequest struct) {
      this.region = struct.region;
    }

    /**
     * Rejects null at once with NullPointerException, so a bad value fails at the call site rather
     * than later in build().
     */
    public Builder region(BeaconRegion region) {
      if (region == null) {
        throw new NullPointerException("Required field 'region' cannot be null");
      }
      this.region = region;
      return this;
    }

    @Override
    public BeaconDiscoveryRequest build() {
      if (region == null) {
        throw new IllegalStateException("Required field 'region' is missing");
      }
      return new BeaconDiscoveryRequest(this);
    }

    @Override
    public void reset() {
      this.region = null;
    }
  }
}

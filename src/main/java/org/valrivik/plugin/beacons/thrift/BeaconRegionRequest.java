/*
 * Holds the set of beacon group ids sent in a region request and converts it to and from the
 * Thrift wire format. Instances come only from Builder.build, which refuses a missing set, so
 * beaconGroupIds is never null. The nested adapter writes the set as field 1. Reading fills a
 * Builder, skips unknown field ids or mismatched types, and then builds. ADAPTER is the shared
 * entry point for both directions.
 */
package org.valrivik.plugin.beacons.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.SetMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BeaconRegionRequest {
  public final Set<String> beaconGroupIds;

  private BeaconRegionRequest(Builder builder) {
    // Wraps the builder's set in a read-only view without copying, so later changes to the set a
    // caller passed into the builder still show through this field.
    beaconGroupIds = Collections.unmodifiableSet(builder.beaconGroupIds);
  }

  public static final Adapter<BeaconRegionRequest, Builder> ADAPTER = new BeaconRegionRequestAdapter();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof BeaconRegionRequest)) return false;
    BeaconRegionRequest that = (BeaconRegionRequest) o;
    return this.beaconGroupIds == that.beaconGroupIds
         || (this.beaconGroupIds.equals(that.beaconGroupIds));
  }

  @Override
  public int hashCode() {
    // Seeds with 16777619, XORs in the set's hash and multiplies by 0x811c9dc5, letting int
    // overflow wrap. An empty set hashes to 0, so its result is just the wrapped product of the
    // two constants.
    int hashCode = 16777619;
    hashCode ^= (beaconGroupIds.hashCode());
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "BeaconRegionRequest{"
         + "beaconGroupIds=" + beaconGroupIds
         + "}";
  }

  private static final class BeaconRegionRequestAdapter implements Adapter<BeaconRegionRequest, Builder> {
    @Override
    public void write(Protocol protocol, BeaconRegionRequest struct) throws IOException {
      protocol.writeStructBegin("BeaconRegionRequest");
      protocol.writeFieldBegin("beaconGroupIds", 1, TType.SET);
      // The element type and count go out before the strings, and the count must match the writes
      // that follow because readers loop exactly that many times.
      protocol.writeSetBegin(TType.STRING, struct.beaconGroupIds.size());
      for (String _item : struct.beaconGroupIds) {
        protocol.writeString(_item);
      }
      protocol.writeSetEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public BeaconRegionRequest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata fieldMetadata = protocol.readFieldBegin();
        if (fieldMetadata.typeId == TType.STOP) {
          break;
        }
        switch (fieldMetadata.fieldId) {
          case 1: {
            if (fieldMetadata.typeId == TType.SET) {
              final SetMetadata metadata = protocol.readSetBegin();
              // The wire count sizes the HashSet, so a negative count makes the constructor throw
              // IllegalArgumentException. Duplicate strings on the wire collapse into one element.
              Set<String> _list = new HashSet<String>(metadata.size);
              for (int _i = 0; _i < metadata.size; ++_i) {
                String _item = protocol.readString();
                _list.add(_item);
              }
              protocol.readSetEnd();
              // A repeated field 1 replaces the earlier set rather than merging with it.
              builder.beaconGroupIds(_list);
            } else {
              ProtocolUtil.skip(protocol, fieldMetadata.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, fieldMetadata.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if field 1 never arrived. The passed builder is not reset
      // here, so it keeps any value it already held for a field absent from the stream.
      return builder.build();
    }

    @Override
    public BeaconRegionRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<BeaconRegionRequest> {
    private Set<String> beaconGroupIds;

    public Builder() {
    }

    public Builder(BeaconRegionRequest struct) {
      this.beaconGroupIds = struct.beaconGroupIds;
    }

    public Builder beaconGroupIds(Set<String> beaconGroupIds) {
      if (beaconGroupIds == null) {
        throw new NullPointerException("Required field 'beaconGroupIds' cannot be null");
      }
      this.beaconGroupIds = beaconGroupIds;
      return this;
    }

    @Override
    public BeaconRegionRequest build() {
      if (beaconGroupIds == null) {
        throw new IllegalStateException("Required field 'beaconGroupIds' is missing");
      }
      return new BeaconRegionRequest(this);
    }

    @Override
    public void reset() {
      this.beaconGroupIds = null;
    }
  }
}

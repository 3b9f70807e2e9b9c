/*
 * Carries a status code and an optional list of beacon groups for a region reply, and converts
 * them to and from the Thrift wire format. Builder.build demands a status code, so statusCode is
 * non-null in every built instance, while beaconGroups may be null. The adapter writes the status
 * as I32 field 1 and writes the list as field 2 only when it is present. Reading fills a Builder
 * field by field, decodes each group through BeaconGroup.ADAPTER, and finishes with build.
 */
package org.valrivik.plugin.beacons.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BeaconRegionResponse {
  public final BeaconsStatusCode statusCode;

  public final List<BeaconGroup> beaconGroups;

  private BeaconRegionResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    // A null list stays null, which makes the writer omit field 2, whereas an empty list is still
    // written as an empty field 2. A non-null list is wrapped in a read-only view, not copied.
    this.beaconGroups = builder.beaconGroups == null ? null : Collections.unmodifiableList(builder.beaconGroups);
  }

  public static final Adapter<BeaconRegionResponse, Builder> ADAPTER = new BeaconRegionResponseAdapter();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof BeaconRegionResponse)) return false;
    BeaconRegionResponse that = (BeaconRegionResponse) o;
    // statusCode.equals never sees a null receiver because build rejects a null status. For the
    // lists, two nulls match through ==, and a null list against a non-null one is unequal.
    return (this.statusCode == that.statusCode || this.statusCode.equals(that.statusCode))
         && (this.beaconGroups == that.beaconGroups || (this.beaconGroups != null && this.beaconGroups.equals(that.beaconGroups)));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= (statusCode.hashCode());
    hashCode *= 0x811c9dc5;
    // A null list contributes 0, while an empty list contributes 1 under the List hash contract,
    // so the two hash differently.
    hashCode ^= (beaconGroups == null ? 0 : beaconGroups.hashCode());
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "BeaconRegionResponse{"
         + "statusCode=" + statusCode
         + ", beaconGroups=" + beaconGroups
         + "}";
  }

  private static final class BeaconRegionResponseAdapter implements Adapter<BeaconRegionResponse, Builder> {
    @Override
    public void write(Protocol protocol, BeaconRegionResponse struct) throws IOException {
      protocol.writeStructBegin("BeaconRegionResponse");
      protocol.writeFieldBegin("statusCode", 1, TType.I32);
      // Writes the enum's numeric value rather than its name, for example 404 for
      // UPSTREAM_FAILURE.
      protocol.writeI32(struct.statusCode.value);
      protocol.writeFieldEnd();
      if (struct.beaconGroups != null) {
        protocol.writeFieldBegin("beaconGroups", 2, TType.LIST);
        protocol.writeListBegin(TType.STRUCT, struct.beaconGroups.size());
        for (BeaconGroup _item : struct.beaconGroups) {
          BeaconGroup.ADAPTER.write(protocol, _item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public BeaconRegionResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata fieldMetadata = protocol.readFieldBegin();
        if (fieldMetadata.typeId == TType.STOP) {
          break;
        }
        switch (fieldMetadata.fieldId) {
          case 1: {
            if (fieldMetadata.typeId == TType.I32) {
              // findByValue returns null for any integer other than 200 or 404, and
              // statusCode(null) then throws NullPointerException. A reply carrying 500, for
              // instance, fails to read.
              BeaconsStatusCode value = BeaconsStatusCode.findByValue(protocol.readI32());
              builder.statusCode(value);
            } else {
              ProtocolUtil.skip(protocol, fieldMetadata.typeId);
            }
            break;
          }
          case 2: {
            if (fieldMetadata.typeId == TType.LIST) {
              final ListMetadata metadata = protocol.readListBegin();
              List<BeaconGroup> _list = new ArrayList<BeaconGroup>(metadata.size);
              for (int _i = 0; _i < metadata.size; ++_i) {
                // Each element is decoded by BeaconGroup's own adapter, one nested struct per
                // iteration.
                BeaconGroup _item = BeaconGroup.ADAPTER.read(protocol);
                _list.add(_item);
              }
              protocol.readListEnd();
              builder.beaconGroups(_list);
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
      // Fails with IllegalStateException when no I32 field 1 was read. A field 1 of another type
      // is skipped and leads to the same failure.
      return builder.build();
    }

    @Override
    public BeaconRegionResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<BeaconRegionResponse> {
    private BeaconsStatusCode statusCode;
    private List<BeaconGroup> beaconGroups;

    public Builder() {
    }

    public Builder(BeaconRegionResponse struct) {
      this.statusCode = struct.statusCode;
      this.beaconGroups = struct.beaconGroups;
    }

    public Builder statusCode(BeaconsStatusCode statusCode) {
      if (statusCode == null) {
        throw new NullPointerException("Required field 'statusCode' cannot be null");
      }
      this.statusCode = statusCode;
      return this;
    }

    public Builder beaconGroups(List<BeaconGroup> beaconGroups) {
      this.beaconGroups = beaconGroups;
      return this;
    }

    @Override
    public BeaconRegionResponse build() {
      if (statusCode == null) {
        throw new IllegalStateException("Required field 'statusCode' is missing");
      }
      return new BeaconRegionResponse(this);
    }

    @Override
    public void reset() {
      this.statusCode = null;
      this.beaconGroups = null;
    }
  }
}

/*
 * Carries a required BeaconsStatusCode and an optional BeaconGroup as an immutable Thrift struct,
 * which ADAPTER converts to and from a Thrift Protocol. The writer sends the status code as its
 * int value in field 1 and adds field 2 only when updatedGroup is non-null. The reader walks
 * fields until STOP, decodes field 1 back to the enum and field 2 through BeaconGroup.ADAPTER, and
 * skips anything else. Builder.build() requires statusCode, so every instance has one, while
 * updatedGroup may be null.
 */
package org.valrivik.plugin.beacons.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BeaconDiscoveryResponse {
  public final BeaconsStatusCode statusCode;

  public final BeaconGroup updatedGroup;

  private BeaconDiscoveryResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    this.updatedGroup = builder.updatedGroup;
  }

  @Override
  public boolean equals(Object o) {
    boolean equals = true;
    if (this == o) {
      equals = true;
    } else if (o == null) {
      equals = false;
    } else if (!(o instanceof BeaconDiscoveryResponse)) {
      equals = false;
    } else {
      BeaconDiscoveryResponse other = (BeaconDiscoveryResponse) o;
      equals = (this.statusCode == other.statusCode) || this.statusCode.equals(other.statusCode);
      // updatedGroup is optional: two nulls match through the identity test, and a null on this
      // side against a non-null on the other gives false without calling equals.
      equals = equals && ((this.updatedGroup == other.updatedGroup) || (this.updatedGroup != null && this.updatedGroup.equals(other.updatedGroup)));
    }

    return equals;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.statusCode.hashCode();
    code *= 0x811c9dc5;
    // A null updatedGroup contributes 0 to the XOR, so for that step only the multiply changes the
    // code.
    code ^= (this.updatedGroup == null) ? 0 : this.updatedGroup.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "BeaconDiscoveryResponse{statusCode=" + statusCode + ", updatedGroup=" + updatedGroup + "}";
  }

  private static final class BeaconDiscoveryResponseAdapter implements Adapter<BeaconDiscoveryResponse, Builder> {
    @Override
    public void write(Protocol protocol, BeaconDiscoveryResponse struct) throws IOException {
      protocol.writeStructBegin("BeaconDiscoveryResponse");
      protocol.writeFieldBegin("statusCode", 1, TType.I32);
      // Only the enum's int value goes on the wire; the reader maps it back with
      // BeaconsStatusCode.findByValue.
      protocol.writeI32(struct.statusCode.value);
      protocol.writeFieldEnd();
      // Field 2 is left out when absent, and a reader that finds no field 2 leaves updatedGroup
      // null in the builder.
      if (struct.updatedGroup != null) {
        protocol.writeFieldBegin("updatedGroup", 2, TType.STRUCT);
        BeaconGroup.ADAPTER.write(protocol, struct.updatedGroup);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public BeaconDiscoveryResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              // The looked-up enum goes straight into statusCode(), which throws
              // NullPointerException if it is null, so reading stops there.
              BeaconsStatusCode statusCode = BeaconsStatusCode.findByValue(protocol.readI32());
              builder.statusCode(statusCode);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRUCT) {
              BeaconGroup updatedGroup = BeaconGroup.ADAPTER.read(protocol);
              builder.updatedGroup(updatedGroup);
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
      // A stream without a usable field 1 reaches build() with statusCode unset and fails with
      // IllegalStateException; a missing field 2 is allowed.
      return builder.build();
    }

    @Override
    public BeaconDiscoveryResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final Adapter<BeaconDiscoveryResponse, Builder> ADAPTER = new BeaconDiscoveryResponseAdapter();

  public static final class Builder implements StructBuilder<BeaconDiscoveryResponse> {
    private BeaconsStatusCode statusCode;

    private BeaconGroup updatedGroup;

    public Builder() {
    }

    public Builder(BeaconDiscoveryResponse struct) {
      this.statusCode = struct.statusCode;
      this.updatedGroup = struct.updatedGroup;
    }

    public Builder statusCode(BeaconsStatusCode statusCode) {
      if (statusCode == null) {
        throw new NullPointerException("Required field 'statusCode' cannot be null");
      }
      this.statusCode = statusCode;
      return this;
    }

    /**
     * Unlike statusCode(), this setter accepts null, which clears the optional group.
     */
    public Builder updatedGroup(BeaconGroup updatedGroup) {
      this.updatedGroup = updatedGroup;
      return this;
    }

    @Override
    public BeaconDiscoveryResponse build() {
      if (statusCode == null) {
        throw new IllegalStateException("Required field 'statusCode' is missing");
      }
      return new BeaconDiscoveryResponse(this);
    }

    @Override
    public void reset() {
      this.statusCode = null;
      this.updatedGroup = null;
    }
  }
}

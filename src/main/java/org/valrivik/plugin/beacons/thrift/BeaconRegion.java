/*
 * Identifies a beacon region by a required uuid string and optional 16-bit major and minor
 * numbers, held as an immutable Thrift struct. Builder enforces only uuid, in its setter and in
 * build(); major and minor may stay null. ADAPTER writes uuid as field 1 and writes fields 2 and 3
 * only when present. Its reader loops until STOP, skipping unknown ids or wrong wire types before
 * building.
 */
package org.valrivik.plugin.beacons.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class BeaconRegion {
  public final String uuid;

  public final Short major;

  public final Short minor;

  private BeaconRegion(Builder builder) {
    this.uuid = builder.uuid;
    this.major = builder.major;
    this.minor = builder.minor;
  }

  @Override
  public boolean equals(Object o) {
    boolean equals = true;
    if (this == o) {
      equals = true;
    } else if (o == null) {
      equals = false;
    } else if (!(o instanceof BeaconRegion)) {
      equals = false;
    } else {
      BeaconRegion other = (BeaconRegion) o;
      // uuid is non-null for any built instance, while major and minor are optional and checked
      // for null below; a null on one side against a value on the other compares unequal.
      equals = (this.uuid == other.uuid) || this.uuid.equals(other.uuid);
      equals = equals && ((this.major == other.major) || (this.major != null && this.major.equals(other.major)));
      equals = equals && ((this.minor == other.minor) || (this.minor != null && this.minor.equals(other.minor)));
    }

    return equals;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.uuid.hashCode();
    code *= 0x811c9dc5;
    // Short.hashCode() is the value itself, so a major of 0 and a missing major produce the same
    // code here, though equals() still tells them apart.
    code ^= (this.major == null) ? 0 : this.major.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.minor == null) ? 0 : this.minor.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "BeaconRegion{uuid=" + uuid + ", major=" + major + ", minor=" + minor + "}";
  }

  private static final class BeaconRegionAdapter implements Adapter<BeaconRegion, Builder> {
    @Override
    public void write(Protocol protocol, BeaconRegion struct) throws IOException {
      protocol.writeStructBegin("BeaconRegion");
      protocol.writeFieldBegin("uuid", 1, TType.STRING);
      protocol.writeString(struct.uuid);
      protocol.writeFieldEnd();
      // Example: a region with uuid set and only minor = 7 is written as field 1, then field 3,
      // then STOP; reading it back leaves major null.
      if (struct.major != null) {
        protocol.writeFieldBegin("major", 2, TType.I16);
        protocol.writeI16(struct.major);
        protocol.writeFieldEnd();
      }
      if (struct.minor != null) {
        protocol.writeFieldBegin("minor", 3, TType.I16);
        protocol.writeI16(struct.minor);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public BeaconRegion read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRING) {
              String uuid = protocol.readString();
              builder.uuid(uuid);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I16) {
              // readI16 yields a primitive short that is boxed into a Short; any value from -32768
              // to 32767 fits.
              Short major = protocol.readI16();
              builder.major(major);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.I16) {
              Short minor = protocol.readI16();
              builder.minor(minor);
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
      // A stream without a string field 1 fails here with IllegalStateException; if an id repeats,
      // the last value read is kept.
      return builder.build();
    }

    @Override
    public BeaconRegion read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final Adapter<BeaconRegion, Builder> ADAPTER = new BeaconRegionAdapter();

  public static final class Builder implements StructBuilder<BeaconRegion> {
    private String uuid;

    private Short major;

    private Short minor;

    public Builder() {
    }

    public Builder(BeaconRegion struct) {
      this.uuid = struct.uuid;
      this.major = struct.major;
      this.minor = struct.minor;
    }

    public Builder uuid(String uuid) {
      if (uuid == null) {
        throw new NullPointerException("Required field 'uuid' cannot be null");
      }
      this.uuid = uuid;
      return this;
    }

    /**
     * Accepts null, which marks major as absent so the writer omits field 2.
     */
    public Builder major(Short major) {
      this.major = major;
      return this;
    }

    public Builder minor(Short minor) {
      this.minor = minor;
      return this;
    }

    @Override
    public BeaconRegion build() {
      if (uuid == null) {
        throw new IllegalStateException("Required field 'uuid' is missing");
      }
      return new BeaconRegion(this);
    }

    /**
     * Clears all three fields so the builder can be reused; uuid must be set again before build().
     */
    @Override
    public void reset() {
      this.uuid = null;
      this.major = null;
      this.minor = null;
    }
  }
}

/*
 * Describes a named group of beacon regions as an immutable Thrift struct. It has a required id,
 * name, notification flag and set of BeaconRegion values, plus optional details text. Builder
 * gathers the fields and rejects null for the four required ones, both in their setters and again
 * in build(); the private constructor then wraps the region set in a read-only view. ADAPTER
 * writes fields 1 to 5 in order, sending details only when present and each region through
 * BeaconRegion.ADAPTER. It reads the fields back in any order until STOP before calling build().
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

public final class BeaconGroup {
  public final String id;

  public final String name;

  public final Boolean requiresNotifications;

  public final Set<BeaconRegion> regions;

  public final String details;

  private BeaconGroup(Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.requiresNotifications = builder.requiresNotifications;
    // Wraps the builder's set in a read-only view rather than copying it; callers of regions
    // cannot add or remove entries through this field.
    this.regions = Collections.unmodifiableSet(builder.regions);
    this.details = builder.details;
  }

  @Override
  public boolean equals(Object o) {
    boolean equals = true;
    if (this == o) {
      equals = true;
    } else if (o == null) {
      equals = false;
    } else if (!(o instanceof BeaconGroup)) {
      equals = false;
    } else {
      BeaconGroup other = (BeaconGroup) o;
      // build() guarantees id, name, requiresNotifications and regions are non-null, so only
      // details needs the extra null test below. Fields are compared in declaration order, and the
      // chain stops at the first mismatch.
      equals = (this.id == other.id) || this.id.equals(other.id);
      equals = equals && ((this.name == other.name) || this.name.equals(other.name));
      equals = equals && ((this.requiresNotifications == other.requiresNotifications) || this.requiresNotifications.equals(other.requiresNotifications));
      // Set equality ignores order, so two groups whose regions were read in different orders
      // still compare equal.
      equals = equals && ((this.regions == other.regions) || this.regions.equals(other.regions));
      equals = equals && ((this.details == other.details) || (this.details != null && this.details.equals(other.details)));
    }

    return equals;
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed into the running code and the result is multiplied by the same
    // constant, so every step also scrambles the fields mixed in before it.
    int code = 16777619;
    code ^= this.id.hashCode();
    code *= 0x811c9dc5;
    code ^= this.name.hashCode();
    code *= 0x811c9dc5;
    code ^= this.requiresNotifications.hashCode();
    code *= 0x811c9dc5;
    code ^= this.regions.hashCode();
    code *= 0x811c9dc5;
    // details is optional, so a null contributes 0 to the XOR.
    code ^= (this.details == null) ? 0 : this.details.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "BeaconGroup{id=" + id + ", name=" + name + ", requiresNotifications=" + requiresNotifications + ", regions=" + regions + ", details=" + details + "}";
  }

  private static final class BeaconGroupAdapter implements Adapter<BeaconGroup, Builder> {
    @Override
    public void write(Protocol protocol, BeaconGroup struct) throws IOException {
      protocol.writeStructBegin("BeaconGroup");
      protocol.writeFieldBegin("id", 1, TType.STRING);
      protocol.writeString(struct.id);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("name", 2, TType.STRING);
      protocol.writeString(struct.name);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("requiresNotifications", 3, TType.BOOL);
      // requiresNotifications is unboxed here; build() never allows it to be null, so a group
      // built through Builder always has a value to send.
      protocol.writeBool(struct.requiresNotifications);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("regions", 4, TType.SET);
      // The set header records element type and count before the elements, so the reader knows how
      // many BeaconRegion structs follow; an empty set writes size 0 and no elements.
      protocol.writeSetBegin(TType.STRUCT, struct.regions.size());
      for (BeaconRegion _item : struct.regions) {
        BeaconRegion.ADAPTER.write(protocol, _item);
      }
      protocol.writeSetEnd();
      protocol.writeFieldEnd();
      if (struct.details != null) {
        protocol.writeFieldBegin("details", 5, TType.STRING);
        protocol.writeString(struct.details);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public BeaconGroup read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRING) {
              String id = protocol.readString();
              builder.id(id);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRING) {
              String name = protocol.readString();
              builder.name(name);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.BOOL) {
              Boolean requiresNotifications = protocol.readBool();
              builder.requiresNotifications(requiresNotifications);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == TType.SET) {
              final SetMetadata metadata0 = protocol.readSetBegin();
              // The decoded count only sizes the HashSet. Equal regions collapse, so a set sent
              // with two equal BeaconRegion entries (same uuid, major and minor) is read back with
              // size 1.
              Set<BeaconRegion> regions = new HashSet<BeaconRegion>(metadata0.size);
              for (int i = 0; i < metadata0.size; i++) {
                BeaconRegion _item;
                _item = BeaconRegion.ADAPTER.read(protocol);
                regions.add(_item);
              }
              protocol.readSetEnd();
              // The set is handed to the builder only after every element is read and readSetEnd()
              // returns; a failure midway leaves the builder's regions untouched.
              builder.regions(regions);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.STRING) {
              String details = protocol.readString();
              builder.details(details);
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
      // If any of fields 1 to 4 was absent or had the wrong wire type, build() throws
      // IllegalStateException naming that field; a missing field 5 just leaves details null.
      return builder.build();
    }

    @Override
    public BeaconGroup read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final Adapter<BeaconGroup, Builder> ADAPTER = new BeaconGroupAdapter();

  public static final class Builder implements StructBuilder<BeaconGroup> {
    private String id;

    private String name;

    private Boolean requiresNotifications;

    private Set<BeaconRegion> regions;

    private String details;

    public Builder() {
    }

    public Builder(BeaconGroup struct) {
      this.id = struct.id;
      this.name = struct.name;
      this.requiresNotifications = struct.requiresNotifications;
      // The set copied here is the struct's read-only view, so a builder seeded from a group
      // shares it and cannot change it in place; replace it through regions() instead.
      this.regions = struct.regions;
      this.details = struct.details;
    }

    public Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Required field 'name' cannot be null");
      }
      this.name = name;
      return this;
    }

    public Builder requiresNotifications(Boolean requiresNotifications) {
      if (requiresNotifications == null) {
        throw new NullPointerException("Required field 'requiresNotifications' cannot be null");
      }
      this.requiresNotifications = requiresNotifications;
      return this;
    }

    /**
     * Stores the caller's set as given, without copying; the built group sees it through a
     * read-only wrapper.
     */
    public Builder regions(Set<BeaconRegion> regions) {
      if (regions == null) {
        throw new NullPointerException("Required field 'regions' cannot be null");
      }
      this.regions = regions;
      return this;
    }

    public Builder details(String details) {
      this.details = details;
      return this;
    }

    @Override
    public BeaconGroup build() {
      if (id == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      if (name == null) {
        throw new IllegalStateException("Required field 'name' is missing");
      }
      if (requiresNotifications == null) {
        throw new IllegalStateException("Required field 'requiresNotifications' is missing");
      }
      if (regions == null) {
        throw new IllegalStateException("Required field 'regions' is missing");
      }
      return new BeaconGroup(this);
    }

    /**
     * Clears every field, after which build() fails until the four required fields are set again.
     */
    @Override
    public void reset() {
      this.id = null;
      this.name = null;
      this.requiresNotifications = null;
      this.regions = null;
      this.details = null;
    }
  }
}

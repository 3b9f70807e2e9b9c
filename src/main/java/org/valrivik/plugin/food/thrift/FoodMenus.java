/*
 * Immutable wire struct holding a required list of restaurant entries and a required
 * machine-translation flag. Builder collects the values, and build throws if either one is unset.
 * ADAPTER writes field 1 as a list of structs, each encoded by the entry type's own adapter, and
 * field 2 as a bool. It reads them back into a Builder in whatever order they arrive, then calls
 * build.
 */
package org.valrivik.plugin.food.thrift;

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

public final class FoodMenus {
  public static final Adapter<FoodMenus, Builder> ADAPTER = new FoodMenusAdapter();

  public final List<EpflRestaurant> menu;

  public final Boolean machineTranslated;

  private FoodMenus(Builder builder) {
    // The list is wrapped as a read-only view, not copied, so later changes to the list handed to
    // the builder still show through this field.
    this.menu = Collections.unmodifiableList(builder.menu);
    this.machineTranslated = builder.machineTranslated;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof FoodMenus)) return false;
    FoodMenus that = (FoodMenus) other;
    // build guarantees both fields are non-null, so calling equals on this side's values is never
    // reached with null; the identity test only short-cuts the comparison.
    return (this.menu == that.menu || this.menu.equals(that.menu))
        && (this.machineTranslated == that.machineTranslated || this.machineTranslated.equals(that.machineTranslated));
  }

  @Override
  public int hashCode() {
    // Hashes the fields in order: start from a fixed seed, XOR in one field's hash, multiply by a
    // fixed constant, and repeat for the next; int overflow simply wraps.
    int code = 16777619;
    code ^= this.menu.hashCode();
    code *= 0x811c9dc5;
    code ^= this.machineTranslated.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "FoodMenus{menu=" + this.menu + ", machineTranslated=" + this.machineTranslated + "}";
  }

  public static final class Builder implements StructBuilder<FoodMenus> {
    private List<EpflRestaurant> menu;

    private Boolean machineTranslated;

    public Builder() {
    }

    /**
     * Copies references only, so a builder made from a struct shares that struct's read-only list
     * until menu is called again.
     */
    public Builder(FoodMenus struct) {
      this.menu = struct.menu;
      this.machineTranslated = struct.machineTranslated;
    }

    public Builder menu(List<EpflRestaurant> menu) {
      if (menu == null) {
        throw new NullPointerException("Required field 'menu' cannot be null");
      }
      this.menu = menu;
      return this;
    }

    public Builder machineTranslated(Boolean machineTranslated) {
      if (machineTranslated == null) {
        throw new NullPointerException("Required field 'machineTranslated' cannot be null");
      }
      this.machineTranslated = machineTranslated;
      return this;
    }

    @Override
    public FoodMenus build() {
      if (this.menu == null) {
        throw new IllegalStateException("Required field 'menu' is missing");
      }
      if (this.machineTranslated == null) {
        throw new IllegalStateException("Required field 'machineTranslated' is missing");
      }
      return new FoodMenus(this);
    }

    @Override
    public void reset() {
      this.menu = null;
      this.machineTranslated = null;
    }
  }

  private static final class FoodMenusAdapter implements Adapter<FoodMenus, Builder> {
    @Override
    public void write(Protocol protocol, FoodMenus struct) throws IOException {
      protocol.writeStructBegin("FoodMenus");
      protocol.writeFieldBegin("menu", 1, TType.LIST);
      // The list header carries the element type and count ahead of the elements, which is what
      // lets read presize its list and loop exactly that many times.
      protocol.writeListBegin(TType.STRUCT, struct.menu.size());
      for (EpflRestaurant item0 : struct.menu) {
        org.valrivik.plugin.food.thrift.EpflRestaurant.ADAPTER.write(protocol, item0);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("machineTranslated", 2, TType.BOOL);
      protocol.writeBool(struct.machineTranslated);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public FoodMenus read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Fields may come in any order until the STOP marker written by writeFieldStop; a field id
      // seen twice overwrites the earlier builder value.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            // A known id with an unexpected wire type is skipped rather than rejected, which keeps
            // the reader aligned; the field stays unset and build then fails unless it appears
            // again.
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<EpflRestaurant> value = new ArrayList<EpflRestaurant>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; ++i0) {
                org.valrivik.plugin.food.thrift.EpflRestaurant item0 = org.valrivik.plugin.food.thrift.EpflRestaurant.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();
              builder.menu(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.machineTranslated(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          // Unknown ids are skipped, so a struct carrying extra fields still reads.
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public FoodMenus read(Protocol protocol) throws IOException {
      // A fresh Builder is used so no value from an earlier read can fill a field the stream
      // omits.
      return read(protocol, new Builder());
    }
  }
}

/*
 * Holds one meal as an immutable value and converts it to and from the Thrift wire format. Builder
 * collects field values, checking required ones at each setter and again in build. The nested
 * adapter writes fields 1 to 7 in id order and reads them in any order into a Builder, then calls
 * build, so a meal missing a required field fails to decode. The category is the one optional
 * field: it is left off the wire when null and is compared and hashed as possibly null.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EpflMeal {
  /**
   * Shared instance with no state of its own, used here and by containing structs such as
   * EpflRestaurant.
   */
  public static final Adapter<EpflMeal, Builder> ADAPTER = new EpflMealAdapter();

  public final Long mId;

  public final String mName;

  public final String mDescription;

  public final String mCategory;

  /**
   * Keys are PriceTarget constants; on the wire each key travels as the enum's integer value.
   */
  public final Map<PriceTarget, Double> mPrices;

  public final List<MealType> mTypes;

  public final EpflRating mRating;

  private EpflMeal(Builder builder) {
    this.mId = builder.mId;
    this.mName = builder.mName;
    this.mDescription = builder.mDescription;
    this.mCategory = builder.mCategory;
    // These wrappers are views over the builder's map and list, not copies, so those collections
    // stay the backing store of this struct.
    this.mPrices = Collections.unmodifiableMap(builder.mPrices);
    this.mTypes = Collections.unmodifiableList(builder.mTypes);
    this.mRating = builder.mRating;
  }

  @Override
  @SuppressWarnings({"NumberEquality", "StringEquality"})
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof EpflMeal)) return false;
    EpflMeal that = (EpflMeal) other;
    // A field matches when both references are the same or equals says so; only mCategory is
    // null-checked first, because build guarantees the other fields are set.
    return (this.mId == that.mId || this.mId.equals(that.mId))
        && (this.mName == that.mName || this.mName.equals(that.mName))
        && (this.mDescription == that.mDescription || this.mDescription.equals(that.mDescription))
        && (this.mCategory == that.mCategory || (this.mCategory != null && this.mCategory.equals(that.mCategory)))
        && (this.mPrices == that.mPrices || this.mPrices.equals(that.mPrices))
        && (this.mTypes == that.mTypes || this.mTypes.equals(that.mTypes))
        && (this.mRating == that.mRating || this.mRating.equals(that.mRating));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and, for each field in declaration order, XORs in that field's hash
    // and then multiplies by a fixed constant, so the order of fields affects the result; a null
    // category contributes 0.
    int code = 16777619;
    code ^= this.mId.hashCode();
    code *= 0x811c9dc5;
    code ^= this.mName.hashCode();
    code *= 0x811c9dc5;
    code ^= this.mDescription.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.mCategory == null) ? 0 : this.mCategory.hashCode();
    code *= 0x811c9dc5;
    code ^= this.mPrices.hashCode();
    code *= 0x811c9dc5;
    code ^= this.mTypes.hashCode();
    code *= 0x811c9dc5;
    code ^= this.mRating.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "EpflMeal{mId=" + this.mId + ", mName=" + this.mName + ", mDescription=" + this.mDescription + ", mCategory=" + this.mCategory + ", mPrices=" + this.mPrices + ", mTypes=" + this.mTypes + ", mRating=" + this.mRating + "}";
  }

  /**
   * Mutable collector used both by callers and by the adapter's read; it can be reused after
   * reset.
   */
  public static final class Builder implements StructBuilder<EpflMeal> {
    private Long mId;

    private String mName;

    private String mDescription;

    private String mCategory;

    private Map<PriceTarget, Double> mPrices;

    private List<MealType> mTypes;

    private EpflRating mRating;

    public Builder() {
    }

    /**
     * Starts from an existing meal's values and shares its unmodifiable collections, so a caller
     * can change some fields and build a new meal.
     */
    public Builder(EpflMeal struct) {
      this.mId = struct.mId;
      this.mName = struct.mName;
      this.mDescription = struct.mDescription;
      this.mCategory = struct.mCategory;
      this.mPrices = struct.mPrices;
      this.mTypes = struct.mTypes;
      this.mRating = struct.mRating;
    }

    /**
     * Required setters reject null at once with NullPointerException; build checks the same fields
     * again and throws IllegalStateException for any that were never set.
     */
    public Builder mId(Long mId) {
      if (mId == null) {
        throw new NullPointerException("Required field 'mId' cannot be null");
      }
      this.mId = mId;
      return this;
    }

    public Builder mName(String mName) {
      if (mName == null) {
        throw new NullPointerException("Required field 'mName' cannot be null");
      }
      this.mName = mName;
      return this;
    }

    public Builder mDescription(String mDescription) {
      if (mDescription == null) {
        throw new NullPointerException("Required field 'mDescription' cannot be null");
      }
      this.mDescription = mDescription;
      return this;
    }

    /**
     * Optional, so null is accepted and clears any category set earlier.
     */
    public Builder mCategory(String mCategory) {
      this.mCategory = mCategory;
      return this;
    }

    public Builder mPrices(Map<PriceTarget, Double> mPrices) {
      if (mPrices == null) {
        throw new NullPointerException("Required field 'mPrices' cannot be null");
      }
      this.mPrices = mPrices;
      return this;
    }

    public Builder mTypes(List<MealType> mTypes) {
      if (mTypes == null) {
        throw new NullPointerException("Required field 'mTypes' cannot be null");
      }
      this.mTypes = mTypes;
      return this;
    }

    public Builder mRating(EpflRating mRating) {
      if (mRating == null) {
        throw new NullPointerException("Required field 'mRating' cannot be null");
      }
      this.mRating = mRating;
      return this;
    }

    /**
     * Checks run in declaration order, so the message names the first missing required field;
     * mCategory is not checked.
     */
    @Override
    public EpflMeal build() {
      if (this.mId == null) {
        throw new IllegalStateException("Required field 'mId' is missing");
      }
      if (this.mName == null) {
        throw new IllegalStateException("Required field 'mName' is missing");
      }
      if (this.mDescription == null) {
        throw new IllegalStateException("Required field 'mDescription' is missing");
      }
      if (this.mPrices == null) {
        throw new IllegalStateException("Required field 'mPrices' is missing");
      }
      if (this.mTypes == null) {
        throw new IllegalStateException("Required field 'mTypes' is missing");
      }
      if (this.mRating == null) {
        throw new IllegalStateException("Required field 'mRating' is missing");
      }
      return new EpflMeal(this);
    }

    /**
     * Clears every field, optional ones included, so a later build fails until the required fields
     * are set again.
     */
    @Override
    public void reset() {
      this.mId = null;
      this.mName = null;
      this.mDescription = null;
      this.mCategory = null;
      this.mPrices = null;
      this.mTypes = null;
      this.mRating = null;
    }
  }

  private static final class EpflMealAdapter implements Adapter<EpflMeal, Builder> {
    @Override
    public void write(Protocol protocol, EpflMeal struct) throws IOException {
      // Fields go out in id order 1 to 7, and each required field is written without a check
      // because build already guarantees it is non-null.
      protocol.writeStructBegin("EpflMeal");
      protocol.writeFieldBegin("mId", 1, TType.I64);
      protocol.writeI64(struct.mId);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("mName", 2, TType.STRING);
      protocol.writeString(struct.mName);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("mDescription", 3, TType.STRING);
      protocol.writeString(struct.mDescription);
      protocol.writeFieldEnd();
      // An absent category is expressed by leaving field 4 out entirely, not by writing an empty
      // string.
      if (struct.mCategory != null) {
        protocol.writeFieldBegin("mCategory", 4, TType.STRING);
        protocol.writeString(struct.mCategory);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldBegin("mPrices", 5, TType.MAP);
      // The map header declares I32 keys, DOUBLE values and the entry count, and each entry then
      // writes the key's integer value followed by the price; for example, two prices give a size
      // of 2 followed by four values.
      protocol.writeMapBegin(TType.I32, TType.DOUBLE, struct.mPrices.size());
      for (Map.Entry<PriceTarget, Double> entry0 : struct.mPrices.entrySet()) {
        PriceTarget key0 = entry0.getKey();
        Double value0 = entry0.getValue();
        protocol.writeI32(key0.value);
        protocol.writeDouble(value0);
      }
      protocol.writeMapEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("mTypes", 6, TType.LIST);
      // Each meal type is written as its enum's integer value, under a list header of I32 with the
      // element count.
      protocol.writeListBegin(TType.I32, struct.mTypes.size());
      for (MealType item0 : struct.mTypes) {
        protocol.writeI32(item0.value);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("mRating", 7, TType.STRUCT);
      org.valrivik.plugin.food.thrift.EpflRating.ADAPTER.write(protocol, struct.mRating);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EpflMeal read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              // The primitive long is boxed to Long for the builder's setter.
              builder.mId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.mName(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 3: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.mDescription(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 4: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.mCategory(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 5: {
            if (field.typeId == TType.MAP) {
              MapMetadata mapMetadata0 = protocol.readMapBegin();
              // The declared size serves only as the initial capacity; the loop reads exactly that
              // many key and value pairs.
              Map<PriceTarget, Double> value = new HashMap<PriceTarget, Double>(mapMetadata0.size);
              for (int i0 = 0; i0 < mapMetadata0.size; ++i0) {
                int i32_1 = protocol.readI32();
                // findByValue gives null for an integer that is not a PriceTarget constant, and
                // that ends the whole read with a protocol error instead of dropping the entry.
                org.valrivik.plugin.food.thrift.PriceTarget key0 = org.valrivik.plugin.food.thrift.PriceTarget.findByValue(i32_1);
                if (key0 == null) {
                  throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type PriceTarget: " + i32_1);
                }
                double value0 = protocol.readDouble();
                // A repeated key overwrites the earlier price, so the map can hold fewer entries
                // than the declared size.
                value.put(key0, value0);
              }
              protocol.readMapEnd();
              builder.mPrices(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 6: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<MealType> value = new ArrayList<MealType>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; ++i0) {
                int i32_1 = protocol.readI32();
                // Same rule as for the price keys: one unknown integer makes the whole meal fail
                // to decode.
                org.valrivik.plugin.food.thrift.MealType item0 = org.valrivik.plugin.food.thrift.MealType.findByValue(i32_1);
                if (item0 == null) {
                  throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type MealType: " + i32_1);
                }
                value.add(item0);
              }
              protocol.readListEnd();
              builder.mTypes(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 7: {
            if (field.typeId == TType.STRUCT) {
              // Decoded by the rating's own adapter, which throws if the nested struct lacks a
              // required field.
              org.valrivik.plugin.food.thrift.EpflRating value = org.valrivik.plugin.food.thrift.EpflRating.ADAPTER.read(protocol);
              builder.mRating(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if any required field never arrived, or arrived with the
      // wrong type and was skipped.
      return builder.build();
    }

    @Override
    public EpflMeal read(Protocol protocol) throws IOException {
      // A fresh builder for each call, so separate reads never share state.
      return read(protocol, new Builder());
    }
  }
}

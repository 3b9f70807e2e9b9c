/*
 * Immutable reply struct with a required status code and three optional parts: menus keyed by
 * string, a picture URL string per meal type, and a price target. Builder requires only
 * statusCode; the other setters accept null, and the constructor keeps null as null instead of
 * wrapping it. ADAPTER always writes field 1 and writes fields 2 to 4 only when they are non-null,
 * so a reader that never sees them leaves them null. Each menus value is written and read through
 * FoodMenus.ADAPTER, so it must satisfy that struct's own required-field rules.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FoodResponse2 {
  public static final Adapter<FoodResponse2, Builder> ADAPTER = new FoodResponse2Adapter();

  public final FoodStatusCode statusCode;

  public final Map<String, FoodMenus> menus;

  public final Map<MealType, String> mealTypePictureUrls;

  public final PriceTarget userStatus;

  private FoodResponse2(Builder builder) {
    this.statusCode = builder.statusCode;
    // Null means absent; an empty map is a distinct, present value and is written as a map header
    // with count zero.
    this.menus = builder.menus == null ? null : Collections.unmodifiableMap(builder.menus);
    this.mealTypePictureUrls = builder.mealTypePictureUrls == null ? null : Collections.unmodifiableMap(builder.mealTypePictureUrls);
    this.userStatus = builder.userStatus;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof FoodResponse2)) return false;
    FoodResponse2 that = (FoodResponse2) other;
    // The optional fields are compared null-safely: two nulls match, while null against a non-null
    // fails on one side or the other. statusCode needs no guard because build guarantees it.
    return (this.statusCode == that.statusCode || this.statusCode.equals(that.statusCode))
        && (this.menus == that.menus || (this.menus != null && this.menus.equals(that.menus)))
        && (this.mealTypePictureUrls == that.mealTypePictureUrls || (this.mealTypePictureUrls != null && this.mealTypePictureUrls.equals(that.mealTypePictureUrls)))
        && (this.userStatus == that.userStatus || (this.userStatus != null && this.userStatus.equals(that.userStatus)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.statusCode.hashCode();
    code *= 0x811c9dc5;
    // An absent optional field contributes 0, as does an empty map, so the two collide in the hash
    // even though equals tells them apart.
    code ^= (this.menus == null) ? 0 : this.menus.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.mealTypePictureUrls == null) ? 0 : this.mealTypePictureUrls.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.userStatus == null) ? 0 : this.userStatus.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "FoodResponse2{statusCode=" + this.statusCode + ", menus=" + this.menus + ", mealTypePictureUrls=" + this.mealTypePictureUrls + ", userStatus=" + this.userStatus + "}";
  }

  public static final class Builder implements StructBuilder<FoodResponse2> {
    private FoodStatusCode statusCode;

    private Map<String, FoodMenus> menus;

    private Map<MealType, String> mealTypePictureUrls;

    private PriceTarget userStatus;

    public Builder() {
    }

    /**
     * Shares the struct's read-only map views; calling menus or mealTypePictureUrls with a new map
     * is the way to change them.
     */
    public Builder(FoodResponse2 struct) {
      this.statusCode = struct.statusCode;
      this.menus = struct.menus;
      this.mealTypePictureUrls = struct.mealTypePictureUrls;
      this.userStatus = struct.userStatus;
    }

    public Builder statusCode(FoodStatusCode statusCode) {
      if (statusCode == null) {
        throw new NullPointerException("Required field 'statusCode' cannot be null");
      }
      this.statusCode = statusCode;
      return this;
    }

    /**
     * There is no null check here: passing null clears the field, and write then leaves it out.
     */
    public Builder menus(Map<String, FoodMenus> menus) {
      this.menus = menus;
      return this;
    }

    public Builder mealTypePictureUrls(Map<MealType, String> mealTypePictureUrls) {
      this.mealTypePictureUrls = mealTypePictureUrls;
      return this;
    }

    public Builder userStatus(PriceTarget userStatus) {
      this.userStatus = userStatus;
      return this;
    }

    @Override
    public FoodResponse2 build() {
      // Only statusCode is enforced; a reply carrying just field 1 builds with the other three
      // fields null.
      if (this.statusCode == null) {
        throw new IllegalStateException("Required field 'statusCode' is missing");
      }
      return new FoodResponse2(this);
    }

    @Override
    public void reset() {
      this.statusCode = null;
      this.menus = null;
      this.mealTypePictureUrls = null;
      this.userStatus = null;
    }
  }

  private static final class FoodResponse2Adapter implements Adapter<FoodResponse2, Builder> {
    @Override
    public void write(Protocol protocol, FoodResponse2 struct) throws IOException {
      protocol.writeStructBegin("FoodResponse2");
      protocol.writeFieldBegin("statusCode", 1, TType.I32);
      protocol.writeI32(struct.statusCode.value);
      protocol.writeFieldEnd();
      if (struct.menus != null) {
        protocol.writeFieldBegin("menus", 2, TType.MAP);
        // The header gives the key type (string), the value type (struct) and the entry count; the
        // entries then follow as alternating key and value.
        protocol.writeMapBegin(TType.STRING, TType.STRUCT, struct.menus.size());
        for (Map.Entry<String, FoodMenus> entry0 : struct.menus.entrySet()) {
          String key0 = entry0.getKey();
          FoodMenus value0 = entry0.getValue();
          protocol.writeString(key0);
          org.valrivik.plugin.food.thrift.FoodMenus.ADAPTER.write(protocol, value0);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.mealTypePictureUrls != null) {
        protocol.writeFieldBegin("mealTypePictureUrls", 3, TType.MAP);
        // MealType keys are written as their numbers, so PASTA goes out as 5.
        protocol.writeMapBegin(TType.I32, TType.STRING, struct.mealTypePictureUrls.size());
        for (Map.Entry<MealType, String> entry0 : struct.mealTypePictureUrls.entrySet()) {
          MealType key0 = entry0.getKey();
          String value0 = entry0.getValue();
          protocol.writeI32(key0.value);
          protocol.writeString(value0);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.userStatus != null) {
        protocol.writeFieldBegin("userStatus", 4, TType.I32);
        // The price target is written as its number, so STAFF goes out as 3.
        protocol.writeI32(struct.userStatus.value);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public FoodResponse2 read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.I32) {
              int i32_0 = protocol.readI32();
              org.valrivik.plugin.food.thrift.FoodStatusCode value = org.valrivik.plugin.food.thrift.FoodStatusCode.findByValue(i32_0);
              if (value == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type FoodStatusCode: " + i32_0);
              }
              builder.statusCode(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.MAP) {
              MapMetadata mapMetadata0 = protocol.readMapBegin();
              // The HashMap is presized to the announced count; a repeated key in the stream keeps
              // the later value.
              Map<String, FoodMenus> value = new HashMap<String, FoodMenus>(mapMetadata0.size);
              for (int i0 = 0; i0 < mapMetadata0.size; ++i0) {
                String key0 = protocol.readString();
                // Each value is parsed fully by FoodMenus.ADAPTER, which throws if that menu lacks
                // a required field, and that ends this read as well.
                org.valrivik.plugin.food.thrift.FoodMenus value0 = org.valrivik.plugin.food.thrift.FoodMenus.ADAPTER.read(protocol);
                value.put(key0, value0);
              }
              protocol.readMapEnd();
              builder.menus(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 3: {
            if (field.typeId == TType.MAP) {
              MapMetadata mapMetadata0 = protocol.readMapBegin();
              Map<MealType, String> value = new HashMap<MealType, String>(mapMetadata0.size);
              for (int i0 = 0; i0 < mapMetadata0.size; ++i0) {
                int i32_1 = protocol.readI32();
                // An unknown key number such as 6 throws in the middle of the map, so the partly
                // read map is dropped and no struct is returned.
                org.valrivik.plugin.food.thrift.MealType key0 = org.valrivik.plugin.food.thrift.MealType.findByValue(i32_1);
                if (key0 == null) {
                  throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type MealType: " + i32_1);
                }
                String value0 = protocol.readString();
                value.put(key0, value0);
              }
              protocol.readMapEnd();
              builder.mealTypePictureUrls(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 4: {
            if (field.typeId == TType.I32) {
              int i32_0 = protocol.readI32();
              org.valrivik.plugin.food.thrift.PriceTarget value = org.valrivik.plugin.food.thrift.PriceTarget.findByValue(i32_0);
              // Although userStatus is optional, an unknown number is not treated as absent: the
              // read fails rather than leaving the field null.
              if (value == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type PriceTarget: " + i32_0);
              }
              builder.userStatus(value);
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
      return builder.build();
    }

    @Override
    public FoodResponse2 read(Protocol protocol) throws IOException {
      // A fresh Builder keeps optional fields from an earlier read out of this result.
      return read(protocol, new Builder());
    }
  }
}

/*
 * Immutable wire struct naming a meal time and a 64-bit meal date, both required, used as the
 * argument of a request. Builder rejects null in each setter, and build throws if either value was
 * never set. ADAPTER writes mealTime as its enum's integer value in field 1 and mealDate as an i64
 * in field 2. Reading fills a Builder in whatever order the fields arrive, skipping unknown ids
 * and mismatched types, then calls build.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

public final class FoodRequest {
  public static final Adapter<FoodRequest, Builder> ADAPTER = new FoodRequestAdapter();

  public final MealTime mealTime;

  public final Long mealDate;

  private FoodRequest(Builder builder) {
    // No check is needed here because build has already confirmed both values are present.
    this.mealTime = builder.mealTime;
    this.mealDate = builder.mealDate;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof FoodRequest)) return false;
    FoodRequest that = (FoodRequest) other;
    // Neither field can be null after build, so equals is called directly on this side's values.
    return (this.mealTime == that.mealTime || this.mealTime.equals(that.mealTime))
        && (this.mealDate == that.mealDate || this.mealDate.equals(that.mealDate));
  }

  @Override
  public int hashCode() {
    // Same seed, XOR and multiply scheme as the other structs: each field's hash is folded in, in
    // declaration order.
    int code = 16777619;
    code ^= this.mealTime.hashCode();
    code *= 0x811c9dc5;
    code ^= this.mealDate.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "FoodRequest{mealTime=" + this.mealTime + ", mealDate=" + this.mealDate + "}";
  }

  public static final class Builder implements StructBuilder<FoodRequest> {
    private MealTime mealTime;

    private Long mealDate;

    public Builder() {
    }

    /**
     * Copies both values from an existing struct, so one field can be changed and the struct
     * rebuilt without setting the other again.
     */
    public Builder(FoodRequest struct) {
      this.mealTime = struct.mealTime;
      this.mealDate = struct.mealDate;
    }

    public Builder mealTime(MealTime mealTime) {
      if (mealTime == null) {
        throw new NullPointerException("Required field 'mealTime' cannot be null");
      }
      this.mealTime = mealTime;
      return this;
    }

    public Builder mealDate(Long mealDate) {
      if (mealDate == null) {
        throw new NullPointerException("Required field 'mealDate' cannot be null");
      }
      this.mealDate = mealDate;
      return this;
    }

    @Override
    public FoodRequest build() {
      if (this.mealTime == null) {
        throw new IllegalStateException("Required field 'mealTime' is missing");
      }
      if (this.mealDate == null) {
        throw new IllegalStateException("Required field 'mealDate' is missing");
      }
      return new FoodRequest(this);
    }

    @Override
    public void reset() {
      this.mealTime = null;
      this.mealDate = null;
    }
  }

  private static final class FoodRequestAdapter implements Adapter<FoodRequest, Builder> {
    @Override
    public void write(Protocol protocol, FoodRequest struct) throws IOException {
      protocol.writeStructBegin("FoodRequest");
      protocol.writeFieldBegin("mealTime", 1, TType.I32);
      // Only the enum's number goes on the wire, so renaming the Java constant does not affect
      // readers, but changing its number does.
      protocol.writeI32(struct.mealTime.value);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("mealDate", 2, TType.I64);
      protocol.writeI64(struct.mealDate);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public FoodRequest read(Protocol protocol, Builder builder) throws IOException {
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
              // Example: a wire value of 1 maps to LUNCH; any other number, such as 2, makes
              // findByValue return null and fails the whole read with a protocol error rather than
              // leaving the field unset.
              org.valrivik.plugin.food.thrift.MealTime value = org.valrivik.plugin.food.thrift.MealTime.findByValue(i32_0);
              if (value == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type MealTime: " + i32_0);
              }
              builder.mealTime(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              // The primitive long is boxed by this call, so the setter's null check can never
              // trip on a value read from the stream.
              builder.mealDate(value);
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
      // build throws IllegalStateException when either required field never appeared before STOP.
      return builder.build();
    }

    @Override
    public FoodRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}

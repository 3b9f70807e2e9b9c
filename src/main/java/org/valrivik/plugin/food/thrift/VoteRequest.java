/*
 * Immutable wire struct pairing a 64-bit meal id with a double rating, both required. Builder
 * refuses null in either setter, and build throws if one was never set. ADAPTER writes mealId as
 * i64 field 1 and rating as double field 2. It reads them back into a Builder in any order,
 * skipping unknown ids and mismatched types.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

public final class VoteRequest {
  public static final Adapter<VoteRequest, Builder> ADAPTER = new VoteRequestAdapter();

  public final Long mealId;

  public final Double rating;

  private VoteRequest(Builder builder) {
    this.mealId = builder.mealId;
    this.rating = builder.rating;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof VoteRequest)) return false;
    VoteRequest that = (VoteRequest) other;
    // Double.equals compares bit patterns, so two NaN ratings count as equal here while 0.0 and
    // -0.0 do not.
    return (this.mealId == that.mealId || this.mealId.equals(that.mealId))
        && (this.rating == that.rating || this.rating.equals(that.rating));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.mealId.hashCode();
    code *= 0x811c9dc5;
    // Double.hashCode is derived from the same bit pattern, which keeps the hash consistent with
    // that equality.
    code ^= this.rating.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "VoteRequest{mealId=" + this.mealId + ", rating=" + this.rating + "}";
  }

  public static final class Builder implements StructBuilder<VoteRequest> {
    private Long mealId;

    private Double rating;

    public Builder() {
    }

    /**
     * Copies both values, so a builder made from a struct can change one field and rebuild.
     */
    public Builder(VoteRequest struct) {
      this.mealId = struct.mealId;
      this.rating = struct.rating;
    }

    public Builder mealId(Long mealId) {
      if (mealId == null) {
        throw new NullPointerException("Required field 'mealId' cannot be null");
      }
      this.mealId = mealId;
      return this;
    }

    public Builder rating(Double rating) {
      // Only null is rejected; any double, including a negative value or NaN, is stored unchanged.
      if (rating == null) {
        throw new NullPointerException("Required field 'rating' cannot be null");
      }
      this.rating = rating;
      return this;
    }

    @Override
    public VoteRequest build() {
      if (this.mealId == null) {
        throw new IllegalStateException("Required field 'mealId' is missing");
      }
      if (this.rating == null) {
        throw new IllegalStateException("Required field 'rating' is missing");
      }
      return new VoteRequest(this);
    }

    @Override
    public void reset() {
      this.mealId = null;
      this.rating = null;
    }
  }

  private static final class VoteRequestAdapter implements Adapter<VoteRequest, Builder> {
    @Override
    public void write(Protocol protocol, VoteRequest struct) throws IOException {
      protocol.writeStructBegin("VoteRequest");
      protocol.writeFieldBegin("mealId", 1, TType.I64);
      // build ensured both boxed fields are non-null, so unboxing them for these primitive writes
      // cannot fail.
      protocol.writeI64(struct.mealId);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("rating", 2, TType.DOUBLE);
      protocol.writeDouble(struct.rating);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public VoteRequest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            // A mealId sent with another wire type, for example as i32, is skipped, and build then
            // fails because the field is missing.
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              builder.mealId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.DOUBLE) {
              double value = protocol.readDouble();
              builder.rating(value);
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
      // build throws IllegalStateException if mealId or rating never arrived before STOP.
      return builder.build();
    }

    @Override
    public VoteRequest read(Protocol protocol) throws IOException {
      // A fresh Builder per call keeps values from an earlier read from filling fields this stream
      // omits.
      return read(protocol, new Builder());
    }
  }
}

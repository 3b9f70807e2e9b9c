/*
 * Holds a rating as an immutable pair of a value and a vote count, and converts it to and from the
 * Thrift wire format. Both fields are required: each setter rejects null and build refuses to
 * finish without both. The adapter reads fields in any order into a Builder before calling build.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

public final class EpflRating {
  public static final Adapter<EpflRating, Builder> ADAPTER = new EpflRatingAdapter();

  public final Double ratingValue;

  public final Integer voteCount;

  private EpflRating(Builder builder) {
    this.ratingValue = builder.ratingValue;
    this.voteCount = builder.voteCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof EpflRating)) return false;
    EpflRating that = (EpflRating) other;
    // No null checks are needed beyond the identity test, because build guarantees both fields;
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
    return (this.ratingValue == that.ratingValue || this.ratingValue.equals(that.ratingValue))
        && (this.voteCount == that.voteCount || this.voteCount.equals(that.voteCount));
  }

  @Override
  public int hashCode() {
    // Same mixing as the other structs here: XOR in each field's hash, then multiply by a fixed
    // constant, in field order.
    int code = 16777619;
    code ^= this.ratingValue.hashCode();
    code *= 0x811c9dc5;
    code ^= this.voteCount.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "EpflRating{ratingValue=" + this.ratingValue + ", voteCount=" + this.voteCount + "}";
  }

  public static final class Builder implements StructBuilder<EpflRating> {
    private Double ratingValue;

    private Integer voteCount;

    public Builder() {
    }

    public Builder(EpflRating struct) {
      this.ratingValue = struct.ratingValue;
      this.voteCount = struct.voteCount;
    }

    /**
     * Both setters reject null at once; build then throws IllegalStateException for a field that
     * was never set.
     */
    public Builder ratingValue(Double ratingValue) {
      if (ratingValue == null) {
        throw new NullPointerException("Required field 'ratingValue' cannot be null");
      }
      this.ratingValue = ratingValue;
      return this;
    }

    public Builder voteCount(Integer voteCount) {
      if (voteCount == null) {
        throw new NullPointerException("Required field 'voteCount' cannot be null");
      }
      this.voteCount = voteCount;
      return this;
    }

    @Override
    public EpflRating build() {
      if (this.ratingValue == null) {
        throw new IllegalStateException("Required field 'ratingValue' is missing");
      }
      if (this.voteCount == null) {
        throw new IllegalStateException("Required field 'voteCount' is missing");
      }
      return new EpflRating(this);
    }

    @Override
    public void reset() {
      this.ratingValue = null;
      this.voteCount = null;
    }
  }

  private static final class EpflRatingAdapter implements Adapter<EpflRating, Builder> {
    @Override
    public void write(Protocol protocol, EpflRating struct) throws IOException {
      protocol.writeStructBegin("EpflRating");
      // Field 1 goes out as DOUBLE and field 2 as I32, each written every time since build
      // enforces both.
      protocol.writeFieldBegin("ratingValue", 1, TType.DOUBLE);
      protocol.writeDouble(struct.ratingValue);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("voteCount", 2, TType.I32);
      protocol.writeI32(struct.voteCount);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EpflRating read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.DOUBLE) {
              // Boxed to Double for the setter; a repeated field 1 overwrites the earlier value.
              double value = protocol.readDouble();
              builder.ratingValue(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.voteCount(value);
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
    public EpflRating read(Protocol protocol) throws IOException {
      // Each call starts from a fresh Builder.
      return read(protocol, new Builder());
    }
  }
}

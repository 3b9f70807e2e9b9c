/*
 * Holds one restaurant, with its meals and rating, as an immutable value and converts it to and
 * from the Thrift wire format. The Builder rejects null for the four required fields in their
 * setters and again in build, while the location and picture strings are optional. The adapter
 * writes and reads each meal through EpflMeal's adapter and the rating through EpflRating's, so
 * one meal that fails to decode aborts the whole restaurant.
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

public final class EpflRestaurant {
  /**
   * Shared instance with no state of its own; every read and write goes through it.
   */
  public static final Adapter<EpflRestaurant, Builder> ADAPTER = new EpflRestaurantAdapter();

  public final Long rId;

  public final String rName;

  public final List<EpflMeal> rMeals;

  public final EpflRating rRating;

  public final String rLocationUri;

  public final String rPictureUrl;

  private EpflRestaurant(Builder builder) {
    this.rId = builder.rId;
    this.rName = builder.rName;
    // A view over the builder's list rather than a copy, so that list stays the backing store.
    this.rMeals = Collections.unmodifiableList(builder.rMeals);
    this.rRating = builder.rRating;
    this.rLocationUri = builder.rLocationUri;
    this.rPictureUrl = builder.rPictureUrl;
  }

  @Override
  @SuppressWarnings({"NumberEquality", "StringEquality"})
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof EpflRestaurant)) return false;
    EpflRestaurant that = (EpflRestaurant) other;
    // Meals compare element by element through List.equals and so through EpflMeal.equals; only
    // the two optional strings get a null check.
    return (this.rId == that.rId || this.rId.equals(that.rId))
        && (this.rName == that.rName || this.rName.equals(that.rName))
        && (this.rMeals == that.rMeals || this.rMeals.equals(that.rMeals))
        && (this.rRating == that.rRating || this.rRating.equals(that.rRating))
        && (this.rLocationUri == that.rLocationUri || (this.rLocationUri != null && this.rLocationUri.equals(that.rLocationUri)))
        && (this.rPictureUrl == that.rPictureUrl || (this.rPictureUrl != null && this.rPictureUrl.equals(that.rPictureUrl)));
  }

  @Override
  public int hashCode() {
    // XORs in each field's hash and multiplies by a fixed constant, in declaration order; an
    // absent location or picture contributes 0.
    int code = 16777619;
    code ^= this.rId.hashCode();
    code *= 0x811c9dc5;
    code ^= this.rName.hashCode();
    code *= 0x811c9dc5;
    code ^= this.rMeals.hashCode();
    code *= 0x811c9dc5;
    code ^= this.rRating.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.rLocationUri == null) ? 0 : this.rLocationUri.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.rPictureUrl == null) ? 0 : this.rPictureUrl.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "EpflRestaurant{rId=" + this.rId + ", rName=" + this.rName + ", rMeals=" + this.rMeals + ", rRating=" + this.rRating + ", rLocationUri=" + this.rLocationUri + ", rPictureUrl=" + this.rPictureUrl + "}";
  }

  public static final class Builder implements StructBuilder<EpflRestaurant> {
    private Long rId;

    private String rName;

    private List<EpflMeal> rMeals;

    private EpflRating rRating;

    private String rLocationUri;

    private String rPictureUrl;

    public Builder() {
    }

    /**
     * Copies the field references, so the new builder shares this restaurant's unmodifiable meal
     * list.
     */
    public Builder(EpflRestaurant struct) {
      this.rId = struct.rId;
      this.rName = struct.rName;
      this.rMeals = struct.rMeals;
      this.rRating = struct.rRating;
      this.rLocationUri = struct.rLocationUri;
      this.rPictureUrl = struct.rPictureUrl;
    }

    public Builder rId(Long rId) {
      if (rId == null) {
        throw new NullPointerException("Required field 'rId' cannot be null");
      }
      this.rId = rId;
      return this;
    }

    public Builder rName(String rName) {
      if (rName == null) {
        throw new NullPointerException("Required field 'rName' cannot be null");
      }
      this.rName = rName;
      return this;
    }

    /**
     * An empty list is accepted; only null is refused.
     */
    public Builder rMeals(List<EpflMeal> rMeals) {
      if (rMeals == null) {
        throw new NullPointerException("Required field 'rMeals' cannot be null");
      }
      this.rMeals = rMeals;
      return this;
    }

    public Builder rRating(EpflRating rRating) {
      if (rRating == null) {
        throw new NullPointerException("Required field 'rRating' cannot be null");
      }
      this.rRating = rRating;
      return this;
    }

    /**
     * Optional, so null is accepted and means the field is left off the wire.
     */
    public Builder rLocationUri(String rLocationUri) {
      this.rLocationUri = rLocationUri;
      return this;
    }

    public Builder rPictureUrl(String rPictureUrl) {
      this.rPictureUrl = rPictureUrl;
      return this;
    }

    /**
     * Checks run in declaration order; rLocationUri and rPictureUrl are not checked.
     */
    @Override
    public EpflRestaurant build() {
      if (this.rId == null) {
        throw new IllegalStateException("Required field 'rId' is missing");
      }
      if (this.rName == null) {
        throw new IllegalStateException("Required field 'rName' is missing");
      }
      if (this.rMeals == null) {
        throw new IllegalStateException("Required field 'rMeals' is missing");
      }
      if (this.rRating == null) {
        throw new IllegalStateException("Required field 'rRating' is missing");
      }
      return new EpflRestaurant(this);
    }

    /**
     * Clears every field, so the builder needs all the required values again before build
     * succeeds.
     */
    @Override
    public void reset() {
      this.rId = null;
      this.rName = null;
      this.rMeals = null;
      this.rRating = null;
      this.rLocationUri = null;
      this.rPictureUrl = null;
    }
  }

  private static final class EpflRestaurantAdapter implements Adapter<EpflRestaurant, Builder> {
    @Override
    public void write(Protocol protocol, EpflRestaurant struct) throws IOException {
      protocol.writeStructBegin("EpflRestaurant");
      protocol.writeFieldBegin("rId", 1, TType.I64);
      protocol.writeI64(struct.rId);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("rName", 2, TType.STRING);
      protocol.writeString(struct.rName);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("rMeals", 3, TType.LIST);
      // The list header declares STRUCT elements and the count, and each meal follows as a full
      // nested struct with its own stop marker; for example, three meals give a size of 3 followed
      // by three meal bodies.
      protocol.writeListBegin(TType.STRUCT, struct.rMeals.size());
      for (EpflMeal item0 : struct.rMeals) {
        org.valrivik.plugin.food.thrift.EpflMeal.ADAPTER.write(protocol, item0);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("rRating", 4, TType.STRUCT);
      org.valrivik.plugin.food.thrift.EpflRating.ADAPTER.write(protocol, struct.rRating);
      protocol.writeFieldEnd();
      // Each optional string is written only when present; a null leaves its field id out of the
      // stream.
      if (struct.rLocationUri != null) {
        protocol.writeFieldBegin("rLocationUri", 5, TType.STRING);
        protocol.writeString(struct.rLocationUri);
        protocol.writeFieldEnd();
      }
      if (struct.rPictureUrl != null) {
        protocol.writeFieldBegin("rPictureUrl", 6, TType.STRING);
        protocol.writeString(struct.rPictureUrl);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EpflRestaurant read(Protocol protocol, Builder builder) throws IOException {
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
              builder.rId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.rName(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 3: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // The declared size serves only as the initial capacity; the loop reads exactly that
              // many meals.
              List<EpflMeal> value = new ArrayList<EpflMeal>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; ++i0) {
                // An exception from a single meal, such as an unknown enum value or a missing
                // required field, propagates and abandons the whole restaurant.
                org.valrivik.plugin.food.thrift.EpflMeal item0 = org.valrivik.plugin.food.thrift.EpflMeal.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();
              // A list of size 0 still counts as present, so an empty meal list passes the
              // required check in build.
              builder.rMeals(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 4: {
            if (field.typeId == TType.STRUCT) {
              org.valrivik.plugin.food.thrift.EpflRating value = org.valrivik.plugin.food.thrift.EpflRating.ADAPTER.read(protocol);
              builder.rRating(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 5: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.rLocationUri(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 6: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.rPictureUrl(value);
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
      // Throws IllegalStateException if any of the four required fields never arrived or was
      // skipped for a wrong type.
      return builder.build();
    }

    @Override
    public EpflRestaurant read(Protocol protocol) throws IOException {
      // Each call starts from a fresh Builder, so reads never share state.
      return read(protocol, new Builder());
    }
  }
}

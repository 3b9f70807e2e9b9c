/*
 * Holds a request for one item's content as an immutable value. Its only field, the item id, is
 * required and is encoded through ADAPTER as Thrift field 1. Builder's itemId() rejects null and
 * build() rejects an unset id, so read() fails when the id is missing or has another wire type.
 * NewsItemFragment builds one from its arguments.
 */
package org.valrivik.plugin.news.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Asks for the content of one feed item, by the item's id. The id is required.
 */
public final class NewsFeedItemContentRequest {
  public static final Adapter<NewsFeedItemContentRequest, Builder> ADAPTER = new NewsFeedItemContentRequestAdapter();

  /**
   * Never null in a built instance.
   */
  public final Integer itemId;

  private NewsFeedItemContentRequest(Builder builder) {
    this.itemId = builder.itemId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof NewsFeedItemContentRequest)) return false;
    NewsFeedItemContentRequest that = (NewsFeedItemContentRequest) other;
    // Boxed Integers are compared by reference first; only small cached values are reliably the
    // same object, so equals() decides the rest, for example two separately boxed 1000s.
    return this.itemId == that.itemId || this.itemId.equals(that.itemId);
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    // itemId is always set, so no null check is needed before hashCode().
    hashCode ^= itemId.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "NewsFeedItemContentRequest{"
      + "itemId=" + itemId
      + "}";
  }

  private static final class NewsFeedItemContentRequestAdapter implements Adapter<NewsFeedItemContentRequest, Builder> {
    @Override
    public void write(Protocol oprot, NewsFeedItemContentRequest struct) throws IOException {
      oprot.writeStructBegin("NewsFeedItemContentRequest");
      oprot.writeFieldBegin("itemId", 1, TType.I32);
      // Unboxes the id; build() guarantees it is set.
      oprot.writeI32(struct.itemId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public NewsFeedItemContentRequest read(Protocol iprot, Builder builder) throws IOException {
      iprot.readStructBegin();
      while (true) {
        // Fields are read until STOP, in any order; a repeated field 1 overwrites the earlier id.
        FieldMetadata _field = iprot.readFieldBegin();
        if (_field.typeId == TType.STOP) {
          break;
        }
        switch (_field.fieldId) {
          case 1: {
            if (_field.typeId == TType.I32) {
              int _item = iprot.readI32();
              builder.itemId(_item);
            } else {
              // A field 1 that is not an int is skipped, so the id stays unset unless another
              // field 1 sets it, and build() then throws.
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          default://  Unrecognized field, just skip it.
            ProtocolUtil.skip(iprot, _field.typeId);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Throws IllegalStateException for a struct without a usable id.
      return builder.build();
    }

    @Override
    public NewsFeedItemContentRequest read(Protocol iprot) throws IOException {
      return read(iprot, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeedItemContentRequest> {
    private Integer itemId;

    public Builder() {
    }

    public Builder(NewsFeedItemContentRequest struct) {
      this.itemId = struct.itemId;
    }

    public Builder itemId(Integer itemId) {
      if (itemId == null) {
        throw new NullPointerException(
            "Required field 'itemId' cannot be null");
      }

      this.itemId = itemId;
      return this;
    }

    @Override
    public NewsFeedItemContentRequest build() {
      // Matters for a fresh or reset builder; the setter already refuses null.
      if (this.itemId == null) {
        throw new IllegalStateException(
            "Required field 'itemId' is missing");
      }
      return new NewsFeedItemContentRequest(this);
    }

    @Override
    public void reset() {
      this.itemId = null;
    }
  }
}

/*
 * Immutable news item with a required id, title and date and an optional image URL, plus an
 * adapter for its wire form and a builder that enforces the required fields. write always emits
 * fields 1 to 3 and emits field 4 only when imageUrl is set. read fills a Builder from whatever
 * fields arrive and skips unknown ids and mismatched types. build then rejects an item that lacks
 * any required field. equals and hashCode treat imageUrl as the only field that may be null.
 */
package org.valrivik.plugin.news.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class NewsFeedItem {
  public static final Adapter<NewsFeedItem, Builder> ADAPTER = new NewsFeedItemAdapter();

  /**
   * Boxed so that the builder can hold null until the value is set. After build, neither itemId
   * nor date is ever null.
   */
  public final Integer itemId;

  public final String title;

  public final Long date;

  public final String imageUrl;

  private NewsFeedItem(Builder builder) {
    this.itemId = builder.itemId;
    this.title = builder.title;
    this.date = builder.date;
    this.imageUrl = builder.imageUrl;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof NewsFeedItem)) return false;
    NewsFeedItem that = (NewsFeedItem) other;
    // imageUrl needs its own null test because it is optional. Two nulls match through ==, while a
    // null on only one side gives false.
    return (this.itemId == that.itemId || this.itemId.equals(that.itemId))
      && (this.title == that.title || this.title.equals(that.title))
      && (this.date == that.date || this.date.equals(that.date))
      && (this.imageUrl == that.imageUrl || (this.imageUrl != null && this.imageUrl.equals(that.imageUrl)));
  }

  @Override
  public int hashCode() {
    // Each field hash is XORed in and followed by a multiply that wraps on int overflow, so the
    // order of fields affects the result.
    int hashCode = 16777619;
    hashCode ^= itemId.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= title.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= date.hashCode();
    hashCode *= 0x811C9DC5;
    // A null imageUrl is folded in as 0, which keeps the hash defined for items without an image.
    hashCode ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "NewsFeedItem{"
      + "itemId=" + itemId
      + ", title=" + title
      + ", date=" + date
      + ", imageUrl=" + imageUrl
      + "}";
  }

  private static final class NewsFeedItemAdapter implements Adapter<NewsFeedItem, Builder> {
    @Override
    public void write(Protocol oprot, NewsFeedItem struct) throws IOException {
      oprot.writeStructBegin("NewsFeedItem");
      oprot.writeFieldBegin("itemId", 1, TType.I32);
      // Unboxes the Integer. The required fields are non-null after build, so neither this call
      // nor writeI64 below meets null.
      oprot.writeI32(struct.itemId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("title", 2, TType.STRING);
      oprot.writeString(struct.title);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("date", 3, TType.I64);
      oprot.writeI64(struct.date);
      oprot.writeFieldEnd();
      // Optional field: when null it is left off the wire entirely, and a reader with a fresh
      // builder then keeps imageUrl null.
      if (struct.imageUrl != null) {
        oprot.writeFieldBegin("imageUrl", 4, TType.STRING);
        oprot.writeString(struct.imageUrl);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public NewsFeedItem read(Protocol iprot, Builder builder) throws IOException {
      iprot.readStructBegin();
      while (true) {
        FieldMetadata _field = iprot.readFieldBegin();
        if (_field.typeId == TType.STOP) {
          break;
        }

        switch (_field.fieldId) {
          case 1: {
            if (_field.typeId == TType.I32) {
              // The primitive value is autoboxed into the Integer setter, so the setter's null
              // check cannot trip on this path.
              int _item = iprot.readI32();
              builder.itemId(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 2: {
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.title(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 3: {
            if (_field.typeId == TType.I64) {
              long _item = iprot.readI64();
              builder.date(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 4: {
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.imageUrl(_item);
            } else {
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
      // Fails with IllegalStateException if id, title or date never arrived with the expected
      // type. For example, a title sent as I32 is skipped and then reported as missing.
      return builder.build();
    }

    @Override
    public NewsFeedItem read(Protocol iprot) throws IOException {
      return read(iprot, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeedItem> {
    private Integer itemId;

    private String title;

    private Long date;

    private String imageUrl;

    public Builder() {
    }

    public Builder(NewsFeedItem struct) {
      this.itemId = struct.itemId;
      this.title = struct.title;
      this.date = struct.date;
      this.imageUrl = struct.imageUrl;
    }

    public Builder itemId(Integer itemId) {
      if (itemId == null) {
        throw new NullPointerException(
            "Required field 'itemId' cannot be null");
      }

      this.itemId = itemId;
      return this;
    }

    public Builder title(String title) {
      if (title == null) {
        throw new NullPointerException(
            "Required field 'title' cannot be null");
      }

      this.title = title;
      return this;
    }

    public Builder date(Long date) {
      if (date == null) {
        throw new NullPointerException(
            "Required field 'date' cannot be null");
      }

      this.date = date;
      return this;
    }

    /**
     * No null check here: passing null clears the optional URL, and build accepts the item either
     * way.
     */
    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public NewsFeedItem build() {
      if (this.itemId == null) {
        throw new IllegalStateException(
            "Required field 'itemId' is missing");
      }
      if (this.title == null) {
        throw new IllegalStateException(
            "Required field 'title' is missing");
      }
      if (this.date == null) {
        throw new IllegalStateException(
            "Required field 'date' is missing");
      }
      return new NewsFeedItem(this);
    }

    @Override
    public void reset() {
      this.itemId = null;
      this.title = null;
      this.date = null;
      this.imageUrl = null;
    }
  }
}

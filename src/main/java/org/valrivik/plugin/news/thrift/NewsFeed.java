/*
 * Immutable feed holding a name, an id and a list of items, all three required, together with an
 * adapter for its wire form and a builder that checks the fields. write emits fields 1 to 3 in
 * order and serializes each NewsFeedItem through that class's adapter. read fills a Builder from
 * whatever fields arrive and skips unknown ids and wrong types. It finishes with build, which
 * throws if any field never came. equals and hashCode cover all three fields and rely on build
 * having made them non-null.
 */
package org.valrivik.plugin.news.thrift;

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

public final class NewsFeed {
  public static final Adapter<NewsFeed, Builder> ADAPTER = new NewsFeedAdapter();

  public final String name;

  public final List<NewsFeedItem> items;

  public final String feedId;

  private NewsFeed(Builder builder) {
    this.name = builder.name;
    // unmodifiableList gives a read-only view, not a copy, so the list handed to the builder still
    // backs this field and later changes to it show through.
    this.items = Collections.unmodifiableList(builder.items);
    this.feedId = builder.feedId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof NewsFeed)) return false;
    NewsFeed that = (NewsFeed) other;
    // A reference match short-cuts each pair. The constructor is reached only from build, which
    // rejects nulls, so equals is never called on a null field.
    return (this.name == that.name || this.name.equals(that.name))
      && (this.items == that.items || this.items.equals(that.items))
      && (this.feedId == that.feedId || this.feedId.equals(that.feedId));
  }

  @Override
  public int hashCode() {
    // XORs in each field hash and then multiplies, with int overflow wrapping. Field order
    // therefore matters, and swapping the name and feedId values usually changes the hash.
    int hashCode = 16777619;
    hashCode ^= name.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= items.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= feedId.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "NewsFeed{"
      + "name=" + name
      + ", items=" + items
      + ", feedId=" + feedId
      + "}";
  }

  private static final class NewsFeedAdapter implements Adapter<NewsFeed, Builder> {
    @Override
    public void write(Protocol oprot, NewsFeed struct) throws IOException {
      oprot.writeStructBegin("NewsFeed");
      oprot.writeFieldBegin("name", 1, TType.STRING);
      oprot.writeString(struct.name);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("items", 2, TType.LIST);
      // The list header carries the element type and count, which the reader uses to size its list
      // before reading any element.
      oprot.writeListBegin(TType.STRUCT, struct.items.size());
      for (NewsFeedItem item0 : struct.items) {
        NewsFeedItem.ADAPTER.write(oprot, item0);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("feedId", 3, TType.STRING);
      oprot.writeString(struct.feedId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public NewsFeed read(Protocol iprot, Builder builder) throws IOException {
      iprot.readStructBegin();
      while (true) {
        FieldMetadata _field = iprot.readFieldBegin();
        if (_field.typeId == TType.STOP) {
          break;
        }

        switch (_field.fieldId) {
          case 1: {
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.name(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 2: {
            if (_field.typeId == TType.LIST) {
              ListMetadata _list = iprot.readListBegin();
              // Presized from the header count. For example, a header of 3 makes the loop read
              // exactly three NewsFeedItem structs, each through NewsFeedItem's own adapter.
              List<NewsFeedItem> _result0 = new ArrayList<>(_list.size);
              for (int _i0 = 0; _i0 < _list.size; _i0++) {
                NewsFeedItem _item0 = NewsFeedItem.ADAPTER.read(iprot);
                _result0.add(_item0);
              }
              iprot.readListEnd();
              builder.items(_result0);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 3: {
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.feedId(_item);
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
      // build throws IllegalStateException when name, items or feedId never arrived with the
      // expected type, so a partly filled feed never leaves this method.
      return builder.build();
    }

    @Override
    public NewsFeed read(Protocol iprot) throws IOException {
      // A fresh builder for each call, so nothing carries over between feeds read this way.
      return read(iprot, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeed> {
    private String name;

    private List<NewsFeedItem> items;

    private String feedId;

    public Builder() {
    }

    /**
     * Copies an existing feed's fields so an altered copy can be built; items is the same
     * read-only list, not a new one.
     */
    public Builder(NewsFeed struct) {
      this.name = struct.name;
      this.items = struct.items;
      this.feedId = struct.feedId;
    }

    /**
     * Setters reject null at once with NullPointerException. A field that was simply never set is
     * reported by build with IllegalStateException instead.
     */
    public Builder name(String name) {
      if (name == null) {
        throw new NullPointerException(
            "Required field 'name' cannot be null");
      }

      this.name = name;
      return this;
    }

    public Builder items(List<NewsFeedItem> items) {
      if (items == null) {
        throw new NullPointerException(
            "Required field 'items' cannot be null");
      }

      this.items = items;
      return this;
    }

    public Builder feedId(String feedId) {
      if (feedId == null) {
        throw new NullPointerException(
            "Required field 'feedId' cannot be null");
      }

      this.feedId = feedId;
      return this;
    }

    @Override
    public NewsFeed build() {
      if (this.name == null) {
        throw new IllegalStateException(
            "Required field 'name' is missing");
      }
      if (this.items == null) {
        throw new IllegalStateException(
            "Required field 'items' is missing");
      }
      if (this.feedId == null) {
        throw new IllegalStateException(
            "Required field 'feedId' is missing");
      }
      return new NewsFeed(this);
    }

    @Override
    public void reset() {
      this.name = null;
      this.items = null;
      this.feedId = null;
    }
  }
}

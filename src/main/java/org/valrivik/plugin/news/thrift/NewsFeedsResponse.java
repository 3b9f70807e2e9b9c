/*
 * Carries a reply holding a required status and an optional list of feeds, and converts it to and
 * from the Thrift wire format through ADAPTER. The adapter's read fills a Builder as fields arrive
 * and calls build() at STOP, which rejects a missing status. Writing sends the status as its int
 * value in field 1. Only when the list is non-null does it also send a list of feed structs in
 * field 2, so an absent list reads back as null while an empty list reads back as empty.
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

/**
 * Reply to a feeds request: a required status code and an optional list of feeds. The list stays
 * null when absent.
 */
public final class NewsFeedsResponse {
  public static final Adapter<NewsFeedsResponse, Builder> ADAPTER = new NewsFeedsResponseAdapter();

  public final NewsStatusCode statusCode;

  public final List<NewsFeed> feeds;

  private NewsFeedsResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    // Wraps without copying: the result is a read-only view of the builder's list, so later
    // changes to the list passed to feeds() show through the built response.
    this.feeds = builder.feeds == null ? null : Collections.unmodifiableList(builder.feeds);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof NewsFeedsResponse)) return false;
    NewsFeedsResponse that = (NewsFeedsResponse) other;
    // An empty list and a null list are not equal, which matches how the two are written
    // differently.
    return (this.statusCode == that.statusCode || this.statusCode.equals(that.statusCode))
      && (this.feeds == that.feeds || (this.feeds != null && this.feeds.equals(that.feeds)));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= statusCode.hashCode();
    hashCode *= 0x811C9DC5;
    // Null feeds add 0, while an empty list's hash is 1 by the List contract, so the two cases
    // hash apart.
    hashCode ^= (feeds == null) ? 0 : feeds.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "NewsFeedsResponse{"
      + "statusCode=" + statusCode
      + ", feeds=" + feeds
      + "}";
  }

  private static final class NewsFeedsResponseAdapter implements Adapter<NewsFeedsResponse, Builder> {
    @Override
    public void write(Protocol oprot, NewsFeedsResponse struct) throws IOException {
      oprot.writeStructBegin("NewsFeedsResponse");
      oprot.writeFieldBegin("statusCode", 1, TType.I32);
      oprot.writeI32(struct.statusCode.value);
      oprot.writeFieldEnd();
      if (struct.feeds != null) {
        oprot.writeFieldBegin("feeds", 2, TType.LIST);
        // The header gives the element type and the count, and exactly that many nested structs
        // follow: 3 feeds give STRUCT with size 3, then 3 structs.
        oprot.writeListBegin(TType.STRUCT, struct.feeds.size());
        for (NewsFeed item0 : struct.feeds) {
          NewsFeed.ADAPTER.write(oprot, item0);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public NewsFeedsResponse read(Protocol iprot, Builder builder) throws IOException {
      iprot.readStructBegin();
      while (true) {
        FieldMetadata _field = iprot.readFieldBegin();
        if (_field.typeId == TType.STOP) {
          break;
        }
        switch (_field.fieldId) {
          case 1: {
            if (_field.typeId == TType.I32) {
              // An unknown value gives null, and the required setter then fails the read.
              NewsStatusCode _item = NewsStatusCode.findByValue(iprot.readI32());
              builder.statusCode(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 2: {
            if (_field.typeId == TType.LIST) {
              ListMetadata _list = iprot.readListBegin();
              // Presizes from the declared count and reads exactly that many elements; a count of
              // 0 gives an empty list, not null.
              List<NewsFeed> _result0 = new ArrayList<>(_list.size);
              for (int _i0 = 0; _i0 < _list.size; _i0++) {
                NewsFeed _item0 = NewsFeed.ADAPTER.read(iprot);
                _result0.add(_item0);
              }
              iprot.readListEnd();
              // The plain ArrayList is handed over, and build() then wraps it read-only.
              builder.feeds(_result0);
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
      // Throws IllegalStateException if no usable field 1 arrived, including when field 1 came
      // with the wrong type and was skipped.
      return builder.build();
    }

    @Override
    public NewsFeedsResponse read(Protocol iprot) throws IOException {
      return read(iprot, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeedsResponse> {
    private NewsStatusCode statusCode;

    private List<NewsFeed> feeds;

    public Builder() {
    }

    public Builder(NewsFeedsResponse struct) {
      this.statusCode = struct.statusCode;
      // Takes the built response's read-only list as it is; building again wraps it in a further
      // view.
      this.feeds = struct.feeds;
    }

    public Builder statusCode(NewsStatusCode statusCode) {
      if (statusCode == null) {
        throw new NullPointerException(
            "Required field 'statusCode' cannot be null");
      }

      this.statusCode = statusCode;
      return this;
    }

    public Builder feeds(List<NewsFeed> feeds) {
      this.feeds = feeds;
      return this;
    }

    @Override
    public NewsFeedsResponse build() {
      if (this.statusCode == null) {
        throw new IllegalStateException(
            "Required field 'statusCode' is missing");
      }
      return new NewsFeedsResponse(this);
    }

    @Override
    public void reset() {
      // Clears both fields so the builder can be refilled; build() then fails until statusCode is
      // set again.
      this.statusCode = null;
      this.feeds = null;
    }
  }
}

/*
 * Carries a reply holding a required status and optional item content, and converts it to and from
 * the Thrift wire format through ADAPTER. Instances come only from Builder, whose build() rejects
 * a missing status. The adapter's read fills a Builder field by field as fields arrive and calls
 * build() once it reaches the STOP marker. Writing sends the status as its int value in field 1,
 * and sends the content as a nested struct in field 2 only when it is present, so null content is
 * left off the wire and reads back as null.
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
 * Reply to a content request: a required status code and the item's content, which is absent
 * unless the status is OK.
 */
public final class NewsFeedItemContentResponse {
  public static final Adapter<NewsFeedItemContentResponse, Builder> ADAPTER = new NewsFeedItemContentResponseAdapter();

  /**
   * Never null in a built instance, because both the setter and build() reject null.
   */
  public final NewsStatusCode statusCode;

  public final NewsFeedItemContent content;

  private NewsFeedItemContentResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    this.content = builder.content;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof NewsFeedItemContentResponse)) return false;
    NewsFeedItemContentResponse that = (NewsFeedItemContentResponse) other;
    // statusCode is never null here, so its equals can be called without a check; content is
    // compared null-aware, so two nulls are equal but a null and a non-null are not.
    return (this.statusCode == that.statusCode || this.statusCode.equals(that.statusCode))
      && (this.content == that.content || (this.content != null && this.content.equals(that.content)));
  }

  @Override
  public int hashCode() {
    // Mixes the field hashes in order: it starts from a fixed seed, xors in each field's hash,
    // then multiplies, and int overflow wraps silently. Null content adds 0, so equal responses
    // always hash equally.
    int hashCode = 16777619;
    hashCode ^= statusCode.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= (content == null) ? 0 : content.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "NewsFeedItemContentResponse{"
      + "statusCode=" + statusCode
      + ", content=" + content
      + "}";
  }

  private static final class NewsFeedItemContentResponseAdapter implements Adapter<NewsFeedItemContentResponse, Builder> {
    @Override
    public void write(Protocol oprot, NewsFeedItemContentResponse struct) throws IOException {
      oprot.writeStructBegin("NewsFeedItemContentResponse");
      // Id 1 and type I32 must match what read expects; the enum's value (200 or 404) crosses the
      // wire, not its ordinal.
      oprot.writeFieldBegin("statusCode", 1, TType.I32);
      oprot.writeI32(struct.statusCode.value);
      oprot.writeFieldEnd();
      if (struct.content != null) {
        oprot.writeFieldBegin("content", 2, TType.STRUCT);
        NewsFeedItemContent.ADAPTER.write(oprot, struct.content);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public NewsFeedItemContentResponse read(Protocol iprot, Builder builder) throws IOException {
      iprot.readStructBegin();
      while (true) {
        FieldMetadata _field = iprot.readFieldBegin();
        if (_field.typeId == TType.STOP) {
          break;
        }
        // Fields may come in any order and are matched by id. A known id that arrives with an
        // unexpected type is skipped rather than misread.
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
            if (_field.typeId == TType.STRUCT) {
              NewsFeedItemContent _item = NewsFeedItemContent.ADAPTER.read(iprot);
              builder.content(_item);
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
      // Throws IllegalStateException if no usable field 1 arrived, for example a message with only
      // content, or one whose field 1 had the wrong type and was skipped.
      return builder.build();
    }

    @Override
    public NewsFeedItemContentResponse read(Protocol iprot) throws IOException {
      return read(iprot, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeedItemContentResponse> {
    private NewsStatusCode statusCode;

    private NewsFeedItemContent content;

    public Builder() {
    }

    /**
     * Copies the two references, so the new builder shares the same content object as the source.
     */
    public Builder(NewsFeedItemContentResponse struct) {
      this.statusCode = struct.statusCode;
      this.content = struct.content;
    }

    public Builder statusCode(NewsStatusCode statusCode) {
      if (statusCode == null) {
        throw new NullPointerException(
            "Required field 'statusCode' cannot be null");
      }

      this.statusCode = statusCode;
      return this;
    }

    public Builder content(NewsFeedItemContent content) {
      this.content = content;
      return this;
    }

    @Override
    public NewsFeedItemContentResponse build() {
      if (this.statusCode == null) {
        throw new IllegalStateException(
            "Required field 'statusCode' is missing");
      }
      return new NewsFeedItemContentResponse(this);
    }

    @Override
    public void reset() {
      // Clears both fields so the builder can be filled again; after a reset, build() fails until
      // statusCode is set.
      this.statusCode = null;
      this.content = null;
    }
  }
}

/*
 * Immutable full content of one news item: a feed name, title, link and body text, all required,
 * plus an optional image URL. The adapter writes fields 1 to 4 in order and writes field 5 only
 * when an image URL is set. Reading collects whatever fields arrive into a Builder and skips
 * unknown ids and unexpected wire types. build refuses the result if any required field is still
 * null. equals, hashCode and toString cover all five fields, and imageUrl is the only one allowed
 * to be null.
 */
package org.valrivik.plugin.news.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class NewsFeedItemContent {
  public static final Adapter<NewsFeedItemContent, Builder> ADAPTER = new NewsFeedItemContentAdapter();

  public final String feedName;

  public final String title;

  public final String link;

  public final String content;

  public final String imageUrl;

  private NewsFeedItemContent(Builder builder) {
    this.feedName = builder.feedName;
    this.title = builder.title;
    this.link = builder.link;
    this.content = builder.content;
    this.imageUrl = builder.imageUrl;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof NewsFeedItemContent)) return false;
    NewsFeedItemContent that = (NewsFeedItemContent) other;
    // Compares fields in declaration order and stops at the first mismatch. The four required
    // fields are non-null once built, while imageUrl needs the extra null test, so null matches
    // only null.
    return (this.feedName == that.feedName || this.feedName.equals(that.feedName))
      && (this.title == that.title || this.title.equals(that.title))
      && (this.link == that.link || this.link.equals(that.link))
      && (this.content == that.content || this.content.equals(that.content))
      && (this.imageUrl == that.imageUrl || (this.imageUrl != null && this.imageUrl.equals(that.imageUrl)));
  }

  @Override
  public int hashCode() {
    // XORs in each field's hash and multiplies after it, wrapping on int overflow, so field order
    // matters. A null imageUrl is folded in as 0.
    int hashCode = 16777619;
    hashCode ^= feedName.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= title.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= link.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= content.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    // content is printed whole, so this string grows with the length of the body text.
    return "NewsFeedItemContent{"
      + "feedName=" + feedName
      + ", title=" + title
      + ", link=" + link
      + ", content=" + content
      + ", imageUrl=" + imageUrl
      + "}";
  }

  private static final class NewsFeedItemContentAdapter implements Adapter<NewsFeedItemContent, Builder> {
    @Override
    public void write(Protocol oprot, NewsFeedItemContent struct) throws IOException {
      oprot.writeStructBegin("NewsFeedItemContent");
      oprot.writeFieldBegin("feedName", 1, TType.STRING);
      oprot.writeString(struct.feedName);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("title", 2, TType.STRING);
      oprot.writeString(struct.title);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("link", 3, TType.STRING);
      oprot.writeString(struct.link);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("content", 4, TType.STRING);
      oprot.writeString(struct.content);
      oprot.writeFieldEnd();
      // Optional field 5 is omitted when null rather than written empty, so a round trip keeps
      // null as null.
      if (struct.imageUrl != null) {
        oprot.writeFieldBegin("imageUrl", 5, TType.STRING);
        oprot.writeString(struct.imageUrl);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public NewsFeedItemContent read(Protocol iprot, Builder builder) throws IOException {
      iprot.readStructBegin();
      while (true) {
        FieldMetadata _field = iprot.readFieldBegin();
        if (_field.typeId == TType.STOP) {
          break;
        }

        // Ids 1 to 5 map to the builder setters and each needs the STRING type. Anything else,
        // including ids above 5, is skipped unread rather than failing the read.
        switch (_field.fieldId) {
          case 1: {
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.feedName(_item);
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
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.link(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 4: {
            if (_field.typeId == TType.STRING) {
              String _item = iprot.readString();
              builder.content(_item);
            } else {
              ProtocolUtil.skip(iprot, _field.typeId);
            }
            break;
          }
          case 5: {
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
      // Throws IllegalStateException if feedName, title, link or content never arrived as a
      // string. A missing imageUrl is accepted.
      return builder.build();
    }

    @Override
    public NewsFeedItemContent read(Protocol iprot) throws IOException {
      // A fresh builder for each call, so nothing carries over between structs read this way.
      return read(iprot, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeedItemContent> {
    private String feedName;

    private String title;

    private String link;

    private String content;

    private String imageUrl;

    public Builder() {
    }

    /**
     * Starts from an existing content struct, for example to build a copy with a different link.
     */
    public Builder(NewsFeedItemContent struct) {
      this.feedName = struct.feedName;
      this.title = struct.title;
      this.link = struct.link;
      this.content = struct.content;
      this.imageUrl = struct.imageUrl;
    }

    /**
     * Each required setter throws NullPointerException at once on null, so a bad value is reported
     * where it is set rather than at build.
     */
    public Builder feedName(String feedName) {
      if (feedName == null) {
        throw new NullPointerException(
            "Required field 'feedName' cannot be null");
      }

      this.feedName = feedName;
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

    public Builder link(String link) {
      if (link == null) {
        throw new NullPointerException(
            "Required field 'link' cannot be null");
      }

      this.link = link;
      return this;
    }

    public Builder content(String content) {
      if (content == null) {
        throw new NullPointerException(
            "Required field 'content' cannot be null");
      }

      this.content = content;
      return this;
    }

    /**
     * Accepts null, which is how an image URL copied from an earlier struct is removed.
     */
    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public NewsFeedItemContent build() {
      if (this.feedName == null) {
        throw new IllegalStateException(
            "Required field 'feedName' is missing");
      }
      if (this.title == null) {
        throw new IllegalStateException(
            "Required field 'title' is missing");
      }
      if (this.link == null) {
        throw new IllegalStateException(
            "Required field 'link' is missing");
      }
      if (this.content == null) {
        throw new IllegalStateException(
            "Required field 'content' is missing");
      }
      return new NewsFeedItemContent(this);
    }

    @Override
    public void reset() {
      this.feedName = null;
      this.title = null;
      this.link = null;
      this.content = null;
      this.imageUrl = null;
    }
  }
}

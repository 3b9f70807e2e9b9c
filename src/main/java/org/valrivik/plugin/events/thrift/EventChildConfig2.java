/*
 * Holds an event child's display settings as an immutable Thrift struct: a thumbnail style,
 * optional minimum and maximum widths, and line limits for the title and subtitle. The constructor
 * is private, so instances come only from Builder. Builder.build() rejects a missing thumbnail
 * style or line limit, so built objects have those three non-null while either width may be null.
 * The nested adapter writes a struct field by field, and reads one by passing each recognised
 * field to a Builder and calling build() at the end.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class EventChildConfig2 {
  /**
   * One shared adapter with no per-call state; read(Protocol) creates a fresh Builder on each
   * call.
   */
  public static final Adapter<EventChildConfig2, Builder> ADAPTER = new EventChildConfig2Adapter();

  /**
   * Required; write sends its numeric value as Thrift field 1.
   */
  public final EventThumbnailStyle thumbnailStyle;

  /**
   * Optional; when null, write leaves field 2 out entirely, and the same holds for maxWidth and
   * field 3.
   */
  public final Integer minWidth;

  public final Integer maxWidth;

  public final Integer maxLinesTitle;

  public final Integer maxLinesSubtitle;

  /**
   * Copies the builder's values unchecked, because build() has already validated the required ones
   * before calling this.
   */
  private EventChildConfig2(Builder builder) {
    this.thumbnailStyle = builder.thumbnailStyle;
    this.minWidth = builder.minWidth;
    this.maxWidth = builder.maxWidth;
    this.maxLinesTitle = builder.maxLinesTitle;
    this.maxLinesSubtitle = builder.maxLinesSubtitle;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (other instanceof EventChildConfig2) {
      EventChildConfig2 that = (EventChildConfig2) other;
      // The three required fields call equals without a null guard because build() ensures they
      // are non-null; the widths guard null, so two structs whose widths are both null compare
      // equal.
      return (this.thumbnailStyle == that.thumbnailStyle || this.thumbnailStyle.equals(that.thumbnailStyle))
        && (this.minWidth == that.minWidth || (this.minWidth != null && this.minWidth.equals(that.minWidth)))
        && (this.maxWidth == that.maxWidth || (this.maxWidth != null && this.maxWidth.equals(that.maxWidth)))
        && (this.maxLinesTitle == that.maxLinesTitle || this.maxLinesTitle.equals(that.maxLinesTitle))
        && (this.maxLinesSubtitle == that.maxLinesSubtitle || this.maxLinesSubtitle.equals(that.maxLinesSubtitle));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and folds in each field in declaration order: XOR, then multiply by
    // a fixed odd constant, with int overflow wrapping. A null width contributes 0, and swapping
    // two field values generally changes the result.
    int code = 16777619;
    code = (code ^ this.thumbnailStyle.hashCode()) * -2128831035;
    code = (code ^ (this.minWidth == null ? 0 : this.minWidth.hashCode())) * -2128831035;
    code = (code ^ (this.maxWidth == null ? 0 : this.maxWidth.hashCode())) * -2128831035;
    code = (code ^ this.maxLinesTitle.hashCode()) * -2128831035;
    code = (code ^ this.maxLinesSubtitle.hashCode()) * -2128831035;
    return code;
  }

  @Override
  public String toString() {
    return "EventChildConfig2{"
      + "thumbnailStyle=" + thumbnailStyle + ", "
      + "minWidth=" + minWidth + ", "
      + "maxWidth=" + maxWidth + ", "
      + "maxLinesTitle=" + maxLinesTitle + ", "
      + "maxLinesSubtitle=" + maxLinesSubtitle
      + "}";
  }

  private static final class EventChildConfig2Adapter implements Adapter<EventChildConfig2, Builder> {
    @Override
    public void write(Protocol protocol, EventChildConfig2 struct) throws IOException {
      // Required fields are always written and the widths only when non-null, using ids 1, 2, 3, 5
      // and 6. writeFieldStop ends the field list so the reader's loop can terminate.
      protocol.writeStructBegin("EventChildConfig2");
      protocol.writeFieldBegin("thumbnailStyle", 1, TType.I32);
      protocol.writeI32(struct.thumbnailStyle.value);
      protocol.writeFieldEnd();
      if (struct.minWidth != null) {
        protocol.writeFieldBegin("minWidth", 2, TType.I32);
        protocol.writeI32(struct.minWidth);
        protocol.writeFieldEnd();
      }
      if (struct.maxWidth != null) {
        protocol.writeFieldBegin("maxWidth", 3, TType.I32);
        protocol.writeI32(struct.maxWidth);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldBegin("maxLinesTitle", 5, TType.I32);
      protocol.writeI32(struct.maxLinesTitle);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("maxLinesSubtitle", 6, TType.I32);
      protocol.writeI32(struct.maxLinesSubtitle);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventChildConfig2 read(Protocol protocol, Builder builder) throws IOException {
      // Reads field headers until a STOP header. A known id with type I32 is decoded; a wrong type
      // or any other id, including 4, is consumed with ProtocolUtil.skip so the remaining fields
      // still parse.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              // The decoded style goes through the required setter, which throws
              // NullPointerException if findByValue yields null.
              EventThumbnailStyle thumbnailStyle = EventThumbnailStyle.findByValue(protocol.readI32());
              builder.thumbnailStyle(thumbnailStyle);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.I32) {
              int minWidth = protocol.readI32();
              builder.minWidth(minWidth);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == TType.I32) {
              int maxWidth = protocol.readI32();
              builder.maxWidth(maxWidth);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == TType.I32) {
              int maxLinesTitle = protocol.readI32();
              builder.maxLinesTitle(maxLinesTitle);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == TType.I32) {
              int maxLinesSubtitle = protocol.readI32();
              builder.maxLinesSubtitle(maxLinesSubtitle);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if a required field never arrived; for example, a message
      // carrying only fields 1 and 5 fails on maxLinesSubtitle.
      return builder.build();
    }

    @Override
    public EventChildConfig2 read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  /**
   * Mutable, unsynchronized holder of pending values; setters return this so calls can be chained.
   */
  public static final class Builder implements StructBuilder<EventChildConfig2> {
    private EventThumbnailStyle thumbnailStyle;

    private Integer minWidth;

    private Integer maxWidth;

    private Integer maxLinesTitle;

    private Integer maxLinesSubtitle;

    public Builder() {
    }

    /**
     * Seeds every field from an existing struct, so changing one value and calling build() yields
     * a modified copy.
     */
    public Builder(EventChildConfig2 struct) {
      this.thumbnailStyle = struct.thumbnailStyle;
      this.minWidth = struct.minWidth;
      this.maxWidth = struct.maxWidth;
      this.maxLinesTitle = struct.maxLinesTitle;
      this.maxLinesSubtitle = struct.maxLinesSubtitle;
    }

    /**
     * Required setters reject null at once, whereas the width setters accept null, which clears
     * them.
     */
    public Builder thumbnailStyle(EventThumbnailStyle thumbnailStyle) {
      if (thumbnailStyle == null) {
        throw new NullPointerException("Required field 'thumbnailStyle' cannot be null");
      }
      this.thumbnailStyle = thumbnailStyle;
      return this;
    }

    public Builder minWidth(Integer minWidth) {
      this.minWidth = minWidth;
      return this;
    }

    public Builder maxWidth(Integer maxWidth) {
      this.maxWidth = maxWidth;
      return this;
    }

    public Builder maxLinesTitle(Integer maxLinesTitle) {
      if (maxLinesTitle == null) {
        throw new NullPointerException("Required field 'maxLinesTitle' cannot be null");
      }
      this.maxLinesTitle = maxLinesTitle;
      return this;
    }

    public Builder maxLinesSubtitle(Integer maxLinesSubtitle) {
      if (maxLinesSubtitle == null) {
        throw new NullPointerException("Required field 'maxLinesSubtitle' cannot be null");
      }
      this.maxLinesSubtitle = maxLinesSubtitle;
      return this;
    }

    @Override
    public EventChildConfig2 build() {
      if (thumbnailStyle == null) {
        throw new IllegalStateException("Required field 'thumbnailStyle' is missing");
      }
      if (maxLinesTitle == null) {
        throw new IllegalStateException("Required field 'maxLinesTitle' is missing");
      }
      if (maxLinesSubtitle == null) {
        throw new IllegalStateException("Required field 'maxLinesSubtitle' is missing");
      }
      return new EventChildConfig2(this);
    }

    @Override
    public void reset() {
      this.thumbnailStyle = null;
      this.minWidth = null;
      this.maxWidth = null;
      this.maxLinesTitle = null;
      this.maxLinesSubtitle = null;
    }
  }
}

/*
 * Holds one immutable event entry and converts it to and from the Thrift wire format through the
 * Thrifty library. Instances come only from Builder.build(), which rejects a missing id, details,
 * childrenPools or childrenConfig, so those four fields are non-null in every instance. That is
 * why equals, hashCode and the writer use them without null checks. The nested adapter writes each
 * set field under its numeric id. It reads fields in any order by dispatching on that id into a
 * Builder, then calls build() to validate. Nested values go through the ADAPTER of their own
 * types.
 */
package org.valrivik.plugin.events.thrift;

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

public final class EventItem2 {
  /**
   * One shared adapter with no fields of its own; each read(Protocol) call makes its own Builder,
   * so nothing carries over between calls.
   */
  public static final Adapter<EventItem2, Builder> ADAPTER = new EventItem2Adapter();

  /**
   * Required, wire field id 1; always written and never null in a built instance.
   */
  public final String id;

  public final String title;

  /**
   * Wire field id 19, yet written between ids 2 and 3; the reader matches by id, so position on
   * the wire does not affect decoding.
   */
  public final String barTitle;

  public final String subtitle;

  public final String thumbnail;

  /**
   * Optional nested struct, id 5, encoded by EventThumbnailConfig2.ADAPTER and left out of the
   * output when null.
   */
  public final EventThumbnailConfig2 thumbnailConfig;

  public final String picture;

  public final String htmlBody;

  /**
   * Boxed so that null means "not sent"; a null value (here and in allowExportAsIcs) is omitted
   * from the encoding rather than written as false.
   */
  public final Boolean allowMarkFavorite;

  public final Boolean allowExportAsIcs;

  /**
   * Required list, id 14, of detail sections; always written, even when empty, as a list header
   * with count 0.
   */
  public final List<EventItemDetails2> details;

  /**
   * Required list, id 21; written and read under the same rules as details.
   */
  public final List<EventChild2> childrenPools;

  /**
   * Required nested struct, id 22; always written.
   */
  public final EventChildConfig2 childrenConfig;

  /**
   * Optional 64-bit values, ids 24 (this one) and 25 (the next); null means absent and nothing is
   * written.
   */
  public final Long scheduledReminderInSeconds;

  public final Long reminderLimitInSeconds;

  /**
   * Takes every builder field as is; the two lists are wrapped with Collections.unmodifiableList,
   * a read-only view rather than a copy, so later changes to the list given to the builder still
   * show through these fields.
   */
  private EventItem2(Builder builder) {
    this.id = builder.id;
    this.title = builder.title;
    this.barTitle = builder.barTitle;
    this.subtitle = builder.subtitle;
    this.thumbnail = builder.thumbnail;
    this.thumbnailConfig = builder.thumbnailConfig;
    this.picture = builder.picture;
    this.htmlBody = builder.htmlBody;
    this.allowMarkFavorite = builder.allowMarkFavorite;
    this.allowExportAsIcs = builder.allowExportAsIcs;
    this.details = Collections.unmodifiableList(builder.details);
    this.childrenPools = Collections.unmodifiableList(builder.childrenPools);
    this.childrenConfig = builder.childrenConfig;
    this.scheduledReminderInSeconds = builder.scheduledReminderInSeconds;
    this.reminderLimitInSeconds = builder.reminderLimitInSeconds;
  }

  /**
   * Compares all fifteen fields pairwise. Nullable fields match when both are null or when equals
   * holds. id, details, childrenPools and childrenConfig call equals directly because build()
   * keeps them non-null. Lists match element by element in order. The class is final, so
   * instanceof accepts only EventItem2 itself.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (other instanceof EventItem2) {
      EventItem2 that = (EventItem2) other;
      return (this.id == that.id || this.id.equals(that.id))
        && (this.title == that.title || (this.title != null && this.title.equals(that.title)))
        && (this.barTitle == that.barTitle || (this.barTitle != null && this.barTitle.equals(that.barTitle)))
        && (this.subtitle == that.subtitle || (this.subtitle != null && this.subtitle.equals(that.subtitle)))
        && (this.thumbnail == that.thumbnail || (this.thumbnail != null && this.thumbnail.equals(that.thumbnail)))
        && (this.thumbnailConfig == that.thumbnailConfig || (this.thumbnailConfig != null && this.thumbnailConfig.equals(that.thumbnailConfig)))
        && (this.picture == that.picture || (this.picture != null && this.picture.equals(that.picture)))
        && (this.htmlBody == that.htmlBody || (this.htmlBody != null && this.htmlBody.equals(that.htmlBody)))
        && (this.allowMarkFavorite == that.allowMarkFavorite || (this.allowMarkFavorite != null && this.allowMarkFavorite.equals(that.allowMarkFavorite)))
        && (this.allowExportAsIcs == that.allowExportAsIcs || (this.allowExportAsIcs != null && this.allowExportAsIcs.equals(that.allowExportAsIcs)))
        && (this.details == that.details || this.details.equals(that.details))
        && (this.childrenPools == that.childrenPools || this.childrenPools.equals(that.childrenPools))
        && (this.childrenConfig == that.childrenConfig || this.childrenConfig.equals(that.childrenConfig))
        && (this.scheduledReminderInSeconds == that.scheduledReminderInSeconds || (this.scheduledReminderInSeconds != null && this.scheduledReminderInSeconds.equals(that.scheduledReminderInSeconds)))
        && (this.reminderLimitInSeconds == that.reminderLimitInSeconds || (this.reminderLimitInSeconds != null && this.reminderLimitInSeconds.equals(that.reminderLimitInSeconds)));
    }
    return false;
  }

  /**
   * Mixes every field into one int in declaration order: start from a fixed seed, XOR in the
   * field's hash (0 for null), then multiply by a fixed odd constant, wrapping on overflow. A null
   * field leaves the XOR unchanged but still goes through the multiply, so it still shifts the
   * result. The fields are the same as in equals, so equal items hash alike.
   */
  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= this.id.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.title == null) ? 0 : this.title.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.barTitle == null) ? 0 : this.barTitle.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.thumbnail == null) ? 0 : this.thumbnail.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.thumbnailConfig == null) ? 0 : this.thumbnailConfig.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.picture == null) ? 0 : this.picture.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.htmlBody == null) ? 0 : this.htmlBody.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.allowMarkFavorite == null) ? 0 : this.allowMarkFavorite.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.allowExportAsIcs == null) ? 0 : this.allowExportAsIcs.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.details.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.childrenPools.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.childrenConfig.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.scheduledReminderInSeconds == null) ? 0 : this.scheduledReminderInSeconds.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (this.reminderLimitInSeconds == null) ? 0 : this.reminderLimitInSeconds.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  /**
   * Prints every field, htmlBody included in full; nested structs and lists appear through their
   * own toString and null fields print as "null".
   */
  @Override
  public String toString() {
    return "EventItem2{"
      + "id=" + id
      + ", title=" + title
      + ", barTitle=" + barTitle
      + ", subtitle=" + subtitle
      + ", thumbnail=" + thumbnail
      + ", thumbnailConfig=" + thumbnailConfig
      + ", picture=" + picture
      + ", htmlBody=" + htmlBody
      + ", allowMarkFavorite=" + allowMarkFavorite
      + ", allowExportAsIcs=" + allowExportAsIcs
      + ", details=" + details
      + ", childrenPools=" + childrenPools
      + ", childrenConfig=" + childrenConfig
      + ", scheduledReminderInSeconds=" + scheduledReminderInSeconds
      + ", reminderLimitInSeconds=" + reminderLimitInSeconds
      + "}";
  }

  /**
   * Encodes an EventItem2 onto a Protocol and decodes one back through a Builder.
   */
  private static final class EventItem2Adapter implements Adapter<EventItem2, Builder> {
    @Override
    public void write(Protocol protocol, EventItem2 struct) throws IOException {
      // Optional fields are written only when non-null, required ones always. Example: an item
      // with id "a", empty details and childrenPools, a childrenConfig and nothing else yields
      // fields 1, 14 (count 0), 21 (count 0) and 22, then the stop marker.
      protocol.writeStructBegin("EventItem2");
      // No null check: build() guarantees id is set.
      protocol.writeFieldBegin("id", 1, TType.STRING);
      protocol.writeString(struct.id);
      protocol.writeFieldEnd();
      if (struct.title != null) {
        protocol.writeFieldBegin("title", 2, TType.STRING);
        protocol.writeString(struct.title);
        protocol.writeFieldEnd();
      }
      if (struct.barTitle != null) {
        protocol.writeFieldBegin("barTitle", 19, TType.STRING);
        protocol.writeString(struct.barTitle);
        protocol.writeFieldEnd();
      }
      if (struct.subtitle != null) {
        protocol.writeFieldBegin("subtitle", 3, TType.STRING);
        protocol.writeString(struct.subtitle);
        protocol.writeFieldEnd();
      }
      if (struct.thumbnail != null) {
        protocol.writeFieldBegin("thumbnail", 4, TType.STRING);
        protocol.writeString(struct.thumbnail);
        protocol.writeFieldEnd();
      }
      if (struct.thumbnailConfig != null) {
        protocol.writeFieldBegin("thumbnailConfig", 5, TType.STRUCT);
        EventThumbnailConfig2.ADAPTER.write(protocol, struct.thumbnailConfig);
        protocol.writeFieldEnd();
      }
      if (struct.picture != null) {
        protocol.writeFieldBegin("picture", 6, TType.STRING);
        protocol.writeString(struct.picture);
        protocol.writeFieldEnd();
      }
      if (struct.htmlBody != null) {
        protocol.writeFieldBegin("htmlBody", 7, TType.STRING);
        protocol.writeString(struct.htmlBody);
        protocol.writeFieldEnd();
      }
      if (struct.allowMarkFavorite != null) {
        protocol.writeFieldBegin("allowMarkFavorite", 8, TType.BOOL);
        protocol.writeBool(struct.allowMarkFavorite);
        protocol.writeFieldEnd();
      }
      if (struct.allowExportAsIcs != null) {
        protocol.writeFieldBegin("allowExportAsIcs", 9, TType.BOOL);
        protocol.writeBool(struct.allowExportAsIcs);
        protocol.writeFieldEnd();
      }
      // A list field is a STRUCT-typed list header carrying the element count, followed by each
      // element through its own adapter; the reader relies on that count to know how many elements
      // follow.
      protocol.writeFieldBegin("details", 14, TType.LIST);
      protocol.writeListBegin(TType.STRUCT, struct.details.size());
      for (EventItemDetails2 _item : struct.details) {
        EventItemDetails2.ADAPTER.write(protocol, _item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("childrenPools", 21, TType.LIST);
      protocol.writeListBegin(TType.STRUCT, struct.childrenPools.size());
      for (EventChild2 _item : struct.childrenPools) {
        EventChild2.ADAPTER.write(protocol, _item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      // Written unconditionally; build() ensures childrenConfig is never null here.
      protocol.writeFieldBegin("childrenConfig", 22, TType.STRUCT);
      EventChildConfig2.ADAPTER.write(protocol, struct.childrenConfig);
      protocol.writeFieldEnd();
      if (struct.scheduledReminderInSeconds != null) {
        protocol.writeFieldBegin("scheduledReminderInSeconds", 24, TType.I64);
        protocol.writeI64(struct.scheduledReminderInSeconds);
        protocol.writeFieldEnd();
      }
      if (struct.reminderLimitInSeconds != null) {
        protocol.writeFieldBegin("reminderLimitInSeconds", 25, TType.I64);
        protocol.writeI64(struct.reminderLimitInSeconds);
        protocol.writeFieldEnd();
      }
      // The stop marker ends the field sequence; read() loops until it meets it.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Reads field headers until STOP. A known id is accepted only with its expected type. A known
     * id with another type, or an unknown id, is skipped with ProtocolUtil.skip so the stream
     * stays aligned for the next header. If an id appears twice, the later value replaces the
     * earlier one in the builder.
     */
    @Override
    public EventItem2 read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // STOP carries no field body, so the loop exits before readFieldEnd.
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            // Example: if field 1 arrives typed as I32 it is skipped, id stays unset, and build()
            // at the end throws IllegalStateException.
            if (field.typeId == TType.STRING) {
              String id = protocol.readString();
              builder.id(id);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 2: {
            if (field.typeId == TType.STRING) {
              String title = protocol.readString();
              builder.title(title);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 19: {
            if (field.typeId == TType.STRING) {
              String barTitle = protocol.readString();
              builder.barTitle(barTitle);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 3: {
            if (field.typeId == TType.STRING) {
              String subtitle = protocol.readString();
              builder.subtitle(subtitle);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 4: {
            if (field.typeId == TType.STRING) {
              String thumbnail = protocol.readString();
              builder.thumbnail(thumbnail);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 5: {
            if (field.typeId == TType.STRUCT) {
              EventThumbnailConfig2 thumbnailConfig = EventThumbnailConfig2.ADAPTER.read(protocol);
              builder.thumbnailConfig(thumbnailConfig);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 6: {
            if (field.typeId == TType.STRING) {
              String picture = protocol.readString();
              builder.picture(picture);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 7: {
            if (field.typeId == TType.STRING) {
              String htmlBody = protocol.readString();
              builder.htmlBody(htmlBody);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 8: {
            if (field.typeId == TType.BOOL) {
              // The builder setter boxes this, so a sent false is kept as Boolean.FALSE, distinct
              // from an absent null.
              boolean allowMarkFavorite = protocol.readBool();
              builder.allowMarkFavorite(allowMarkFavorite);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 9: {
            if (field.typeId == TType.BOOL) {
              boolean allowExportAsIcs = protocol.readBool();
              builder.allowExportAsIcs(allowExportAsIcs);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 14: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata = protocol.readListBegin();
              // The declared size is both the initial capacity and the exact number of elements
              // read; each element is decoded by EventItemDetails2.ADAPTER, which in turn reads
              // its own links.
              List<EventItemDetails2> details = new ArrayList<EventItemDetails2>(listMetadata.size);
              for (int i___ = 0; i___ < listMetadata.size; i___++) {
                EventItemDetails2 _item = EventItemDetails2.ADAPTER.read(protocol);
                details.add(_item);
              }
              protocol.readListEnd();
              builder.details(details);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 21: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<EventChild2> childrenPools = new ArrayList<EventChild2>(listMetadata.size);
              for (int i___ = 0; i___ < listMetadata.size; i___++) {
                EventChild2 _item = EventChild2.ADAPTER.read(protocol);
                childrenPools.add(_item);
              }
              protocol.readListEnd();
              builder.childrenPools(childrenPools);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 22: {
            if (field.typeId == TType.STRUCT) {
              EventChildConfig2 childrenConfig = EventChildConfig2.ADAPTER.read(protocol);
              builder.childrenConfig(childrenConfig);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 24: {
            if (field.typeId == TType.I64) {
              long scheduledReminderInSeconds = protocol.readI64();
              builder.scheduledReminderInSeconds(scheduledReminderInSeconds);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 25: {
            if (field.typeId == TType.I64) {
              long reminderLimitInSeconds = protocol.readI64();
              builder.reminderLimitInSeconds(reminderLimitInSeconds);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          // Ids with no case here, such as 10 to 13, 20 or 23, are skipped whole, nested content
          // included, so decoding continues with the next field.
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        // Runs for every field, including skipped ones, to close it before the next header.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Validation happens only here, after the whole struct is consumed; a missing required field
      // makes build() throw IllegalStateException.
      return builder.build();
    }

    /**
     * Starts each read from a fresh Builder so no values leak in from an earlier read.
     */
    @Override
    public EventItem2 read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  /**
   * Collects field values one at a time before build(). Setters for the four required fields
   * reject null at once with NullPointerException; build() rejects any of them still unset with
   * IllegalStateException. Every setter returns this so calls can be chained.
   */
  public static final class Builder implements StructBuilder<EventItem2> {
    private String id;

    private String title;

    private String barTitle;

    private String subtitle;

    private String thumbnail;

    private EventThumbnailConfig2 thumbnailConfig;

    private String picture;

    private String htmlBody;

    private Boolean allowMarkFavorite;

    private Boolean allowExportAsIcs;

    private List<EventItemDetails2> details;

    private List<EventChild2> childrenPools;

    private EventChildConfig2 childrenConfig;

    private Long scheduledReminderInSeconds;

    private Long reminderLimitInSeconds;

    public Builder() {
    }

    /**
     * Starts from an existing item's values so a changed copy can be built; the lists taken here
     * are that item's read-only views, so changing them means passing new lists.
     */
    public Builder(EventItem2 struct) {
        this.id = struct.id;
        this.title = struct.title;
        this.barTitle = struct.barTitle;
        this.subtitle = struct.subtitle;
        this.thumbnail = struct.thumbnail;
        this.thumbnailConfig = struct.thumbnailConfig;
        this.picture = struct.picture;
        this.htmlBody = struct.htmlBody;
        this.allowMarkFavorite = struct.allowMarkFavorite;
        this.allowExportAsIcs = struct.allowExportAsIcs;
        this.details = struct.details;
        this.childrenPools = struct.childrenPools;
        this.childrenConfig = struct.childrenConfig;
        this.scheduledReminderInSeconds = struct.scheduledReminderInSeconds;
        this.reminderLimitInSeconds = struct.reminderLimitInSeconds;
    }

    /**
     * Rejects null at the call that supplies it rather than deferring the failure to build().
     */
    public Builder id(String id) {
        if (id == null) {
            throw new NullPointerException("Required field 'id' cannot be null");
        }
        this.id = id;
        return this;
    }

    public Builder title(String title) {
        this.title = title;
        return this;
    }

    public Builder barTitle(String barTitle) {
        this.barTitle = barTitle;
        return this;
    }

    public Builder subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public Builder thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public Builder thumbnailConfig(EventThumbnailConfig2 thumbnailConfig) {
        this.thumbnailConfig = thumbnailConfig;
        return this;
    }

    public Builder picture(String picture) {
        this.picture = picture;
        return this;
    }

    public Builder htmlBody(String htmlBody) {
        this.htmlBody = htmlBody;
        return this;
    }

    public Builder allowMarkFavorite(Boolean allowMarkFavorite) {
        this.allowMarkFavorite = allowMarkFavorite;
        return this;
    }

    public Builder allowExportAsIcs(Boolean allowExportAsIcs) {
        this.allowExportAsIcs = allowExportAsIcs;
        return this;
    }

    /**
     * Stores the caller's list without copying; the built item only wraps it.
     */
    public Builder details(List<EventItemDetails2> details) {
        if (details == null) {
            throw new NullPointerException("Required field 'details' cannot be null");
        }
        this.details = details;
        return this;
    }

    public Builder childrenPools(List<EventChild2> childrenPools) {
        if (childrenPools == null) {
            throw new NullPointerException("Required field 'childrenPools' cannot be null");
        }
        this.childrenPools = childrenPools;
        return this;
    }

    public Builder childrenConfig(EventChildConfig2 childrenConfig) {
        if (childrenConfig == null) {
            throw new NullPointerException("Required field 'childrenConfig' cannot be null");
        }
        this.childrenConfig = childrenConfig;
        return this;
    }

    public Builder scheduledReminderInSeconds(Long scheduledReminderInSeconds) {
        this.scheduledReminderInSeconds = scheduledReminderInSeconds;
        return this;
    }

    public Builder reminderLimitInSeconds(Long reminderLimitInSeconds) {
        this.reminderLimitInSeconds = reminderLimitInSeconds;
        return this;
    }

    /**
     * Checks required fields in the order id, details, childrenPools, childrenConfig and reports
     * only the first one missing. The builder keeps its values, and the built item shares its
     * lists with this builder.
     */
    @Override
    public EventItem2 build() {
      if (this.id == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      if (this.details == null) {
        throw new IllegalStateException("Required field 'details' is missing");
      }
      if (this.childrenPools == null) {
        throw new IllegalStateException("Required field 'childrenPools' is missing");
      }
      if (this.childrenConfig == null) {
        throw new IllegalStateException("Required field 'childrenConfig' is missing");
      }
      return new EventItem2(this);
    }

    /**
     * Sets every field back to null so the builder can be reused; build() then fails until the
     * four required fields are set again.
     */
    @Override
    public void reset() {
      this.id = null;
      this.title = null;
      this.barTitle = null;
      this.subtitle = null;
      this.thumbnail = null;
      this.thumbnailConfig = null;
      this.picture = null;
      this.htmlBody = null;
      this.allowMarkFavorite = null;
      this.allowExportAsIcs = null;
      this.details = null;
      this.childrenPools = null;
      this.childrenConfig = null;
      this.scheduledReminderInSeconds = null;
      this.reminderLimitInSeconds = null;
    }
  }
}

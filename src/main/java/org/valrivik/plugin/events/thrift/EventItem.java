/*
 * Carries one event as an immutable struct of twenty-four fields, with only eventId required, and
 * encodes it for Thrift through the shared ADAPTER. Callers fill a Builder, whose build() checks
 * eventId and then hands over to the private constructor, which copies the values and wraps the
 * two lists in read-only views. The adapter writes eventId, then each non-null optional field in
 * ascending wire id, then a stop marker. Read accepts fields in any order, checks each type
 * against the one expected for its id, skips mismatches and unknown ids, and finishes with
 * build(). The wire ids are not contiguous: 19, 20 and 25 to 29 have no case and fall into the
 * skip branch.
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

public final class EventItem {
  /**
   * The adapter class keeps no fields, so this single instance created at class initialisation
   * serves every read and write.
   */
  public static final Adapter<EventItem, Builder> ADAPTER = new EventItemAdapter();

  /**
   * Required: build() refuses to create a struct without it, and the adapter always writes it as
   * I64 field 1.
   */
  public final Long eventId;

  /**
   * Written as I64 fields 2 and 3 only when non-null; this class imposes no order or range between
   * startDate and endDate.
   */
  public final Long startDate;

  public final Long endDate;

  /**
   * Boolean rather than boolean, so null means the field was never set or sent, which is kept
   * apart from false.
   */
  public final Boolean fullDay;

  public final String eventPicture;

  public final String eventTitle;

  public final String eventPlace;

  public final String eventSpeaker;

  public final String eventDetails;

  public final String eventThumbnail;

  public final String secondLine;

  public final String eventUri;

  public final String vcalUid;

  /**
   * Sent as an I32 under id 14; this class gives its values no meaning and checks no range.
   */
  public final Integer eventCateg;

  /**
   * A read-only view once built. Equality compares elements in order, so the same tags in a
   * different order make two items unequal.
   */
  public final List<String> eventTags;

  public final String locationHref;

  public final String detailsLink;

  public final String timeSnippet;

  /**
   * The three hide flags, like fullDay, have three states: null is left off the wire, while true
   * and false are written as BOOL fields 21 to 23.
   */
  public final Boolean hideTitle;

  public final Boolean hideThumbnail;

  public final Boolean hideEventInfo;

  public final String overrideLink;

  /**
   * A list of I64 values under wire id 30, exposed read-only; parentPool below is a single I64
   * under id 31.
   */
  public final List<Long> childrenPools;

  public final Long parentPool;

  private EventItem(Builder builder) {
    this.eventId = builder.eventId;
    this.startDate = builder.startDate;
    this.endDate = builder.endDate;
    this.fullDay = builder.fullDay;
    this.eventPicture = builder.eventPicture;
    this.eventTitle = builder.eventTitle;
    this.eventPlace = builder.eventPlace;
    this.eventSpeaker = builder.eventSpeaker;
    this.eventDetails = builder.eventDetails;
    this.eventThumbnail = builder.eventThumbnail;
    this.secondLine = builder.secondLine;
    this.eventUri = builder.eventUri;
    this.vcalUid = builder.vcalUid;
    this.eventCateg = builder.eventCateg;
    // unmodifiableList wraps the builder's list as a read-only view, so a null list stays null and
    // holders of the struct cannot add or remove through this field.
    this.eventTags = builder.eventTags == null ? null : Collections.unmodifiableList(builder.eventTags);
    this.locationHref = builder.locationHref;
    this.detailsLink = builder.detailsLink;
    this.timeSnippet = builder.timeSnippet;
    this.hideTitle = builder.hideTitle;
    this.hideThumbnail = builder.hideThumbnail;
    this.hideEventInfo = builder.hideEventInfo;
    this.overrideLink = builder.overrideLink;
    this.childrenPools = builder.childrenPools == null ? null : Collections.unmodifiableList(builder.childrenPools);
    this.parentPool = builder.parentPool;
  }

  /**
   * eventId needs no null check because build() guarantees it. For boxed numbers and Booleans, ==
   * matches only the same object, so equality falls through to equals, which compares values; two
   * separately read Long objects holding 1000 are therefore equal. Lists are compared with
   * List.equals, element by element.
   */
  @Override
  @SuppressWarnings({"NumberEquality", "StringEquality"})
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof EventItem)) return false;
    EventItem that = (EventItem) other;
    return (this.eventId == that.eventId || this.eventId.equals(that.eventId))
        && (this.startDate == that.startDate || (this.startDate != null && this.startDate.equals(that.startDate)))
        && (this.endDate == that.endDate || (this.endDate != null && this.endDate.equals(that.endDate)))
        && (this.fullDay == that.fullDay || (this.fullDay != null && this.fullDay.equals(that.fullDay)))
        && (this.eventPicture == that.eventPicture || (this.eventPicture != null && this.eventPicture.equals(that.eventPicture)))
        && (this.eventTitle == that.eventTitle || (this.eventTitle != null && this.eventTitle.equals(that.eventTitle)))
        && (this.eventPlace == that.eventPlace || (this.eventPlace != null && this.eventPlace.equals(that.eventPlace)))
        && (this.eventSpeaker == that.eventSpeaker || (this.eventSpeaker != null && this.eventSpeaker.equals(that.eventSpeaker)))
        && (this.eventDetails == that.eventDetails || (this.eventDetails != null && this.eventDetails.equals(that.eventDetails)))
        && (this.eventThumbnail == that.eventThumbnail || (this.eventThumbnail != null && this.eventThumbnail.equals(that.eventThumbnail)))
        && (this.secondLine == that.secondLine || (this.secondLine != null && this.secondLine.equals(that.secondLine)))
        && (this.eventUri == that.eventUri || (this.eventUri != null && this.eventUri.equals(that.eventUri)))
        && (this.vcalUid == that.vcalUid || (this.vcalUid != null && this.vcalUid.equals(that.vcalUid)))
        && (this.eventCateg == that.eventCateg || (this.eventCateg != null && this.eventCateg.equals(that.eventCateg)))
        && (this.eventTags == that.eventTags || (this.eventTags != null && this.eventTags.equals(that.eventTags)))
        && (this.locationHref == that.locationHref || (this.locationHref != null && this.locationHref.equals(that.locationHref)))
        && (this.detailsLink == that.detailsLink || (this.detailsLink != null && this.detailsLink.equals(that.detailsLink)))
        && (this.timeSnippet == that.timeSnippet || (this.timeSnippet != null && this.timeSnippet.equals(that.timeSnippet)))
        && (this.hideTitle == that.hideTitle || (this.hideTitle != null && this.hideTitle.equals(that.hideTitle)))
        && (this.hideThumbnail == that.hideThumbnail || (this.hideThumbnail != null && this.hideThumbnail.equals(that.hideThumbnail)))
        && (this.hideEventInfo == that.hideEventInfo || (this.hideEventInfo != null && this.hideEventInfo.equals(that.hideEventInfo)))
        && (this.overrideLink == that.overrideLink || (this.overrideLink != null && this.overrideLink.equals(that.overrideLink)))
        && (this.childrenPools == that.childrenPools || (this.childrenPools != null && this.childrenPools.equals(that.childrenPools)))
        && (this.parentPool == that.parentPool || (this.parentPool != null && this.parentPool.equals(that.parentPool)));
  }

  @Override
  public int hashCode() {
    // Seed, XOR and multiply chain over all twenty-four fields in declaration order, with 0
    // standing in for each null. Example: an item with only eventId set gives (seed XOR
    // eventId.hashCode()) multiplied by the constant twenty-four times, because each later step
    // XORs 0 and only multiplies.
    int code = 16777619;
    code ^= this.eventId.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.startDate == null) ? 0 : this.startDate.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.endDate == null) ? 0 : this.endDate.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.fullDay == null) ? 0 : this.fullDay.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventPicture == null) ? 0 : this.eventPicture.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventTitle == null) ? 0 : this.eventTitle.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventPlace == null) ? 0 : this.eventPlace.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventSpeaker == null) ? 0 : this.eventSpeaker.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventDetails == null) ? 0 : this.eventDetails.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventThumbnail == null) ? 0 : this.eventThumbnail.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.secondLine == null) ? 0 : this.secondLine.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventUri == null) ? 0 : this.eventUri.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.vcalUid == null) ? 0 : this.vcalUid.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventCateg == null) ? 0 : this.eventCateg.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.eventTags == null) ? 0 : this.eventTags.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.locationHref == null) ? 0 : this.locationHref.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.detailsLink == null) ? 0 : this.detailsLink.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.timeSnippet == null) ? 0 : this.timeSnippet.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.hideTitle == null) ? 0 : this.hideTitle.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.hideThumbnail == null) ? 0 : this.hideThumbnail.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.hideEventInfo == null) ? 0 : this.hideEventInfo.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.overrideLink == null) ? 0 : this.overrideLink.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.childrenPools == null) ? 0 : this.childrenPools.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.parentPool == null) ? 0 : this.parentPool.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    // Null fields print as "null" and lists use their own toString, so the output shows which
    // fields are unset.
    return "EventItem{eventId=" + this.eventId + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", fullDay=" + this.fullDay + ", eventPicture=" + this.eventPicture + ", eventTitle=" + this.eventTitle + ", eventPlace=" + this.eventPlace + ", eventSpeaker=" + this.eventSpeaker + ", eventDetails=" + this.eventDetails + ", eventThumbnail=" + this.eventThumbnail + ", secondLine=" + this.secondLine + ", eventUri=" + this.eventUri + ", vcalUid=" + this.vcalUid + ", eventCateg=" + this.eventCateg + ", eventTags=" + this.eventTags + ", locationHref=" + this.locationHref + ", detailsLink=" + this.detailsLink + ", timeSnippet=" + this.timeSnippet + ", hideTitle=" + this.hideTitle + ", hideThumbnail=" + this.hideThumbnail + ", hideEventInfo=" + this.hideEventInfo + ", overrideLink=" + this.overrideLink + ", childrenPools=" + this.childrenPools + ", parentPool=" + this.parentPool + "}";
  }


  /**
   * A mutable collector whose setters return this for chaining. Only the eventId setter rejects
   * null; every other setter accepts null to clear its field.
   */
  public static final class Builder implements StructBuilder<EventItem> {
    private Long eventId;

    private Long startDate;

    private Long endDate;

    private Boolean fullDay;

    private String eventPicture;

    private String eventTitle;

    private String eventPlace;

    private String eventSpeaker;

    private String eventDetails;

    private String eventThumbnail;

    private String secondLine;

    private String eventUri;

    private String vcalUid;

    private Integer eventCateg;

    private List<String> eventTags;

    private String locationHref;

    private String detailsLink;

    private String timeSnippet;

    private Boolean hideTitle;

    private Boolean hideThumbnail;

    private Boolean hideEventInfo;

    private String overrideLink;

    private List<Long> childrenPools;

    private Long parentPool;

    public Builder() {
    }

    /**
     * Copies references, including the read-only list views. To change a list, pass a new one
     * through its setter, since the held view rejects add and remove.
     */
    public Builder(EventItem struct) {
      this.eventId = struct.eventId;
      this.startDate = struct.startDate;
      this.endDate = struct.endDate;
      this.fullDay = struct.fullDay;
      this.eventPicture = struct.eventPicture;
      this.eventTitle = struct.eventTitle;
      this.eventPlace = struct.eventPlace;
      this.eventSpeaker = struct.eventSpeaker;
      this.eventDetails = struct.eventDetails;
      this.eventThumbnail = struct.eventThumbnail;
      this.secondLine = struct.secondLine;
      this.eventUri = struct.eventUri;
      this.vcalUid = struct.vcalUid;
      this.eventCateg = struct.eventCateg;
      this.eventTags = struct.eventTags;
      this.locationHref = struct.locationHref;
      this.detailsLink = struct.detailsLink;
      this.timeSnippet = struct.timeSnippet;
      this.hideTitle = struct.hideTitle;
      this.hideThumbnail = struct.hideThumbnail;
      this.hideEventInfo = struct.hideEventInfo;
      this.overrideLink = struct.overrideLink;
      this.childrenPools = struct.childrenPools;
      this.parentPool = struct.parentPool;
    }

    /**
     * A null here throws NullPointerException at once, while build() reports a never-set eventId
     * with IllegalStateException.
     */
    public Builder eventId(Long eventId) {
      if (eventId == null) {
        throw new NullPointerException("Required field 'eventId' cannot be null");
      }
      this.eventId = eventId;
      return this;
    }

    public Builder startDate(Long startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder endDate(Long endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder fullDay(Boolean fullDay) {
      this.fullDay = fullDay;
      return this;
    }

    public Builder eventPicture(String eventPicture) {
      this.eventPicture = eventPicture;
      return this;
    }

    public Builder eventTitle(String eventTitle) {
      this.eventTitle = eventTitle;
      return this;
    }

    public Builder eventPlace(String eventPlace) {
      this.eventPlace = eventPlace;
      return this;
    }

    public Builder eventSpeaker(String eventSpeaker) {
      this.eventSpeaker = eventSpeaker;
      return this;
    }

    public Builder eventDetails(String eventDetails) {
      this.eventDetails = eventDetails;
      return this;
    }

    public Builder eventThumbnail(String eventThumbnail) {
      this.eventThumbnail = eventThumbnail;
      return this;
    }

    public Builder secondLine(String secondLine) {
      this.secondLine = secondLine;
      return this;
    }

    public Builder eventUri(String eventUri) {
      this.eventUri = eventUri;
      return this;
    }

    public Builder vcalUid(String vcalUid) {
      this.vcalUid = vcalUid;
      return this;
    }

    public Builder eventCateg(Integer eventCateg) {
      this.eventCateg = eventCateg;
      return this;
    }

    /**
     * The list passed here becomes the backing list of the built struct's read-only view, so it
     * should not be changed after build().
     */
    public Builder eventTags(List<String> eventTags) {
      this.eventTags = eventTags;
      return this;
    }

    public Builder locationHref(String locationHref) {
      this.locationHref = locationHref;
      return this;
    }

    public Builder detailsLink(String detailsLink) {
      this.detailsLink = detailsLink;
      return this;
    }

    public Builder timeSnippet(String timeSnippet) {
      this.timeSnippet = timeSnippet;
      return this;
    }

    public Builder hideTitle(Boolean hideTitle) {
      this.hideTitle = hideTitle;
      return this;
    }

    public Builder hideThumbnail(Boolean hideThumbnail) {
      this.hideThumbnail = hideThumbnail;
      return this;
    }

    public Builder hideEventInfo(Boolean hideEventInfo) {
      this.hideEventInfo = hideEventInfo;
      return this;
    }

    public Builder overrideLink(String overrideLink) {
      this.overrideLink = overrideLink;
      return this;
    }

    /**
     * Same ownership rule as eventTags. The elements must also be non-null, because write()
     * unboxes each one for writeI64.
     */
    public Builder childrenPools(List<Long> childrenPools) {
      this.childrenPools = childrenPools;
      return this;
    }

    public Builder parentPool(Long parentPool) {
      this.parentPool = parentPool;
      return this;
    }

    /**
     * Only eventId is checked, so a Builder with just eventId set builds a valid item whose other
     * fields are all null.
     */
    @Override
    public EventItem build() {
      if (this.eventId == null) {
        throw new IllegalStateException("Required field 'eventId' is missing");
      }
      return new EventItem(this);
    }

    /**
     * Clears every field, including the required one, so build() throws until eventId is set
     * again.
     */
    @Override
    public void reset() {
      this.eventId = null;
      this.startDate = null;
      this.endDate = null;
      this.fullDay = null;
      this.eventPicture = null;
      this.eventTitle = null;
      this.eventPlace = null;
      this.eventSpeaker = null;
      this.eventDetails = null;
      this.eventThumbnail = null;
      this.secondLine = null;
      this.eventUri = null;
      this.vcalUid = null;
      this.eventCateg = null;
      this.eventTags = null;
      this.locationHref = null;
      this.detailsLink = null;
      this.timeSnippet = null;
      this.hideTitle = null;
      this.hideThumbnail = null;
      this.hideEventInfo = null;
      this.overrideLink = null;
      this.childrenPools = null;
      this.parentPool = null;
    }
  }

  private static final class EventItemAdapter implements Adapter<EventItem, Builder> {
    @Override
    public void write(Protocol protocol, EventItem struct) throws IOException {
      protocol.writeStructBegin("EventItem");
      // Written without a guard and unboxed by writeI64; build() has already ensured it is
      // non-null.
      protocol.writeFieldBegin("eventId", 1, TType.I64);
      protocol.writeI64(struct.eventId);
      protocol.writeFieldEnd();
      // Every optional field is guarded the same way, so absent fields are omitted from the wire
      // and read back as null rather than as 0 or false.
      if (struct.startDate != null) {
        protocol.writeFieldBegin("startDate", 2, TType.I64);
        protocol.writeI64(struct.startDate);
        protocol.writeFieldEnd();
      }
      if (struct.endDate != null) {
        protocol.writeFieldBegin("endDate", 3, TType.I64);
        protocol.writeI64(struct.endDate);
        protocol.writeFieldEnd();
      }
      if (struct.fullDay != null) {
        protocol.writeFieldBegin("fullDay", 4, TType.BOOL);
        protocol.writeBool(struct.fullDay);
        protocol.writeFieldEnd();
      }
      if (struct.eventPicture != null) {
        protocol.writeFieldBegin("eventPicture", 5, TType.STRING);
        protocol.writeString(struct.eventPicture);
        protocol.writeFieldEnd();
      }
      if (struct.eventTitle != null) {
        protocol.writeFieldBegin("eventTitle", 6, TType.STRING);
        protocol.writeString(struct.eventTitle);
        protocol.writeFieldEnd();
      }
      if (struct.eventPlace != null) {
        protocol.writeFieldBegin("eventPlace", 7, TType.STRING);
        protocol.writeString(struct.eventPlace);
        protocol.writeFieldEnd();
      }
      if (struct.eventSpeaker != null) {
        protocol.writeFieldBegin("eventSpeaker", 8, TType.STRING);
        protocol.writeString(struct.eventSpeaker);
        protocol.writeFieldEnd();
      }
      if (struct.eventDetails != null) {
        protocol.writeFieldBegin("eventDetails", 9, TType.STRING);
        protocol.writeString(struct.eventDetails);
        protocol.writeFieldEnd();
      }
      if (struct.eventThumbnail != null) {
        protocol.writeFieldBegin("eventThumbnail", 10, TType.STRING);
        protocol.writeString(struct.eventThumbnail);
        protocol.writeFieldEnd();
      }
      if (struct.secondLine != null) {
        protocol.writeFieldBegin("secondLine", 11, TType.STRING);
        protocol.writeString(struct.secondLine);
        protocol.writeFieldEnd();
      }
      if (struct.eventUri != null) {
        protocol.writeFieldBegin("eventUri", 12, TType.STRING);
        protocol.writeString(struct.eventUri);
        protocol.writeFieldEnd();
      }
      if (struct.vcalUid != null) {
        protocol.writeFieldBegin("vcalUid", 13, TType.STRING);
        protocol.writeString(struct.vcalUid);
        protocol.writeFieldEnd();
      }
      if (struct.eventCateg != null) {
        protocol.writeFieldBegin("eventCateg", 14, TType.I32);
        protocol.writeI32(struct.eventCateg);
        protocol.writeFieldEnd();
      }
      if (struct.eventTags != null) {
        // The list header carries the element type STRING and the size, followed by exactly that
        // many strings; the reader relies on the size to know how many to read.
        protocol.writeFieldBegin("eventTags", 15, TType.LIST);
        protocol.writeListBegin(TType.STRING, struct.eventTags.size());
        for (String item0 : struct.eventTags) {
          protocol.writeString(item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.locationHref != null) {
        protocol.writeFieldBegin("locationHref", 16, TType.STRING);
        protocol.writeString(struct.locationHref);
        protocol.writeFieldEnd();
      }
      if (struct.detailsLink != null) {
        protocol.writeFieldBegin("detailsLink", 17, TType.STRING);
        protocol.writeString(struct.detailsLink);
        protocol.writeFieldEnd();
      }
      if (struct.timeSnippet != null) {
        protocol.writeFieldBegin("timeSnippet", 18, TType.STRING);
        protocol.writeString(struct.timeSnippet);
        protocol.writeFieldEnd();
      }
      // Jumps from id 18 to 21, so ids 19 and 20 are never written by this adapter.
      if (struct.hideTitle != null) {
        protocol.writeFieldBegin("hideTitle", 21, TType.BOOL);
        protocol.writeBool(struct.hideTitle);
        protocol.writeFieldEnd();
      }
      if (struct.hideThumbnail != null) {
        protocol.writeFieldBegin("hideThumbnail", 22, TType.BOOL);
        protocol.writeBool(struct.hideThumbnail);
        protocol.writeFieldEnd();
      }
      if (struct.hideEventInfo != null) {
        protocol.writeFieldBegin("hideEventInfo", 23, TType.BOOL);
        protocol.writeBool(struct.hideEventInfo);
        protocol.writeFieldEnd();
      }
      if (struct.overrideLink != null) {
        protocol.writeFieldBegin("overrideLink", 24, TType.STRING);
        protocol.writeString(struct.overrideLink);
        protocol.writeFieldEnd();
      }
      if (struct.childrenPools != null) {
        protocol.writeFieldBegin("childrenPools", 30, TType.LIST);
        // Each Long is unboxed for writeI64, so a null element throws NullPointerException in the
        // middle of the write.
        protocol.writeListBegin(TType.I64, struct.childrenPools.size());
        for (Long item0 : struct.childrenPools) {
          protocol.writeI64(item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.parentPool != null) {
        protocol.writeFieldBegin("parentPool", 31, TType.I64);
        protocol.writeI64(struct.parentPool);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the read loop on the receiving side; without it the reader
      // would take the next bytes as another field.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventItem read(Protocol protocol, Builder builder) throws IOException {
      // Loops over fields until STOP. Each field is either read into the builder or skipped, and
      // in both cases it is then closed with readFieldEnd.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        // Every case checks the wire type before reading. On a mismatch the value is skipped, and
        // the property keeps whatever the builder already held.
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.I64) {
              // readI64 returns a primitive long that is boxed when passed to the setter; 0 counts
              // as a real value, distinct from an absent field.
              long value = protocol.readI64();
              builder.eventId(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 2: {
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              builder.startDate(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 3: {
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              builder.endDate(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 4: {
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.fullDay(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 5: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventPicture(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 6: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventTitle(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 7: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventPlace(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 8: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventSpeaker(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 9: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventDetails(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 10: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventThumbnail(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 11: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.secondLine(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 12: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.eventUri(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 13: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.vcalUid(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 14: {
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              builder.eventCateg(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 15: {
            if (field.typeId == TType.LIST) {
              // The header size presizes the ArrayList and bounds the loop. A size of 0 yields an
              // empty list rather than null, so an empty list on the wire stays distinct from a
              // missing field.
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<String> value = new ArrayList<String>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; ++i0) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();
              builder.eventTags(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 16: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.locationHref(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 17: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.detailsLink(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 18: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.timeSnippet(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 21: {
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.hideTitle(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 22: {
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.hideThumbnail(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 23: {
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              builder.hideEventInfo(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 24: {
            if (field.typeId == TType.STRING) {
              String value = protocol.readString();
              builder.overrideLink(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 30: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<Long> value = new ArrayList<Long>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; ++i0) {
                // Each primitive long is boxed as it is added to the List<Long>.
                long item0 = protocol.readI64();
                value.add(item0);
              }
              protocol.readListEnd();
              builder.childrenPools(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          case 31: {
            if (field.typeId == TType.I64) {
              long value = protocol.readI64();
              builder.parentPool(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          // Ids without a case, such as 19, 20 and 25 to 29, are skipped whole, so messages from
          // peers that send extra fields still decode.
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        }
        // Runs after every field, skipped ones included, to keep the protocol's field framing in
        // step.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if eventId never arrived as an I64. A repeated id keeps the
      // last value. A builder passed in by the caller is not reset, so fields it already held stay
      // unless the message overwrites them.
      return builder.build();
    }

    @Override
    public EventItem read(Protocol protocol) throws IOException {
      // A fresh Builder for each call ensures that only this message's fields reach the result.
      return read(protocol, new Builder());
    }
  }
}

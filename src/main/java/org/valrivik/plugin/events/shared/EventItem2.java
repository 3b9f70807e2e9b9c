/*
 * Holds one event entry for the Thrift wire format: a required id, details list, children pools
 * list and children config, plus eleven optional strings, flags and reminder numbers. Reference
 * fields count as present when non-null, while the two booleans and two longs record presence in a
 * small bit mask. Callers fill the object through chained setters or the generic setFieldValue,
 * then serialize it with write, which looks up either the field-tagged standard scheme or the
 * compact tuple scheme. Reading fills an existing instance in place, and the standard path checks
 * the required fields through validate.
 */
package org.valrivik.plugin.events.shared;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Instances are mutable and not synchronized; equals, hashCode and compareTo all look at presence
 * first and then at values, so two objects that differ only in the stored value of an unset
 * primitive field still compare as equal.
 */
public class EventItem2 implements TBase<EventItem2, EventItem2._Fields>, Serializable, Cloneable, Comparable<EventItem2> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme; protocols that carry names on
   * the wire use it, and compact ones may ignore it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("EventItem2");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The ids are not
   * contiguous (1 to 9, then 14, 19, 21, 22, 24, 25), and readers match fields by these numbers,
   * so changing one stops data written with the old number from being read into that field.
   */
  private static final TField ID_FIELD_DESC = new TField("id", TType.STRING, (short)1);
  private static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)2);
  private static final TField BAR_TITLE_FIELD_DESC = new TField("barTitle", TType.STRING, (short)19);
  private static final TField SUBTITLE_FIELD_DESC = new TField("subtitle", TType.STRING, (short)3);
  private static final TField THUMBNAIL_FIELD_DESC = new TField("thumbnail", TType.STRING, (short)4);
  private static final TField THUMBNAIL_CONFIG_FIELD_DESC = new TField("thumbnailConfig", TType.STRUCT, (short)5);
  private static final TField PICTURE_FIELD_DESC = new TField("picture", TType.STRING, (short)6);
  private static final TField HTML_BODY_FIELD_DESC = new TField("htmlBody", TType.STRING, (short)7);
  private static final TField ALLOW_MARK_FAVORITE_FIELD_DESC = new TField("allowMarkFavorite", TType.BOOL, (short)8);
  private static final TField ALLOW_EXPORT_AS_ICS_FIELD_DESC = new TField("allowExportAsIcs", TType.BOOL, (short)9);
  private static final TField DETAILS_FIELD_DESC = new TField("details", TType.LIST, (short)14);
  private static final TField CHILDREN_POOLS_FIELD_DESC = new TField("childrenPools", TType.LIST, (short)21);
  private static final TField CHILDREN_CONFIG_FIELD_DESC = new TField("childrenConfig", TType.STRUCT, (short)22);
  private static final TField SCHEDULED_REMINDER_IN_SECONDS_FIELD_DESC = new TField("scheduledReminderInSeconds", TType.I64, (short)24);
  private static final TField REMINDER_LIMIT_IN_SECONDS_FIELD_DESC = new TField("reminderLimitInSeconds", TType.I64, (short)25);

  /**
   * Maps a scheme class to the factory that builds the matching reader and writer; read and write
   * pick an entry by the class the protocol reports, and only the standard and tuple schemes are
   * registered.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new EventItem2StandardSchemeFactory());
    schemes.put(TupleScheme.class, new EventItem2TupleSchemeFactory());
  }

  private String id; // required
  private String title; // optional
  private String barTitle; // optional
  private String subtitle; // optional
  private String thumbnail; // optional
  private EventThumbnailConfig2 thumbnailConfig; // optional
  private String picture; // optional
  private String htmlBody; // optional
  /**
   * Primitive optionals cannot be null, so their presence is kept in __isset_bitfield rather than
   * in the field itself; a value of false or 0 here says nothing about whether the field was ever
   * set.
   */
  private boolean allowMarkFavorite; // optional
  private boolean allowExportAsIcs; // optional
  /**
   * Required by validate, yet nothing stops it from being null between construction and
   * serialization; the no-argument constructor leaves it null.
   */
  private List<EventItemDetails2> details; // required
  private List<EventChild2> childrenPools; // required
  private EventChildConfig2 childrenConfig; // required
  private long scheduledReminderInSeconds; // optional
  private long reminderLimitInSeconds; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the field name; findByThriftId and findByName resolve
     * from either side.
     */
    ID((short)1, "id"),
    TITLE((short)2, "title"),
    BAR_TITLE((short)19, "barTitle"),
    SUBTITLE((short)3, "subtitle"),
    THUMBNAIL((short)4, "thumbnail"),
    THUMBNAIL_CONFIG((short)5, "thumbnailConfig"),
    PICTURE((short)6, "picture"),
    HTML_BODY((short)7, "htmlBody"),
    ALLOW_MARK_FAVORITE((short)8, "allowMarkFavorite"),
    ALLOW_EXPORT_AS_ICS((short)9, "allowExportAsIcs"),
    DETAILS((short)14, "details"),
    CHILDREN_POOLS((short)21, "childrenPools"),
    CHILDREN_CONFIG((short)22, "childrenConfig"),
    SCHEDULED_REMINDER_IN_SECONDS((short)24, "scheduledReminderInSeconds"),
    REMINDER_LIMIT_IN_SECONDS((short)25, "reminderLimitInSeconds");

    /**
     * Filled once in the static block below from every constant, so findByName covers all fifteen
     * fields without a hand-written switch.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id straight to a constant; for example 19 returns BAR_TITLE and 10 returns
      // null, since no field uses that id.
      switch(fieldId) {
        case 1: // ID
          return ID;
        case 2: // TITLE
          return TITLE;
        case 19: // BAR_TITLE
          return BAR_TITLE;
        case 3: // SUBTITLE
          return SUBTITLE;
        case 4: // THUMBNAIL
          return THUMBNAIL;
        case 5: // THUMBNAIL_CONFIG
          return THUMBNAIL_CONFIG;
        case 6: // PICTURE
          return PICTURE;
        case 7: // HTML_BODY
          return HTML_BODY;
        case 8: // ALLOW_MARK_FAVORITE
          return ALLOW_MARK_FAVORITE;
        case 9: // ALLOW_EXPORT_AS_ICS
          return ALLOW_EXPORT_AS_ICS;
        case 14: // DETAILS
          return DETAILS;
        case 21: // CHILDREN_POOLS
          return CHILDREN_POOLS;
        case 22: // CHILDREN_CONFIG
          return CHILDREN_CONFIG;
        case 24: // SCHEDULED_REMINDER_IN_SECONDS
          return SCHEDULED_REMINDER_IN_SECONDS;
        case 25: // REMINDER_LIMIT_IN_SECONDS
          return REMINDER_LIMIT_IN_SECONDS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but an unknown id such as 23 becomes an
      // IllegalArgumentException instead of a null result.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Names are matched exactly as written in the field descriptors, so "barTitle" resolves but
      // "bar_title" or "BAR_TITLE" returns null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __ALLOWMARKFAVORITE_ISSET_ID = 0;
  private static final int __ALLOWEXPORTASICS_ISSET_ID = 1;
  private static final int __SCHEDULEDREMINDERINSECONDS_ISSET_ID = 2;
  private static final int __REMINDERLIMITINSECONDS_ISSET_ID = 3;
  /**
   * Bit 0 tracks allowMarkFavorite, bit 1 allowExportAsIcs, bit 2 scheduledReminderInSeconds and
   * bit 3 reminderLimitInSeconds. For example, setting only allowMarkFavorite and
   * reminderLimitInSeconds leaves the mask at binary 1001, which is 9. A byte leaves room for four
   * more flags.
   */
  private byte __isset_bitfield = 0;
  /**
   * The eleven fields whose presence may be absent, listed in the same order the tuple scheme uses
   * for its presence bits.
   */
  private static final _Fields optionals[] = {_Fields.TITLE,_Fields.BAR_TITLE,_Fields.SUBTITLE,_Fields.THUMBNAIL,_Fields.THUMBNAIL_CONFIG,_Fields.PICTURE,_Fields.HTML_BODY,_Fields.ALLOW_MARK_FAVORITE,_Fields.ALLOW_EXPORT_AS_ICS,_Fields.SCHEDULED_REMINDER_IN_SECONDS,_Fields.REMINDER_LIMIT_IN_SECONDS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps the entries in the enum's declaration order; wrapping it unmodifiable means
    // later code can read the metadata but not replace it.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TITLE, new FieldMetaData("title", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.BAR_TITLE, new FieldMetaData("barTitle", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SUBTITLE, new FieldMetaData("subtitle", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL, new FieldMetaData("thumbnail", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.THUMBNAIL_CONFIG, new FieldMetaData("thumbnailConfig", TFieldRequirementType.OPTIONAL, 
        new StructMetaData(TType.STRUCT, EventThumbnailConfig2.class)));
    tmpMap.put(_Fields.PICTURE, new FieldMetaData("picture", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HTML_BODY, new FieldMetaData("htmlBody", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ALLOW_MARK_FAVORITE, new FieldMetaData("allowMarkFavorite", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.ALLOW_EXPORT_AS_ICS, new FieldMetaData("allowExportAsIcs", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.DETAILS, new FieldMetaData("details", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, EventItemDetails2.class))));
    tmpMap.put(_Fields.CHILDREN_POOLS, new FieldMetaData("childrenPools", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, EventChild2.class))));
    tmpMap.put(_Fields.CHILDREN_CONFIG, new FieldMetaData("childrenConfig", TFieldRequirementType.REQUIRED, 
        new StructMetaData(TType.STRUCT, EventChildConfig2.class)));
    tmpMap.put(_Fields.SCHEDULED_REMINDER_IN_SECONDS, new FieldMetaData("scheduledReminderInSeconds", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    tmpMap.put(_Fields.REMINDER_LIMIT_IN_SECONDS, new FieldMetaData("reminderLimitInSeconds", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field metadata under its Class object so that library code can look
    // up field types and requirement levels for EventItem2 without an instance.
    FieldMetaData.addStructMetaDataMap(EventItem2.class, metaDataMap);
  }

  /**
   * Leaves every field unset: references null, booleans false, longs 0 and the isset mask 0. Such
   * an object fails validate until the four required fields are filled.
   */
  public EventItem2() {
  }

  /**
   * Sets only the four required fields; the two lists are stored as the very objects passed in, so
   * later changes to those lists by the caller show up in this instance.
   */
  public EventItem2(
    String id,
    List<EventItemDetails2> details,
    List<EventChild2> childrenPools,
    EventChildConfig2 childrenConfig)
  {
    this();
    this.id = id;
    this.details = details;
    this.childrenPools = childrenPools;
    this.childrenConfig = childrenConfig;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EventItem2(EventItem2 other) {
    // The mask is copied as a whole first, so the primitive fields copied below keep exactly the
    // set or unset state they had in the source.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetId()) {
      this.id = other.id;
    }
    if (other.isSetTitle()) {
      this.title = other.title;
    }
    if (other.isSetBarTitle()) {
      this.barTitle = other.barTitle;
    }
    if (other.isSetSubtitle()) {
      this.subtitle = other.subtitle;
    }
    if (other.isSetThumbnail()) {
      this.thumbnail = other.thumbnail;
    }
    if (other.isSetThumbnailConfig()) {
      // Nested structs are rebuilt through their own copy constructor rather than shared, so
      // editing the copy's thumbnail config leaves the source untouched.
      this.thumbnailConfig = new EventThumbnailConfig2(other.thumbnailConfig);
    }
    if (other.isSetPicture()) {
      this.picture = other.picture;
    }
    if (other.isSetHtmlBody()) {
      this.htmlBody = other.htmlBody;
    }
    // Primitives are copied whether or not they are set; their presence was already carried over
    // with the mask above.
    this.allowMarkFavorite = other.allowMarkFavorite;
    this.allowExportAsIcs = other.allowExportAsIcs;
    if (other.isSetDetails()) {
      // Builds a new list sized to the source and copies each element through its copy
      // constructor, so adding to or editing elements in one instance does not affect the other.
      List<EventItemDetails2> __this__details = new ArrayList<EventItemDetails2>(other.details.size());
      for (EventItemDetails2 other_element : other.details) {
        __this__details.add(new EventItemDetails2(other_element));
      }
      this.details = __this__details;
    }
    if (other.isSetChildrenPools()) {
      List<EventChild2> __this__childrenPools = new ArrayList<EventChild2>(other.childrenPools.size());
      for (EventChild2 other_element : other.childrenPools) {
        __this__childrenPools.add(new EventChild2(other_element));
      }
      this.childrenPools = __this__childrenPools;
    }
    if (other.isSetChildrenConfig()) {
      this.childrenConfig = new EventChildConfig2(other.childrenConfig);
    }
    this.scheduledReminderInSeconds = other.scheduledReminderInSeconds;
    this.reminderLimitInSeconds = other.reminderLimitInSeconds;
  }

  /**
   * Returns an independent instance through the copy constructor; strings are shared, which is
   * harmless since Java strings are immutable.
   */
  public EventItem2 deepCopy() {
    return new EventItem2(this);
  }

  @Override
  public void clear() {
    this.id = null;
    this.title = null;
    this.barTitle = null;
    this.subtitle = null;
    this.thumbnail = null;
    this.thumbnailConfig = null;
    this.picture = null;
    this.htmlBody = null;
    setAllowMarkFavoriteIsSet(false);
    this.allowMarkFavorite = false;
    setAllowExportAsIcsIsSet(false);
    this.allowExportAsIcs = false;
    this.details = null;
    this.childrenPools = null;
    this.childrenConfig = null;
    setScheduledReminderInSecondsIsSet(false);
    this.scheduledReminderInSeconds = 0;
    setReminderLimitInSecondsIsSet(false);
    this.reminderLimitInSeconds = 0;
  }

  public String getId() {
    return this.id;
  }

  /**
   * Returns this so that setters can be chained; passing null has the same effect as unsetId.
   */
  public EventItem2 setId(String id) {
    this.id = id;
    return this;
  }

  public void unsetId() {
    this.id = null;
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public boolean isSetId() {
    return this.id != null;
  }

  /**
   * For reference fields presence is simply non-null, so passing true changes nothing and only
   * false has an effect, by nulling the field.
   */
  public void setIdIsSet(boolean value) {
    if (!value) {
      this.id = null;
    }
  }

  public String getTitle() {
    return this.title;
  }

  public EventItem2 setTitle(String title) {
    this.title = title;
    return this;
  }

  public void unsetTitle() {
    this.title = null;
  }

  /** Returns true if field title is set (has been assigned a value) and false otherwise */
  public boolean isSetTitle() {
    return this.title != null;
  }

  public void setTitleIsSet(boolean value) {
    if (!value) {
      this.title = null;
    }
  }

  public String getBarTitle() {
    return this.barTitle;
  }

  public EventItem2 setBarTitle(String barTitle) {
    this.barTitle = barTitle;
    return this;
  }

  public void unsetBarTitle() {
    this.barTitle = null;
  }

  /** Returns true if field barTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetBarTitle() {
    return this.barTitle != null;
  }

  public void setBarTitleIsSet(boolean value) {
    if (!value) {
      this.barTitle = null;
    }
  }

  public String getSubtitle() {
    return this.subtitle;
  }

  public EventItem2 setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public void unsetSubtitle() {
    this.subtitle = null;
  }

  /** Returns true if field subtitle is set (has been assigned a value) and false otherwise */
  public boolean isSetSubtitle() {
    return this.subtitle != null;
  }

  public void setSubtitleIsSet(boolean value) {
    if (!value) {
      this.subtitle = null;
    }
  }

  public String getThumbnail() {
    return this.thumbnail;
  }

  public EventItem2 setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
    return this;
  }

  public void unsetThumbnail() {
    this.thumbnail = null;
  }

  /** Returns true if field thumbnail is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnail() {
    return this.thumbnail != null;
  }

  public void setThumbnailIsSet(boolean value) {
    if (!value) {
      this.thumbnail = null;
    }
  }

  public EventThumbnailConfig2 getThumbnailConfig() {
    return this.thumbnailConfig;
  }

  public EventItem2 setThumbnailConfig(EventThumbnailConfig2 thumbnailConfig) {
    this.thumbnailConfig = thumbnailConfig;
    return this;
  }

  public void unsetThumbnailConfig() {
    this.thumbnailConfig = null;
  }

  /** Returns true if field thumbnailConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailConfig() {
    return this.thumbnailConfig != null;
  }

  public void setThumbnailConfigIsSet(boolean value) {
    if (!value) {
      this.thumbnailConfig = null;
    }
  }

  public String getPicture() {
    return this.picture;
  }

  public EventItem2 setPicture(String picture) {
    this.picture = picture;
    return this;
  }

  public void unsetPicture() {
    this.picture = null;
  }

  /** Returns true if field picture is set (has been assigned a value) and false otherwise */
  public boolean isSetPicture() {
    return this.picture != null;
  }

  public void setPictureIsSet(boolean value) {
    if (!value) {
      this.picture = null;
    }
  }

  public String getHtmlBody() {
    return this.htmlBody;
  }

  public EventItem2 setHtmlBody(String htmlBody) {
    this.htmlBody = htmlBody;
    return this;
  }

  public void unsetHtmlBody() {
    this.htmlBody = null;
  }

  /** Returns true if field htmlBody is set (has been assigned a value) and false otherwise */
  public boolean isSetHtmlBody() {
    return this.htmlBody != null;
  }

  public void setHtmlBodyIsSet(boolean value) {
    if (!value) {
      this.htmlBody = null;
    }
  }

  public boolean isAllowMarkFavorite() {
    return this.allowMarkFavorite;
  }

  /**
   * Stores the value and marks it present in one step, so setAllowMarkFavorite(false) differs from
   * never calling it: isSetAllowMarkFavorite returns true and the value is written.
   */
  public EventItem2 setAllowMarkFavorite(boolean allowMarkFavorite) {
    this.allowMarkFavorite = allowMarkFavorite;
    setAllowMarkFavoriteIsSet(true);
    return this;
  }

  public void unsetAllowMarkFavorite() {
    // Only the presence bit is cleared; the stored boolean keeps its last value, which is why
    // equals, hashCode and the writers consult the bit before the value.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ALLOWMARKFAVORITE_ISSET_ID);
  }

  /** Returns true if field allowMarkFavorite is set (has been assigned a value) and false otherwise */
  public boolean isSetAllowMarkFavorite() {
    return EncodingUtils.testBit(__isset_bitfield, __ALLOWMARKFAVORITE_ISSET_ID);
  }

  public void setAllowMarkFavoriteIsSet(boolean value) {
    // Sets or clears bit 0 without touching the other three flags; for example a mask of 8 becomes
    // 9 when value is true.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALLOWMARKFAVORITE_ISSET_ID, value);
  }

  public boolean isAllowExportAsIcs() {
    return this.allowExportAsIcs;
  }

  public EventItem2 setAllowExportAsIcs(boolean allowExportAsIcs) {
    this.allowExportAsIcs = allowExportAsIcs;
    setAllowExportAsIcsIsSet(true);
    return this;
  }

  public void unsetAllowExportAsIcs() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ALLOWEXPORTASICS_ISSET_ID);
  }

  /** Returns true if field allowExportAsIcs is set (has been assigned a value) and false otherwise */
  public boolean isSetAllowExportAsIcs() {
    return EncodingUtils.testBit(__isset_bitfield, __ALLOWEXPORTASICS_ISSET_ID);
  }

  public void setAllowExportAsIcsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ALLOWEXPORTASICS_ISSET_ID, value);
  }

  public int getDetailsSize() {
    // Returns 0 both when the list is unset and when it is empty, so use isSetDetails to tell the
    // two apart.
    return (this.details == null) ? 0 : this.details.size();
  }

  public Iterator<EventItemDetails2> getDetailsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before looping.
    return (this.details == null) ? null : this.details.iterator();
  }

  public void addToDetails(EventItemDetails2 elem) {
    // Creates the list on first use, so adding an element also makes the required details field
    // present.
    if (this.details == null) {
      this.details = new ArrayList<EventItemDetails2>();
    }
    this.details.add(elem);
  }

  public List<EventItemDetails2> getDetails() {
    return this.details;
  }

  /**
   * Stores the list object itself, not a copy; a null argument unsets the required field and makes
   * validate fail.
   */
  public EventItem2 setDetails(List<EventItemDetails2> details) {
    this.details = details;
    return this;
  }

  public void unsetDetails() {
    this.details = null;
  }

  /** Returns true if field details is set (has been assigned a value) and false otherwise */
  public boolean isSetDetails() {
    return this.details != null;
  }

  public void setDetailsIsSet(boolean value) {
    if (!value) {
      this.details = null;
    }
  }

  public int getChildrenPoolsSize() {
    return (this.childrenPools == null) ? 0 : this.childrenPools.size();
  }

  public Iterator<EventChild2> getChildrenPoolsIterator() {
    return (this.childrenPools == null) ? null : this.childrenPools.iterator();
  }

  public void addToChildrenPools(EventChild2 elem) {
    if (this.childrenPools == null) {
      this.childrenPools = new ArrayList<EventChild2>();
    }
    this.childrenPools.add(elem);
  }

  public List<EventChild2> getChildrenPools() {
    return this.childrenPools;
  }

  public EventItem2 setChildrenPools(List<EventChild2> childrenPools) {
    this.childrenPools = childrenPools;
    return this;
  }

  public void unsetChildrenPools() {
    this.childrenPools = null;
  }

  /** Returns true if field childrenPools is set (has been assigned a value) and false otherwise */
  public boolean isSetChildrenPools() {
    return this.childrenPools != null;
  }

  public void setChildrenPoolsIsSet(boolean value) {
    if (!value) {
      this.childrenPools = null;
    }
  }

  public EventChildConfig2 getChildrenConfig() {
    return this.childrenConfig;
  }

  public EventItem2 setChildrenConfig(EventChildConfig2 childrenConfig) {
    this.childrenConfig = childrenConfig;
    return this;
  }

  public void unsetChildrenConfig() {
    this.childrenConfig = null;
  }

  /** Returns true if field childrenConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetChildrenConfig() {
    return this.childrenConfig != null;
  }

  public void setChildrenConfigIsSet(boolean value) {
    if (!value) {
      this.childrenConfig = null;
    }
  }

  public long getScheduledReminderInSeconds() {
    return this.scheduledReminderInSeconds;
  }

  public EventItem2 setScheduledReminderInSeconds(long scheduledReminderInSeconds) {
    this.scheduledReminderInSeconds = scheduledReminderInSeconds;
    setScheduledReminderInSecondsIsSet(true);
    return this;
  }

  public void unsetScheduledReminderInSeconds() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SCHEDULEDREMINDERINSECONDS_ISSET_ID);
  }

  /** Returns true if field scheduledReminderInSeconds is set (has been assigned a value) and false otherwise */
  public boolean isSetScheduledReminderInSeconds() {
    return EncodingUtils.testBit(__isset_bitfield, __SCHEDULEDREMINDERINSECONDS_ISSET_ID);
  }

  public void setScheduledReminderInSecondsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SCHEDULEDREMINDERINSECONDS_ISSET_ID, value);
  }

  public long getReminderLimitInSeconds() {
    return this.reminderLimitInSeconds;
  }

  public EventItem2 setReminderLimitInSeconds(long reminderLimitInSeconds) {
    this.reminderLimitInSeconds = reminderLimitInSeconds;
    setReminderLimitInSecondsIsSet(true);
    return this;
  }

  public void unsetReminderLimitInSeconds() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __REMINDERLIMITINSECONDS_ISSET_ID);
  }

  /** Returns true if field reminderLimitInSeconds is set (has been assigned a value) and false otherwise */
  public boolean isSetReminderLimitInSeconds() {
    return EncodingUtils.testBit(__isset_bitfield, __REMINDERLIMITINSECONDS_ISSET_ID);
  }

  public void setReminderLimitInSecondsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __REMINDERLIMITINSECONDS_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by the field enum: null unsets the field, and anything else is cast to
   * the field's type, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ID:
      if (value == null) {
        unsetId();
      } else {
        setId((String)value);
      }
      break;

    case TITLE:
      if (value == null) {
        unsetTitle();
      } else {
        setTitle((String)value);
      }
      break;

    case BAR_TITLE:
      if (value == null) {
        unsetBarTitle();
      } else {
        setBarTitle((String)value);
      }
      break;

    case SUBTITLE:
      if (value == null) {
        unsetSubtitle();
      } else {
        setSubtitle((String)value);
      }
      break;

    case THUMBNAIL:
      if (value == null) {
        unsetThumbnail();
      } else {
        setThumbnail((String)value);
      }
      break;

    case THUMBNAIL_CONFIG:
      if (value == null) {
        unsetThumbnailConfig();
      } else {
        setThumbnailConfig((EventThumbnailConfig2)value);
      }
      break;

    case PICTURE:
      if (value == null) {
        unsetPicture();
      } else {
        setPicture((String)value);
      }
      break;

    case HTML_BODY:
      if (value == null) {
        unsetHtmlBody();
      } else {
        setHtmlBody((String)value);
      }
      break;

    case ALLOW_MARK_FAVORITE:
      if (value == null) {
        unsetAllowMarkFavorite();
      } else {
        // The argument must be a Boolean; it is unboxed on the call, and the setter then marks the
        // field present.
        setAllowMarkFavorite((Boolean)value);
      }
      break;

    case ALLOW_EXPORT_AS_ICS:
      if (value == null) {
        unsetAllowExportAsIcs();
      } else {
        setAllowExportAsIcs((Boolean)value);
      }
      break;

    case DETAILS:
      if (value == null) {
        unsetDetails();
      } else {
        // The cast cannot check the element type, so a list of the wrong element type is stored
        // and only fails later when an element is used.
        setDetails((List<EventItemDetails2>)value);
      }
      break;

    case CHILDREN_POOLS:
      if (value == null) {
        unsetChildrenPools();
      } else {
        setChildrenPools((List<EventChild2>)value);
      }
      break;

    case CHILDREN_CONFIG:
      if (value == null) {
        unsetChildrenConfig();
      } else {
        setChildrenConfig((EventChildConfig2)value);
      }
      break;

    case SCHEDULED_REMINDER_IN_SECONDS:
      if (value == null) {
        unsetScheduledReminderInSeconds();
      } else {
        // Requires a Long exactly; an Integer such as 5 fails the cast instead of widening to 5L.
        setScheduledReminderInSeconds((Long)value);
      }
      break;

    case REMINDER_LIMIT_IN_SECONDS:
      if (value == null) {
        unsetReminderLimitInSeconds();
      } else {
        setReminderLimitInSeconds((Long)value);
      }
      break;

    }
  }

  /**
   * Returns the raw stored value whether or not the field is set, so an unset boolean comes back
   * as false and an unset long as 0; check isSet for presence.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ID:
      return getId();

    case TITLE:
      return getTitle();

    case BAR_TITLE:
      return getBarTitle();

    case SUBTITLE:
      return getSubtitle();

    case THUMBNAIL:
      return getThumbnail();

    case THUMBNAIL_CONFIG:
      return getThumbnailConfig();

    case PICTURE:
      return getPicture();

    case HTML_BODY:
      return getHtmlBody();

    case ALLOW_MARK_FAVORITE:
      // Primitives are boxed so that every field can come back through one Object-typed method.
      return Boolean.valueOf(isAllowMarkFavorite());

    case ALLOW_EXPORT_AS_ICS:
      return Boolean.valueOf(isAllowExportAsIcs());

    case DETAILS:
      return getDetails();

    case CHILDREN_POOLS:
      return getChildrenPools();

    case CHILDREN_CONFIG:
      return getChildrenConfig();

    case SCHEDULED_REMINDER_IN_SECONDS:
      return Long.valueOf(getScheduledReminderInSeconds());

    case REMINDER_LIMIT_IN_SECONDS:
      return Long.valueOf(getReminderLimitInSeconds());

    }
    // Reached only if the switch matches no case; a null field throws NullPointerException at the
    // switch instead, as switching on a null enum does in Java.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ID:
      return isSetId();
    case TITLE:
      return isSetTitle();
    case BAR_TITLE:
      return isSetBarTitle();
    case SUBTITLE:
      return isSetSubtitle();
    case THUMBNAIL:
      return isSetThumbnail();
    case THUMBNAIL_CONFIG:
      return isSetThumbnailConfig();
    case PICTURE:
      return isSetPicture();
    case HTML_BODY:
      return isSetHtmlBody();
    case ALLOW_MARK_FAVORITE:
      return isSetAllowMarkFavorite();
    case ALLOW_EXPORT_AS_ICS:
      return isSetAllowExportAsIcs();
    case DETAILS:
      return isSetDetails();
    case CHILDREN_POOLS:
      return isSetChildrenPools();
    case CHILDREN_CONFIG:
      return isSetChildrenConfig();
    case SCHEDULED_REMINDER_IN_SECONDS:
      return isSetScheduledReminderInSeconds();
    case REMINDER_LIMIT_IN_SECONDS:
      return isSetReminderLimitInSeconds();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any object that is not an EventItem2, including null, is unequal; EventItem2 arguments go to
    // the typed overload below.
    if (that == null)
      return false;
    if (that instanceof EventItem2)
      return this.equals((EventItem2)that);
    return false;
  }

  /**
   * Walks the fields in declaration order and stops at the first difference; each field must be
   * present on both sides or absent on both, and values are compared only when both are present.
   */
  public boolean equals(EventItem2 that) {
    if (that == null)
      return false;

    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    // If exactly one side has the id the objects differ; if neither has it the field is skipped,
    // so two instances with no id can still be equal.
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    boolean this_present_title = true && this.isSetTitle();
    boolean that_present_title = true && that.isSetTitle();
    if (this_present_title || that_present_title) {
      if (!(this_present_title && that_present_title))
        return false;
      if (!this.title.equals(that.title))
        return false;
    }

    boolean this_present_barTitle = true && this.isSetBarTitle();
    boolean that_present_barTitle = true && that.isSetBarTitle();
    if (this_present_barTitle || that_present_barTitle) {
      if (!(this_present_barTitle && that_present_barTitle))
        return false;
      if (!this.barTitle.equals(that.barTitle))
        return false;
    }

    boolean this_present_subtitle = true && this.isSetSubtitle();
    boolean that_present_subtitle = true && that.isSetSubtitle();
    if (this_present_subtitle || that_present_subtitle) {
      if (!(this_present_subtitle && that_present_subtitle))
        return false;
      if (!this.subtitle.equals(that.subtitle))
        return false;
    }

    boolean this_present_thumbnail = true && this.isSetThumbnail();
    boolean that_present_thumbnail = true && that.isSetThumbnail();
    if (this_present_thumbnail || that_present_thumbnail) {
      if (!(this_present_thumbnail && that_present_thumbnail))
        return false;
      if (!this.thumbnail.equals(that.thumbnail))
        return false;
    }

    boolean this_present_thumbnailConfig = true && this.isSetThumbnailConfig();
    boolean that_present_thumbnailConfig = true && that.isSetThumbnailConfig();
    if (this_present_thumbnailConfig || that_present_thumbnailConfig) {
      if (!(this_present_thumbnailConfig && that_present_thumbnailConfig))
        return false;
      if (!this.thumbnailConfig.equals(that.thumbnailConfig))
        return false;
    }

    boolean this_present_picture = true && this.isSetPicture();
    boolean that_present_picture = true && that.isSetPicture();
    if (this_present_picture || that_present_picture) {
      if (!(this_present_picture && that_present_picture))
        return false;
      if (!this.picture.equals(that.picture))
        return false;
    }

    boolean this_present_htmlBody = true && this.isSetHtmlBody();
    boolean that_present_htmlBody = true && that.isSetHtmlBody();
    if (this_present_htmlBody || that_present_htmlBody) {
      if (!(this_present_htmlBody && that_present_htmlBody))
        return false;
      if (!this.htmlBody.equals(that.htmlBody))
        return false;
    }

    boolean this_present_allowMarkFavorite = true && this.isSetAllowMarkFavorite();
    boolean that_present_allowMarkFavorite = true && that.isSetAllowMarkFavorite();
    if (this_present_allowMarkFavorite || that_present_allowMarkFavorite) {
      if (!(this_present_allowMarkFavorite && that_present_allowMarkFavorite))
        return false;
      // Primitive values are compared with != and only when both bits are set, so an unset true
      // and an unset false do not make two instances unequal.
      if (this.allowMarkFavorite != that.allowMarkFavorite)
        return false;
    }

    boolean this_present_allowExportAsIcs = true && this.isSetAllowExportAsIcs();
    boolean that_present_allowExportAsIcs = true && that.isSetAllowExportAsIcs();
    if (this_present_allowExportAsIcs || that_present_allowExportAsIcs) {
      if (!(this_present_allowExportAsIcs && that_present_allowExportAsIcs))
        return false;
      if (this.allowExportAsIcs != that.allowExportAsIcs)
        return false;
    }

    boolean this_present_details = true && this.isSetDetails();
    boolean that_present_details = true && that.isSetDetails();
    if (this_present_details || that_present_details) {
      if (!(this_present_details && that_present_details))
        return false;
      // List equality is element by element in order, using each element's own equals, so the same
      // details in a different order make the instances unequal.
      if (!this.details.equals(that.details))
        return false;
    }

    boolean this_present_childrenPools = true && this.isSetChildrenPools();
    boolean that_present_childrenPools = true && that.isSetChildrenPools();
    if (this_present_childrenPools || that_present_childrenPools) {
      if (!(this_present_childrenPools && that_present_childrenPools))
        return false;
      if (!this.childrenPools.equals(that.childrenPools))
        return false;
    }

    boolean this_present_childrenConfig = true && this.isSetChildrenConfig();
    boolean that_present_childrenConfig = true && that.isSetChildrenConfig();
    if (this_present_childrenConfig || that_present_childrenConfig) {
      if (!(this_present_childrenConfig && that_present_childrenConfig))
        return false;
      if (!this.childrenConfig.equals(that.childrenConfig))
        return false;
    }

    boolean this_present_scheduledReminderInSeconds = true && this.isSetScheduledReminderInSeconds();
    boolean that_present_scheduledReminderInSeconds = true && that.isSetScheduledReminderInSeconds();
    if (this_present_scheduledReminderInSeconds || that_present_scheduledReminderInSeconds) {
      if (!(this_present_scheduledReminderInSeconds && that_present_scheduledReminderInSeconds))
        return false;
      if (this.scheduledReminderInSeconds != that.scheduledReminderInSeconds)
        return false;
    }

    boolean this_present_reminderLimitInSeconds = true && this.isSetReminderLimitInSeconds();
    boolean that_present_reminderLimitInSeconds = true && that.isSetReminderLimitInSeconds();
    if (this_present_reminderLimitInSeconds || that_present_reminderLimitInSeconds) {
      if (!(this_present_reminderLimitInSeconds && that_present_reminderLimitInSeconds))
        return false;
      if (this.reminderLimitInSeconds != that.reminderLimitInSeconds)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Collects a presence flag for every field and, when present, its value, in the same order
    // equals checks them; equal instances therefore yield equal lists and equal hashes.
    List<Object> list = new ArrayList<Object>();

    boolean present_id = true && (isSetId());
    list.add(present_id);
    if (present_id)
      list.add(id);

    boolean present_title = true && (isSetTitle());
    list.add(present_title);
    if (present_title)
      list.add(title);

    boolean present_barTitle = true && (isSetBarTitle());
    list.add(present_barTitle);
    if (present_barTitle)
      list.add(barTitle);

    boolean present_subtitle = true && (isSetSubtitle());
    list.add(present_subtitle);
    if (present_subtitle)
      list.add(subtitle);

    boolean present_thumbnail = true && (isSetThumbnail());
    list.add(present_thumbnail);
    if (present_thumbnail)
      list.add(thumbnail);

    boolean present_thumbnailConfig = true && (isSetThumbnailConfig());
    list.add(present_thumbnailConfig);
    if (present_thumbnailConfig)
      list.add(thumbnailConfig);

    boolean present_picture = true && (isSetPicture());
    list.add(present_picture);
    if (present_picture)
      list.add(picture);

    boolean present_htmlBody = true && (isSetHtmlBody());
    list.add(present_htmlBody);
    if (present_htmlBody)
      list.add(htmlBody);

    boolean present_allowMarkFavorite = true && (isSetAllowMarkFavorite());
    list.add(present_allowMarkFavorite);
    if (present_allowMarkFavorite)
      list.add(allowMarkFavorite);

    boolean present_allowExportAsIcs = true && (isSetAllowExportAsIcs());
    list.add(present_allowExportAsIcs);
    if (present_allowExportAsIcs)
      list.add(allowExportAsIcs);

    boolean present_details = true && (isSetDetails());
    list.add(present_details);
    if (present_details)
      list.add(details);

    boolean present_childrenPools = true && (isSetChildrenPools());
    list.add(present_childrenPools);
    if (present_childrenPools)
      list.add(childrenPools);

    boolean present_childrenConfig = true && (isSetChildrenConfig());
    list.add(present_childrenConfig);
    if (present_childrenConfig)
      list.add(childrenConfig);

    boolean present_scheduledReminderInSeconds = true && (isSetScheduledReminderInSeconds());
    list.add(present_scheduledReminderInSeconds);
    if (present_scheduledReminderInSeconds)
      list.add(scheduledReminderInSeconds);

    boolean present_reminderLimitInSeconds = true && (isSetReminderLimitInSeconds());
    list.add(present_reminderLimitInSeconds);
    if (present_reminderLimitInSeconds)
      list.add(reminderLimitInSeconds);

    // The hash of an ArrayList combines its elements in order, so swapping two field values
    // changes the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(EventItem2 other) {
    // Instances of different classes order by class name, which keeps the ordering total when a
    // subclass is compared with this class.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so for each field an instance lacking it sorts
    // before one that has it.
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId()) {
      // Reached only when both sides have the id; the first field that differs decides the order,
      // and later fields are not examined.
      lastComparison = TBaseHelper.compareTo(this.id, other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTitle()).compareTo(other.isSetTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTitle()) {
      lastComparison = TBaseHelper.compareTo(this.title, other.title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBarTitle()).compareTo(other.isSetBarTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBarTitle()) {
      lastComparison = TBaseHelper.compareTo(this.barTitle, other.barTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSubtitle()).compareTo(other.isSetSubtitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubtitle()) {
      lastComparison = TBaseHelper.compareTo(this.subtitle, other.subtitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnail()).compareTo(other.isSetThumbnail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnail()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnail, other.thumbnail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetThumbnailConfig()).compareTo(other.isSetThumbnailConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailConfig()) {
      lastComparison = TBaseHelper.compareTo(this.thumbnailConfig, other.thumbnailConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPicture()).compareTo(other.isSetPicture());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPicture()) {
      lastComparison = TBaseHelper.compareTo(this.picture, other.picture);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHtmlBody()).compareTo(other.isSetHtmlBody());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHtmlBody()) {
      lastComparison = TBaseHelper.compareTo(this.htmlBody, other.htmlBody);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAllowMarkFavorite()).compareTo(other.isSetAllowMarkFavorite());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAllowMarkFavorite()) {
      lastComparison = TBaseHelper.compareTo(this.allowMarkFavorite, other.allowMarkFavorite);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAllowExportAsIcs()).compareTo(other.isSetAllowExportAsIcs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAllowExportAsIcs()) {
      lastComparison = TBaseHelper.compareTo(this.allowExportAsIcs, other.allowExportAsIcs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetails()).compareTo(other.isSetDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetails()) {
      lastComparison = TBaseHelper.compareTo(this.details, other.details);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChildrenPools()).compareTo(other.isSetChildrenPools());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChildrenPools()) {
      lastComparison = TBaseHelper.compareTo(this.childrenPools, other.childrenPools);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChildrenConfig()).compareTo(other.isSetChildrenConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChildrenConfig()) {
      lastComparison = TBaseHelper.compareTo(this.childrenConfig, other.childrenConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetScheduledReminderInSeconds()).compareTo(other.isSetScheduledReminderInSeconds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetScheduledReminderInSeconds()) {
      lastComparison = TBaseHelper.compareTo(this.scheduledReminderInSeconds, other.scheduledReminderInSeconds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReminderLimitInSeconds()).compareTo(other.isSetReminderLimitInSeconds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReminderLimitInSeconds()) {
      lastComparison = TBaseHelper.compareTo(this.reminderLimitInSeconds, other.reminderLimitInSeconds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Used by library code to translate a wire id into a field; it returns null for ids this struct
   * does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Dispatches on the scheme class the protocol reports: a tuple protocol selects the compact
    // positional reader, and any protocol reporting the standard scheme selects the field-tagged
    // reader.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Picks the writer the same way read picks its reader; the standard writer calls validate
    // before writing anything.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Builds a text form such as EventItem2(id:e1, title:Gala, details:[], childrenPools:[],
    // childrenConfig:...), always listing the four required fields, even as null, and listing
    // optional ones only when set.
    StringBuilder sb = new StringBuilder("EventItem2(");
    boolean first = true;

    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    // Since id is always printed, every later field is preceded by a comma; the first flag is
    // still updated after each field.
    first = false;
    if (isSetTitle()) {
      if (!first) sb.append(", ");
      sb.append("title:");
      if (this.title == null) {
        sb.append("null");
      } else {
        sb.append(this.title);
      }
      first = false;
    }
    if (isSetBarTitle()) {
      if (!first) sb.append(", ");
      sb.append("barTitle:");
      if (this.barTitle == null) {
        sb.append("null");
      } else {
        sb.append(this.barTitle);
      }
      first = false;
    }
    if (isSetSubtitle()) {
      if (!first) sb.append(", ");
      sb.append("subtitle:");
      if (this.subtitle == null) {
        sb.append("null");
      } else {
        sb.append(this.subtitle);
      }
      first = false;
    }
    if (isSetThumbnail()) {
      if (!first) sb.append(", ");
      sb.append("thumbnail:");
      if (this.thumbnail == null) {
        sb.append("null");
      } else {
        sb.append(this.thumbnail);
      }
      first = false;
    }
    if (isSetThumbnailConfig()) {
      if (!first) sb.append(", ");
      sb.append("thumbnailConfig:");
      if (this.thumbnailConfig == null) {
        sb.append("null");
      } else {
        sb.append(this.thumbnailConfig);
      }
      first = false;
    }
    if (isSetPicture()) {
      if (!first) sb.append(", ");
      sb.append("picture:");
      if (this.picture == null) {
        sb.append("null");
      } else {
        sb.append(this.picture);
      }
      first = false;
    }
    if (isSetHtmlBody()) {
      if (!first) sb.append(", ");
      sb.append("htmlBody:");
      if (this.htmlBody == null) {
        sb.append("null");
      } else {
        sb.append(this.htmlBody);
      }
      first = false;
    }
    // A boolean appears only when its isset bit is set, so an unset false is left out entirely
    // rather than shown as false.
    if (isSetAllowMarkFavorite()) {
      if (!first) sb.append(", ");
      sb.append("allowMarkFavorite:");
      sb.append(this.allowMarkFavorite);
      first = false;
    }
    if (isSetAllowExportAsIcs()) {
      if (!first) sb.append(", ");
      sb.append("allowExportAsIcs:");
      sb.append(this.allowExportAsIcs);
      first = false;
    }
    // The three required fields after the optionals are printed unconditionally, showing null when
    // missing, which lets the validate error messages show which one is absent.
    if (!first) sb.append(", ");
    sb.append("details:");
    if (this.details == null) {
      sb.append("null");
    } else {
      sb.append(this.details);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("childrenPools:");
    if (this.childrenPools == null) {
      sb.append("null");
    } else {
      sb.append(this.childrenPools);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("childrenConfig:");
    if (this.childrenConfig == null) {
      sb.append("null");
    } else {
      sb.append(this.childrenConfig);
    }
    first = false;
    if (isSetScheduledReminderInSeconds()) {
      if (!first) sb.append(", ");
      sb.append("scheduledReminderInSeconds:");
      sb.append(this.scheduledReminderInSeconds);
      first = false;
    }
    if (isSetReminderLimitInSeconds()) {
      if (!first) sb.append(", ");
      sb.append("reminderLimitInSeconds:");
      sb.append(this.reminderLimitInSeconds);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws TProtocolException naming the first missing required field, checked in the order id,
   * details, childrenPools, childrenConfig, and includes toString output in the message.
   */
  public void validate() throws TException {
    // check for required fields
    if (id == null) {
      throw new TProtocolException("Required field 'id' was not present! Struct: " + toString());
    }
    if (details == null) {
      throw new TProtocolException("Required field 'details' was not present! Struct: " + toString());
    }
    if (childrenPools == null) {
      throw new TProtocolException("Required field 'childrenPools' was not present! Struct: " + toString());
    }
    if (childrenConfig == null) {
      throw new TProtocolException("Required field 'childrenConfig' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (thumbnailConfig != null) {
      // Nested structs are checked only when present, so a missing optional thumbnail config
      // passes, but a present one must satisfy its own validate.
      thumbnailConfig.validate();
    }
    if (childrenConfig != null) {
      childrenConfig.validate();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization is routed through the Thrift compact protocol, so the byte stream holds
      // this struct's wire encoding rather than the default Java field layout; TException is
      // wrapped because writeObject may only throw IOException.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor, so the isset flags are reset here.
      __isset_bitfield = 0;
      // The compact protocol reports the standard scheme, so this goes through the field-tagged
      // reader, which ends with validate and thus rejects streams missing a required field.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on every call, so no reader or writer state is shared between
   * calls.
   */
  private static class EventItem2StandardSchemeFactory implements SchemeFactory {
    public EventItem2StandardScheme getScheme() {
      return new EventItem2StandardScheme();
    }
  }

  private static class EventItem2StandardScheme extends StandardScheme<EventItem2> {

    /**
     * Fields may arrive in any order; each is matched by id and type, stored, and marked present,
     * and the loop runs until the protocol reports a STOP marker.
     */
    public void read(TProtocol iprot, EventItem2 struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A STOP type marks the end of this struct's fields; without this check the loop would try
        // to read past the struct.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatches on the numeric id, not the name, so a writer may use other field names as
        // long as ids and types match.
        switch (schemeField.id) {
          case 1: // ID
            if (schemeField.type == TType.STRING) {
              struct.id = iprot.readString();
              struct.setIdIsSet(true);
            } else { 
              // A known id with an unexpected wire type is skipped and leaves the field unset; if
              // the field is required, validate at the end rejects the struct.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TITLE
            if (schemeField.type == TType.STRING) {
              struct.title = iprot.readString();
              struct.setTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // BAR_TITLE
            if (schemeField.type == TType.STRING) {
              struct.barTitle = iprot.readString();
              struct.setBarTitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SUBTITLE
            if (schemeField.type == TType.STRING) {
              struct.subtitle = iprot.readString();
              struct.setSubtitleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // THUMBNAIL
            if (schemeField.type == TType.STRING) {
              struct.thumbnail = iprot.readString();
              struct.setThumbnailIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // THUMBNAIL_CONFIG
            if (schemeField.type == TType.STRUCT) {
              struct.thumbnailConfig = new EventThumbnailConfig2();
              struct.thumbnailConfig.read(iprot);
              struct.setThumbnailConfigIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PICTURE
            if (schemeField.type == TType.STRING) {
              struct.picture = iprot.readString();
              struct.setPictureIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // HTML_BODY
            if (schemeField.type == TType.STRING) {
              struct.htmlBody = iprot.readString();
              struct.setHtmlBodyIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // ALLOW_MARK_FAVORITE
            if (schemeField.type == TType.BOOL) {
              struct.allowMarkFavorite = iprot.readBool();
              struct.setAllowMarkFavoriteIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ALLOW_EXPORT_AS_ICS
            if (schemeField.type == TType.BOOL) {
              struct.allowExportAsIcs = iprot.readBool();
              struct.setAllowExportAsIcsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // DETAILS
            if (schemeField.type == TType.LIST) {
              {
                // The list header supplies the element count, which sizes the new list; each
                // element is then read fully through its own read before the next one starts.
                TList _list156 = iprot.readListBegin();
                struct.details = new ArrayList<EventItemDetails2>(_list156.size);
                for (int _i158 = 0; _i158 < _list156.size; ++_i158)
                {
                  EventItemDetails2 _elem157;
                  _elem157 = new EventItemDetails2();
                  _elem157.read(iprot);
                  struct.details.add(_elem157);
                }
                iprot.readListEnd();
              }
              struct.setDetailsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // CHILDREN_POOLS
            if (schemeField.type == TType.LIST) {
              {
                TList _list159 = iprot.readListBegin();
                struct.childrenPools = new ArrayList<EventChild2>(_list159.size);
                for (int _i161 = 0; _i161 < _list159.size; ++_i161)
                {
                  EventChild2 _elem160;
                  _elem160 = new EventChild2();
                  _elem160.read(iprot);
                  struct.childrenPools.add(_elem160);
                }
                iprot.readListEnd();
              }
              struct.setChildrenPoolsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // CHILDREN_CONFIG
            if (schemeField.type == TType.STRUCT) {
              struct.childrenConfig = new EventChildConfig2();
              struct.childrenConfig.read(iprot);
              struct.setChildrenConfigIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // SCHEDULED_REMINDER_IN_SECONDS
            if (schemeField.type == TType.I64) {
              struct.scheduledReminderInSeconds = iprot.readI64();
              struct.setScheduledReminderInSecondsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // REMINDER_LIMIT_IN_SECONDS
            if (schemeField.type == TType.I64) {
              struct.reminderLimitInSeconds = iprot.readI64();
              struct.setReminderLimitInSecondsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped with their whole value, so data from a writer with extra
          // fields still reads into this struct.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after all fields are consumed, so a struct missing a required field throws only once
      // it has been fully read from the protocol.
      struct.validate();
    }

    public void write(TProtocol oprot, EventItem2 struct) throws TException {
      // Checked before writeStructBegin so that an incomplete struct throws before any bytes reach
      // the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in ascending id order (1 to 9, then 14, 19, 21, 22, 24, 25), which is
      // why barTitle, id 19, comes after details rather than next to title.
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      if (struct.title != null) {
        // For reference fields the null test and isSetTitle check the same thing, so the field is
        // written exactly when it is non-null.
        if (struct.isSetTitle()) {
          oprot.writeFieldBegin(TITLE_FIELD_DESC);
          oprot.writeString(struct.title);
          oprot.writeFieldEnd();
        }
      }
      if (struct.subtitle != null) {
        if (struct.isSetSubtitle()) {
          oprot.writeFieldBegin(SUBTITLE_FIELD_DESC);
          oprot.writeString(struct.subtitle);
          oprot.writeFieldEnd();
        }
      }
      if (struct.thumbnail != null) {
        if (struct.isSetThumbnail()) {
          oprot.writeFieldBegin(THUMBNAIL_FIELD_DESC);
          oprot.writeString(struct.thumbnail);
          oprot.writeFieldEnd();
        }
      }
      if (struct.thumbnailConfig != null) {
        if (struct.isSetThumbnailConfig()) {
          oprot.writeFieldBegin(THUMBNAIL_CONFIG_FIELD_DESC);
          struct.thumbnailConfig.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.picture != null) {
        if (struct.isSetPicture()) {
          oprot.writeFieldBegin(PICTURE_FIELD_DESC);
          oprot.writeString(struct.picture);
          oprot.writeFieldEnd();
        }
      }
      if (struct.htmlBody != null) {
        if (struct.isSetHtmlBody()) {
          oprot.writeFieldBegin(HTML_BODY_FIELD_DESC);
          oprot.writeString(struct.htmlBody);
          oprot.writeFieldEnd();
        }
      }
      // Primitive optionals are written only when their isset bit is set; a false or 0 that was
      // never set is left out.
      if (struct.isSetAllowMarkFavorite()) {
        oprot.writeFieldBegin(ALLOW_MARK_FAVORITE_FIELD_DESC);
        oprot.writeBool(struct.allowMarkFavorite);
        oprot.writeFieldEnd();
      }
      if (struct.isSetAllowExportAsIcs()) {
        oprot.writeFieldBegin(ALLOW_EXPORT_AS_ICS_FIELD_DESC);
        oprot.writeBool(struct.allowExportAsIcs);
        oprot.writeFieldEnd();
      }
      if (struct.details != null) {
        oprot.writeFieldBegin(DETAILS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.details.size()));
          for (EventItemDetails2 _iter162 : struct.details)
          {
            _iter162.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // barTitle sits here to keep the ascending id order between details (14) and childrenPools
      // (21).
      if (struct.barTitle != null) {
        if (struct.isSetBarTitle()) {
          oprot.writeFieldBegin(BAR_TITLE_FIELD_DESC);
          oprot.writeString(struct.barTitle);
          oprot.writeFieldEnd();
        }
      }
      if (struct.childrenPools != null) {
        oprot.writeFieldBegin(CHILDREN_POOLS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.childrenPools.size()));
          for (EventChild2 _iter163 : struct.childrenPools)
          {
            _iter163.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.childrenConfig != null) {
        oprot.writeFieldBegin(CHILDREN_CONFIG_FIELD_DESC);
        struct.childrenConfig.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScheduledReminderInSeconds()) {
        oprot.writeFieldBegin(SCHEDULED_REMINDER_IN_SECONDS_FIELD_DESC);
        oprot.writeI64(struct.scheduledReminderInSeconds);
        oprot.writeFieldEnd();
      }
      if (struct.isSetReminderLimitInSeconds()) {
        oprot.writeFieldBegin(REMINDER_LIMIT_IN_SECONDS_FIELD_DESC);
        oprot.writeI64(struct.reminderLimitInSeconds);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct so a reader's field loop terminates.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class EventItem2TupleSchemeFactory implements SchemeFactory {
    public EventItem2TupleScheme getScheme() {
      return new EventItem2TupleScheme();
    }
  }

  private static class EventItem2TupleScheme extends TupleScheme<EventItem2> {

    @Override
    public void write(TProtocol prot, EventItem2 struct) throws TException {
      // The tuple layout carries no field ids or types; both sides must agree on this exact order
      // of values, so adding, removing or reordering fields here needs the same change in read.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The four required fields are written first without presence markers and are dereferenced
      // without checks, so they must all be non-null; unlike the standard writer, validate is not
      // called here.
      oprot.writeString(struct.id);
      {
        // A list is encoded as an int32 count followed by its elements; the element type is
        // implied, not written.
        oprot.writeI32(struct.details.size());
        for (EventItemDetails2 _iter164 : struct.details)
        {
          _iter164.write(oprot);
        }
      }
      {
        oprot.writeI32(struct.childrenPools.size());
        for (EventChild2 _iter165 : struct.childrenPools)
        {
          _iter165.write(oprot);
        }
      }
      struct.childrenConfig.write(oprot);
      // Bit positions follow the optionals array order, not the field ids: bit 0 title, 1
      // barTitle, 2 subtitle, 3 thumbnail, 4 thumbnailConfig, 5 picture, 6 htmlBody, 7
      // allowMarkFavorite, 8 allowExportAsIcs, 9 scheduledReminderInSeconds, 10
      // reminderLimitInSeconds.
      BitSet optionals = new BitSet();
      if (struct.isSetTitle()) {
        optionals.set(0);
      }
      if (struct.isSetBarTitle()) {
        optionals.set(1);
      }
      if (struct.isSetSubtitle()) {
        optionals.set(2);
      }
      if (struct.isSetThumbnail()) {
        optionals.set(3);
      }
      if (struct.isSetThumbnailConfig()) {
        optionals.set(4);
      }
      if (struct.isSetPicture()) {
        optionals.set(5);
      }
      if (struct.isSetHtmlBody()) {
        optionals.set(6);
      }
      if (struct.isSetAllowMarkFavorite()) {
        optionals.set(7);
      }
      if (struct.isSetAllowExportAsIcs()) {
        optionals.set(8);
      }
      if (struct.isSetScheduledReminderInSeconds()) {
        optionals.set(9);
      }
      if (struct.isSetReminderLimitInSeconds()) {
        optionals.set(10);
      }
      // Writes exactly 11 bits, one per optional field; for example, with only title and
      // reminderLimitInSeconds set, bits 0 and 10 are on and the reader expects exactly two values
      // to follow.
      oprot.writeBitSet(optionals, 11);
      // Present values follow the bit set in the same bit order, and only present ones are
      // written, so a value without its bit would shift every later field.
      if (struct.isSetTitle()) {
        oprot.writeString(struct.title);
      }
      if (struct.isSetBarTitle()) {
        oprot.writeString(struct.barTitle);
      }
      if (struct.isSetSubtitle()) {
        oprot.writeString(struct.subtitle);
      }
      if (struct.isSetThumbnail()) {
        oprot.writeString(struct.thumbnail);
      }
      if (struct.isSetThumbnailConfig()) {
        struct.thumbnailConfig.write(oprot);
      }
      if (struct.isSetPicture()) {
        oprot.writeString(struct.picture);
      }
      if (struct.isSetHtmlBody()) {
        oprot.writeString(struct.htmlBody);
      }
      if (struct.isSetAllowMarkFavorite()) {
        oprot.writeBool(struct.allowMarkFavorite);
      }
      if (struct.isSetAllowExportAsIcs()) {
        oprot.writeBool(struct.allowExportAsIcs);
      }
      if (struct.isSetScheduledReminderInSeconds()) {
        oprot.writeI64(struct.scheduledReminderInSeconds);
      }
      if (struct.isSetReminderLimitInSeconds()) {
        oprot.writeI64(struct.reminderLimitInSeconds);
      }
    }

    @Override
    public void read(TProtocol prot, EventItem2 struct) throws TException {
      // Mirrors write exactly: required fields first in the same fixed order, then the 11-bit
      // presence mask, then only the optional values whose bits are set.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.id = iprot.readString();
      struct.setIdIsSet(true);
      {
        // Only the count was written, so the list header is rebuilt here with the struct element
        // type the writer implied.
        TList _list166 = new TList(TType.STRUCT, iprot.readI32());
        struct.details = new ArrayList<EventItemDetails2>(_list166.size);
        for (int _i168 = 0; _i168 < _list166.size; ++_i168)
        {
          EventItemDetails2 _elem167;
          _elem167 = new EventItemDetails2();
          _elem167.read(iprot);
          struct.details.add(_elem167);
        }
      }
      struct.setDetailsIsSet(true);
      {
        TList _list169 = new TList(TType.STRUCT, iprot.readI32());
        struct.childrenPools = new ArrayList<EventChild2>(_list169.size);
        for (int _i171 = 0; _i171 < _list169.size; ++_i171)
        {
          EventChild2 _elem170;
          _elem170 = new EventChild2();
          _elem170.read(iprot);
          struct.childrenPools.add(_elem170);
        }
      }
      struct.setChildrenPoolsIsSet(true);
      struct.childrenConfig = new EventChildConfig2();
      struct.childrenConfig.read(iprot);
      struct.setChildrenConfigIsSet(true);
      // Must request the same 11 bits the writer wrote; a different count would misread the mask
      // and every value after it.
      BitSet incoming = iprot.readBitSet(11);
      // Each bit decides whether a value is read at all; when bit 0 is clear, title is left as it
      // was rather than reset, so reading into a used instance can keep stale optional values.
      if (incoming.get(0)) {
        struct.title = iprot.readString();
        struct.setTitleIsSet(true);
      }
      if (incoming.get(1)) {
        struct.barTitle = iprot.readString();
        struct.setBarTitleIsSet(true);
      }
      if (incoming.get(2)) {
        struct.subtitle = iprot.readString();
        struct.setSubtitleIsSet(true);
      }
      if (incoming.get(3)) {
        struct.thumbnail = iprot.readString();
        struct.setThumbnailIsSet(true);
      }
      if (incoming.get(4)) {
        struct.thumbnailConfig = new EventThumbnailConfig2();
        struct.thumbnailConfig.read(iprot);
        struct.setThumbnailConfigIsSet(true);
      }
      if (incoming.get(5)) {
        struct.picture = iprot.readString();
        struct.setPictureIsSet(true);
      }
      if (incoming.get(6)) {
        struct.htmlBody = iprot.readString();
        struct.setHtmlBodyIsSet(true);
      }
      if (incoming.get(7)) {
        struct.allowMarkFavorite = iprot.readBool();
        struct.setAllowMarkFavoriteIsSet(true);
      }
      if (incoming.get(8)) {
        struct.allowExportAsIcs = iprot.readBool();
        struct.setAllowExportAsIcsIsSet(true);
      }
      if (incoming.get(9)) {
        struct.scheduledReminderInSeconds = iprot.readI64();
        struct.setScheduledReminderInSecondsIsSet(true);
      }
      if (incoming.get(10)) {
        struct.reminderLimitInSeconds = iprot.readI64();
        struct.setReminderLimitInSecondsIsSet(true);
      }
    }
  }

}

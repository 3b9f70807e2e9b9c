/*
 * Holds one event record as a Thrift struct and moves it across the wire in two encodings: a
 * standard form where each field is tagged, and a compact tuple form. Only eventId is required.
 * Every other field is optional, and its presence is tracked by a null reference for strings and
 * lists, or by a bit in __isset_bitfield for primitives. Setters, the isSet family and the generic
 * setFieldValue/getFieldValue/isSet entry points all write or read that presence state, and
 * equals, hashCode, compareTo, toString and both wire schemes consult it. read and write pick the
 * scheme from the protocol's getScheme() class through the static schemes map, and Java
 * serialization is routed through the compact protocol.
 */
package org.valrivik.plugin.events.shared;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Plugs into Thrift through TBase so protocols can read and write it by scheme. Comparable orders
 * items field by field in declaration order, with unset before set. Java serialization goes
 * through the private writeObject/readObject below rather than default field-by-field
 * serialization.
 */
public class EventItem implements org.apache.thrift.TBase<EventItem, EventItem._Fields>, java.io.Serializable, Cloneable, Comparable<EventItem> {
  /**
   * Descriptor handed to writeStructBegin by the standard scheme's write method.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EventItem");

  /**
   * Each descriptor pairs a wire name with its Thrift type and numeric id. The id, not the
   * declaration order, is what the standard scheme writes and matches on read. Ids are not
   * contiguous (1 to 18, 21 to 24, 30, 31), and declaration order does not follow them.
   */
  private static final org.apache.thrift.protocol.TField EVENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("eventId", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final org.apache.thrift.protocol.TField START_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("startDate", org.apache.thrift.protocol.TType.I64, (short)2);
  private static final org.apache.thrift.protocol.TField END_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("endDate", org.apache.thrift.protocol.TType.I64, (short)3);
  private static final org.apache.thrift.protocol.TField FULL_DAY_FIELD_DESC = new org.apache.thrift.protocol.TField("fullDay", org.apache.thrift.protocol.TType.BOOL, (short)4);
  private static final org.apache.thrift.protocol.TField EVENT_PICTURE_FIELD_DESC = new org.apache.thrift.protocol.TField("eventPicture", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField EVENT_TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("eventTitle", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField EVENT_PLACE_FIELD_DESC = new org.apache.thrift.protocol.TField("eventPlace", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField EVENT_SPEAKER_FIELD_DESC = new org.apache.thrift.protocol.TField("eventSpeaker", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField EVENT_DETAILS_FIELD_DESC = new org.apache.thrift.protocol.TField("eventDetails", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField EVENT_THUMBNAIL_FIELD_DESC = new org.apache.thrift.protocol.TField("eventThumbnail", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField EVENT_URI_FIELD_DESC = new org.apache.thrift.protocol.TField("eventUri", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField VCAL_UID_FIELD_DESC = new org.apache.thrift.protocol.TField("vcalUid", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField LOCATION_HREF_FIELD_DESC = new org.apache.thrift.protocol.TField("locationHref", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField DETAILS_LINK_FIELD_DESC = new org.apache.thrift.protocol.TField("detailsLink", org.apache.thrift.protocol.TType.STRING, (short)17);
  /**
   * secondLine carries id 11 although it is declared after detailsLink (17). findByThriftId and
   * the standard read switch map 11 back to SECOND_LINE, and the standard write emits it between
   * eventThumbnail (10) and eventUri (12).
   */
  private static final org.apache.thrift.protocol.TField SECOND_LINE_FIELD_DESC = new org.apache.thrift.protocol.TField("secondLine", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField TIME_SNIPPET_FIELD_DESC = new org.apache.thrift.protocol.TField("timeSnippet", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField HIDE_TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("hideTitle", org.apache.thrift.protocol.TType.BOOL, (short)21);
  private static final org.apache.thrift.protocol.TField HIDE_THUMBNAIL_FIELD_DESC = new org.apache.thrift.protocol.TField("hideThumbnail", org.apache.thrift.protocol.TType.BOOL, (short)22);
  private static final org.apache.thrift.protocol.TField HIDE_EVENT_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("hideEventInfo", org.apache.thrift.protocol.TType.BOOL, (short)23);
  private static final org.apache.thrift.protocol.TField OVERRIDE_LINK_FIELD_DESC = new org.apache.thrift.protocol.TField("overrideLink", org.apache.thrift.protocol.TType.STRING, (short)24);
  /**
   * eventCateg (14) and eventTags (15) are declared after overrideLink (24). The standard write
   * still emits them in id order, right after vcalUid (13). The tuple scheme places them at bit
   * positions 19 and 20, following declaration order instead.
   */
  private static final org.apache.thrift.protocol.TField EVENT_CATEG_FIELD_DESC = new org.apache.thrift.protocol.TField("eventCateg", org.apache.thrift.protocol.TType.I32, (short)14);
  private static final org.apache.thrift.protocol.TField EVENT_TAGS_FIELD_DESC = new org.apache.thrift.protocol.TField("eventTags", org.apache.thrift.protocol.TType.LIST, (short)15);
  /**
   * childrenPools and parentPool use ids 30 and 31, so ids 19, 20 and 25 to 29 are unused.
   * findByThriftId returns null for them, and the standard read skips any field arriving with such
   * an id.
   */
  private static final org.apache.thrift.protocol.TField CHILDREN_POOLS_FIELD_DESC = new org.apache.thrift.protocol.TField("childrenPools", org.apache.thrift.protocol.TType.LIST, (short)30);
  private static final org.apache.thrift.protocol.TField PARENT_POOL_FIELD_DESC = new org.apache.thrift.protocol.TField("parentPool", org.apache.thrift.protocol.TType.I64, (short)31);

  /**
   * Maps the scheme class a protocol reports through getScheme() to this struct's factory for that
   * scheme. read and write look it up on every call. A protocol reporting any other scheme class
   * gets null here, and the chained getScheme() call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // StandardScheme serves the tagged protocols such as binary and compact. TupleScheme is
    // selected for TTupleProtocol, which writes no field headers at all.
    schemes.put(StandardScheme.class, new EventItemStandardSchemeFactory());
    schemes.put(TupleScheme.class, new EventItemTupleSchemeFactory());
  }

  /**
   * The only required field. Both schemes write it unconditionally, and the standard read throws
   * if it is missing. Its isset bit still starts cleared until a constructor, a setter or a read
   * assigns it.
   */
  private long eventId; // required
  /**
   * Primitive optionals (startDate, endDate, fullDay, hideTitle, hideThumbnail, hideEventInfo,
   * eventCateg, parentPool) hold a Java default value while unset. Presence must therefore be read
   * from __isset_bitfield, never inferred from the value.
   */
  private long startDate; // optional
  private long endDate; // optional
  private boolean fullDay; // optional
  /**
   * String and list optionals use null to mean unset. isSetEventPicture and its siblings simply
   * test for non-null, so passing null to a setter also unsets the field.
   */
  private String eventPicture; // optional
  private String eventTitle; // optional
  private String eventPlace; // optional
  private String eventSpeaker; // optional
  private String eventDetails; // optional
  private String eventThumbnail; // optional
  private String eventUri; // optional
  private String vcalUid; // optional
  private String locationHref; // optional
  private String detailsLink; // optional
  private String secondLine; // optional
  private String timeSnippet; // optional
  private boolean hideTitle; // optional
  private boolean hideThumbnail; // optional
  private boolean hideEventInfo; // optional
  private String overrideLink; // optional
  private int eventCateg; // optional
  /**
   * Holds whatever list object setEventTags was given, or an ArrayList that addToEventTags creates
   * on first use. An empty non-null list still counts as set and is written with a count of zero.
   */
  private List<String> eventTags; // optional
  /**
   * Follows the same null-as-unset rule as eventTags. Elements are boxed Long values, unboxed one
   * by one when written.
   */
  private List<Long> childrenPools; // optional
  private long parentPool; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Constants are listed in declaration order, not id order. That ordinal order is what
     * EnumSet.allOf iterates below and what metaDataMap, an EnumMap, iterates.
     */
    EVENT_ID((short)1, "eventId"),
    START_DATE((short)2, "startDate"),
    END_DATE((short)3, "endDate"),
    FULL_DAY((short)4, "fullDay"),
    EVENT_PICTURE((short)5, "eventPicture"),
    EVENT_TITLE((short)6, "eventTitle"),
    EVENT_PLACE((short)7, "eventPlace"),
    EVENT_SPEAKER((short)8, "eventSpeaker"),
    EVENT_DETAILS((short)9, "eventDetails"),
    EVENT_THUMBNAIL((short)10, "eventThumbnail"),
    EVENT_URI((short)12, "eventUri"),
    VCAL_UID((short)13, "vcalUid"),
    LOCATION_HREF((short)16, "locationHref"),
    DETAILS_LINK((short)17, "detailsLink"),
    SECOND_LINE((short)11, "secondLine"),
    TIME_SNIPPET((short)18, "timeSnippet"),
    HIDE_TITLE((short)21, "hideTitle"),
    HIDE_THUMBNAIL((short)22, "hideThumbnail"),
    HIDE_EVENT_INFO((short)23, "hideEventInfo"),
    OVERRIDE_LINK((short)24, "overrideLink"),
    EVENT_CATEG((short)14, "eventCateg"),
    EVENT_TAGS((short)15, "eventTags"),
    CHILDREN_POOLS((short)30, "childrenPools"),
    PARENT_POOL((short)31, "parentPool");

    /**
     * Name-to-constant index for findByName, filled once in the static block below from each
     * constant's getFieldName(). The names equal the wire names in the TField descriptors above.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf visits constants in ordinal order. Every name is distinct, so each put adds
      // a new key and none overwrites another.
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Switches on the numeric wire id, with cases in id order. The gaps (19, 20, 25 to 29) and
      // any other value fall to default and yield null, which fieldForId passes straight back to
      // its caller.
      switch(fieldId) {
        case 1: // EVENT_ID
          return EVENT_ID;
        case 2: // START_DATE
          return START_DATE;
        case 3: // END_DATE
          return END_DATE;
        case 4: // FULL_DAY
          return FULL_DAY;
        case 5: // EVENT_PICTURE
          return EVENT_PICTURE;
        case 6: // EVENT_TITLE
          return EVENT_TITLE;
        case 7: // EVENT_PLACE
          return EVENT_PLACE;
        case 8: // EVENT_SPEAKER
          return EVENT_SPEAKER;
        case 9: // EVENT_DETAILS
          return EVENT_DETAILS;
        case 10: // EVENT_THUMBNAIL
          return EVENT_THUMBNAIL;
        case 11: // SECOND_LINE
          return SECOND_LINE;
        case 12: // EVENT_URI
          return EVENT_URI;
        case 13: // VCAL_UID
          return VCAL_UID;
        case 14: // EVENT_CATEG
          return EVENT_CATEG;
        case 15: // EVENT_TAGS
          return EVENT_TAGS;
        case 16: // LOCATION_HREF
          return LOCATION_HREF;
        case 17: // DETAILS_LINK
          return DETAILS_LINK;
        case 18: // TIME_SNIPPET
          return TIME_SNIPPET;
        case 21: // HIDE_TITLE
          return HIDE_TITLE;
        case 22: // HIDE_THUMBNAIL
          return HIDE_THUMBNAIL;
        case 23: // HIDE_EVENT_INFO
          return HIDE_EVENT_INFO;
        case 24: // OVERRIDE_LINK
          return OVERRIDE_LINK;
        case 30: // CHILDREN_POOLS
          return CHILDREN_POOLS;
        case 31: // PARENT_POOL
          return PARENT_POOL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Delegates to findByThriftId and turns its null into an exception. For example,
      // findByThriftIdOrThrow(19) throws IllegalArgumentException with the message "Field 19
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Plain map lookup: an unknown name, or null, returns null rather than throwing.
      return byName.get(name);
    }

    /**
     * Wire id of this field, identical to the id in its TField descriptor. It is a short because
     * Thrift field ids are 16-bit.
     */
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
  private static final int __EVENTID_ISSET_ID = 0;
  /**
   * Bit positions within __isset_bitfield for the nine primitive fields. Reference fields need no
   * bit because null marks them unset. These positions are unrelated to the tuple scheme's bit
   * positions: hideTitle is isset bit 4 here but tuple bit 15.
   */
  private static final int __STARTDATE_ISSET_ID = 1;
  private static final int __ENDDATE_ISSET_ID = 2;
  private static final int __FULLDAY_ISSET_ID = 3;
  private static final int __HIDETITLE_ISSET_ID = 4;
  private static final int __HIDETHUMBNAIL_ISSET_ID = 5;
  private static final int __HIDEEVENTINFO_ISSET_ID = 6;
  private static final int __EVENTCATEG_ISSET_ID = 7;
  private static final int __PARENTPOOL_ISSET_ID = 8;
  /**
   * Packs the isset flags of the primitive fields into one short. For example, after
   * setStartDate(...) and setParentPool(...) on a fresh item, bits 1 and 8 are on, so the short
   * equals 2 + 256 = 258. The copy constructor copies it wholesale.
   */
  private short __isset_bitfield = 0;
  /**
   * Lists the 23 optional fields in declaration order, the same order in which the tuple scheme
   * assigns bit positions 0 to 22.
   */
  private static final _Fields optionals[] = {_Fields.START_DATE,_Fields.END_DATE,_Fields.FULL_DAY,_Fields.EVENT_PICTURE,_Fields.EVENT_TITLE,_Fields.EVENT_PLACE,_Fields.EVENT_SPEAKER,_Fields.EVENT_DETAILS,_Fields.EVENT_THUMBNAIL,_Fields.EVENT_URI,_Fields.VCAL_UID,_Fields.LOCATION_HREF,_Fields.DETAILS_LINK,_Fields.SECOND_LINE,_Fields.TIME_SNIPPET,_Fields.HIDE_TITLE,_Fields.HIDE_THUMBNAIL,_Fields.HIDE_EVENT_INFO,_Fields.OVERRIDE_LINK,_Fields.EVENT_CATEG,_Fields.EVENT_TAGS,_Fields.CHILDREN_POOLS,_Fields.PARENT_POOL};
  /**
   * Per-field requirement and type metadata keyed by _Fields and exposed read-only. The static
   * block below also registers it with FieldMetaData, so code holding only the class object can
   * look it up.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in enum declaration order whatever the insertion order. It is
    // wrapped as unmodifiable once it is filled.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Only eventId is REQUIRED. Every other entry is OPTIONAL, which matches the presence checks
    // in both write paths.
    tmpMap.put(_Fields.EVENT_ID, new org.apache.thrift.meta_data.FieldMetaData("eventId", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.START_DATE, new org.apache.thrift.meta_data.FieldMetaData("startDate", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.END_DATE, new org.apache.thrift.meta_data.FieldMetaData("endDate", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.FULL_DAY, new org.apache.thrift.meta_data.FieldMetaData("fullDay", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.EVENT_PICTURE, new org.apache.thrift.meta_data.FieldMetaData("eventPicture", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_TITLE, new org.apache.thrift.meta_data.FieldMetaData("eventTitle", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_PLACE, new org.apache.thrift.meta_data.FieldMetaData("eventPlace", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_SPEAKER, new org.apache.thrift.meta_data.FieldMetaData("eventSpeaker", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_DETAILS, new org.apache.thrift.meta_data.FieldMetaData("eventDetails", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_THUMBNAIL, new org.apache.thrift.meta_data.FieldMetaData("eventThumbnail", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_URI, new org.apache.thrift.meta_data.FieldMetaData("eventUri", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.VCAL_UID, new org.apache.thrift.meta_data.FieldMetaData("vcalUid", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.LOCATION_HREF, new org.apache.thrift.meta_data.FieldMetaData("locationHref", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DETAILS_LINK, new org.apache.thrift.meta_data.FieldMetaData("detailsLink", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.SECOND_LINE, new org.apache.thrift.meta_data.FieldMetaData("secondLine", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.TIME_SNIPPET, new org.apache.thrift.meta_data.FieldMetaData("timeSnippet", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.HIDE_TITLE, new org.apache.thrift.meta_data.FieldMetaData("hideTitle", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HIDE_THUMBNAIL, new org.apache.thrift.meta_data.FieldMetaData("hideThumbnail", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.HIDE_EVENT_INFO, new org.apache.thrift.meta_data.FieldMetaData("hideEventInfo", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.OVERRIDE_LINK, new org.apache.thrift.meta_data.FieldMetaData("overrideLink", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.EVENT_CATEG, new org.apache.thrift.meta_data.FieldMetaData("eventCateg", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // List-valued fields record both the container type and the element type, here a LIST of
    // STRING. childrenPools below records a LIST of I64.
    tmpMap.put(_Fields.EVENT_TAGS, new org.apache.thrift.meta_data.FieldMetaData("eventTags", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING))));
    tmpMap.put(_Fields.CHILDREN_POOLS, new org.apache.thrift.meta_data.FieldMetaData("childrenPools", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64))));
    tmpMap.put(_Fields.PARENT_POOL, new org.apache.thrift.meta_data.FieldMetaData("parentPool", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    // Wrapping after all puts gives callers a fixed view; a put on metaDataMap throws
    // UnsupportedOperationException.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in FieldMetaData's global registry under EventItem.class. This runs once,
    // when the class initializes.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EventItem.class, metaDataMap);
  }

  /**
   * Leaves every field unset, including the required eventId, whose value is 0 while
   * isSetEventId() is false. Writing such an item still sends eventId 0, because neither scheme
   * tests that bit when writing.
   */
  public EventItem() {
  }

  public EventItem(
    long eventId)
  {
    this();
    // Assigns the value and then sets its bit, so isSetEventId() is true even when the id passed
    // is 0.
    this.eventId = eventId;
    setEventIdIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EventItem(EventItem other) {
    // Copies all primitive presence bits at once. The primitive values copied below therefore keep
    // the same set or unset status as in other, including values sitting behind cleared bits.
    __isset_bitfield = other.__isset_bitfield;
    this.eventId = other.eventId;
    this.startDate = other.startDate;
    this.endDate = other.endDate;
    this.fullDay = other.fullDay;
    // Strings are immutable, so sharing the reference is enough. When the field is unset in other,
    // this copy keeps its initial null.
    if (other.isSetEventPicture()) {
      this.eventPicture = other.eventPicture;
    }
    if (other.isSetEventTitle()) {
      this.eventTitle = other.eventTitle;
    }
    if (other.isSetEventPlace()) {
      this.eventPlace = other.eventPlace;
    }
    if (other.isSetEventSpeaker()) {
      this.eventSpeaker = other.eventSpeaker;
    }
    if (other.isSetEventDetails()) {
      this.eventDetails = other.eventDetails;
    }
    if (other.isSetEventThumbnail()) {
      this.eventThumbnail = other.eventThumbnail;
    }
    if (other.isSetEventUri()) {
      this.eventUri = other.eventUri;
    }
    if (other.isSetVcalUid()) {
      this.vcalUid = other.vcalUid;
    }
    if (other.isSetLocationHref()) {
      this.locationHref = other.locationHref;
    }
    if (other.isSetDetailsLink()) {
      this.detailsLink = other.detailsLink;
    }
    if (other.isSetSecondLine()) {
      this.secondLine = other.secondLine;
    }
    if (other.isSetTimeSnippet()) {
      this.timeSnippet = other.timeSnippet;
    }
    this.hideTitle = other.hideTitle;
    this.hideThumbnail = other.hideThumbnail;
    this.hideEventInfo = other.hideEventInfo;
    if (other.isSetOverrideLink()) {
      this.overrideLink = other.overrideLink;
    }
    this.eventCateg = other.eventCateg;
    if (other.isSetEventTags()) {
      // Lists get a fresh ArrayList holding the same elements, so adding to or removing from one
      // item's tags does not affect the other. The String elements themselves are shared.
      List<String> __this__eventTags = new ArrayList<String>(other.eventTags);
      this.eventTags = __this__eventTags;
    }
    if (other.isSetChildrenPools()) {
      // Same shallow list copy for childrenPools; its Long elements are immutable boxes.
      List<Long> __this__childrenPools = new ArrayList<Long>(other.childrenPools);
      this.childrenPools = __this__childrenPools;
    }
    this.parentPool = other.parentPool;
  }

  public EventItem deepCopy() {
    // Builds the copy with the copy constructor, so the lists are new objects while their elements
    // and the strings are shared.
    return new EventItem(this);
  }

  /**
   * Returns every field to its unset state: each primitive's bit is cleared and its value zeroed
   * or set to false, and each reference is nulled. After clear(), equals() against a fresh new
   * EventItem() returns true, since both hold eventId 0 and no other field is set.
   */
  public void clear() {
    setEventIdIsSet(false);
    this.eventId = 0;
    setStartDateIsSet(false);
    this.startDate = 0;
    setEndDateIsSet(false);
    this.endDate = 0;
    setFullDayIsSet(false);
    this.fullDay = false;
    this.eventPicture = null;
    this.eventTitle = null;
    this.eventPlace = null;
    this.eventSpeaker = null;
    this.eventDetails = null;
    this.eventThumbnail = null;
    this.eventUri = null;
    this.vcalUid = null;
    this.locationHref = null;
    this.detailsLink = null;
    this.secondLine = null;
    this.timeSnippet = null;
    setHideTitleIsSet(false);
    this.hideTitle = false;
    setHideThumbnailIsSet(false);
    this.hideThumbnail = false;
    setHideEventInfoIsSet(false);
    this.hideEventInfo = false;
    this.overrideLink = null;
    setEventCategIsSet(false);
    this.eventCateg = 0;
    this.eventTags = null;
    this.childrenPools = null;
    setParentPoolIsSet(false);
    this.parentPool = 0;
  }

  public long getEventId() {
    return this.eventId;
  }

  /**
   * Fluent setter: assigns the value, sets bit 0, then returns this so calls can chain, as in new
   * EventItem().setEventId(7).setStartDate(t).
   */
  public EventItem setEventId(long eventId) {
    this.eventId = eventId;
    setEventIdIsSet(true);
    return this;
  }

  public void unsetEventId() {
    // Clears only the presence bit, so getEventId() still returns the old value. Both write paths
    // nevertheless send eventId regardless of this bit.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }

  /** Returns true if field eventId is set (has been assigned a value) and false otherwise */
  public boolean isSetEventId() {
    // Tests bit 0 of __isset_bitfield. The standard read relies on this test after its field loop
    // to enforce the required field.
    return EncodingUtils.testBit(__isset_bitfield, __EVENTID_ISSET_ID);
  }

  public void setEventIdIsSet(boolean value) {
    // Sets or clears bit 0 without touching the value. The read schemes assign eventId directly
    // and then call this, so the value is in place before the flag says it is present.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTID_ISSET_ID, value);
  }

  public long getStartDate() {
    return this.startDate;
  }

  /**
   * Like every primitive setter, this marks the field present even when the value is the Java
   * default. setStartDate(0) therefore makes startDate appear on the wire as id 2 and as tuple bit
   * 0.
   */
  public EventItem setStartDate(long startDate) {
    this.startDate = startDate;
    setStartDateIsSet(true);
    return this;
  }

  public void unsetStartDate() {
    // Clearing bit 1 hides startDate from write, equals, hashCode, compareTo and toString. The
    // stored value remains until it is overwritten or clear() runs.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __STARTDATE_ISSET_ID);
  }

  /** Returns true if field startDate is set (has been assigned a value) and false otherwise */
  public boolean isSetStartDate() {
    return EncodingUtils.testBit(__isset_bitfield, __STARTDATE_ISSET_ID);
  }

  public void setStartDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __STARTDATE_ISSET_ID, value);
  }

  public long getEndDate() {
    return this.endDate;
  }

  /**
   * endDate uses isset bit 2, wire id 3 and tuple bit 1. Nothing here compares it with startDate,
   * so any long is accepted.
   */
  public EventItem setEndDate(long endDate) {
    this.endDate = endDate;
    setEndDateIsSet(true);
    return this;
  }

  public void unsetEndDate() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ENDDATE_ISSET_ID);
  }

  /** Returns true if field endDate is set (has been assigned a value) and false otherwise */
  public boolean isSetEndDate() {
    return EncodingUtils.testBit(__isset_bitfield, __ENDDATE_ISSET_ID);
  }

  public void setEndDateIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ENDDATE_ISSET_ID, value);
  }

  /**
   * An unset fullDay reads as false, which cannot be told apart from an explicit false unless
   * isSetFullDay() is checked.
   */
  public boolean isFullDay() {
    return this.fullDay;
  }

  /**
   * fullDay uses isset bit 3, wire id 4 and tuple bit 2.
   */
  public EventItem setFullDay(boolean fullDay) {
    this.fullDay = fullDay;
    setFullDayIsSet(true);
    return this;
  }

  /**
   * After unset, isFullDay() still returns the last assigned value; only isSetFullDay() reflects
   * the change.
   */
  public void unsetFullDay() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FULLDAY_ISSET_ID);
  }

  /** Returns true if field fullDay is set (has been assigned a value) and false otherwise */
  public boolean isSetFullDay() {
    return EncodingUtils.testBit(__isset_bitfield, __FULLDAY_ISSET_ID);
  }

  public void setFullDayIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FULLDAY_ISSET_ID, value);
  }

  public String getEventPicture() {
    return this.eventPicture;
  }

  /**
   * Stores the reference as given. Passing null leaves the field unset rather than set to a null
   * value, since presence is tested by non-null.
   */
  public EventItem setEventPicture(String eventPicture) {
    this.eventPicture = eventPicture;
    return this;
  }

  public void unsetEventPicture() {
    this.eventPicture = null;
  }

  /** Returns true if field eventPicture is set (has been assigned a value) and false otherwise */
  public boolean isSetEventPicture() {
    // Presence of a string field is simply a non-null reference. No separate flag exists, so this
    // cannot disagree with the stored value.
    return this.eventPicture != null;
  }

  /**
   * Only false has an effect: it nulls the field. Calling it with true, as the read schemes do
   * after assigning a string, leaves the field untouched.
   */
  public void setEventPictureIsSet(boolean value) {
    if (!value) {
      this.eventPicture = null;
    }
  }

  public String getEventTitle() {
    return this.eventTitle;
  }

  /**
   * eventTitle travels as id 6 in the standard scheme and as bit 4 in the tuple scheme.
   */
  public EventItem setEventTitle(String eventTitle) {
    this.eventTitle = eventTitle;
    return this;
  }

  public void unsetEventTitle() {
    this.eventTitle = null;
  }

  /** Returns true if field eventTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetEventTitle() {
    return this.eventTitle != null;
  }

  public void setEventTitleIsSet(boolean value) {
    if (!value) {
      this.eventTitle = null;
    }
  }

  public String getEventPlace() {
    return this.eventPlace;
  }

  /**
   * eventPlace travels as id 7 and as tuple bit 5.
   */
  public EventItem setEventPlace(String eventPlace) {
    this.eventPlace = eventPlace;
    return this;
  }

  public void unsetEventPlace() {
    this.eventPlace = null;
  }

  /** Returns true if field eventPlace is set (has been assigned a value) and false otherwise */
  public boolean isSetEventPlace() {
    return this.eventPlace != null;
  }

  public void setEventPlaceIsSet(boolean value) {
    if (!value) {
      this.eventPlace = null;
    }
  }

  public String getEventSpeaker() {
    return this.eventSpeaker;
  }

  /**
   * eventSpeaker travels as id 8 and as tuple bit 6.
   */
  public EventItem setEventSpeaker(String eventSpeaker) {
    this.eventSpeaker = eventSpeaker;
    return this;
  }

  public void unsetEventSpeaker() {
    this.eventSpeaker = null;
  }

  /** Returns true if field eventSpeaker is set (has been assigned a value) and false otherwise */
  public boolean isSetEventSpeaker() {
    return this.eventSpeaker != null;
  }

  public void setEventSpeakerIsSet(boolean value) {
    if (!value) {
      this.eventSpeaker = null;
    }
  }

  public String getEventDetails() {
    return this.eventDetails;
  }

  /**
   * eventDetails travels as id 9 and as tuple bit 7.
   */
  public EventItem setEventDetails(String eventDetails) {
    this.eventDetails = eventDetails;
    return this;
  }

  public void unsetEventDetails() {
    this.eventDetails = null;
  }

  /** Returns true if field eventDetails is set (has been assigned a value) and false otherwise */
  public boolean isSetEventDetails() {
    return this.eventDetails != null;
  }

  public void setEventDetailsIsSet(boolean value) {
    if (!value) {
      this.eventDetails = null;
    }
  }

  public String getEventThumbnail() {
    return this.eventThumbnail;
  }

  /**
   * eventThumbnail travels as id 10 and as tuple bit 8.
   */
  public EventItem setEventThumbnail(String eventThumbnail) {
    this.eventThumbnail = eventThumbnail;
    return this;
  }

  public void unsetEventThumbnail() {
    this.eventThumbnail = null;
  }

  /** Returns true if field eventThumbnail is set (has been assigned a value) and false otherwise */
  public boolean isSetEventThumbnail() {
    return this.eventThumbnail != null;
  }

  public void setEventThumbnailIsSet(boolean value) {
    if (!value) {
      this.eventThumbnail = null;
    }
  }

  public String getEventUri() {
    return this.eventUri;
  }

  /**
   * eventUri travels as id 12 and as tuple bit 9. The standard write places it after secondLine
   * (id 11), not after eventThumbnail.
   */
  public EventItem setEventUri(String eventUri) {
    this.eventUri = eventUri;
    return this;
  }

  public void unsetEventUri() {
    this.eventUri = null;
  }

  /** Returns true if field eventUri is set (has been assigned a value) and false otherwise */
  public boolean isSetEventUri() {
    return this.eventUri != null;
  }

  public void setEventUriIsSet(boolean value) {
    if (!value) {
      this.eventUri = null;
    }
  }

  public String getVcalUid() {
    return this.vcalUid;
  }

  /**
   * vcalUid travels as id 13 and as tuple bit 10.
   */
  public EventItem setVcalUid(String vcalUid) {
    this.vcalUid = vcalUid;
    return this;
  }

  public void unsetVcalUid() {
    this.vcalUid = null;
  }

  /** Returns true if field vcalUid is set (has been assigned a value) and false otherwise */
  public boolean isSetVcalUid() {
    return this.vcalUid != null;
  }

  public void setVcalUidIsSet(boolean value) {
    if (!value) {
      this.vcalUid = null;
    }
  }

  public String getLocationHref() {
    return this.locationHref;
  }

  /**
   * locationHref travels as id 16 and as tuple bit 11. In the standard write it follows eventTags
   * (15).
   */
  public EventItem setLocationHref(String locationHref) {
    this.locationHref = locationHref;
    return this;
  }

  public void unsetLocationHref() {
    this.locationHref = null;
  }

  /** Returns true if field locationHref is set (has been assigned a value) and false otherwise */
  public boolean isSetLocationHref() {
    return this.locationHref != null;
  }

  public void setLocationHrefIsSet(boolean value) {
    if (!value) {
      this.locationHref = null;
    }
  }

  public String getDetailsLink() {
    return this.detailsLink;
  }

  /**
   * detailsLink travels as id 17 and as tuple bit 12.
   */
  public EventItem setDetailsLink(String detailsLink) {
    this.detailsLink = detailsLink;
    return this;
  }

  public void unsetDetailsLink() {
    this.detailsLink = null;
  }

  /** Returns true if field detailsLink is set (has been assigned a value) and false otherwise */
  public boolean isSetDetailsLink() {
    return this.detailsLink != null;
  }

  public void setDetailsLinkIsSet(boolean value) {
    if (!value) {
      this.detailsLink = null;
    }
  }

  public String getSecondLine() {
    return this.secondLine;
  }

  /**
   * secondLine travels as id 11 but as tuple bit 13. This is the clearest case of id order and
   * declaration order diverging.
   */
  public EventItem setSecondLine(String secondLine) {
    this.secondLine = secondLine;
    return this;
  }

  public void unsetSecondLine() {
    this.secondLine = null;
  }

  /** Returns true if field secondLine is set (has been assigned a value) and false otherwise */
  public boolean isSetSecondLine() {
    return this.secondLine != null;
  }

  public void setSecondLineIsSet(boolean value) {
    if (!value) {
      this.secondLine = null;
    }
  }

  public String getTimeSnippet() {
    return this.timeSnippet;
  }

  /**
   * timeSnippet travels as id 18 and as tuple bit 14. It is the last string field before the gap
   * at ids 19 and 20.
   */
  public EventItem setTimeSnippet(String timeSnippet) {
    this.timeSnippet = timeSnippet;
    return this;
  }

  public void unsetTimeSnippet() {
    this.timeSnippet = null;
  }

  /** Returns true if field timeSnippet is set (has been assigned a value) and false otherwise */
  public boolean isSetTimeSnippet() {
    return this.timeSnippet != null;
  }

  public void setTimeSnippetIsSet(boolean value) {
    if (!value) {
      this.timeSnippet = null;
    }
  }

  public boolean isHideTitle() {
    return this.hideTitle;
  }

  /**
   * hideTitle's presence lives in isset bit 4, while in the tuple encoding it is bit 15 and on the
   * standard wire it is id 21. The three numberings are independent and must each be kept
   * consistent when a field is added.
   */
  public EventItem setHideTitle(boolean hideTitle) {
    this.hideTitle = hideTitle;
    setHideTitleIsSet(true);
    return this;
  }

  public void unsetHideTitle() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HIDETITLE_ISSET_ID);
  }

  /** Returns true if field hideTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetHideTitle() {
    return EncodingUtils.testBit(__isset_bitfield, __HIDETITLE_ISSET_ID);
  }

  public void setHideTitleIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HIDETITLE_ISSET_ID, value);
  }

  public boolean isHideThumbnail() {
    return this.hideThumbnail;
  }

  /**
   * hideThumbnail uses isset bit 5, wire id 22 and tuple bit 16.
   */
  public EventItem setHideThumbnail(boolean hideThumbnail) {
    this.hideThumbnail = hideThumbnail;
    setHideThumbnailIsSet(true);
    return this;
  }

  public void unsetHideThumbnail() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HIDETHUMBNAIL_ISSET_ID);
  }

  /** Returns true if field hideThumbnail is set (has been assigned a value) and false otherwise */
  public boolean isSetHideThumbnail() {
    return EncodingUtils.testBit(__isset_bitfield, __HIDETHUMBNAIL_ISSET_ID);
  }

  public void setHideThumbnailIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HIDETHUMBNAIL_ISSET_ID, value);
  }

  public boolean isHideEventInfo() {
    return this.hideEventInfo;
  }

  /**
   * hideEventInfo uses isset bit 6, wire id 23 and tuple bit 17.
   */
  public EventItem setHideEventInfo(boolean hideEventInfo) {
    this.hideEventInfo = hideEventInfo;
    setHideEventInfoIsSet(true);
    return this;
  }

  public void unsetHideEventInfo() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HIDEEVENTINFO_ISSET_ID);
  }

  /** Returns true if field hideEventInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetHideEventInfo() {
    return EncodingUtils.testBit(__isset_bitfield, __HIDEEVENTINFO_ISSET_ID);
  }

  public void setHideEventInfoIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HIDEEVENTINFO_ISSET_ID, value);
  }

  public String getOverrideLink() {
    return this.overrideLink;
  }

  /**
   * overrideLink travels as id 24 and as tuple bit 18.
   */
  public EventItem setOverrideLink(String overrideLink) {
    this.overrideLink = overrideLink;
    return this;
  }

  public void unsetOverrideLink() {
    this.overrideLink = null;
  }

  /** Returns true if field overrideLink is set (has been assigned a value) and false otherwise */
  public boolean isSetOverrideLink() {
    return this.overrideLink != null;
  }

  public void setOverrideLinkIsSet(boolean value) {
    if (!value) {
      this.overrideLink = null;
    }
  }

  public int getEventCateg() {
    return this.eventCateg;
  }

  /**
   * eventCateg is the only I32 field. It uses isset bit 7, wire id 14 and tuple bit 19.
   */
  public EventItem setEventCateg(int eventCateg) {
    this.eventCateg = eventCateg;
    setEventCategIsSet(true);
    return this;
  }

  public void unsetEventCateg() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __EVENTCATEG_ISSET_ID);
  }

  /** Returns true if field eventCateg is set (has been assigned a value) and false otherwise */
  public boolean isSetEventCateg() {
    return EncodingUtils.testBit(__isset_bitfield, __EVENTCATEG_ISSET_ID);
  }

  public void setEventCategIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __EVENTCATEG_ISSET_ID, value);
  }

  /**
   * Returns 0 both when the field is unset and when it holds an empty list; isSetEventTags() tells
   * the two apart.
   */
  public int getEventTagsSize() {
    return (this.eventTags == null) ? 0 : this.eventTags.size();
  }

  public java.util.Iterator<String> getEventTagsIterator() {
    // Returns null, not an empty iterator, when eventTags is unset, so callers must check for null
    // before looping.
    return (this.eventTags == null) ? null : this.eventTags.iterator();
  }

  /**
   * Creates an ArrayList on the first add, which also makes the field count as set. Later adds
   * append to whatever list is held, including one passed in through setEventTags, which must then
   * accept add.
   */
  public void addToEventTags(String elem) {
    if (this.eventTags == null) {
      this.eventTags = new ArrayList<String>();
    }
    this.eventTags.add(elem);
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through it change this item and
   * what it will later write.
   */
  public List<String> getEventTags() {
    return this.eventTags;
  }

  /**
   * Keeps the caller's list by reference with no copy; null unsets the field. The field travels as
   * id 15 and as tuple bit 20.
   */
  public EventItem setEventTags(List<String> eventTags) {
    this.eventTags = eventTags;
    return this;
  }

  public void unsetEventTags() {
    this.eventTags = null;
  }

  /** Returns true if field eventTags is set (has been assigned a value) and false otherwise */
  public boolean isSetEventTags() {
    return this.eventTags != null;
  }

  public void setEventTagsIsSet(boolean value) {
    if (!value) {
      this.eventTags = null;
    }
  }

  public int getChildrenPoolsSize() {
    // Returns 0 both when unset and when the list is empty, like getEventTagsSize.
    return (this.childrenPools == null) ? 0 : this.childrenPools.size();
  }

  public java.util.Iterator<Long> getChildrenPoolsIterator() {
    // Returns null when childrenPools is unset, so callers must check before iterating.
    return (this.childrenPools == null) ? null : this.childrenPools.iterator();
  }

  /**
   * Autoboxes elem to Long on add. The list is created lazily, as for eventTags, and its creation
   * marks the field as set.
   */
  public void addToChildrenPools(long elem) {
    if (this.childrenPools == null) {
      this.childrenPools = new ArrayList<Long>();
    }
    this.childrenPools.add(elem);
  }

  public List<Long> getChildrenPools() {
    return this.childrenPools;
  }

  /**
   * Stores the given list by reference; childrenPools travels as id 30 and as tuple bit 21.
   */
  public EventItem setChildrenPools(List<Long> childrenPools) {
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

  public long getParentPool() {
    return this.parentPool;
  }

  /**
   * parentPool uses isset bit 8, the highest one in use, along with wire id 31 and tuple bit 22.
   * The short bitfield leaves room for seven more primitive flags.
   */
  public EventItem setParentPool(long parentPool) {
    this.parentPool = parentPool;
    setParentPoolIsSet(true);
    return this;
  }

  public void unsetParentPool() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __PARENTPOOL_ISSET_ID);
  }

  /** Returns true if field parentPool is set (has been assigned a value) and false otherwise */
  public boolean isSetParentPool() {
    return EncodingUtils.testBit(__isset_bitfield, __PARENTPOOL_ISSET_ID);
  }

  public void setParentPoolIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PARENTPOOL_ISSET_ID, value);
  }

  /**
   * Field-keyed setter: null unsets the field, and any other value is cast to the field's boxed
   * type and handed to the typed setter. A value of the wrong type throws ClassCastException. For
   * example, setFieldValue(_Fields.EVENT_CATEG, 3) calls setEventCateg(3), which sets isset bit 7.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case EVENT_ID:
      if (value == null) {
        unsetEventId();
      } else {
        // A cast, not a conversion: an Integer passed for this Long field throws
        // ClassCastException rather than widening.
        setEventId((Long)value);
      }
      break;

    case START_DATE:
      if (value == null) {
        unsetStartDate();
      } else {
        setStartDate((Long)value);
      }
      break;

    case END_DATE:
      if (value == null) {
        unsetEndDate();
      } else {
        setEndDate((Long)value);
      }
      break;

    case FULL_DAY:
      if (value == null) {
        unsetFullDay();
      } else {
        // Casting to Boolean and unboxing means only a Boolean instance is accepted for boolean
        // fields.
        setFullDay((Boolean)value);
      }
      break;

    case EVENT_PICTURE:
      if (value == null) {
        unsetEventPicture();
      } else {
        setEventPicture((String)value);
      }
      break;

    case EVENT_TITLE:
      if (value == null) {
        unsetEventTitle();
      } else {
        setEventTitle((String)value);
      }
      break;

    case EVENT_PLACE:
      if (value == null) {
        unsetEventPlace();
      } else {
        setEventPlace((String)value);
      }
      break;

    case EVENT_SPEAKER:
      if (value == null) {
        unsetEventSpeaker();
      } else {
        setEventSpeaker((String)value);
      }
      break;

    case EVENT_DETAILS:
      if (value == null) {
        unsetEventDetails();
      } else {
        setEventDetails((String)value);
      }
      break;

    case EVENT_THUMBNAIL:
      if (value == null) {
        unsetEventThumbnail();
      } else {
        setEventThumbnail((String)value);
      }
      break;

    case EVENT_URI:
      if (value == null) {
        unsetEventUri();
      } else {
        setEventUri((String)value);
      }
      break;

    case VCAL_UID:
      if (value == null) {
        unsetVcalUid();
      } else {
        setVcalUid((String)value);
      }
      break;

    case LOCATION_HREF:
      if (value == null) {
        unsetLocationHref();
      } else {
        setLocationHref((String)value);
      }
      break;

    case DETAILS_LINK:
      if (value == null) {
        unsetDetailsLink();
      } else {
        setDetailsLink((String)value);
      }
      break;

    case SECOND_LINE:
      if (value == null) {
        unsetSecondLine();
      } else {
        setSecondLine((String)value);
      }
      break;

    case TIME_SNIPPET:
      if (value == null) {
        unsetTimeSnippet();
      } else {
        setTimeSnippet((String)value);
      }
      break;

    case HIDE_TITLE:
      if (value == null) {
        unsetHideTitle();
      } else {
        setHideTitle((Boolean)value);
      }
      break;

    case HIDE_THUMBNAIL:
      if (value == null) {
        unsetHideThumbnail();
      } else {
        setHideThumbnail((Boolean)value);
      }
      break;

    case HIDE_EVENT_INFO:
      if (value == null) {
        unsetHideEventInfo();
      } else {
        setHideEventInfo((Boolean)value);
      }
      break;

    case OVERRIDE_LINK:
      if (value == null) {
        unsetOverrideLink();
      } else {
        setOverrideLink((String)value);
      }
      break;

    case EVENT_CATEG:
      if (value == null) {
        unsetEventCateg();
      } else {
        // eventCateg is the one field expecting an Integer; a Long passed here fails the cast.
        setEventCateg((Integer)value);
      }
      break;

    case EVENT_TAGS:
      if (value == null) {
        unsetEventTags();
      } else {
        // The cast checks only that the value is a List; element types are not checked at this
        // point.
        setEventTags((List<String>)value);
      }
      break;

    case CHILDREN_POOLS:
      if (value == null) {
        unsetChildrenPools();
      } else {
        setChildrenPools((List<Long>)value);
      }
      break;

    case PARENT_POOL:
      if (value == null) {
        unsetParentPool();
      } else {
        // parentPool is the last case. There is no default branch, and a null field argument
        // throws NullPointerException at the switch itself.
        setParentPool((Long)value);
      }
      break;

    }
  }

  /**
   * Returns primitives boxed and reference fields as stored, without consulting presence. An unset
   * startDate therefore comes back as its stored value (0 on a fresh item), not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case EVENT_ID:
      // Boxes eventId even when unset; callers needing presence must ask isSet first.
      return Long.valueOf(getEventId());

    case START_DATE:
      return Long.valueOf(getStartDate());

    case END_DATE:
      return Long.valueOf(getEndDate());

    case FULL_DAY:
      return Boolean.valueOf(isFullDay());

    case EVENT_PICTURE:
      return getEventPicture();

    case EVENT_TITLE:
      return getEventTitle();

    case EVENT_PLACE:
      return getEventPlace();

    case EVENT_SPEAKER:
      return getEventSpeaker();

    case EVENT_DETAILS:
      return getEventDetails();

    case EVENT_THUMBNAIL:
      return getEventThumbnail();

    case EVENT_URI:
      return getEventUri();

    case VCAL_UID:
      return getVcalUid();

    case LOCATION_HREF:
      return getLocationHref();

    case DETAILS_LINK:
      return getDetailsLink();

    case SECOND_LINE:
      return getSecondLine();

    case TIME_SNIPPET:
      return getTimeSnippet();

    case HIDE_TITLE:
      return Boolean.valueOf(isHideTitle());

    case HIDE_THUMBNAIL:
      return Boolean.valueOf(isHideThumbnail());

    case HIDE_EVENT_INFO:
      return Boolean.valueOf(isHideEventInfo());

    case OVERRIDE_LINK:
      return getOverrideLink();

    case EVENT_CATEG:
      return Integer.valueOf(getEventCateg());

    case EVENT_TAGS:
      // Returns the live list, not a copy, or null when unset.
      return getEventTags();

    case CHILDREN_POOLS:
      return getChildrenPools();

    case PARENT_POOL:
      return Long.valueOf(getParentPool());

    }
    // Every _Fields constant returns from a case above, so this throw is reached only if a
    // constant exists without a matching case.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null with IllegalArgumentException before the switch, which would otherwise throw
    // NullPointerException on a null enum.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case EVENT_ID:
      // Delegates to each field's own isSet method, so the answer is bit-based for primitives and
      // null-based for references.
      return isSetEventId();
    case START_DATE:
      return isSetStartDate();
    case END_DATE:
      return isSetEndDate();
    case FULL_DAY:
      return isSetFullDay();
    case EVENT_PICTURE:
      return isSetEventPicture();
    case EVENT_TITLE:
      return isSetEventTitle();
    case EVENT_PLACE:
      return isSetEventPlace();
    case EVENT_SPEAKER:
      return isSetEventSpeaker();
    case EVENT_DETAILS:
      return isSetEventDetails();
    case EVENT_THUMBNAIL:
      return isSetEventThumbnail();
    case EVENT_URI:
      return isSetEventUri();
    case VCAL_UID:
      return isSetVcalUid();
    case LOCATION_HREF:
      return isSetLocationHref();
    case DETAILS_LINK:
      return isSetDetailsLink();
    case SECOND_LINE:
      return isSetSecondLine();
    case TIME_SNIPPET:
      return isSetTimeSnippet();
    case HIDE_TITLE:
      return isSetHideTitle();
    case HIDE_THUMBNAIL:
      return isSetHideThumbnail();
    case HIDE_EVENT_INFO:
      return isSetHideEventInfo();
    case OVERRIDE_LINK:
      return isSetOverrideLink();
    case EVENT_CATEG:
      return isSetEventCateg();
    case EVENT_TAGS:
      return isSetEventTags();
    case CHILDREN_POOLS:
      return isSetChildrenPools();
    case PARENT_POOL:
      return isSetParentPool();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Dispatches to the typed overload only for EventItem instances; null or any other type is
    // unequal.
    if (that == null)
      return false;
    if (that instanceof EventItem)
      return this.equals((EventItem)that);
    return false;
  }

  public boolean equals(EventItem that) {
    if (that == null)
      return false;

    // eventId is treated as always present, so two items compare their eventId values even if one
    // or both never set it. An unset id therefore equals an id explicitly set to 0.
    boolean this_present_eventId = true;
    boolean that_present_eventId = true;
    if (this_present_eventId || that_present_eventId) {
      if (!(this_present_eventId && that_present_eventId))
        return false;
      if (this.eventId != that.eventId)
        return false;
    }

    // Each optional field is checked the same way: the items are unequal if exactly one side has
    // the field set, and values are compared only when both do. Values behind cleared bits are
    // ignored, so two items differing only in an unset startDate are still equal.
    boolean this_present_startDate = true && this.isSetStartDate();
    boolean that_present_startDate = true && that.isSetStartDate();
    if (this_present_startDate || that_present_startDate) {
      if (!(this_present_startDate && that_present_startDate))
        return false;
      if (this.startDate != that.startDate)
        return false;
    }

    boolean this_present_endDate = true && this.isSetEndDate();
    boolean that_present_endDate = true && that.isSetEndDate();
    if (this_present_endDate || that_present_endDate) {
      if (!(this_present_endDate && that_present_endDate))
        return false;
      if (this.endDate != that.endDate)
        return false;
    }

    // Once both sides are set, booleans compare with !=. An unset fullDay and a set false fullDay
    // are still unequal, because presence differs.
    boolean this_present_fullDay = true && this.isSetFullDay();
    boolean that_present_fullDay = true && that.isSetFullDay();
    if (this_present_fullDay || that_present_fullDay) {
      if (!(this_present_fullDay && that_present_fullDay))
        return false;
      if (this.fullDay != that.fullDay)
        return false;
    }

    boolean this_present_eventPicture = true && this.isSetEventPicture();
    boolean that_present_eventPicture = true && that.isSetEventPicture();
    if (this_present_eventPicture || that_present_eventPicture) {
      if (!(this_present_eventPicture && that_present_eventPicture))
        return false;
      // Both references are non-null here, because presence for strings means non-null, so
      // String.equals compares contents.
      if (!this.eventPicture.equals(that.eventPicture))
        return false;
    }

    boolean this_present_eventTitle = true && this.isSetEventTitle();
    boolean that_present_eventTitle = true && that.isSetEventTitle();
    if (this_present_eventTitle || that_present_eventTitle) {
      if (!(this_present_eventTitle && that_present_eventTitle))
        return false;
      if (!this.eventTitle.equals(that.eventTitle))
        return false;
    }

    boolean this_present_eventPlace = true && this.isSetEventPlace();
    boolean that_present_eventPlace = true && that.isSetEventPlace();
    if (this_present_eventPlace || that_present_eventPlace) {
      if (!(this_present_eventPlace && that_present_eventPlace))
        return false;
      if (!this.eventPlace.equals(that.eventPlace))
        return false;
    }

    boolean this_present_eventSpeaker = true && this.isSetEventSpeaker();
    boolean that_present_eventSpeaker = true && that.isSetEventSpeaker();
    if (this_present_eventSpeaker || that_present_eventSpeaker) {
      if (!(this_present_eventSpeaker && that_present_eventSpeaker))
        return false;
      if (!this.eventSpeaker.equals(that.eventSpeaker))
        return false;
    }

    boolean this_present_eventDetails = true && this.isSetEventDetails();
    boolean that_present_eventDetails = true && that.isSetEventDetails();
    if (this_present_eventDetails || that_present_eventDetails) {
      if (!(this_present_eventDetails && that_present_eventDetails))
        return false;
      if (!this.eventDetails.equals(that.eventDetails))
        return false;
    }

    boolean this_present_eventThumbnail = true && this.isSetEventThumbnail();
    boolean that_present_eventThumbnail = true && that.isSetEventThumbnail();
    if (this_present_eventThumbnail || that_present_eventThumbnail) {
      if (!(this_present_eventThumbnail && that_present_eventThumbnail))
        return false;
      if (!this.eventThumbnail.equals(that.eventThumbnail))
        return false;
    }

    boolean this_present_eventUri = true && this.isSetEventUri();
    boolean that_present_eventUri = true && that.isSetEventUri();
    if (this_present_eventUri || that_present_eventUri) {
      if (!(this_present_eventUri && that_present_eventUri))
        return false;
      if (!this.eventUri.equals(that.eventUri))
        return false;
    }

    boolean this_present_vcalUid = true && this.isSetVcalUid();
    boolean that_present_vcalUid = true && that.isSetVcalUid();
    if (this_present_vcalUid || that_present_vcalUid) {
      if (!(this_present_vcalUid && that_present_vcalUid))
        return false;
      if (!this.vcalUid.equals(that.vcalUid))
        return false;
    }

    boolean this_present_locationHref = true && this.isSetLocationHref();
    boolean that_present_locationHref = true && that.isSetLocationHref();
    if (this_present_locationHref || that_present_locationHref) {
      if (!(this_present_locationHref && that_present_locationHref))
        return false;
      if (!this.locationHref.equals(that.locationHref))
        return false;
    }

    boolean this_present_detailsLink = true && this.isSetDetailsLink();
    boolean that_present_detailsLink = true && that.isSetDetailsLink();
    if (this_present_detailsLink || that_present_detailsLink) {
      if (!(this_present_detailsLink && that_present_detailsLink))
        return false;
      if (!this.detailsLink.equals(that.detailsLink))
        return false;
    }

    boolean this_present_secondLine = true && this.isSetSecondLine();
    boolean that_present_secondLine = true && that.isSetSecondLine();
    if (this_present_secondLine || that_present_secondLine) {
      if (!(this_present_secondLine && that_present_secondLine))
        return false;
      if (!this.secondLine.equals(that.secondLine))
        return false;
    }

    boolean this_present_timeSnippet = true && this.isSetTimeSnippet();
    boolean that_present_timeSnippet = true && that.isSetTimeSnippet();
    if (this_present_timeSnippet || that_present_timeSnippet) {
      if (!(this_present_timeSnippet && that_present_timeSnippet))
        return false;
      if (!this.timeSnippet.equals(that.timeSnippet))
        return false;
    }

    boolean this_present_hideTitle = true && this.isSetHideTitle();
    boolean that_present_hideTitle = true && that.isSetHideTitle();
    if (this_present_hideTitle || that_present_hideTitle) {
      if (!(this_present_hideTitle && that_present_hideTitle))
        return false;
      if (this.hideTitle != that.hideTitle)
        return false;
    }

    boolean this_present_hideThumbnail = true && this.isSetHideThumbnail();
    boolean that_present_hideThumbnail = true && that.isSetHideThumbnail();
    if (this_present_hideThumbnail || that_present_hideThumbnail) {
      if (!(this_present_hideThumbnail && that_present_hideThumbnail))
        return false;
      if (this.hideThumbnail != that.hideThumbnail)
        return false;
    }

    boolean this_present_hideEventInfo = true && this.isSetHideEventInfo();
    boolean that_present_hideEventInfo = true && that.isSetHideEventInfo();
    if (this_present_hideEventInfo || that_present_hideEventInfo) {
      if (!(this_present_hideEventInfo && that_present_hideEventInfo))
        return false;
      if (this.hideEventInfo != that.hideEventInfo)
        return false;
    }

    boolean this_present_overrideLink = true && this.isSetOverrideLink();
    boolean that_present_overrideLink = true && that.isSetOverrideLink();
    if (this_present_overrideLink || that_present_overrideLink) {
      if (!(this_present_overrideLink && that_present_overrideLink))
        return false;
      if (!this.overrideLink.equals(that.overrideLink))
        return false;
    }

    // eventCateg follows the primitive pattern: presence from isset bit 7, then an int comparison.
    boolean this_present_eventCateg = true && this.isSetEventCateg();
    boolean that_present_eventCateg = true && that.isSetEventCateg();
    if (this_present_eventCateg || that_present_eventCateg) {
      if (!(this_present_eventCateg && that_present_eventCateg))
        return false;
      if (this.eventCateg != that.eventCateg)
        return false;
    }

    boolean this_present_eventTags = true && this.isSetEventTags();
    boolean that_present_eventTags = true && that.isSetEventTags();
    if (this_present_eventTags || that_present_eventTags) {
      if (!(this_present_eventTags && that_present_eventTags))
        return false;
      // List.equals compares size and then elements in order, so the same tags in a different
      // order make the items unequal.
      if (!this.eventTags.equals(that.eventTags))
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

    boolean this_present_parentPool = true && this.isSetParentPool();
    boolean that_present_parentPool = true && that.isSetParentPool();
    if (this_present_parentPool || that_present_parentPool) {
      if (!(this_present_parentPool && that_present_parentPool))
        return false;
      if (this.parentPool != that.parentPool)
        return false;
    }

    // Reaching this point means every field matched in presence and, where present, in value.
    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list holding a presence flag for each field, followed by the value when present,
    // and hashes that list. Unset values contribute only a false flag, which keeps hashCode in
    // step with equals. For an item with only eventId 5 set, the list is [true, 5L] followed by 23
    // false flags.
    List<Object> list = new ArrayList<Object>();

    boolean present_eventId = true;
    // eventId's flag is always true and its value always added, matching how equals treats it.
    list.add(present_eventId);
    if (present_eventId)
      list.add(eventId);

    boolean present_startDate = true && (isSetStartDate());
    list.add(present_startDate);
    if (present_startDate)
      list.add(startDate);

    boolean present_endDate = true && (isSetEndDate());
    list.add(present_endDate);
    if (present_endDate)
      list.add(endDate);

    boolean present_fullDay = true && (isSetFullDay());
    list.add(present_fullDay);
    if (present_fullDay)
      list.add(fullDay);

    boolean present_eventPicture = true && (isSetEventPicture());
    list.add(present_eventPicture);
    if (present_eventPicture)
      list.add(eventPicture);

    boolean present_eventTitle = true && (isSetEventTitle());
    list.add(present_eventTitle);
    if (present_eventTitle)
      list.add(eventTitle);

    boolean present_eventPlace = true && (isSetEventPlace());
    list.add(present_eventPlace);
    if (present_eventPlace)
      list.add(eventPlace);

    boolean present_eventSpeaker = true && (isSetEventSpeaker());
    list.add(present_eventSpeaker);
    if (present_eventSpeaker)
      list.add(eventSpeaker);

    boolean present_eventDetails = true && (isSetEventDetails());
    list.add(present_eventDetails);
    if (present_eventDetails)
      list.add(eventDetails);

    boolean present_eventThumbnail = true && (isSetEventThumbnail());
    list.add(present_eventThumbnail);
    if (present_eventThumbnail)
      list.add(eventThumbnail);

    boolean present_eventUri = true && (isSetEventUri());
    list.add(present_eventUri);
    if (present_eventUri)
      list.add(eventUri);

    boolean present_vcalUid = true && (isSetVcalUid());
    list.add(present_vcalUid);
    if (present_vcalUid)
      list.add(vcalUid);

    boolean present_locationHref = true && (isSetLocationHref());
    list.add(present_locationHref);
    if (present_locationHref)
      list.add(locationHref);

    boolean present_detailsLink = true && (isSetDetailsLink());
    list.add(present_detailsLink);
    if (present_detailsLink)
      list.add(detailsLink);

    boolean present_secondLine = true && (isSetSecondLine());
    list.add(present_secondLine);
    if (present_secondLine)
      list.add(secondLine);

    boolean present_timeSnippet = true && (isSetTimeSnippet());
    list.add(present_timeSnippet);
    if (present_timeSnippet)
      list.add(timeSnippet);

    boolean present_hideTitle = true && (isSetHideTitle());
    list.add(present_hideTitle);
    if (present_hideTitle)
      list.add(hideTitle);

    boolean present_hideThumbnail = true && (isSetHideThumbnail());
    list.add(present_hideThumbnail);
    if (present_hideThumbnail)
      list.add(hideThumbnail);

    boolean present_hideEventInfo = true && (isSetHideEventInfo());
    list.add(present_hideEventInfo);
    if (present_hideEventInfo)
      list.add(hideEventInfo);

    boolean present_overrideLink = true && (isSetOverrideLink());
    list.add(present_overrideLink);
    if (present_overrideLink)
      list.add(overrideLink);

    boolean present_eventCateg = true && (isSetEventCateg());
    list.add(present_eventCateg);
    if (present_eventCateg)
      list.add(eventCateg);

    boolean present_eventTags = true && (isSetEventTags());
    list.add(present_eventTags);
    // Adds the list object itself. Its contribution is List.hashCode, which depends on element
    // order.
    if (present_eventTags)
      list.add(eventTags);

    boolean present_childrenPools = true && (isSetChildrenPools());
    list.add(present_childrenPools);
    if (present_childrenPools)
      list.add(childrenPools);

    boolean present_parentPool = true && (isSetParentPool());
    list.add(present_parentPool);
    if (present_parentPool)
      list.add(parentPool);

    // ArrayList.hashCode folds element hashes positionally as 31*h plus each element's hash,
    // starting from 1.
    return list.hashCode();
  }

  @Override
  public int compareTo(EventItem other) {
    // Compares class names first, so a subclass instance is ordered by name against a plain
    // EventItem. For two plain EventItems this test never decides the result.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unlike equals, this checks eventId's isset bit. Boolean.valueOf(false).compareTo(true) is
    // negative, so an item whose eventId was never set sorts before one that has it, whatever the
    // values.
    lastComparison = Boolean.valueOf(isSetEventId()).compareTo(other.isSetEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventId, other.eventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Each following field repeats the pattern in declaration order: presence first, then the
    // value when both are set. For example, if both items have eventId 4 but only the second has
    // startDate, the first sorts before it and no later field is examined.
    lastComparison = Boolean.valueOf(isSetStartDate()).compareTo(other.isSetStartDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStartDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.startDate, other.startDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEndDate()).compareTo(other.isSetEndDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEndDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endDate, other.endDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFullDay()).compareTo(other.isSetFullDay());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFullDay()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fullDay, other.fullDay);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventPicture()).compareTo(other.isSetEventPicture());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventPicture()) {
      // TBaseHelper.compareTo on strings uses String.compareTo, so the order is by UTF-16 code
      // unit and case-sensitive.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventPicture, other.eventPicture);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventTitle()).compareTo(other.isSetEventTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventTitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventTitle, other.eventTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventPlace()).compareTo(other.isSetEventPlace());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventPlace()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventPlace, other.eventPlace);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventSpeaker()).compareTo(other.isSetEventSpeaker());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventSpeaker()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventSpeaker, other.eventSpeaker);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventDetails()).compareTo(other.isSetEventDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventDetails()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventDetails, other.eventDetails);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventThumbnail()).compareTo(other.isSetEventThumbnail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventThumbnail()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventThumbnail, other.eventThumbnail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventUri()).compareTo(other.isSetEventUri());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventUri()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventUri, other.eventUri);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVcalUid()).compareTo(other.isSetVcalUid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVcalUid()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vcalUid, other.vcalUid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLocationHref()).compareTo(other.isSetLocationHref());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocationHref()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.locationHref, other.locationHref);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDetailsLink()).compareTo(other.isSetDetailsLink());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetailsLink()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.detailsLink, other.detailsLink);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSecondLine()).compareTo(other.isSetSecondLine());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSecondLine()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.secondLine, other.secondLine);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeSnippet()).compareTo(other.isSetTimeSnippet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeSnippet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeSnippet, other.timeSnippet);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHideTitle()).compareTo(other.isSetHideTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHideTitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hideTitle, other.hideTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHideThumbnail()).compareTo(other.isSetHideThumbnail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHideThumbnail()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hideThumbnail, other.hideThumbnail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHideEventInfo()).compareTo(other.isSetHideEventInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHideEventInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hideEventInfo, other.hideEventInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOverrideLink()).compareTo(other.isSetOverrideLink());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOverrideLink()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.overrideLink, other.overrideLink);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventCateg()).compareTo(other.isSetEventCateg());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventCateg()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventCateg, other.eventCateg);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEventTags()).compareTo(other.isSetEventTags());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEventTags()) {
      // TBaseHelper's list comparison orders by size first and then element by element, so a
      // shorter tag list sorts before a longer one regardless of content.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventTags, other.eventTags);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChildrenPools()).compareTo(other.isSetChildrenPools());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChildrenPools()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.childrenPools, other.childrenPools);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetParentPool()).compareTo(other.isSetParentPool());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParentPool()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.parentPool, other.parentPool);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in presence and value, as judged by the comparisons
    // above.
    return 0;
  }

  /**
   * Maps a numeric wire id to its constant through findByThriftId, returning null for unknown ids.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Looks up the factory for the protocol's scheme class and reads into this instance. Fields
    // absent from the input keep whatever value and presence this object already had, so a reused
    // item should be cleared first.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Uses the same scheme lookup as read. Both schemes write eventId whether or not its isset bit
    // is on.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints eventId unconditionally, then only the set fields, comma-separated, in declaration
    // order. For eventId 3 with only eventCateg 2 set, the output is EventItem(eventId:3,
    // eventCateg:2).
    StringBuilder sb = new StringBuilder("EventItem(");
    boolean first = true;

    sb.append("eventId:");
    sb.append(this.eventId);
    // Because eventId is always printed first, first is false from here on and every later field
    // gets a leading separator.
    first = false;
    if (isSetStartDate()) {
      if (!first) sb.append(", ");
      sb.append("startDate:");
      sb.append(this.startDate);
      first = false;
    }
    if (isSetEndDate()) {
      if (!first) sb.append(", ");
      sb.append("endDate:");
      sb.append(this.endDate);
      first = false;
    }
    if (isSetFullDay()) {
      if (!first) sb.append(", ");
      sb.append("fullDay:");
      sb.append(this.fullDay);
      first = false;
    }
    if (isSetEventPicture()) {
      if (!first) sb.append(", ");
      sb.append("eventPicture:");
      if (this.eventPicture == null) {
        sb.append("null");
      } else {
        sb.append(this.eventPicture);
      }
      first = false;
    }
    if (isSetEventTitle()) {
      if (!first) sb.append(", ");
      sb.append("eventTitle:");
      if (this.eventTitle == null) {
        sb.append("null");
      } else {
        sb.append(this.eventTitle);
      }
      first = false;
    }
    if (isSetEventPlace()) {
      if (!first) sb.append(", ");
      sb.append("eventPlace:");
      if (this.eventPlace == null) {
        sb.append("null");
      } else {
        sb.append(this.eventPlace);
      }
      first = false;
    }
    if (isSetEventSpeaker()) {
      if (!first) sb.append(", ");
      sb.append("eventSpeaker:");
      if (this.eventSpeaker == null) {
        sb.append("null");
      } else {
        sb.append(this.eventSpeaker);
      }
      first = false;
    }
    if (isSetEventDetails()) {
      if (!first) sb.append(", ");
      sb.append("eventDetails:");
      if (this.eventDetails == null) {
        sb.append("null");
      } else {
        sb.append(this.eventDetails);
      }
      first = false;
    }
    if (isSetEventThumbnail()) {
      if (!first) sb.append(", ");
      sb.append("eventThumbnail:");
      if (this.eventThumbnail == null) {
        sb.append("null");
      } else {
        sb.append(this.eventThumbnail);
      }
      first = false;
    }
    if (isSetEventUri()) {
      if (!first) sb.append(", ");
      sb.append("eventUri:");
      if (this.eventUri == null) {
        sb.append("null");
      } else {
        sb.append(this.eventUri);
      }
      first = false;
    }
    if (isSetVcalUid()) {
      if (!first) sb.append(", ");
      sb.append("vcalUid:");
      if (this.vcalUid == null) {
        sb.append("null");
      } else {
        sb.append(this.vcalUid);
      }
      first = false;
    }
    if (isSetLocationHref()) {
      if (!first) sb.append(", ");
      sb.append("locationHref:");
      if (this.locationHref == null) {
        sb.append("null");
      } else {
        sb.append(this.locationHref);
      }
      first = false;
    }
    if (isSetDetailsLink()) {
      if (!first) sb.append(", ");
      sb.append("detailsLink:");
      if (this.detailsLink == null) {
        sb.append("null");
      } else {
        sb.append(this.detailsLink);
      }
      first = false;
    }
    if (isSetSecondLine()) {
      if (!first) sb.append(", ");
      sb.append("secondLine:");
      if (this.secondLine == null) {
        sb.append("null");
      } else {
        sb.append(this.secondLine);
      }
      first = false;
    }
    if (isSetTimeSnippet()) {
      if (!first) sb.append(", ");
      sb.append("timeSnippet:");
      if (this.timeSnippet == null) {
        sb.append("null");
      } else {
        sb.append(this.timeSnippet);
      }
      first = false;
    }
    // Booleans print as true or false through StringBuilder.append.
    if (isSetHideTitle()) {
      if (!first) sb.append(", ");
      sb.append("hideTitle:");
      sb.append(this.hideTitle);
      first = false;
    }
    if (isSetHideThumbnail()) {
      if (!first) sb.append(", ");
      sb.append("hideThumbnail:");
      sb.append(this.hideThumbnail);
      first = false;
    }
    if (isSetHideEventInfo()) {
      if (!first) sb.append(", ");
      sb.append("hideEventInfo:");
      sb.append(this.hideEventInfo);
      first = false;
    }
    if (isSetOverrideLink()) {
      if (!first) sb.append(", ");
      sb.append("overrideLink:");
      if (this.overrideLink == null) {
        sb.append("null");
      } else {
        sb.append(this.overrideLink);
      }
      first = false;
    }
    if (isSetEventCateg()) {
      if (!first) sb.append(", ");
      sb.append("eventCateg:");
      sb.append(this.eventCateg);
      first = false;
    }
    if (isSetEventTags()) {
      if (!first) sb.append(", ");
      sb.append("eventTags:");
      if (this.eventTags == null) {
        sb.append("null");
      } else {
        sb.append(this.eventTags);
      }
      first = false;
    }
    if (isSetChildrenPools()) {
      if (!first) sb.append(", ");
      sb.append("childrenPools:");
      if (this.childrenPools == null) {
        sb.append("null");
      } else {
        // Lists print through List.toString, so childrenPools holding 3 and 4 appears as
        // childrenPools:[3, 4].
        sb.append(this.childrenPools);
      }
      first = false;
    }
    if (isSetParentPool()) {
      if (!first) sb.append(", ");
      sb.append("parentPool:");
      sb.append(this.parentPool);
      first = false;
    }
    // Closes the parenthesis opened in the StringBuilder's initial text.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Its body checks nothing. The required eventId is enforced only by the standard read's test
   * after its field loop.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // alas, we cannot check 'eventId' because it's a primitive and you chose the non-beans generator.
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct as compact-protocol bytes on the object stream. The
      // serialized form is therefore the tagged standard scheme with field ids, not Java's default
      // field layout.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // Wraps Thrift failures so they surface through the IOException that ObjectOutputStream
      // callers expect.
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      // Reads back through the compact protocol. A stream missing eventId fails with
      // TProtocolException, wrapped below in IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call. The scheme holds no state, so each call costs only
   * an allocation.
   */
  private static class EventItemStandardSchemeFactory implements SchemeFactory {
    public EventItemStandardScheme getScheme() {
      return new EventItemStandardScheme();
    }
  }

  /**
   * Handles the tagged form: every field carries its id and type, so a reader can match fields by
   * id and skip ones it does not know.
   */
  private static class EventItemStandardScheme extends StandardScheme<EventItem> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, EventItem struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Loops over field headers until STOP. Fields may arrive in any order, since each is matched
      // by id, not by position.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Each case accepts a field only when the wire type equals the declared one. On a mismatch
        // the value is skipped rather than failing, and the field keeps its previous state.
        switch (schemeField.id) {
          case 1: // EVENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.eventId = iprot.readI64();
              // Sets the presence bit after the value. This bit is what the required-field check
              // after the loop tests.
              struct.setEventIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // START_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.startDate = iprot.readI64();
              struct.setStartDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // END_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.endDate = iprot.readI64();
              struct.setEndDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FULL_DAY
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.fullDay = iprot.readBool();
              struct.setFullDayIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // EVENT_PICTURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventPicture = iprot.readString();
              struct.setEventPictureIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // EVENT_TITLE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventTitle = iprot.readString();
              struct.setEventTitleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // EVENT_PLACE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventPlace = iprot.readString();
              struct.setEventPlaceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // EVENT_SPEAKER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventSpeaker = iprot.readString();
              struct.setEventSpeakerIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // EVENT_DETAILS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventDetails = iprot.readString();
              struct.setEventDetailsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // EVENT_THUMBNAIL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventThumbnail = iprot.readString();
              struct.setEventThumbnailIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // SECOND_LINE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.secondLine = iprot.readString();
              struct.setSecondLineIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // EVENT_URI
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eventUri = iprot.readString();
              struct.setEventUriIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // VCAL_UID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.vcalUid = iprot.readString();
              struct.setVcalUidIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // EVENT_CATEG
            // eventCateg must arrive as I32; an I64 sent under id 14 is skipped, not narrowed.
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.eventCateg = iprot.readI32();
              struct.setEventCategIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // EVENT_TAGS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // Pre-sizes the ArrayList to the header's element count, then reads exactly that
                // many strings. The header's element type is not compared with STRING.
                org.apache.thrift.protocol.TList _list8 = iprot.readListBegin();
                // Replaces any existing list rather than appending, so reading into a populated
                // item discards its old tags.
                struct.eventTags = new ArrayList<String>(_list8.size);
                for (int _i9 = 0; _i9 < _list8.size; ++_i9)
                {
                  String _elem10;
                  _elem10 = iprot.readString();
                  struct.eventTags.add(_elem10);
                }
                iprot.readListEnd();
              }
              struct.setEventTagsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // LOCATION_HREF
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.locationHref = iprot.readString();
              struct.setLocationHrefIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // DETAILS_LINK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.detailsLink = iprot.readString();
              struct.setDetailsLinkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // TIME_SNIPPET
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.timeSnippet = iprot.readString();
              struct.setTimeSnippetIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // HIDE_TITLE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hideTitle = iprot.readBool();
              struct.setHideTitleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // HIDE_THUMBNAIL
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hideThumbnail = iprot.readBool();
              struct.setHideThumbnailIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // HIDE_EVENT_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.hideEventInfo = iprot.readBool();
              struct.setHideEventInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // OVERRIDE_LINK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.overrideLink = iprot.readString();
              struct.setOverrideLinkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30: // CHILDREN_POOLS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                org.apache.thrift.protocol.TList _list11 = iprot.readListBegin();
                // childrenPools is read the same way: the count comes from the header, and each
                // element is read as I64 and boxed into the new list.
                struct.childrenPools = new ArrayList<Long>(_list11.size);
                for (int _i12 = 0; _i12 < _list11.size; ++_i12)
                {
                  long _elem13;
                  _elem13 = iprot.readI64();
                  struct.childrenPools.add(_elem13);
                }
                iprot.readListEnd();
              }
              struct.setChildrenPoolsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31: // PARENT_POOL
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.parentPool = iprot.readI64();
              struct.setParentPoolIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids, including 19, 20 and 25 to 29, are skipped with TProtocolUtil.skip. It
            // consumes the value whatever its type, so the loop stays aligned on the next header.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // Balances readStructBegin. The compact protocol keeps per-struct field-id state, and this
      // call pops it.
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetEventId()) {
        // Thrown after the whole struct has been consumed, so the input has already moved past
        // this struct when the error surfaces.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'eventId' was not found in serialized data! Struct: " + toString());
      }
      // validate() has an empty body, so the eventId test above is the only requirement enforced
      // on read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, EventItem struct) throws org.apache.thrift.TException {
      // Runs validate() before any bytes are written. Since it checks nothing, an unset eventId is
      // written as whatever value is stored.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // eventId is written without a presence test. The other fields follow in ascending id order
      // (1 to 18, 21 to 24, 30, 31), which differs from declaration order.
      oprot.writeFieldBegin(EVENT_ID_FIELD_DESC);
      oprot.writeI64(struct.eventId);
      oprot.writeFieldEnd();
      // Primitive optionals are guarded by their isset bit alone, so a set value of 0 or false is
      // still written.
      if (struct.isSetStartDate()) {
        oprot.writeFieldBegin(START_DATE_FIELD_DESC);
        oprot.writeI64(struct.startDate);
        oprot.writeFieldEnd();
      }
      if (struct.isSetEndDate()) {
        oprot.writeFieldBegin(END_DATE_FIELD_DESC);
        oprot.writeI64(struct.endDate);
        oprot.writeFieldEnd();
      }
      if (struct.isSetFullDay()) {
        oprot.writeFieldBegin(FULL_DAY_FIELD_DESC);
        oprot.writeBool(struct.fullDay);
        oprot.writeFieldEnd();
      }
      // The outer null test and the inner isSet test agree for strings, so a null reference writes
      // nothing and the field is absent on the wire.
      if (struct.eventPicture != null) {
        if (struct.isSetEventPicture()) {
          oprot.writeFieldBegin(EVENT_PICTURE_FIELD_DESC);
          oprot.writeString(struct.eventPicture);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventTitle != null) {
        if (struct.isSetEventTitle()) {
          oprot.writeFieldBegin(EVENT_TITLE_FIELD_DESC);
          oprot.writeString(struct.eventTitle);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventPlace != null) {
        if (struct.isSetEventPlace()) {
          oprot.writeFieldBegin(EVENT_PLACE_FIELD_DESC);
          oprot.writeString(struct.eventPlace);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventSpeaker != null) {
        if (struct.isSetEventSpeaker()) {
          oprot.writeFieldBegin(EVENT_SPEAKER_FIELD_DESC);
          oprot.writeString(struct.eventSpeaker);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventDetails != null) {
        if (struct.isSetEventDetails()) {
          oprot.writeFieldBegin(EVENT_DETAILS_FIELD_DESC);
          oprot.writeString(struct.eventDetails);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventThumbnail != null) {
        if (struct.isSetEventThumbnail()) {
          oprot.writeFieldBegin(EVENT_THUMBNAIL_FIELD_DESC);
          oprot.writeString(struct.eventThumbnail);
          oprot.writeFieldEnd();
        }
      }
      // secondLine (id 11) is written here, between eventThumbnail and eventUri, keeping ascending
      // id order.
      if (struct.secondLine != null) {
        if (struct.isSetSecondLine()) {
          oprot.writeFieldBegin(SECOND_LINE_FIELD_DESC);
          oprot.writeString(struct.secondLine);
          oprot.writeFieldEnd();
        }
      }
      if (struct.eventUri != null) {
        if (struct.isSetEventUri()) {
          oprot.writeFieldBegin(EVENT_URI_FIELD_DESC);
          oprot.writeString(struct.eventUri);
          oprot.writeFieldEnd();
        }
      }
      if (struct.vcalUid != null) {
        if (struct.isSetVcalUid()) {
          oprot.writeFieldBegin(VCAL_UID_FIELD_DESC);
          oprot.writeString(struct.vcalUid);
          oprot.writeFieldEnd();
        }
      }
      // eventCateg (14) and eventTags (15) come right after vcalUid (13) in the written order,
      // although they are declared much later.
      if (struct.isSetEventCateg()) {
        oprot.writeFieldBegin(EVENT_CATEG_FIELD_DESC);
        oprot.writeI32(struct.eventCateg);
        oprot.writeFieldEnd();
      }
      if (struct.eventTags != null) {
        if (struct.isSetEventTags()) {
          oprot.writeFieldBegin(EVENT_TAGS_FIELD_DESC);
          {
            // The header records a STRING element type and a count taken from size() before the
            // loop, so the list must not change while it is being written.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, struct.eventTags.size()));
            for (String _iter14 : struct.eventTags)
            {
              oprot.writeString(_iter14);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.locationHref != null) {
        if (struct.isSetLocationHref()) {
          oprot.writeFieldBegin(LOCATION_HREF_FIELD_DESC);
          oprot.writeString(struct.locationHref);
          oprot.writeFieldEnd();
        }
      }
      if (struct.detailsLink != null) {
        if (struct.isSetDetailsLink()) {
          oprot.writeFieldBegin(DETAILS_LINK_FIELD_DESC);
          oprot.writeString(struct.detailsLink);
          oprot.writeFieldEnd();
        }
      }
      if (struct.timeSnippet != null) {
        if (struct.isSetTimeSnippet()) {
          oprot.writeFieldBegin(TIME_SNIPPET_FIELD_DESC);
          oprot.writeString(struct.timeSnippet);
          oprot.writeFieldEnd();
        }
      }
      // The three hide flags, ids 21 to 23, follow timeSnippet (18), since ids 19 and 20 are
      // unused.
      if (struct.isSetHideTitle()) {
        oprot.writeFieldBegin(HIDE_TITLE_FIELD_DESC);
        oprot.writeBool(struct.hideTitle);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHideThumbnail()) {
        oprot.writeFieldBegin(HIDE_THUMBNAIL_FIELD_DESC);
        oprot.writeBool(struct.hideThumbnail);
        oprot.writeFieldEnd();
      }
      if (struct.isSetHideEventInfo()) {
        oprot.writeFieldBegin(HIDE_EVENT_INFO_FIELD_DESC);
        oprot.writeBool(struct.hideEventInfo);
        oprot.writeFieldEnd();
      }
      if (struct.overrideLink != null) {
        if (struct.isSetOverrideLink()) {
          oprot.writeFieldBegin(OVERRIDE_LINK_FIELD_DESC);
          oprot.writeString(struct.overrideLink);
          oprot.writeFieldEnd();
        }
      }
      if (struct.childrenPools != null) {
        if (struct.isSetChildrenPools()) {
          oprot.writeFieldBegin(CHILDREN_POOLS_FIELD_DESC);
          {
            // childrenPools writes an I64 header and unboxes each Long while looping, so a null
            // element would throw NullPointerException.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, struct.childrenPools.size()));
            for (long _iter15 : struct.childrenPools)
            {
              oprot.writeI64(_iter15);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // parentPool (31) is the last field written before the stop marker.
      if (struct.isSetParentPool()) {
        oprot.writeFieldBegin(PARENT_POOL_FIELD_DESC);
        oprot.writeI64(struct.parentPool);
        oprot.writeFieldEnd();
      }
      // STOP marks the end of the fields, and the reader's loop ends when it sees it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a new, stateless tuple scheme on each call.
   */
  private static class EventItemTupleSchemeFactory implements SchemeFactory {
    public EventItemTupleScheme getScheme() {
      return new EventItemTupleScheme();
    }
  }

  /**
   * The tuple form writes no field ids or types: eventId comes first, then a 23-bit presence mask,
   * then the present values in bit order. Reader and writer must share this exact field list and
   * order, because nothing on the wire identifies a field.
   */
  private static class EventItemTupleScheme extends TupleScheme<EventItem> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EventItem struct) throws org.apache.thrift.TException {
      // The cast fails with ClassCastException if this scheme is paired with a protocol other than
      // TTupleProtocol. The schemes map selects it only for protocols reporting TupleScheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // eventId leads with no presence marker, so the tuple reader always marks it set.
      oprot.writeI64(struct.eventId);
      // Bit i records the presence of the i-th optional in declaration order. For example, an item
      // with only eventTitle and parentPool set has bits 4 and 22 on.
      BitSet optionals = new BitSet();
      if (struct.isSetStartDate()) {
        optionals.set(0);
      }
      if (struct.isSetEndDate()) {
        optionals.set(1);
      }
      if (struct.isSetFullDay()) {
        optionals.set(2);
      }
      if (struct.isSetEventPicture()) {
        optionals.set(3);
      }
      if (struct.isSetEventTitle()) {
        optionals.set(4);
      }
      if (struct.isSetEventPlace()) {
        optionals.set(5);
      }
      if (struct.isSetEventSpeaker()) {
        optionals.set(6);
      }
      if (struct.isSetEventDetails()) {
        optionals.set(7);
      }
      if (struct.isSetEventThumbnail()) {
        optionals.set(8);
      }
      if (struct.isSetEventUri()) {
        optionals.set(9);
      }
      if (struct.isSetVcalUid()) {
        optionals.set(10);
      }
      if (struct.isSetLocationHref()) {
        optionals.set(11);
      }
      if (struct.isSetDetailsLink()) {
        optionals.set(12);
      }
      if (struct.isSetSecondLine()) {
        optionals.set(13);
      }
      if (struct.isSetTimeSnippet()) {
        optionals.set(14);
      }
      // The bits continue with hideTitle at 15. These tuple positions do not match the isset
      // positions, where hideTitle is 4.
      if (struct.isSetHideTitle()) {
        optionals.set(15);
      }
      if (struct.isSetHideThumbnail()) {
        optionals.set(16);
      }
      if (struct.isSetHideEventInfo()) {
        optionals.set(17);
      }
      if (struct.isSetOverrideLink()) {
        optionals.set(18);
      }
      if (struct.isSetEventCateg()) {
        optionals.set(19);
      }
      if (struct.isSetEventTags()) {
        optionals.set(20);
      }
      if (struct.isSetChildrenPools()) {
        optionals.set(21);
      }
      if (struct.isSetParentPool()) {
        optionals.set(22);
      }
      // Writes the mask with a fixed width of 23 bits, which TTupleProtocol packs into three
      // bytes. The width must equal the reader's readBitSet(23).
      oprot.writeBitSet(optionals, 23);
      // Values follow in the same bit order as the mask. Reordering any of these blocks without
      // the matching read block would misalign every field after it.
      if (struct.isSetStartDate()) {
        oprot.writeI64(struct.startDate);
      }
      if (struct.isSetEndDate()) {
        oprot.writeI64(struct.endDate);
      }
      if (struct.isSetFullDay()) {
        oprot.writeBool(struct.fullDay);
      }
      if (struct.isSetEventPicture()) {
        oprot.writeString(struct.eventPicture);
      }
      if (struct.isSetEventTitle()) {
        oprot.writeString(struct.eventTitle);
      }
      if (struct.isSetEventPlace()) {
        oprot.writeString(struct.eventPlace);
      }
      if (struct.isSetEventSpeaker()) {
        oprot.writeString(struct.eventSpeaker);
      }
      if (struct.isSetEventDetails()) {
        oprot.writeString(struct.eventDetails);
      }
      if (struct.isSetEventThumbnail()) {
        oprot.writeString(struct.eventThumbnail);
      }
      if (struct.isSetEventUri()) {
        oprot.writeString(struct.eventUri);
      }
      if (struct.isSetVcalUid()) {
        oprot.writeString(struct.vcalUid);
      }
      if (struct.isSetLocationHref()) {
        oprot.writeString(struct.locationHref);
      }
      if (struct.isSetDetailsLink()) {
        oprot.writeString(struct.detailsLink);
      }
      if (struct.isSetSecondLine()) {
        oprot.writeString(struct.secondLine);
      }
      if (struct.isSetTimeSnippet()) {
        oprot.writeString(struct.timeSnippet);
      }
      if (struct.isSetHideTitle()) {
        oprot.writeBool(struct.hideTitle);
      }
      if (struct.isSetHideThumbnail()) {
        oprot.writeBool(struct.hideThumbnail);
      }
      if (struct.isSetHideEventInfo()) {
        oprot.writeBool(struct.hideEventInfo);
      }
      if (struct.isSetOverrideLink()) {
        oprot.writeString(struct.overrideLink);
      }
      if (struct.isSetEventCateg()) {
        oprot.writeI32(struct.eventCateg);
      }
      if (struct.isSetEventTags()) {
        {
          // Lists carry only an I32 count before their elements, with no element type, unlike the
          // standard scheme's list header.
          oprot.writeI32(struct.eventTags.size());
          for (String _iter16 : struct.eventTags)
          {
            oprot.writeString(_iter16);
          }
        }
      }
      if (struct.isSetChildrenPools()) {
        {
          // childrenPools gets the same count-then-elements layout, with each Long unboxed and
          // written as I64.
          oprot.writeI32(struct.childrenPools.size());
          for (long _iter17 : struct.childrenPools)
          {
            oprot.writeI64(_iter17);
          }
        }
      }
      if (struct.isSetParentPool()) {
        oprot.writeI64(struct.parentPool);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EventItem struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // eventId is read first and marked set unconditionally, mirroring the writer.
      struct.eventId = iprot.readI64();
      struct.setEventIdIsSet(true);
      // Width 23 must match writeBitSet's. A different width would read the wrong number of mask
      // bytes and shift every value that follows.
      BitSet incoming = iprot.readBitSet(23);
      // Each bit, tested in order, decides whether the next value on the wire belongs to its
      // field. Fields whose bit is off keep their previous state in this object.
      if (incoming.get(0)) {
        struct.startDate = iprot.readI64();
        struct.setStartDateIsSet(true);
      }
      if (incoming.get(1)) {
        struct.endDate = iprot.readI64();
        struct.setEndDateIsSet(true);
      }
      if (incoming.get(2)) {
        struct.fullDay = iprot.readBool();
        struct.setFullDayIsSet(true);
      }
      if (incoming.get(3)) {
        struct.eventPicture = iprot.readString();
        struct.setEventPictureIsSet(true);
      }
      if (incoming.get(4)) {
        struct.eventTitle = iprot.readString();
        struct.setEventTitleIsSet(true);
      }
      if (incoming.get(5)) {
        struct.eventPlace = iprot.readString();
        struct.setEventPlaceIsSet(true);
      }
      if (incoming.get(6)) {
        struct.eventSpeaker = iprot.readString();
        struct.setEventSpeakerIsSet(true);
      }
      if (incoming.get(7)) {
        struct.eventDetails = iprot.readString();
        struct.setEventDetailsIsSet(true);
      }
      if (incoming.get(8)) {
        struct.eventThumbnail = iprot.readString();
        struct.setEventThumbnailIsSet(true);
      }
      if (incoming.get(9)) {
        struct.eventUri = iprot.readString();
        struct.setEventUriIsSet(true);
      }
      if (incoming.get(10)) {
        struct.vcalUid = iprot.readString();
        struct.setVcalUidIsSet(true);
      }
      if (incoming.get(11)) {
        struct.locationHref = iprot.readString();
        struct.setLocationHrefIsSet(true);
      }
      if (incoming.get(12)) {
        struct.detailsLink = iprot.readString();
        struct.setDetailsLinkIsSet(true);
      }
      if (incoming.get(13)) {
        struct.secondLine = iprot.readString();
        struct.setSecondLineIsSet(true);
      }
      if (incoming.get(14)) {
        struct.timeSnippet = iprot.readString();
        struct.setTimeSnippetIsSet(true);
      }
      if (incoming.get(15)) {
        // Tuple bit 15 feeds hideTitle, and setting it turns on isset bit 4.
        struct.hideTitle = iprot.readBool();
        struct.setHideTitleIsSet(true);
      }
      if (incoming.get(16)) {
        struct.hideThumbnail = iprot.readBool();
        struct.setHideThumbnailIsSet(true);
      }
      if (incoming.get(17)) {
        struct.hideEventInfo = iprot.readBool();
        struct.setHideEventInfoIsSet(true);
      }
      if (incoming.get(18)) {
        struct.overrideLink = iprot.readString();
        struct.setOverrideLinkIsSet(true);
      }
      if (incoming.get(19)) {
        // Bit 19 carries eventCateg as an I32, and setting it turns on isset bit 7.
        struct.eventCateg = iprot.readI32();
        struct.setEventCategIsSet(true);
      }
      if (incoming.get(20)) {
        {
          // Builds a TList only to carry the I32 count read from the wire. The element type is
          // fixed to STRING locally rather than read.
          org.apache.thrift.protocol.TList _list18 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
          struct.eventTags = new ArrayList<String>(_list18.size);
          for (int _i19 = 0; _i19 < _list18.size; ++_i19)
          {
            String _elem20;
            _elem20 = iprot.readString();
            struct.eventTags.add(_elem20);
          }
        }
        struct.setEventTagsIsSet(true);
      }
      if (incoming.get(21)) {
        {
          // childrenPools follows the same pattern, with the element type fixed to I64 and a fresh
          // list replacing any old one.
          org.apache.thrift.protocol.TList _list21 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.I64, iprot.readI32());
          struct.childrenPools = new ArrayList<Long>(_list21.size);
          for (int _i22 = 0; _i22 < _list21.size; ++_i22)
          {
            long _elem23;
            _elem23 = iprot.readI64();
            struct.childrenPools.add(_elem23);
          }
        }
        struct.setChildrenPoolsIsSet(true);
      }
      // parentPool is the last optional, at bit 22. The tuple form has no terminator, so reading
      // ends after it.
      if (incoming.get(22)) {
        struct.parentPool = iprot.readI64();
        struct.setParentPoolIsSet(true);
      }
    }
  }

}

/*
 * Holds a Thrift struct of one thumbnail-style enum, two optional widths and two required line
 * limits, and moves it to and from Thrift protocols. thumbnailStyle counts as present when
 * non-null, while the four int fields each have a bit in a one-byte bitfield that records whether
 * they were assigned. read and write look up a scheme factory by the protocol's scheme class. The
 * standard scheme writes tagged fields and checks required ones on read, while the tuple scheme
 * writes fixed-order values behind a two-bit mask. equals, hashCode, compareTo and toString honour
 * the presence flags for thumbnailStyle and the optional widths but always include the two line
 * limits, and Java serialization is routed through the compact protocol.
 */
package org.valrivik.plugin.events.shared;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class EventChildConfig2 implements TBase<EventChildConfig2, EventChildConfig2._Fields>, java.io.Serializable, Cloneable, Comparable<EventChildConfig2> {
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EventChildConfig2");

  /**
   * Each descriptor pairs a wire name, the I32 wire type and a field id. The ids run 1, 2, 3, 5, 6
   * with no 4, and must stay equal to the _Fields ids and to the case labels in the standard
   * reader.
   */
  private static final org.apache.thrift.protocol.TField THUMBNAIL_STYLE_FIELD_DESC = new org.apache.thrift.protocol.TField("thumbnailStyle", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField MIN_WIDTH_FIELD_DESC = new org.apache.thrift.protocol.TField("minWidth", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField MAX_WIDTH_FIELD_DESC = new org.apache.thrift.protocol.TField("maxWidth", org.apache.thrift.protocol.TType.I32, (short)3);
  private static final org.apache.thrift.protocol.TField MAX_LINES_TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("maxLinesTitle", org.apache.thrift.protocol.TType.I32, (short)5);
  private static final org.apache.thrift.protocol.TField MAX_LINES_SUBTITLE_FIELD_DESC = new org.apache.thrift.protocol.TField("maxLinesSubtitle", org.apache.thrift.protocol.TType.I32, (short)6);

  /**
   * Filled once in the static block below with exactly two entries, standard and tuple. read and
   * write index it by the protocol's getScheme() class, so a protocol reporting any other scheme
   * class finds no factory here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new EventChildConfig2StandardSchemeFactory());
    schemes.put(TupleScheme.class, new EventChildConfig2TupleSchemeFactory());
  }

  /**
   * Presence is tracked by null versus non-null only. No bit in __isset_bitfield belongs to this
   * field.
   */
  private EventThumbnailStyle thumbnailStyle; // required
  /**
   * Defaults to 0, and the value is meaningful only while its isset bit is on. Writers and equals
   * ignore it otherwise.
   */
  private int minWidth; // optional
  private int maxWidth; // optional
  /**
   * Although required, this int still has an isset bit, because a primitive cannot be null. The
   * standard reader uses that bit to tell whether the field arrived.
   */
  private int maxLinesTitle; // required
  private int maxLinesSubtitle; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short id and name given here are the values findByThriftId and findByName resolve.
     * Changing one without the descriptors above breaks the lookup from wire ids.
     */
    THUMBNAIL_STYLE((short)1, "thumbnailStyle"),
    MIN_WIDTH((short)2, "minWidth"),
    MAX_WIDTH((short)3, "maxWidth"),
    MAX_LINES_TITLE((short)5, "maxLinesTitle"),
    MAX_LINES_SUBTITLE((short)6, "maxLinesSubtitle");

    /**
     * Built from every constant in the static block below, so findByName covers all five names.
     * Any other string, including one in a different case, returns null.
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
      // Ids 1, 2, 3, 5 and 6 map to constants. 4, 0, negatives and anything higher return null,
      // which the standard reader's default branch turns into a skip.
      switch(fieldId) {
        case 1: // THUMBNAIL_STYLE
          return THUMBNAIL_STYLE;
        case 2: // MIN_WIDTH
          return MIN_WIDTH;
        case 3: // MAX_WIDTH
          return MAX_WIDTH;
        case 5: // MAX_LINES_TITLE
          return MAX_LINES_TITLE;
        case 6: // MAX_LINES_SUBTITLE
          return MAX_LINES_SUBTITLE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the null case of findByThriftId as an exception. For example, 4 produces "Field 4
      // doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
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
  private static final int __MINWIDTH_ISSET_ID = 0;
  private static final int __MAXWIDTH_ISSET_ID = 1;
  private static final int __MAXLINESTITLE_ISSET_ID = 2;
  private static final int __MAXLINESSUBTITLE_ISSET_ID = 3;
  /**
   * Bits 0 to 3 follow the ids above. For example, calling setMinWidth then setMaxLinesTitle sets
   * bits 0 and 2, giving the byte value 5. clear and readObject reset it to 0.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.MIN_WIDTH,_Fields.MAX_WIDTH};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps the entries in field order. Only thumbnailStyle carries
    // EnumMetaData; the four ints are plain I32 values.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.THUMBNAIL_STYLE, new org.apache.thrift.meta_data.FieldMetaData("thumbnailStyle", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.EnumMetaData(org.apache.thrift.protocol.TType.ENUM, EventThumbnailStyle.class)));
    tmpMap.put(_Fields.MIN_WIDTH, new org.apache.thrift.meta_data.FieldMetaData("minWidth", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MAX_WIDTH, new org.apache.thrift.meta_data.FieldMetaData("maxWidth", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MAX_LINES_TITLE, new org.apache.thrift.meta_data.FieldMetaData("maxLinesTitle", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MAX_LINES_SUBTITLE, new org.apache.thrift.meta_data.FieldMetaData("maxLinesSubtitle", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map in Thrift's class-keyed metadata registry, so the static block
    // must run before anything looks up this class's field metadata there.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EventChildConfig2.class, metaDataMap);
  }

  public EventChildConfig2() {
  }

  /**
   * Sets the three required fields and turns on the two line-limit bits. Both widths stay unset,
   * so a struct built this way writes no width fields.
   */
  public EventChildConfig2(
    EventThumbnailStyle thumbnailStyle,
    int maxLinesTitle,
    int maxLinesSubtitle)
  {
    this();
    this.thumbnailStyle = thumbnailStyle;
    this.maxLinesTitle = maxLinesTitle;
    setMaxLinesTitleIsSet(true);
    this.maxLinesSubtitle = maxLinesSubtitle;
    setMaxLinesSubtitleIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EventChildConfig2(EventChildConfig2 other) {
    // The bitfield is copied first so the copy reports the same presence as the source. Width
    // values are copied even when unset; they stay hidden behind their cleared bits. The enum
    // reference is shared, which is enough because enum constants are singletons.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetThumbnailStyle()) {
      this.thumbnailStyle = other.thumbnailStyle;
    }
    this.minWidth = other.minWidth;
    this.maxWidth = other.maxWidth;
    this.maxLinesTitle = other.maxLinesTitle;
    this.maxLinesSubtitle = other.maxLinesSubtitle;
  }

  public EventChildConfig2 deepCopy() {
    return new EventChildConfig2(this);
  }

  @Override
  public void clear() {
    // Each int is set back to 0 and its bit cleared, and thumbnailStyle becomes null. Afterwards
    // validate fails until a style is set again.
    this.thumbnailStyle = null;
    setMinWidthIsSet(false);
    this.minWidth = 0;
    setMaxWidthIsSet(false);
    this.maxWidth = 0;
    setMaxLinesTitleIsSet(false);
    this.maxLinesTitle = 0;
    setMaxLinesSubtitleIsSet(false);
    this.maxLinesSubtitle = 0;
  }

  /**
   * 
   * @see EventThumbnailStyle
   */
  public EventThumbnailStyle getThumbnailStyle() {
    return this.thumbnailStyle;
  }

  /**
   * 
   * @see EventThumbnailStyle
   */
  public EventChildConfig2 setThumbnailStyle(EventThumbnailStyle thumbnailStyle) {
    this.thumbnailStyle = thumbnailStyle;
    return this;
  }

  public void unsetThumbnailStyle() {
    this.thumbnailStyle = null;
  }

  /** Returns true if field thumbnailStyle is set (has been assigned a value) and false otherwise */
  public boolean isSetThumbnailStyle() {
    return this.thumbnailStyle != null;
  }

  /**
   * Only false has an effect, by nulling the field. true leaves the field as it is, so after the
   * readers call it, presence still depends on the value they assigned being non-null.
   */
  public void setThumbnailStyleIsSet(boolean value) {
    if (!value) {
      this.thumbnailStyle = null;
    }
  }

  public int getMinWidth() {
    return this.minWidth;
  }

  public EventChildConfig2 setMinWidth(int minWidth) {
    this.minWidth = minWidth;
    setMinWidthIsSet(true);
    return this;
  }

  public void unsetMinWidth() {
    // Clears only the bit and keeps the stored number. After setMinWidth(40) and unsetMinWidth(),
    // getMinWidth() still returns 40, but isSetMinWidth() is false and both writers leave the
    // field out.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MINWIDTH_ISSET_ID);
  }

  /** Returns true if field minWidth is set (has been assigned a value) and false otherwise */
  public boolean isSetMinWidth() {
    return EncodingUtils.testBit(__isset_bitfield, __MINWIDTH_ISSET_ID);
  }

  public void setMinWidthIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears bit 0 of the byte depending on value, leaving the other
    // three bits unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MINWIDTH_ISSET_ID, value);
  }

  public int getMaxWidth() {
    return this.maxWidth;
  }

  public EventChildConfig2 setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
    setMaxWidthIsSet(true);
    return this;
  }

  public void unsetMaxWidth() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXWIDTH_ISSET_ID);
  }

  /** Returns true if field maxWidth is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxWidth() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXWIDTH_ISSET_ID);
  }

  public void setMaxWidthIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXWIDTH_ISSET_ID, value);
  }

  public int getMaxLinesTitle() {
    return this.maxLinesTitle;
  }

  public EventChildConfig2 setMaxLinesTitle(int maxLinesTitle) {
    this.maxLinesTitle = maxLinesTitle;
    setMaxLinesTitleIsSet(true);
    return this;
  }

  public void unsetMaxLinesTitle() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXLINESTITLE_ISSET_ID);
  }

  /** Returns true if field maxLinesTitle is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxLinesTitle() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXLINESTITLE_ISSET_ID);
  }

  public void setMaxLinesTitleIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXLINESTITLE_ISSET_ID, value);
  }

  public int getMaxLinesSubtitle() {
    return this.maxLinesSubtitle;
  }

  public EventChildConfig2 setMaxLinesSubtitle(int maxLinesSubtitle) {
    this.maxLinesSubtitle = maxLinesSubtitle;
    setMaxLinesSubtitleIsSet(true);
    return this;
  }

  public void unsetMaxLinesSubtitle() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __MAXLINESSUBTITLE_ISSET_ID);
  }

  /** Returns true if field maxLinesSubtitle is set (has been assigned a value) and false otherwise */
  public boolean isSetMaxLinesSubtitle() {
    return EncodingUtils.testBit(__isset_bitfield, __MAXLINESSUBTITLE_ISSET_ID);
  }

  public void setMaxLinesSubtitleIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __MAXLINESSUBTITLE_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field rather than storing anything. A
   * non-null width or line value must be an Integer, since it is cast before auto-unboxing, so
   * passing another type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case THUMBNAIL_STYLE:
      if (value == null) {
        unsetThumbnailStyle();
      } else {
        setThumbnailStyle((EventThumbnailStyle)value);
      }
      break;

    case MIN_WIDTH:
      if (value == null) {
        unsetMinWidth();
      } else {
        setMinWidth((Integer)value);
      }
      break;

    case MAX_WIDTH:
      if (value == null) {
        unsetMaxWidth();
      } else {
        setMaxWidth((Integer)value);
      }
      break;

    case MAX_LINES_TITLE:
      if (value == null) {
        unsetMaxLinesTitle();
      } else {
        setMaxLinesTitle((Integer)value);
      }
      break;

    case MAX_LINES_SUBTITLE:
      if (value == null) {
        unsetMaxLinesSubtitle();
      } else {
        setMaxLinesSubtitle((Integer)value);
      }
      break;

    }
  }

  /**
   * Unset ints come back boxed as their stored value, often 0, so callers that need to tell
   * absence apart should ask isSet first.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case THUMBNAIL_STYLE:
      return getThumbnailStyle();

    case MIN_WIDTH:
      return Integer.valueOf(getMinWidth());

    case MAX_WIDTH:
      return Integer.valueOf(getMaxWidth());

    case MAX_LINES_TITLE:
      return Integer.valueOf(getMaxLinesTitle());

    case MAX_LINES_SUBTITLE:
      return Integer.valueOf(getMaxLinesSubtitle());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException rather than reaching the
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case THUMBNAIL_STYLE:
      return isSetThumbnailStyle();
    case MIN_WIDTH:
      return isSetMinWidth();
    case MAX_WIDTH:
      return isSetMaxWidth();
    case MAX_LINES_TITLE:
      return isSetMaxLinesTitle();
    case MAX_LINES_SUBTITLE:
      return isSetMaxLinesSubtitle();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EventChildConfig2)
      return this.equals((EventChildConfig2)that);
    return false;
  }

  /**
   * Fields are checked in id order. For thumbnailStyle and the widths, both sides must agree on
   * presence and, when present, on value. Two structs with minWidth unset but different stored
   * numbers are therefore equal.
   */
  public boolean equals(EventChildConfig2 that) {
    if (that == null)
      return false;

    boolean this_present_thumbnailStyle = true && this.isSetThumbnailStyle();
    boolean that_present_thumbnailStyle = true && that.isSetThumbnailStyle();
    if (this_present_thumbnailStyle || that_present_thumbnailStyle) {
      if (!(this_present_thumbnailStyle && that_present_thumbnailStyle))
        return false;
      if (!this.thumbnailStyle.equals(that.thumbnailStyle))
        return false;
    }

    boolean this_present_minWidth = true && this.isSetMinWidth();
    boolean that_present_minWidth = true && that.isSetMinWidth();
    if (this_present_minWidth || that_present_minWidth) {
      if (!(this_present_minWidth && that_present_minWidth))
        return false;
      if (this.minWidth != that.minWidth)
        return false;
    }

    boolean this_present_maxWidth = true && this.isSetMaxWidth();
    boolean that_present_maxWidth = true && that.isSetMaxWidth();
    if (this_present_maxWidth || that_present_maxWidth) {
      if (!(this_present_maxWidth && that_present_maxWidth))
        return false;
      if (this.maxWidth != that.maxWidth)
        return false;
    }

    // The line limits are treated as always present, so their values are compared even when their
    // isset bits are off on either side.
    boolean this_present_maxLinesTitle = true;
    boolean that_present_maxLinesTitle = true;
    if (this_present_maxLinesTitle || that_present_maxLinesTitle) {
      if (!(this_present_maxLinesTitle && that_present_maxLinesTitle))
        return false;
      if (this.maxLinesTitle != that.maxLinesTitle)
        return false;
    }

    boolean this_present_maxLinesSubtitle = true;
    boolean that_present_maxLinesSubtitle = true;
    if (this_present_maxLinesSubtitle || that_present_maxLinesSubtitle) {
      if (!(this_present_maxLinesSubtitle && that_present_maxLinesSubtitle))
        return false;
      if (this.maxLinesSubtitle != that.maxLinesSubtitle)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag followed, when present, by the value, mirroring equals. For
    // example, style with value 2, no widths, and limits 2 and 1 give [true, 2, false, false,
    // true, 2, true, 1]. List.hashCode then combines these entries.
    List<Object> list = new ArrayList<Object>();

    boolean present_thumbnailStyle = true && (isSetThumbnailStyle());
    list.add(present_thumbnailStyle);
    if (present_thumbnailStyle)
      list.add(thumbnailStyle.getValue());

    boolean present_minWidth = true && (isSetMinWidth());
    list.add(present_minWidth);
    if (present_minWidth)
      list.add(minWidth);

    boolean present_maxWidth = true && (isSetMaxWidth());
    list.add(present_maxWidth);
    if (present_maxWidth)
      list.add(maxWidth);

    boolean present_maxLinesTitle = true;
    list.add(present_maxLinesTitle);
    if (present_maxLinesTitle)
      list.add(maxLinesTitle);

    boolean present_maxLinesSubtitle = true;
    list.add(present_maxLinesSubtitle);
    if (present_maxLinesSubtitle)
      list.add(maxLinesSubtitle);

    return list.hashCode();
  }

  @Override
  public int compareTo(EventChildConfig2 other) {
    // Objects of a different runtime class are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first, and Boolean ordering puts unset
    // before set. Values are compared only when both are set. A struct with minWidth unset sorts
    // before one with minWidth 10, whatever their other widths.
    lastComparison = Boolean.valueOf(isSetThumbnailStyle()).compareTo(other.isSetThumbnailStyle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetThumbnailStyle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.thumbnailStyle, other.thumbnailStyle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMinWidth()).compareTo(other.isSetMinWidth());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMinWidth()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.minWidth, other.minWidth);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxWidth()).compareTo(other.isSetMaxWidth());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxWidth()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxWidth, other.maxWidth);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, the line limits here go through their isset bits. Two structs whose limits
    // were assigned directly without setting the bits compare as 0 on those fields.
    lastComparison = Boolean.valueOf(isSetMaxLinesTitle()).compareTo(other.isSetMaxLinesTitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxLinesTitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxLinesTitle, other.maxLinesTitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMaxLinesSubtitle()).compareTo(other.isSetMaxLinesSubtitle());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMaxLinesSubtitle()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxLinesSubtitle, other.maxLinesSubtitle);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol's getScheme() picks the map entry. A TTupleProtocol selects the tuple scheme
    // and other protocols select the standard scheme, and each call builds a fresh scheme object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // thumbnailStyle and both line limits are always printed, the style as "null" when absent.
    // Each width appears only when its bit is set, for example
    // "EventChildConfig2(thumbnailStyle:X, maxLinesTitle:2, maxLinesSubtitle:1)".
    StringBuilder sb = new StringBuilder("EventChildConfig2(");
    boolean first = true;

    sb.append("thumbnailStyle:");
    if (this.thumbnailStyle == null) {
      sb.append("null");
    } else {
      sb.append(this.thumbnailStyle);
    }
    first = false;
    if (isSetMinWidth()) {
      if (!first) sb.append(", ");
      sb.append("minWidth:");
      sb.append(this.minWidth);
      first = false;
    }
    if (isSetMaxWidth()) {
      if (!first) sb.append(", ");
      sb.append("maxWidth:");
      sb.append(this.maxWidth);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("maxLinesTitle:");
    sb.append(this.maxLinesTitle);
    first = false;
    if (!first) sb.append(", ");
    sb.append("maxLinesSubtitle:");
    sb.append(this.maxLinesSubtitle);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only thumbnailStyle can be checked here, because the required ints always hold some value.
   * Their presence is checked by the standard reader through the isset bits instead.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (thumbnailStyle == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'thumbnailStyle' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct as compact-protocol bytes through the stream. Any
      // TException, including a validate failure from a null style, is rethrown as IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so reset the isset flags here.
      __isset_bitfield = 0;
      // Reads compact-protocol bytes back through the scheme matching that protocol. Missing
      // required fields therefore surface as IOException wrapping the TProtocolException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class EventChildConfig2StandardSchemeFactory implements SchemeFactory {
    public EventChildConfig2StandardScheme getScheme() {
      return new EventChildConfig2StandardScheme();
    }
  }

  private static class EventChildConfig2StandardScheme extends StandardScheme<EventChildConfig2> {

    /**
     * Reads field headers until STOP. Each known id whose wire type is I32 is stored and its
     * presence flag set. A matching id with a different wire type, and any unknown id, is skipped
     * so the stream stays aligned.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, EventChildConfig2 struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // THUMBNAIL_STYLE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // The raw int is mapped to an enum constant. If the lookup yields null, the validate
              // call at the end rejects the struct.
              struct.thumbnailStyle = EventThumbnailStyle.findByValue(iprot.readI32());
              struct.setThumbnailStyleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MIN_WIDTH
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.minWidth = iprot.readI32();
              struct.setMinWidthIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // MAX_WIDTH
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxWidth = iprot.readI32();
              struct.setMaxWidthIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // MAX_LINES_TITLE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxLinesTitle = iprot.readI32();
              struct.setMaxLinesTitleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // MAX_LINES_SUBTITLE
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.maxLinesSubtitle = iprot.readI32();
              struct.setMaxLinesSubtitleIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Id 4 and every other id not listed land here, so data from a writer with extra
            // fields can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetMaxLinesTitle()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'maxLinesTitle' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetMaxLinesSubtitle()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'maxLinesSubtitle' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the primitive checks above, so a struct missing a line limit is reported for
      // that before a missing style is reported.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, EventChildConfig2 struct) throws org.apache.thrift.TException {
      // Validating before writeStructBegin means a null style throws before any bytes reach the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.thumbnailStyle != null) {
        oprot.writeFieldBegin(THUMBNAIL_STYLE_FIELD_DESC);
        oprot.writeI32(struct.thumbnailStyle.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.isSetMinWidth()) {
        oprot.writeFieldBegin(MIN_WIDTH_FIELD_DESC);
        oprot.writeI32(struct.minWidth);
        oprot.writeFieldEnd();
      }
      if (struct.isSetMaxWidth()) {
        oprot.writeFieldBegin(MAX_WIDTH_FIELD_DESC);
        oprot.writeI32(struct.maxWidth);
        oprot.writeFieldEnd();
      }
      // Both line limits are written unconditionally, even if their bits are off, so the stored
      // values (0 after clear) go out on the wire.
      oprot.writeFieldBegin(MAX_LINES_TITLE_FIELD_DESC);
      oprot.writeI32(struct.maxLinesTitle);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MAX_LINES_SUBTITLE_FIELD_DESC);
      oprot.writeI32(struct.maxLinesSubtitle);
      oprot.writeFieldEnd();
      // The STOP marker ends the field list. The reader's loop depends on it to stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class EventChildConfig2TupleSchemeFactory implements SchemeFactory {
    public EventChildConfig2TupleScheme getScheme() {
      return new EventChildConfig2TupleScheme();
    }
  }

  private static class EventChildConfig2TupleScheme extends TupleScheme<EventChildConfig2> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EventChildConfig2 struct) throws org.apache.thrift.TException {
      // The tuple form has no field headers. The order here, which is style, title limit, subtitle
      // limit, a two-bit mask, then the widths that are set, must match read exactly.
      // thumbnailStyle must be non-null, because no validate runs first and getValue would throw
      // NullPointerException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI32(struct.thumbnailStyle.getValue());
      oprot.writeI32(struct.maxLinesTitle);
      oprot.writeI32(struct.maxLinesSubtitle);
      // Bit 0 stands for minWidth and bit 1 for maxWidth. With only maxWidth set, the mask has bit
      // 1 alone and just one extra int follows.
      BitSet optionals = new BitSet();
      if (struct.isSetMinWidth()) {
        optionals.set(0);
      }
      if (struct.isSetMaxWidth()) {
        optionals.set(1);
      }
      // The 2 gives the number of bits written, matching readBitSet(2) on the reading side.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetMinWidth()) {
        oprot.writeI32(struct.minWidth);
      }
      if (struct.isSetMaxWidth()) {
        oprot.writeI32(struct.maxWidth);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EventChildConfig2 struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The three required values are read unconditionally in the same order they were written,
      // and their flags are set without checking whether the data actually contained them.
      struct.thumbnailStyle = EventThumbnailStyle.findByValue(iprot.readI32());
      struct.setThumbnailStyleIsSet(true);
      struct.maxLinesTitle = iprot.readI32();
      struct.setMaxLinesTitleIsSet(true);
      struct.maxLinesSubtitle = iprot.readI32();
      struct.setMaxLinesSubtitleIsSet(true);
      // Each width is read only when its mask bit is on, so an unset width leaves the struct's
      // existing value and bit unchanged.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.minWidth = iprot.readI32();
        struct.setMinWidthIsSet(true);
      }
      if (incoming.get(1)) {
        struct.maxWidth = iprot.readI32();
        struct.setMaxWidthIsSet(true);
      }
    }
  }

}

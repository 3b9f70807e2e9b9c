/*
 * Holds one restaurant record (an id, a name, a list of meals, a rating and two optional URIs) and
 * converts it to and from Apache Thrift protocols. Presence is tracked two ways: the primitive id
 * uses a bit in __isset_bitfield, while each object field counts as set whenever it is non-null.
 * read and write look up a serializer in the schemes map by the protocol's scheme class. The
 * standard scheme tags every field with its id and type, and calls validate on both read and
 * write. The tuple scheme writes the four required fields in a fixed order, followed by a two-bit
 * mask for the optionals. Java serialization passes through the same read and write using a
 * compact protocol.
 */
package org.valrivik.plugin.food.shared;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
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
 * All information related to a restaurant.
 */
public class EpflRestaurant implements org.apache.thrift.TBase<EpflRestaurant, EpflRestaurant._Fields>, java.io.Serializable, Cloneable, Comparable<EpflRestaurant> {
  /**
   * Struct name passed to writeStructBegin in the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EpflRestaurant");

  /**
   * Each descriptor pairs a field's wire name, type tag and id. Ids 1 to 6 must match
   * findByThriftId and the standard read switch, or a field written here is skipped when read
   * back.
   */
  private static final org.apache.thrift.protocol.TField R_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rId", org.apache.thrift.protocol.TType.I64, (short)1);
  private static final org.apache.thrift.protocol.TField R_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("rName", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField R_MEALS_FIELD_DESC = new org.apache.thrift.protocol.TField("rMeals", org.apache.thrift.protocol.TType.LIST, (short)3);
  private static final org.apache.thrift.protocol.TField R_RATING_FIELD_DESC = new org.apache.thrift.protocol.TField("rRating", org.apache.thrift.protocol.TType.STRUCT, (short)4);
  private static final org.apache.thrift.protocol.TField R_LOCATION_URI_FIELD_DESC = new org.apache.thrift.protocol.TField("rLocationUri", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField R_PICTURE_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("rPictureUrl", org.apache.thrift.protocol.TType.STRING, (short)6);

  /**
   * Filled once at class load; read and write index it with the protocol's getScheme() result, so
   * only these two scheme classes can be served.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory builds a new scheme object on every getScheme call, so no scheme state is
    // shared between reads or writes.
    schemes.put(StandardScheme.class, new EpflRestaurantStandardSchemeFactory());
    schemes.put(TupleScheme.class, new EpflRestaurantTupleSchemeFactory());
  }

  /**
   * Restaurant id.
   */
  private long rId; // required
  /**
   * Name of the restaurant.
   */
  private String rName; // required
  /**
   * List of meals served in the restaurant.
   */
  private List<EpflMeal> rMeals; // required
  /**
   * Overall rating for the restaurant.
   */
  private EpflRating rRating; // required
  /**
   * URI of a map where the restaurant is located in.
   */
  private String rLocationUri; // optional
  /**
   * URI to download a picture of the restaurant.
   */
  private String rPictureUrl; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The short ids here are the same numbers used by the field descriptors and the standard read
     * switch.
     */
    R_ID((short)1, "rId"),
    R_NAME((short)2, "rName"),
    R_MEALS((short)3, "rMeals"),
    R_RATING((short)4, "rRating"),
    R_LOCATION_URI((short)5, "rLocationUri"),
    R_PICTURE_URL((short)6, "rPictureUrl");

    /**
     * Filled from every constant at class init, so findByName("rName") gives R_NAME and an unknown
     * name gives null.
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
      // Maps ids 1 to 6 directly; any other id, for example 7, yields null, which callers treat as
      // a field this struct does not know.
      switch(fieldId) {
        case 1: // R_ID
          return R_ID;
        case 2: // R_NAME
          return R_NAME;
        case 3: // R_MEALS
          return R_MEALS;
        case 4: // R_RATING
          return R_RATING;
        case 5: // R_LOCATION_URI
          return R_LOCATION_URI;
        case 6: // R_PICTURE_URL
          return R_PICTURE_URL;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into a failure: findByThriftIdOrThrow(9) throws
      // IllegalArgumentException with "Field 9 doesn't exist!".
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
  private static final int __RID_ISSET_ID = 0;
  /**
   * Bit 0 records whether rId was assigned, because a long cannot be null; 0 means unset. Only
   * this one bit is used.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the two optional fields in the same order as bits 0 and 1 of the tuple scheme's mask.
   */
  private static final _Fields optionals[] = {_Fields.R_LOCATION_URI,_Fields.R_PICTURE_URL};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Built in an EnumMap, wrapped read-only, then registered with FieldMetaData so generic Thrift
    // code can look up each field's type and requirement level by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // The first four fields are REQUIRED; validate and the standard read are what enforce this.
    tmpMap.put(_Fields.R_ID, new org.apache.thrift.meta_data.FieldMetaData("rId", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.R_NAME, new org.apache.thrift.meta_data.FieldMetaData("rName", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.R_MEALS, new org.apache.thrift.meta_data.FieldMetaData("rMeals", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, EpflMeal.class))));
    tmpMap.put(_Fields.R_RATING, new org.apache.thrift.meta_data.FieldMetaData("rRating", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, EpflRating.class)));
    tmpMap.put(_Fields.R_LOCATION_URI, new org.apache.thrift.meta_data.FieldMetaData("rLocationUri", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.R_PICTURE_URL, new org.apache.thrift.meta_data.FieldMetaData("rPictureUrl", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EpflRestaurant.class, metaDataMap);
  }

  /**
   * Leaves every field unset (rId 0 with its bit clear, objects null); both scheme readers fill an
   * instance in this state.
   */
  public EpflRestaurant() {
  }

  /**
   * Sets the four required fields. rId is flagged set explicitly, while an object is set only by
   * being non-null, so a null rName passed here stays unset and validate rejects it. The list is
   * stored as given.
   */
  public EpflRestaurant(
    long rId,
    String rName,
    List<EpflMeal> rMeals,
    EpflRating rRating)
  {
    this();
    this.rId = rId;
    setRIdIsSet(true);
    this.rName = rName;
    this.rMeals = rMeals;
    this.rRating = rRating;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EpflRestaurant(EpflRestaurant other) {
    // Copying the bitfield keeps rId's set flag identical to other's, even when other's rId was
    // never assigned.
    __isset_bitfield = other.__isset_bitfield;
    this.rId = other.rId;
    if (other.isSetRName()) {
      this.rName = other.rName;
    }
    if (other.isSetRMeals()) {
      // Each meal is copied through EpflMeal's copy constructor into a list of the same size.
      // Strings are shared, since they are immutable.
      List<EpflMeal> __this__rMeals = new ArrayList<EpflMeal>(other.rMeals.size());
      for (EpflMeal other_element : other.rMeals) {
        __this__rMeals.add(new EpflMeal(other_element));
      }
      this.rMeals = __this__rMeals;
    }
    if (other.isSetRRating()) {
      this.rRating = new EpflRating(other.rRating);
    }
    if (other.isSetRLocationUri()) {
      this.rLocationUri = other.rLocationUri;
    }
    if (other.isSetRPictureUrl()) {
      this.rPictureUrl = other.rPictureUrl;
    }
  }

  /**
   * Delegates to the copy constructor, so meals and rating are duplicated rather than shared.
   */
  public EpflRestaurant deepCopy() {
    return new EpflRestaurant(this);
  }

  @Override
  public void clear() {
    // Returns the record to the no-arg constructor's state: rId flag cleared and zeroed, all
    // objects null.
    setRIdIsSet(false);
    this.rId = 0;
    this.rName = null;
    this.rMeals = null;
    this.rRating = null;
    this.rLocationUri = null;
    this.rPictureUrl = null;
  }

  /**
   * Restaurant id.
   */
  public long getRId() {
    return this.rId;
  }

  /**
   * Restaurant id.
   */
  public EpflRestaurant setRId(long rId) {
    // Returns this so calls chain, e.g. new EpflRestaurant().setRId(3).setRName("Cafe").
    this.rId = rId;
    setRIdIsSet(true);
    return this;
  }

  /**
   * Only the flag is cleared; rId keeps its number, so getRId still returns the old value.
   */
  public void unsetRId() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RID_ISSET_ID);
  }

  /** Returns true if field rId is set (has been assigned a value) and false otherwise */
  public boolean isSetRId() {
    return EncodingUtils.testBit(__isset_bitfield, __RID_ISSET_ID);
  }

  public void setRIdIsSet(boolean value) {
    // EncodingUtils.setBit sets or clears bit 0 according to value and returns the new byte.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RID_ISSET_ID, value);
  }

  /**
   * Name of the restaurant.
   */
  public String getRName() {
    return this.rName;
  }

  /**
   * Name of the restaurant.
   */
  public EpflRestaurant setRName(String rName) {
    this.rName = rName;
    return this;
  }

  public void unsetRName() {
    this.rName = null;
  }

  /** Returns true if field rName is set (has been assigned a value) and false otherwise */
  public boolean isSetRName() {
    return this.rName != null;
  }

  /**
   * For object fields presence means non-null, so passing true has no effect and only false
   * changes anything, nulling the field. The other object fields' IsSet setters follow the same
   * rule.
   */
  public void setRNameIsSet(boolean value) {
    if (!value) {
      this.rName = null;
    }
  }

  public int getRMealsSize() {
    // An unset list reports size 0, so callers can loop on the size without a null check.
    return (this.rMeals == null) ? 0 : this.rMeals.size();
  }

  public java.util.Iterator<EpflMeal> getRMealsIterator() {
    // Unlike the size, the iterator is null when the list is unset.
    return (this.rMeals == null) ? null : this.rMeals.iterator();
  }

  public void addToRMeals(EpflMeal elem) {
    // Creates the list on first use, so the first add also makes rMeals count as set.
    if (this.rMeals == null) {
      this.rMeals = new ArrayList<EpflMeal>();
    }
    this.rMeals.add(elem);
  }

  /**
   * List of meals served in the restaurant.
   */
  public List<EpflMeal> getRMeals() {
    // Returns the live list; changes made through it change this record.
    return this.rMeals;
  }

  /**
   * List of meals served in the restaurant.
   */
  public EpflRestaurant setRMeals(List<EpflMeal> rMeals) {
    // Stores the caller's list by reference; later edits to that list show up here.
    this.rMeals = rMeals;
    return this;
  }

  public void unsetRMeals() {
    this.rMeals = null;
  }

  /** Returns true if field rMeals is set (has been assigned a value) and false otherwise */
  public boolean isSetRMeals() {
    return this.rMeals != null;
  }

  public void setRMealsIsSet(boolean value) {
    if (!value) {
      this.rMeals = null;
    }
  }

  /**
   * Overall rating for the restaurant.
   */
  public EpflRating getRRating() {
    return this.rRating;
  }

  /**
   * Overall rating for the restaurant.
   */
  public EpflRestaurant setRRating(EpflRating rRating) {
    this.rRating = rRating;
    return this;
  }

  public void unsetRRating() {
    this.rRating = null;
  }

  /** Returns true if field rRating is set (has been assigned a value) and false otherwise */
  public boolean isSetRRating() {
    return this.rRating != null;
  }

  public void setRRatingIsSet(boolean value) {
    if (!value) {
      this.rRating = null;
    }
  }

  /**
   * URI of a map where the restaurant is located in.
   */
  public String getRLocationUri() {
    return this.rLocationUri;
  }

  /**
   * URI of a map where the restaurant is located in.
   */
  public EpflRestaurant setRLocationUri(String rLocationUri) {
    this.rLocationUri = rLocationUri;
    return this;
  }

  public void unsetRLocationUri() {
    this.rLocationUri = null;
  }

  /** Returns true if field rLocationUri is set (has been assigned a value) and false otherwise */
  public boolean isSetRLocationUri() {
    return this.rLocationUri != null;
  }

  public void setRLocationUriIsSet(boolean value) {
    if (!value) {
      this.rLocationUri = null;
    }
  }

  /**
   * URI to download a picture of the restaurant.
   */
  public String getRPictureUrl() {
    return this.rPictureUrl;
  }

  /**
   * URI to download a picture of the restaurant.
   */
  public EpflRestaurant setRPictureUrl(String rPictureUrl) {
    this.rPictureUrl = rPictureUrl;
    return this;
  }

  public void unsetRPictureUrl() {
    this.rPictureUrl = null;
  }

  /** Returns true if field rPictureUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetRPictureUrl() {
    return this.rPictureUrl != null;
  }

  public void setRPictureUrlIsSet(boolean value) {
    if (!value) {
      this.rPictureUrl = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field; any other value is cast to the
   * field's type, so a value of the wrong type throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case R_ID:
      if (value == null) {
        unsetRId();
      } else {
        // The value must be a Long; it is unboxed before setRId, so an Integer fails the cast.
        setRId((Long)value);
      }
      break;

    case R_NAME:
      if (value == null) {
        unsetRName();
      } else {
        setRName((String)value);
      }
      break;

    case R_MEALS:
      if (value == null) {
        unsetRMeals();
      } else {
        // Unchecked cast: element types are not checked here, only when elements are later used.
        setRMeals((List<EpflMeal>)value);
      }
      break;

    case R_RATING:
      if (value == null) {
        unsetRRating();
      } else {
        setRRating((EpflRating)value);
      }
      break;

    case R_LOCATION_URI:
      if (value == null) {
        unsetRLocationUri();
      } else {
        setRLocationUri((String)value);
      }
      break;

    case R_PICTURE_URL:
      if (value == null) {
        unsetRPictureUrl();
      } else {
        setRPictureUrl((String)value);
      }
      break;

    }
  }

  /**
   * Returns the stored value whether set or not: null for an unset object, the raw number for rId,
   * boxed as a Long. A null field throws NullPointerException at the switch.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case R_ID:
      return Long.valueOf(getRId());

    case R_NAME:
      return getRName();

    case R_MEALS:
      return getRMeals();

    case R_RATING:
      return getRRating();

    case R_LOCATION_URI:
      return getRLocationUri();

    case R_PICTURE_URL:
      return getRPictureUrl();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Null is rejected up front with IllegalArgumentException, instead of failing inside the enum
    // switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case R_ID:
      return isSetRId();
    case R_NAME:
      return isSetRName();
    case R_MEALS:
      return isSetRMeals();
    case R_RATING:
      return isSetRRating();
    case R_LOCATION_URI:
      return isSetRLocationUri();
    case R_PICTURE_URL:
      return isSetRPictureUrl();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-EpflRestaurant, including null, is unequal; otherwise it defers to the typed
    // overload.
    if (that == null)
      return false;
    if (that instanceof EpflRestaurant)
      return this.equals((EpflRestaurant)that);
    return false;
  }

  public boolean equals(EpflRestaurant that) {
    if (that == null)
      return false;

    // rId counts as present on both sides, so its value is compared whether or not its flag is
    // set.
    boolean this_present_rId = true;
    boolean that_present_rId = true;
    if (this_present_rId || that_present_rId) {
      if (!(this_present_rId && that_present_rId))
        return false;
      if (this.rId != that.rId)
        return false;
    }

    // For each object field: set on one side only means unequal, unset on both sides matches, and
    // set on both compares with equals.
    boolean this_present_rName = true && this.isSetRName();
    boolean that_present_rName = true && that.isSetRName();
    if (this_present_rName || that_present_rName) {
      if (!(this_present_rName && that_present_rName))
        return false;
      if (!this.rName.equals(that.rName))
        return false;
    }

    boolean this_present_rMeals = true && this.isSetRMeals();
    boolean that_present_rMeals = true && that.isSetRMeals();
    if (this_present_rMeals || that_present_rMeals) {
      if (!(this_present_rMeals && that_present_rMeals))
        return false;
      // List.equals compares element by element in order, so the same meals in a different order
      // make the records unequal.
      if (!this.rMeals.equals(that.rMeals))
        return false;
    }

    boolean this_present_rRating = true && this.isSetRRating();
    boolean that_present_rRating = true && that.isSetRRating();
    if (this_present_rRating || that_present_rRating) {
      if (!(this_present_rRating && that_present_rRating))
        return false;
      if (!this.rRating.equals(that.rRating))
        return false;
    }

    boolean this_present_rLocationUri = true && this.isSetRLocationUri();
    boolean that_present_rLocationUri = true && that.isSetRLocationUri();
    if (this_present_rLocationUri || that_present_rLocationUri) {
      if (!(this_present_rLocationUri && that_present_rLocationUri))
        return false;
      if (!this.rLocationUri.equals(that.rLocationUri))
        return false;
    }

    boolean this_present_rPictureUrl = true && this.isSetRPictureUrl();
    boolean that_present_rPictureUrl = true && that.isSetRPictureUrl();
    if (this_present_rPictureUrl || that_present_rPictureUrl) {
      if (!(this_present_rPictureUrl && that_present_rPictureUrl))
        return false;
      if (!this.rPictureUrl.equals(that.rPictureUrl))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag and then, if present, the value for each field, in the same order
    // equals checks them, so equal records hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_rId = true;
    list.add(present_rId);
    // rId is boxed to a Long here and always added, matching equals, which always compares it.
    if (present_rId)
      list.add(rId);

    boolean present_rName = true && (isSetRName());
    list.add(present_rName);
    if (present_rName)
      list.add(rName);

    boolean present_rMeals = true && (isSetRMeals());
    list.add(present_rMeals);
    if (present_rMeals)
      list.add(rMeals);

    boolean present_rRating = true && (isSetRRating());
    list.add(present_rRating);
    if (present_rRating)
      list.add(rRating);

    boolean present_rLocationUri = true && (isSetRLocationUri());
    list.add(present_rLocationUri);
    if (present_rLocationUri)
      list.add(rLocationUri);

    boolean present_rPictureUrl = true && (isSetRPictureUrl());
    list.add(present_rPictureUrl);
    if (present_rPictureUrl)
      list.add(rPictureUrl);

    // List.hashCode folds the entries in order, so a field moving between unset and set changes
    // the hash.
    return list.hashCode();
  }

  @Override
  public int compareTo(EpflRestaurant other) {
    // Classes differ only when one side is a subclass; such pairs are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. An unset field sorts before a set one (false before true);
    // otherwise the values decide, and the first nonzero result wins. For example, ids 3 and 5
    // return a negative result before names are looked at.
    lastComparison = Boolean.valueOf(isSetRId()).compareTo(other.isSetRId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rId, other.rId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRName()).compareTo(other.isSetRName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rName, other.rName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRMeals()).compareTo(other.isSetRMeals());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRMeals()) {
      // Meal lists are compared through TBaseHelper, which relies on EpflMeal being comparable.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rMeals, other.rMeals);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRRating()).compareTo(other.isSetRRating());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRRating()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rRating, other.rRating);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRLocationUri()).compareTo(other.isSetRLocationUri());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRLocationUri()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rLocationUri, other.rLocationUri);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRPictureUrl()).compareTo(other.isSetRPictureUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRPictureUrl()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rPictureUrl, other.rPictureUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Gives null for ids outside 1 to 6, as findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Fills this instance in place, using whichever scheme the protocol asks for; a new scheme
    // object is made per call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Required fields are always printed, with "null" for missing objects. For example:
    // "EpflRestaurant(rId:1, rName:Cafe, rMeals:[], rRating:..., rPictureUrl:x)".
    StringBuilder sb = new StringBuilder("EpflRestaurant(");
    boolean first = true;

    sb.append("rId:");
    sb.append(this.rId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("rName:");
    if (this.rName == null) {
      sb.append("null");
    } else {
      sb.append(this.rName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rMeals:");
    if (this.rMeals == null) {
      sb.append("null");
    } else {
      sb.append(this.rMeals);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("rRating:");
    if (this.rRating == null) {
      sb.append("null");
    } else {
      sb.append(this.rRating);
    }
    first = false;
    // Optional fields appear only when set, so an absent location URI adds no "rLocationUri:"
    // entry at all.
    if (isSetRLocationUri()) {
      if (!first) sb.append(", ");
      sb.append("rLocationUri:");
      if (this.rLocationUri == null) {
        sb.append("null");
      } else {
        sb.append(this.rLocationUri);
      }
      first = false;
    }
    if (isSetRPictureUrl()) {
      if (!first) sb.append(", ");
      sb.append("rPictureUrl:");
      if (this.rPictureUrl == null) {
        sb.append("null");
      } else {
        sb.append(this.rPictureUrl);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only the three required object fields; rId is checked in the standard read instead.
   * Afterwards it recurses into the rating's own validate.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (rName == null) {
      // The message includes toString, so the partial record appears in the error.
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'rName' was not present! Struct: " + toString());
    }
    if (rMeals == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'rMeals' was not present! Struct: " + toString());
    }
    if (rRating == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'rRating' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (rRating != null) {
      rRating.validate();
    }
  }

  /**
   * Java serialization writes the record with a compact protocol over the object stream. A
   * TException is wrapped in IOException, as writeObject may only throw that.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java deserialization skips the constructors, so reset the isset flags here
      __isset_bitfield = 0;
      // The read fills this instance in place after the flag reset above, so rId counts as set
      // only if the stream supplies it.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returned for StandardScheme lookups from the schemes map.
   */
  private static class EpflRestaurantStandardSchemeFactory implements SchemeFactory {
    public EpflRestaurantStandardScheme getScheme() {
      return new EpflRestaurantStandardScheme();
    }
  }

  /**
   * Every field travels with its id and type, so fields may arrive in any order and ids this
   * struct does not know can be skipped.
   */
  private static class EpflRestaurantStandardScheme extends StandardScheme<EpflRestaurant> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, EpflRestaurant struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until STOP. A field whose type does not match is skipped rather than
      // rejected: a field 2 sent as I32 leaves rName null, which validate then catches.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // R_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              // Setting the flag here is the only record that rId arrived; the check after the
              // loop relies on it.
              struct.rId = iprot.readI64();
              struct.setRIdIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // R_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rName = iprot.readString();
              struct.setRNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // R_MEALS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header supplies the element count, and each element is read in turn as
                // an EpflMeal struct.
                org.apache.thrift.protocol.TList _list18 = iprot.readListBegin();
                struct.rMeals = new ArrayList<EpflMeal>(_list18.size);
                for (int _i20 = 0; _i20 < _list18.size; ++_i20)
                {
                  EpflMeal _elem19;
                  _elem19 = new EpflMeal();
                  _elem19.read(iprot);
                  struct.rMeals.add(_elem19);
                }
                iprot.readListEnd();
              }
              struct.setRMealsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // R_RATING
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.rRating = new EpflRating();
              struct.rRating.read(iprot);
              struct.setRRatingIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // R_LOCATION_URI
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rLocationUri = iprot.readString();
              struct.setRLocationUriIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // R_PICTURE_URL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.rPictureUrl = iprot.readString();
              struct.setRPictureUrlIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Ids this struct does not know are skipped by type, so extra fields in the input do
            // not stop the read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetRId()) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'rId' was not found in serialized data! Struct: " + struct.toString());
      }
      // Runs after every field is consumed, so a missing name, meal list or rating fails only once
      // the whole struct has been read.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, EpflRestaurant struct) throws org.apache.thrift.TException {
      // Validation comes first, so an incomplete record fails before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(R_ID_FIELD_DESC);
      // rId is written unconditionally, whatever its set flag says.
      oprot.writeI64(struct.rId);
      oprot.writeFieldEnd();
      if (struct.rName != null) {
        oprot.writeFieldBegin(R_NAME_FIELD_DESC);
        oprot.writeString(struct.rName);
        oprot.writeFieldEnd();
      }
      if (struct.rMeals != null) {
        oprot.writeFieldBegin(R_MEALS_FIELD_DESC);
        {
          // The list header records the element type STRUCT and the count; each meal then writes
          // itself.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.rMeals.size()));
          for (EpflMeal _iter21 : struct.rMeals)
          {
            _iter21.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.rRating != null) {
        oprot.writeFieldBegin(R_RATING_FIELD_DESC);
        struct.rRating.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.rLocationUri != null) {
        // For these string fields, set means non-null, so this check repeats the null test above.
        if (struct.isSetRLocationUri()) {
          oprot.writeFieldBegin(R_LOCATION_URI_FIELD_DESC);
          oprot.writeString(struct.rLocationUri);
          oprot.writeFieldEnd();
        }
      }
      if (struct.rPictureUrl != null) {
        if (struct.isSetRPictureUrl()) {
          oprot.writeFieldBegin(R_PICTURE_URL_FIELD_DESC);
          oprot.writeString(struct.rPictureUrl);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the field loop in read.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class EpflRestaurantTupleSchemeFactory implements SchemeFactory {
    public EpflRestaurantTupleScheme getScheme() {
      return new EpflRestaurantTupleScheme();
    }
  }

  /**
   * Writes no field headers, so the reader depends on the exact order: rId, rName, meal count and
   * meals, rating, a two-bit mask, then each optional that is present. validate is not called on
   * this path.
   */
  private static class EpflRestaurantTupleScheme extends TupleScheme<EpflRestaurant> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EpflRestaurant struct) throws org.apache.thrift.TException {
      // The cast is needed because writeBitSet belongs to TTupleProtocol; only that protocol is
      // routed here.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeI64(struct.rId);
      oprot.writeString(struct.rName);
      {
        oprot.writeI32(struct.rMeals.size());
        for (EpflMeal _iter22 : struct.rMeals)
        {
          _iter22.write(oprot);
        }
      }
      struct.rRating.write(oprot);
      // Bit 0 marks rLocationUri and bit 1 marks rPictureUrl. For example, only a picture URL
      // gives a mask of 0b10, and a single string follows.
      BitSet optionals = new BitSet();
      if (struct.isSetRLocationUri()) {
        optionals.set(0);
      }
      if (struct.isSetRPictureUrl()) {
        optionals.set(1);
      }
      // Exactly two bits are written, matching readBitSet(2) on the read side.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetRLocationUri()) {
        oprot.writeString(struct.rLocationUri);
      }
      if (struct.isSetRPictureUrl()) {
        oprot.writeString(struct.rPictureUrl);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EpflRestaurant struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Required fields are read with no presence check, since the writer always emits them in
      // this order.
      struct.rId = iprot.readI64();
      struct.setRIdIsSet(true);
      struct.rName = iprot.readString();
      struct.setRNameIsSet(true);
      {
        // The I32 count is wrapped in a TList so the loop below mirrors the standard scheme's list
        // read.
        org.apache.thrift.protocol.TList _list23 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
        struct.rMeals = new ArrayList<EpflMeal>(_list23.size);
        for (int _i25 = 0; _i25 < _list23.size; ++_i25)
        {
          EpflMeal _elem24;
          _elem24 = new EpflMeal();
          _elem24.read(iprot);
          struct.rMeals.add(_elem24);
        }
      }
      struct.setRMealsIsSet(true);
      struct.rRating = new EpflRating();
      struct.rRating.read(iprot);
      struct.setRRatingIsSet(true);
      // The same two bits decide which optional strings follow, read in the order the writer
      // assigned the bits.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.rLocationUri = iprot.readString();
        struct.setRLocationUriIsSet(true);
      }
      if (incoming.get(1)) {
        struct.rPictureUrl = iprot.readString();
        struct.setRPictureUrlIsSet(true);
      }
    }
  }

}

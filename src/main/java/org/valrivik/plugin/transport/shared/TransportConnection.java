/*
 * Holds one travel connection between a departure and an arrival TransportStation, with a required
 * foot flag plus an optional line name, 64-bit departure and arrival times, position strings and
 * an int foot duration, and moves it through Apache Thrift protocols. Object fields count as
 * present when non-null, while the four primitive fields record presence as bits in a one-byte
 * bitfield; equality, hashing, ordering, printing and both wire formats all consult these checks.
 * read and write pick a scheme from a static map keyed by the protocol's scheme class: a
 * tagged-field standard format or a compact positional tuple format.
 */
package org.valrivik.plugin.transport.shared;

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
 * Implementing TBase lets generic Thrift code read, write, copy and inspect this type, and
 * Comparable uses the field-by-field ordering defined in compareTo.
 */
public class TransportConnection implements org.apache.thrift.TBase<TransportConnection, TransportConnection._Fields>, java.io.Serializable, Cloneable, Comparable<TransportConnection> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme's write.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TransportConnection");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id. The id must match the
   * case labels in the standard scheme's read switch, and the type must match the type that switch
   * checks, or an incoming value is skipped instead of stored.
   */
  private static final org.apache.thrift.protocol.TField DEPARTURE_FIELD_DESC = new org.apache.thrift.protocol.TField("departure", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  private static final org.apache.thrift.protocol.TField ARRIVAL_FIELD_DESC = new org.apache.thrift.protocol.TField("arrival", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  private static final org.apache.thrift.protocol.TField LINE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("lineName", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField DEPARTURE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("departureTime", org.apache.thrift.protocol.TType.I64, (short)4);
  private static final org.apache.thrift.protocol.TField DEPARTURE_POSITION_FIELD_DESC = new org.apache.thrift.protocol.TField("departurePosition", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField ARRIVAL_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("arrivalTime", org.apache.thrift.protocol.TType.I64, (short)6);
  private static final org.apache.thrift.protocol.TField ARRIVAL_POSITION_FIELD_DESC = new org.apache.thrift.protocol.TField("arrivalPosition", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField FOOT_FIELD_DESC = new org.apache.thrift.protocol.TField("foot", org.apache.thrift.protocol.TType.BOOL, (short)8);
  private static final org.apache.thrift.protocol.TField FOOT_DURATION_FIELD_DESC = new org.apache.thrift.protocol.TField("footDuration", org.apache.thrift.protocol.TType.I32, (short)9);

  /**
   * read and write look up the protocol's getScheme() class here; a protocol whose scheme class is
   * neither of the two keys gets null back, and the call chain then throws a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TransportConnectionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TransportConnectionTupleSchemeFactory());
  }

  /**
   * Presence of the two station fields, and of the three strings, is judged only by being
   * non-null; there is no bit for them.
   */
  private TransportStation departure; // required
  private TransportStation arrival; // required
  private String lineName; // optional
  /**
   * Primitive optionals start at 0, and whether they are set comes from __isset_bitfield, not the
   * value, so a set departureTime of 0 and an unset one are told apart only by the bit.
   */
  private long departureTime; // optional
  private String departurePosition; // optional
  private long arrivalTime; // optional
  private String arrivalPosition; // optional
  /**
   * Required, yet as a primitive it also needs a presence bit (index 2) so the standard read can
   * tell whether the stream carried it.
   */
  private boolean foot; // required
  private int footDuration; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant keeps the same id and name as the matching field descriptor above;
     * findByThriftId and the byName map resolve ids and names to these constants.
     */
    DEPARTURE((short)1, "departure"),
    ARRIVAL((short)2, "arrival"),
    LINE_NAME((short)3, "lineName"),
    DEPARTURE_TIME((short)4, "departureTime"),
    DEPARTURE_POSITION((short)5, "departurePosition"),
    ARRIVAL_TIME((short)6, "arrivalTime"),
    ARRIVAL_POSITION((short)7, "arrivalPosition"),
    FOOT((short)8, "foot"),
    FOOT_DURATION((short)9, "footDuration");

    /**
     * Filled once in the static block below from every constant, keyed by getFieldName(), so
     * findByName is a single hash lookup.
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
      // Ids outside 1 to 9 fall to the default branch and yield null rather than an exception.
      switch(fieldId) {
        case 1: // DEPARTURE
          return DEPARTURE;
        case 2: // ARRIVAL
          return ARRIVAL;
        case 3: // LINE_NAME
          return LINE_NAME;
        case 4: // DEPARTURE_TIME
          return DEPARTURE_TIME;
        case 5: // DEPARTURE_POSITION
          return DEPARTURE_POSITION;
        case 6: // ARRIVAL_TIME
          return ARRIVAL_TIME;
        case 7: // ARRIVAL_POSITION
          return ARRIVAL_POSITION;
        case 8: // FOOT
          return FOOT;
        case 9: // FOOT_DURATION
          return FOOT_DURATION;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: findByThriftId(10) returns null, so this throws IllegalArgumentException with the
      // message "Field 10 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Unknown names, including null, return null because HashMap.get finds no entry for them.
      return byName.get(name);
    }

    /**
     * Fixed per constant and returned by getThriftFieldId; the library relies on it matching the
     * id written on the wire.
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
  private static final int __DEPARTURETIME_ISSET_ID = 0;
  /**
   * Bit indexes into __isset_bitfield; a byte holds eight bits and four are in use here.
   */
  private static final int __ARRIVALTIME_ISSET_ID = 1;
  private static final int __FOOT_ISSET_ID = 2;
  private static final int __FOOTDURATION_ISSET_ID = 3;
  /**
   * Example: after setDepartureTime and setFoot on a fresh object, bits 0 and 2 are set, giving
   * the value 5; clear() and unset calls turn bits back off.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.LINE_NAME,_Fields.DEPARTURE_TIME,_Fields.DEPARTURE_POSITION,_Fields.ARRIVAL_TIME,_Fields.ARRIVAL_POSITION,_Fields.FOOT_DURATION};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps the entries in _Fields declaration order; it is then wrapped read-only so
    // callers of metaDataMap cannot change it.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // REQUIRED or OPTIONAL here mirrors the rules enforced in validate and in the standard read's
    // check for foot.
    tmpMap.put(_Fields.DEPARTURE, new org.apache.thrift.meta_data.FieldMetaData("departure", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TransportStation.class)));
    tmpMap.put(_Fields.ARRIVAL, new org.apache.thrift.meta_data.FieldMetaData("arrival", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, TransportStation.class)));
    tmpMap.put(_Fields.LINE_NAME, new org.apache.thrift.meta_data.FieldMetaData("lineName", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPARTURE_TIME, new org.apache.thrift.meta_data.FieldMetaData("departureTime", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.DEPARTURE_POSITION, new org.apache.thrift.meta_data.FieldMetaData("departurePosition", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ARRIVAL_TIME, new org.apache.thrift.meta_data.FieldMetaData("arrivalTime", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
    tmpMap.put(_Fields.ARRIVAL_POSITION, new org.apache.thrift.meta_data.FieldMetaData("arrivalPosition", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FOOT, new org.apache.thrift.meta_data.FieldMetaData("foot", org.apache.thrift.TFieldRequirementType.REQUIRED, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
    tmpMap.put(_Fields.FOOT_DURATION, new org.apache.thrift.meta_data.FieldMetaData("footDuration", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in the library's global metadata table, so code that
    // looks up struct metadata by class finds these entries.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TransportConnection.class, metaDataMap);
  }

  /**
   * Leaves stations and strings null, primitives zero and every presence bit clear; validate fails
   * on such an object until both stations are set.
   */
  public TransportConnection() {
  }

  /**
   * Sets the three required fields; foot needs setFootIsSet(true) because its primitive value
   * alone cannot show that it was assigned.
   */
  public TransportConnection(
    TransportStation departure,
    TransportStation arrival,
    boolean foot)
  {
    this();
    this.departure = departure;
    this.arrival = arrival;
    this.foot = foot;
    setFootIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public TransportConnection(TransportConnection other) {
    // Copying the whole bitfield first carries over the presence of all four primitives, so the
    // plain copies of their values below keep the same set or unset meaning.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetDeparture()) {
      // Stations are copied through TransportStation's copy constructor so the two connections do
      // not share nested objects; strings are reused as they are immutable.
      this.departure = new TransportStation(other.departure);
    }
    if (other.isSetArrival()) {
      this.arrival = new TransportStation(other.arrival);
    }
    if (other.isSetLineName()) {
      this.lineName = other.lineName;
    }
    this.departureTime = other.departureTime;
    if (other.isSetDeparturePosition()) {
      this.departurePosition = other.departurePosition;
    }
    this.arrivalTime = other.arrivalTime;
    if (other.isSetArrivalPosition()) {
      this.arrivalPosition = other.arrivalPosition;
    }
    this.foot = other.foot;
    this.footDuration = other.footDuration;
  }

  public TransportConnection deepCopy() {
    // Same result as the copy constructor; provided so generic TBase code can copy without knowing
    // the concrete class.
    return new TransportConnection(this);
  }

  @Override
  public void clear() {
    // Returns the object to the state of the no-arg constructor: references nulled, all four
    // presence bits cleared and primitive values zeroed.
    this.departure = null;
    this.arrival = null;
    this.lineName = null;
    setDepartureTimeIsSet(false);
    this.departureTime = 0;
    this.departurePosition = null;
    setArrivalTimeIsSet(false);
    this.arrivalTime = 0;
    this.arrivalPosition = null;
    setFootIsSet(false);
    this.foot = false;
    setFootDurationIsSet(false);
    this.footDuration = 0;
  }

  public TransportStation getDeparture() {
    return this.departure;
  }

  /**
   * Passing null has the same effect as unsetDeparture; returning this allows chained setter
   * calls.
   */
  public TransportConnection setDeparture(TransportStation departure) {
    this.departure = departure;
    return this;
  }

  public void unsetDeparture() {
    this.departure = null;
  }

  /** Returns true if field departure is set (has been assigned a value) and false otherwise */
  public boolean isSetDeparture() {
    return this.departure != null;
  }

  /**
   * Passing true does nothing, since presence for this field is just a non-null reference; readers
   * call it after assigning the field directly.
   */
  public void setDepartureIsSet(boolean value) {
    if (!value) {
      this.departure = null;
    }
  }

  public TransportStation getArrival() {
    return this.arrival;
  }

  public TransportConnection setArrival(TransportStation arrival) {
    this.arrival = arrival;
    return this;
  }

  public void unsetArrival() {
    this.arrival = null;
  }

  /** Returns true if field arrival is set (has been assigned a value) and false otherwise */
  public boolean isSetArrival() {
    return this.arrival != null;
  }

  public void setArrivalIsSet(boolean value) {
    if (!value) {
      this.arrival = null;
    }
  }

  public String getLineName() {
    return this.lineName;
  }

  public TransportConnection setLineName(String lineName) {
    this.lineName = lineName;
    return this;
  }

  public void unsetLineName() {
    this.lineName = null;
  }

  /** Returns true if field lineName is set (has been assigned a value) and false otherwise */
  public boolean isSetLineName() {
    return this.lineName != null;
  }

  public void setLineNameIsSet(boolean value) {
    if (!value) {
      this.lineName = null;
    }
  }

  public long getDepartureTime() {
    return this.departureTime;
  }

  /**
   * Stores the value and sets bit 0, so even a time of 0 then counts as present.
   */
  public TransportConnection setDepartureTime(long departureTime) {
    this.departureTime = departureTime;
    setDepartureTimeIsSet(true);
    return this;
  }

  public void unsetDepartureTime() {
    // Clears only the bit; the stored value stays and getDepartureTime still returns it, so
    // callers must check isSetDepartureTime to know whether it counts.
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __DEPARTURETIME_ISSET_ID);
  }

  /** Returns true if field departureTime is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartureTime() {
    return EncodingUtils.testBit(__isset_bitfield, __DEPARTURETIME_ISSET_ID);
  }

  public void setDepartureTimeIsSet(boolean value) {
    // EncodingUtils.setBit returns a new byte with the given bit forced to value, leaving the
    // other bits unchanged.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __DEPARTURETIME_ISSET_ID, value);
  }

  public String getDeparturePosition() {
    return this.departurePosition;
  }

  public TransportConnection setDeparturePosition(String departurePosition) {
    this.departurePosition = departurePosition;
    return this;
  }

  public void unsetDeparturePosition() {
    this.departurePosition = null;
  }

  /** Returns true if field departurePosition is set (has been assigned a value) and false otherwise */
  public boolean isSetDeparturePosition() {
    return this.departurePosition != null;
  }

  public void setDeparturePositionIsSet(boolean value) {
    if (!value) {
      this.departurePosition = null;
    }
  }

  public long getArrivalTime() {
    return this.arrivalTime;
  }

  public TransportConnection setArrivalTime(long arrivalTime) {
    // Stores the value and sets bit 1.
    this.arrivalTime = arrivalTime;
    setArrivalTimeIsSet(true);
    return this;
  }

  public void unsetArrivalTime() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ARRIVALTIME_ISSET_ID);
  }

  /** Returns true if field arrivalTime is set (has been assigned a value) and false otherwise */
  public boolean isSetArrivalTime() {
    return EncodingUtils.testBit(__isset_bitfield, __ARRIVALTIME_ISSET_ID);
  }

  public void setArrivalTimeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ARRIVALTIME_ISSET_ID, value);
  }

  public String getArrivalPosition() {
    return this.arrivalPosition;
  }

  public TransportConnection setArrivalPosition(String arrivalPosition) {
    this.arrivalPosition = arrivalPosition;
    return this;
  }

  public void unsetArrivalPosition() {
    this.arrivalPosition = null;
  }

  /** Returns true if field arrivalPosition is set (has been assigned a value) and false otherwise */
  public boolean isSetArrivalPosition() {
    return this.arrivalPosition != null;
  }

  public void setArrivalPositionIsSet(boolean value) {
    if (!value) {
      this.arrivalPosition = null;
    }
  }

  public boolean isFoot() {
    return this.foot;
  }

  public TransportConnection setFoot(boolean foot) {
    // Stores the flag and sets bit 2; after this the standard read's missing-foot check no longer
    // applies to a copy made from it.
    this.foot = foot;
    setFootIsSet(true);
    return this;
  }

  public void unsetFoot() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FOOT_ISSET_ID);
  }

  /** Returns true if field foot is set (has been assigned a value) and false otherwise */
  public boolean isSetFoot() {
    return EncodingUtils.testBit(__isset_bitfield, __FOOT_ISSET_ID);
  }

  public void setFootIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOOT_ISSET_ID, value);
  }

  public int getFootDuration() {
    return this.footDuration;
  }

  public TransportConnection setFootDuration(int footDuration) {
    // Stores the duration and sets bit 3, so a duration of 0 is still written out.
    this.footDuration = footDuration;
    setFootDurationIsSet(true);
    return this;
  }

  public void unsetFootDuration() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __FOOTDURATION_ISSET_ID);
  }

  /** Returns true if field footDuration is set (has been assigned a value) and false otherwise */
  public boolean isSetFootDuration() {
    return EncodingUtils.testBit(__isset_bitfield, __FOOTDURATION_ISSET_ID);
  }

  public void setFootDurationIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOOTDURATION_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; otherwise the value is cast to the field's boxed type and
   * unboxed, so a wrong type fails with ClassCastException. Example: passing Integer 5 for
   * DEPARTURE_TIME fails because the cast is to Long, not Integer.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DEPARTURE:
      if (value == null) {
        unsetDeparture();
      } else {
        setDeparture((TransportStation)value);
      }
      break;

    case ARRIVAL:
      if (value == null) {
        unsetArrival();
      } else {
        setArrival((TransportStation)value);
      }
      break;

    case LINE_NAME:
      if (value == null) {
        unsetLineName();
      } else {
        setLineName((String)value);
      }
      break;

    case DEPARTURE_TIME:
      if (value == null) {
        unsetDepartureTime();
      } else {
        // Unboxing the Long into setDepartureTime also sets the presence bit.
        setDepartureTime((Long)value);
      }
      break;

    case DEPARTURE_POSITION:
      if (value == null) {
        unsetDeparturePosition();
      } else {
        setDeparturePosition((String)value);
      }
      break;

    case ARRIVAL_TIME:
      if (value == null) {
        unsetArrivalTime();
      } else {
        setArrivalTime((Long)value);
      }
      break;

    case ARRIVAL_POSITION:
      if (value == null) {
        unsetArrivalPosition();
      } else {
        setArrivalPosition((String)value);
      }
      break;

    case FOOT:
      if (value == null) {
        unsetFoot();
      } else {
        setFoot((Boolean)value);
      }
      break;

    case FOOT_DURATION:
      if (value == null) {
        unsetFootDuration();
      } else {
        setFootDuration((Integer)value);
      }
      break;

    }
  }

  /**
   * Primitives come back boxed whether or not their bit is set, so an unset DEPARTURE_TIME yields
   * its stored value, for instance 0L on a fresh object.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DEPARTURE:
      return getDeparture();

    case ARRIVAL:
      return getArrival();

    case LINE_NAME:
      return getLineName();

    case DEPARTURE_TIME:
      return Long.valueOf(getDepartureTime());

    case DEPARTURE_POSITION:
      return getDeparturePosition();

    case ARRIVAL_TIME:
      return Long.valueOf(getArrivalTime());

    case ARRIVAL_POSITION:
      return getArrivalPosition();

    case FOOT:
      return Boolean.valueOf(isFoot());

    case FOOT_DURATION:
      return Integer.valueOf(getFootDuration());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected up front with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DEPARTURE:
      return isSetDeparture();
    case ARRIVAL:
      return isSetArrival();
    case LINE_NAME:
      return isSetLineName();
    case DEPARTURE_TIME:
      return isSetDepartureTime();
    case DEPARTURE_POSITION:
      return isSetDeparturePosition();
    case ARRIVAL_TIME:
      return isSetArrivalTime();
    case ARRIVAL_POSITION:
      return isSetArrivalPosition();
    case FOOT:
      return isSetFoot();
    case FOOT_DURATION:
      return isSetFootDuration();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Non-null objects of this type go to the typed overload; anything else is unequal.
    if (that == null)
      return false;
    if (that instanceof TransportConnection)
      return this.equals((TransportConnection)that);
    return false;
  }

  /**
   * Compares field by field in id order. A field present on one side only makes the objects
   * unequal; a field absent on both sides is skipped, so values left behind after an unset call do
   * not affect the result.
   */
  public boolean equals(TransportConnection that) {
    if (that == null)
      return false;

    boolean this_present_departure = true && this.isSetDeparture();
    boolean that_present_departure = true && that.isSetDeparture();
    if (this_present_departure || that_present_departure) {
      if (!(this_present_departure && that_present_departure))
        return false;
      // Reached only when both sides are non-null, so calling equals on this.departure cannot hit
      // a null.
      if (!this.departure.equals(that.departure))
        return false;
    }

    boolean this_present_arrival = true && this.isSetArrival();
    boolean that_present_arrival = true && that.isSetArrival();
    if (this_present_arrival || that_present_arrival) {
      if (!(this_present_arrival && that_present_arrival))
        return false;
      if (!this.arrival.equals(that.arrival))
        return false;
    }

    boolean this_present_lineName = true && this.isSetLineName();
    boolean that_present_lineName = true && that.isSetLineName();
    if (this_present_lineName || that_present_lineName) {
      if (!(this_present_lineName && that_present_lineName))
        return false;
      if (!this.lineName.equals(that.lineName))
        return false;
    }

    boolean this_present_departureTime = true && this.isSetDepartureTime();
    boolean that_present_departureTime = true && that.isSetDepartureTime();
    if (this_present_departureTime || that_present_departureTime) {
      if (!(this_present_departureTime && that_present_departureTime))
        return false;
      // Example: both times set, 1000 and 1001, so the objects differ here; if both were unset the
      // stored values would not be compared.
      if (this.departureTime != that.departureTime)
        return false;
    }

    boolean this_present_departurePosition = true && this.isSetDeparturePosition();
    boolean that_present_departurePosition = true && that.isSetDeparturePosition();
    if (this_present_departurePosition || that_present_departurePosition) {
      if (!(this_present_departurePosition && that_present_departurePosition))
        return false;
      if (!this.departurePosition.equals(that.departurePosition))
        return false;
    }

    boolean this_present_arrivalTime = true && this.isSetArrivalTime();
    boolean that_present_arrivalTime = true && that.isSetArrivalTime();
    if (this_present_arrivalTime || that_present_arrivalTime) {
      if (!(this_present_arrivalTime && that_present_arrivalTime))
        return false;
      if (this.arrivalTime != that.arrivalTime)
        return false;
    }

    boolean this_present_arrivalPosition = true && this.isSetArrivalPosition();
    boolean that_present_arrivalPosition = true && that.isSetArrivalPosition();
    if (this_present_arrivalPosition || that_present_arrivalPosition) {
      if (!(this_present_arrivalPosition && that_present_arrivalPosition))
        return false;
      if (!this.arrivalPosition.equals(that.arrivalPosition))
        return false;
    }

    // foot is treated as present on both sides, so its values are compared without consulting
    // isSetFoot.
    boolean this_present_foot = true;
    boolean that_present_foot = true;
    if (this_present_foot || that_present_foot) {
      if (!(this_present_foot && that_present_foot))
        return false;
      if (this.foot != that.foot)
        return false;
    }

    boolean this_present_footDuration = true && this.isSetFootDuration();
    boolean that_present_footDuration = true && that.isSetFootDuration();
    if (this_present_footDuration || that_present_footDuration) {
      if (!(this_present_footDuration && that_present_footDuration))
        return false;
      if (this.footDuration != that.footDuration)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of presence flags, each followed by the value only when present, so unset
    // fields add just false and hashing stays consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_departure = true && (isSetDeparture());
    list.add(present_departure);
    if (present_departure)
      list.add(departure);

    boolean present_arrival = true && (isSetArrival());
    list.add(present_arrival);
    if (present_arrival)
      list.add(arrival);

    boolean present_lineName = true && (isSetLineName());
    list.add(present_lineName);
    if (present_lineName)
      list.add(lineName);

    boolean present_departureTime = true && (isSetDepartureTime());
    list.add(present_departureTime);
    // The primitive is autoboxed to Long before being added, so List.hashCode uses Long's hash for
    // it.
    if (present_departureTime)
      list.add(departureTime);

    boolean present_departurePosition = true && (isSetDeparturePosition());
    list.add(present_departurePosition);
    if (present_departurePosition)
      list.add(departurePosition);

    boolean present_arrivalTime = true && (isSetArrivalTime());
    list.add(present_arrivalTime);
    if (present_arrivalTime)
      list.add(arrivalTime);

    boolean present_arrivalPosition = true && (isSetArrivalPosition());
    list.add(present_arrivalPosition);
    if (present_arrivalPosition)
      list.add(arrivalPosition);

    boolean present_foot = true;
    // foot is always counted as present, matching how equals treats it.
    list.add(present_foot);
    if (present_foot)
      list.add(foot);

    boolean present_footDuration = true && (isSetFootDuration());
    list.add(present_footDuration);
    if (present_footDuration)
      list.add(footDuration);

    // List.hashCode mixes element hashes in order, so swapping two field values generally changes
    // the result.
    return list.hashCode();
  }

  @Override
  public int compareTo(TransportConnection other) {
    // Objects of different runtime classes are ordered by class name; a null other throws
    // NullPointerException at getClass.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first: Boolean false sorts before true.
    // Example: this has no departure but other does, so false.compareTo(true) is negative and this
    // sorts first.
    lastComparison = Boolean.valueOf(isSetDeparture()).compareTo(other.isSetDeparture());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeparture()) {
      // Reached only when both sides have the field; the library helper then compares the two
      // values and the first non-zero result decides the order.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.departure, other.departure);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrival()).compareTo(other.isSetArrival());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrival()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.arrival, other.arrival);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLineName()).compareTo(other.isSetLineName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLineName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lineName, other.lineName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartureTime()).compareTo(other.isSetDepartureTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartureTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.departureTime, other.departureTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDeparturePosition()).compareTo(other.isSetDeparturePosition());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeparturePosition()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.departurePosition, other.departurePosition);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrivalTime()).compareTo(other.isSetArrivalTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrivalTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.arrivalTime, other.arrivalTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrivalPosition()).compareTo(other.isSetArrivalPosition());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrivalPosition()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.arrivalPosition, other.arrivalPosition);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals and hashCode, ordering on foot does consult its presence bit before comparing
    // values.
    lastComparison = Boolean.valueOf(isSetFoot()).compareTo(other.isSetFoot());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFoot()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.foot, other.foot);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFootDuration()).compareTo(other.isSetFootDuration());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFootDuration()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.footDuration, other.footDuration);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence on both sides and equal values wherever
    // present.
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    // Same lookup as _Fields.findByThriftId, so an unknown id returns null.
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatches to the standard or tuple scheme chosen by the protocol; a fresh scheme object is
    // created on every call by its factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // departure, arrival and foot are printed every time, optional fields only when set. Example:
    // a connection with only the required fields and foot true prints departure and arrival, then
    // "foot:true", then the closing parenthesis.
    StringBuilder sb = new StringBuilder("TransportConnection(");
    boolean first = true;

    sb.append("departure:");
    if (this.departure == null) {
      sb.append("null");
    } else {
      sb.append(this.departure);
    }
    // From this point first is false, so every later field, including the first optional one, gets
    // a ", " separator before it.
    first = false;
    if (!first) sb.append(", ");
    sb.append("arrival:");
    if (this.arrival == null) {
      sb.append("null");
    } else {
      sb.append(this.arrival);
    }
    first = false;
    if (isSetLineName()) {
      if (!first) sb.append(", ");
      sb.append("lineName:");
      if (this.lineName == null) {
        sb.append("null");
      } else {
        sb.append(this.lineName);
      }
      first = false;
    }
    if (isSetDepartureTime()) {
      if (!first) sb.append(", ");
      sb.append("departureTime:");
      // The primitive is printed only when its bit is set, so a zero left after unset never
      // appears.
      sb.append(this.departureTime);
      first = false;
    }
    if (isSetDeparturePosition()) {
      if (!first) sb.append(", ");
      sb.append("departurePosition:");
      if (this.departurePosition == null) {
        sb.append("null");
      } else {
        sb.append(this.departurePosition);
      }
      first = false;
    }
    if (isSetArrivalTime()) {
      if (!first) sb.append(", ");
      sb.append("arrivalTime:");
      sb.append(this.arrivalTime);
      first = false;
    }
    if (isSetArrivalPosition()) {
      if (!first) sb.append(", ");
      sb.append("arrivalPosition:");
      if (this.arrivalPosition == null) {
        sb.append("null");
      } else {
        sb.append(this.arrivalPosition);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("foot:");
    sb.append(this.foot);
    first = false;
    if (isSetFootDuration()) {
      if (!first) sb.append(", ");
      sb.append("footDuration:");
      sb.append(this.footDuration);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (departure == null) {
      // Messages include toString(), which prints nested stations via their own toString.
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'departure' was not present! Struct: " + toString());
    }
    if (arrival == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'arrival' was not present! Struct: " + toString());
    }
    // 'foot' is a primitive, so it is checked when reading instead of here.
    if (departure != null) {
      // After both null checks pass, the nested stations are asked to check their own required
      // fields.
      departure.validate();
    }
    if (arrival != null) {
      arrival.validate();
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the fields through the compact protocol over the object stream
      // instead of the default field-by-field form.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // TException is wrapped so the failure surfaces as the IOException that Java serialization
      // expects.
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor.
      __isset_bitfield = 0;
      // Runs after the bitfield reset, so the only presence bits set are those for primitives
      // actually found in the stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class TransportConnectionStandardSchemeFactory implements SchemeFactory {
    public TransportConnectionStandardScheme getScheme() {
      // Returns a new scheme object per call; the scheme itself keeps no state between calls.
      return new TransportConnectionStandardScheme();
    }
  }

  private static class TransportConnectionStandardScheme extends StandardScheme<TransportConnection> {

    /**
     * Reads field headers until a STOP marker. A known id with the expected type is stored and
     * marked present; an unknown id, or a known id with a different type, is skipped. Example:
     * field 4 arriving as I32 rather than I64 is skipped, leaving departureTime unset.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, TransportConnection struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DEPARTURE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh station is created and filled by its own read, replacing any earlier value
              // if id 1 appears again.
              struct.departure = new TransportStation();
              struct.departure.read(iprot);
              struct.setDepartureIsSet(true);
            } else { 
              // Skipping consumes the value of whatever type the header announced, keeping the
              // stream aligned for the next field header.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ARRIVAL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.arrival = new TransportStation();
              struct.arrival.read(iprot);
              struct.setArrivalIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // LINE_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.lineName = iprot.readString();
              struct.setLineNameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DEPARTURE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.departureTime = iprot.readI64();
              struct.setDepartureTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DEPARTURE_POSITION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.departurePosition = iprot.readString();
              struct.setDeparturePositionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // ARRIVAL_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.arrivalTime = iprot.readI64();
              struct.setArrivalTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ARRIVAL_POSITION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.arrivalPosition = iprot.readString();
              struct.setArrivalPositionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // FOOT
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.foot = iprot.readBool();
              struct.setFootIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // FOOT_DURATION
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.footDuration = iprot.readI32();
              struct.setFootDurationIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, stored or skipped, to match readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetFoot()) {
        // Thrown when no BOOL field with id 8 was read, including when one arrived with another
        // type and was skipped.
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'foot' was not found in serialized data! Struct: " + struct.toString());
      }
      // Runs only after the whole struct has been consumed, so a missing station is reported
      // without leaving the stream mid-struct.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, TransportConnection struct) throws org.apache.thrift.TException {
      // Validation comes before any output, so a connection without both stations throws before a
      // single byte is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order, matching the order the read loop expects to meet them,
      // though that loop accepts any order.
      if (struct.departure != null) {
        oprot.writeFieldBegin(DEPARTURE_FIELD_DESC);
        struct.departure.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.arrival != null) {
        oprot.writeFieldBegin(ARRIVAL_FIELD_DESC);
        struct.arrival.write(oprot);
        oprot.writeFieldEnd();
      }
      // An optional string is written only when non-null, so an unset string leaves no field at
      // all in the output.
      if (struct.lineName != null) {
        if (struct.isSetLineName()) {
          oprot.writeFieldBegin(LINE_NAME_FIELD_DESC);
          oprot.writeString(struct.lineName);
          oprot.writeFieldEnd();
        }
      }
      // Primitive optionals are written only when their bit is set, regardless of the stored
      // value.
      if (struct.isSetDepartureTime()) {
        oprot.writeFieldBegin(DEPARTURE_TIME_FIELD_DESC);
        oprot.writeI64(struct.departureTime);
        oprot.writeFieldEnd();
      }
      if (struct.departurePosition != null) {
        if (struct.isSetDeparturePosition()) {
          oprot.writeFieldBegin(DEPARTURE_POSITION_FIELD_DESC);
          oprot.writeString(struct.departurePosition);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetArrivalTime()) {
        oprot.writeFieldBegin(ARRIVAL_TIME_FIELD_DESC);
        oprot.writeI64(struct.arrivalTime);
        oprot.writeFieldEnd();
      }
      if (struct.arrivalPosition != null) {
        if (struct.isSetArrivalPosition()) {
          oprot.writeFieldBegin(ARRIVAL_POSITION_FIELD_DESC);
          oprot.writeString(struct.arrivalPosition);
          oprot.writeFieldEnd();
        }
      }
      // foot is written on every call, even when its presence bit is clear, so a reader of this
      // output always finds it set.
      oprot.writeFieldBegin(FOOT_FIELD_DESC);
      oprot.writeBool(struct.foot);
      oprot.writeFieldEnd();
      if (struct.isSetFootDuration()) {
        oprot.writeFieldBegin(FOOT_DURATION_FIELD_DESC);
        oprot.writeI32(struct.footDuration);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the read loop on the other side; without it the reader would keep
      // reading field headers past the struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TransportConnectionTupleSchemeFactory implements SchemeFactory {
    public TransportConnectionTupleScheme getScheme() {
      return new TransportConnectionTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, only values in a fixed order, so writer and reader must agree
   * exactly on field order and the bit position of each optional field.
   */
  private static class TransportConnectionTupleScheme extends TupleScheme<TransportConnection> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, TransportConnection struct) throws org.apache.thrift.TException {
      // The cast succeeds only for a TTupleProtocol; this scheme is reached through the
      // TupleScheme map entry.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The required stations and foot go first with no presence check, so departure and arrival
      // must be non-null here; this scheme does not call validate before writing.
      struct.departure.write(oprot);
      struct.arrival.write(oprot);
      oprot.writeBool(struct.foot);
      // Bits 0 to 5 stand for lineName, departureTime, departurePosition, arrivalTime,
      // arrivalPosition and footDuration, in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetLineName()) {
        optionals.set(0);
      }
      if (struct.isSetDepartureTime()) {
        optionals.set(1);
      }
      if (struct.isSetDeparturePosition()) {
        optionals.set(2);
      }
      if (struct.isSetArrivalTime()) {
        optionals.set(3);
      }
      if (struct.isSetArrivalPosition()) {
        optionals.set(4);
      }
      if (struct.isSetFootDuration()) {
        optionals.set(5);
      }
      // Example: with only lineName and footDuration set, bits 0 and 5 are on, and only a string
      // and an i32 follow the six-bit mask.
      oprot.writeBitSet(optionals, 6);
      // Values follow in the same order as the bits so the reader can take them one after another.
      if (struct.isSetLineName()) {
        oprot.writeString(struct.lineName);
      }
      if (struct.isSetDepartureTime()) {
        oprot.writeI64(struct.departureTime);
      }
      if (struct.isSetDeparturePosition()) {
        oprot.writeString(struct.departurePosition);
      }
      if (struct.isSetArrivalTime()) {
        oprot.writeI64(struct.arrivalTime);
      }
      if (struct.isSetArrivalPosition()) {
        oprot.writeString(struct.arrivalPosition);
      }
      if (struct.isSetFootDuration()) {
        oprot.writeI32(struct.footDuration);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, TransportConnection struct) throws org.apache.thrift.TException {
      // Mirrors write: both stations and foot are read and marked present unconditionally, then
      // the six-bit mask decides which optional values follow.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.departure = new TransportStation();
      struct.departure.read(iprot);
      struct.setDepartureIsSet(true);
      struct.arrival = new TransportStation();
      struct.arrival.read(iprot);
      struct.setArrivalIsSet(true);
      struct.foot = iprot.readBool();
      struct.setFootIsSet(true);
      // Six must match the width used by write; a different width would misread the mask and every
      // value after it.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        // Each flagged value is read in bit order and marked present; unflagged fields keep
        // whatever value and presence they had before the read.
        struct.lineName = iprot.readString();
        struct.setLineNameIsSet(true);
      }
      if (incoming.get(1)) {
        struct.departureTime = iprot.readI64();
        struct.setDepartureTimeIsSet(true);
      }
      if (incoming.get(2)) {
        struct.departurePosition = iprot.readString();
        struct.setDeparturePositionIsSet(true);
      }
      if (incoming.get(3)) {
        struct.arrivalTime = iprot.readI64();
        struct.setArrivalTimeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.arrivalPosition = iprot.readString();
        struct.setArrivalPositionIsSet(true);
      }
      if (incoming.get(5)) {
        struct.footDuration = iprot.readI32();
        struct.setFootDurationIsSet(true);
      }
    }
  }

}

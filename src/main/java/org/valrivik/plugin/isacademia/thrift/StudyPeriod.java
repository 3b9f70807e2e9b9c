/*
 * Immutable value type for one study period, with its Thrift serialization. It holds a name, a
 * type, start and end times as longs, room names and lecturers. The Builder gathers the six
 * required fields; its setters reject nulls and build() rejects missing values. The private
 * constructor then wraps both lists as read-only views. ADAPTER writes the fields with ids 1 to 6
 * and reads them back into a Builder. It encodes the period type as its i32 value and each
 * lecturer through StudyLecturer.ADAPTER, so the lecturers field is a list of nested structs.
 */
package org.valrivik.plugin.isacademia.thrift;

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

@SuppressWarnings("all")
public final class StudyPeriod {
  /**
   * Stateless codec shared by every caller.
   */
  public static final Adapter<StudyPeriod, Builder> ADAPTER = new StudyPeriodAdapter();

  public final String name;

  public final StudyPeriodType periodType;

  /**
   * Boxed so the builder can use null to mean not yet set; on the wire both times are i64.
   */
  public final Long startTime;

  public final Long endTime;

  /**
   * Read-only view over the list given to the builder; see the constructor.
   */
  public final List<String> rooms;

  public final List<StudyLecturer> lecturers;

  private StudyPeriod(Builder builder) {
    this.name = builder.name;
    this.periodType = builder.periodType;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    // unmodifiableList wraps without copying. Later changes to the list handed to Builder.rooms or
    // Builder.lecturers therefore show through this instance; the wrapper only blocks changes made
    // through this field.
    this.rooms = Collections.unmodifiableList(builder.rooms);
    this.lecturers = Collections.unmodifiableList(builder.lecturers);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null
        || !(other instanceof StudyPeriod)) return false;
    StudyPeriod that = (StudyPeriod) other;
    // Null-safe, field-by-field comparison. List equality is element-wise and in order, and
    // lecturers compare through StudyLecturer.equals.
    return (this.name == that.name || (this.name != null && this.name.equals(that.name)))
        && (this.periodType == that.periodType || (this.periodType != null && this.periodType.equals(that.periodType)))
        && (this.startTime == that.startTime || (this.startTime != null && this.startTime.equals(that.startTime)))
        && (this.endTime == that.endTime || (this.endTime != null && this.endTime.equals(that.endTime)))
        && (this.rooms == that.rooms || (this.rooms != null && this.rooms.equals(that.rooms)))
        && (this.lecturers == that.lecturers || (this.lecturers != null && this.lecturers.equals(that.lecturers)));
  }

  @Override
  public int hashCode() {
    // For each of the six fields in order, XORs in its hash (0 for null), then multiplies with
    // wrapping int arithmetic. List hashes depend on element order, so two periods with the same
    // rooms in a different order compare unequal and usually hash differently.
    int hashCode = 16777619;
    hashCode ^= (name == null) ? 0 : name.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (periodType == null) ? 0 : periodType.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (startTime == null) ? 0 : startTime.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (endTime == null) ? 0 : endTime.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (rooms == null) ? 0 : rooms.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (lecturers == null) ? 0 : lecturers.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("StudyPeriod{");
    builder.append("name=").append(name);
    builder.append(", ").append("periodType=").append(periodType);
    builder.append(", ").append("startTime=").append(startTime);
    builder.append(", ").append("endTime=").append(endTime);
    builder.append(", ").append("rooms=").append(rooms);
    builder.append(", ").append("lecturers=").append(lecturers);
    return builder.append("}").toString();
  }

  private static final class StudyPeriodAdapter implements Adapter<StudyPeriod, Builder> {
    @Override
    public void write(Protocol protocol, StudyPeriod struct) throws IOException {
      protocol.writeStructBegin("StudyPeriod");
      protocol.writeFieldBegin("name", 1, TType.STRING);
      protocol.writeString(struct.name);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("periodType", 2, TType.I32);
      // Stores the enum's numeric value; read maps it back with StudyPeriodType.findByValue, so
      // the two must agree.
      protocol.writeI32(struct.periodType.value);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("startTime", 3, TType.I64);
      // Unboxes the Long; build() guarantees it is non-null for any instance it made.
      protocol.writeI64(struct.startTime);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("endTime", 4, TType.I64);
      protocol.writeI64(struct.endTime);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("rooms", 5, TType.LIST);
      // The list header records the element type and count before the elements. For example, rooms
      // ["A", "B"] is written as a header (STRING, 2) followed by two strings.
      protocol.writeListBegin(TType.STRING, struct.rooms.size());
      for (String _item : struct.rooms) {
        protocol.writeString(_item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("lecturers", 6, TType.LIST);
      protocol.writeListBegin(TType.STRUCT, struct.lecturers.size());
      for (StudyLecturer _item : struct.lecturers) {
        // Each lecturer is written as a complete nested struct, including its own stop marker.
        StudyLecturer.ADAPTER.write(protocol, _item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public StudyPeriod read(Protocol protocol, Builder builder) throws IOException {
      // Accepts fields in whatever order they arrive. Any id outside 1 to 6, or a known id with an
      // unexpected wire type, is skipped rather than failing, which leaves build() to report a
      // required field that never came.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) { break; }
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.name(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 2: {
            if (field.typeId == TType.I32) {
              // The i32 is converted back to the enum before it reaches the builder, whose setter
              // throws NullPointerException on null.
              StudyPeriodType _result = StudyPeriodType.findByValue(protocol.readI32());
              builder.periodType(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 3: {
            if (field.typeId == TType.I64) {
              // Read as a primitive and autoboxed into the builder's Long.
              long _result = protocol.readI64();
              builder.startTime(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 4: {
            if (field.typeId == TType.I64) {
              long _result = protocol.readI64();
              builder.endTime(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 5: {
            if (field.typeId == TType.LIST) {
              // The header's count drives the loop: a header with size 3 yields a list presized to
              // 3 and exactly three readString calls.
              ListMetadata _list = protocol.readListBegin();
              List<String> _result = new ArrayList<String>(_list.size);
              for (int _i = 0; _i < _list.size; _i++) {
                String _item;
                _item = protocol.readString();
                _result.add(_item);
              }
              protocol.readListEnd();
              // The list stays mutable in the builder and is wrapped read-only only when the
              // instance is constructed.
              builder.rooms(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 6: {
            if (field.typeId == TType.LIST) {
              ListMetadata _list = protocol.readListBegin();
              List<StudyLecturer> _result = new ArrayList<StudyLecturer>(_list.size);
              for (int _i = 0; _i < _list.size; _i++) {
                StudyLecturer _item;
                // Each element gets a fresh StudyLecturer builder, so a lecturer missing a
                // required field aborts the whole read with IllegalStateException.
                _item = StudyLecturer.ADAPTER.read(protocol);
                _result.add(_item);
              }
              protocol.readListEnd();
              builder.lecturers(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        // Closes every field, including skipped ones, before the next readFieldBegin.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // The supplied builder is not cleared first, so values from earlier use can fill fields
      // absent from this stream; the one-argument read avoids this by passing a new Builder.
      return builder.build();
    }

    @Override
    public StudyPeriod read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<StudyPeriod> {
    private String name;

    private StudyPeriodType periodType;

    private Long startTime;

    private Long endTime;

    private List<String> rooms;

    private List<StudyLecturer> lecturers;

    public Builder() {

    }

    /**
     * Takes the lists by reference, and they are already read-only views. A period built from this
     * builder shares them, so to change their contents, call rooms or lecturers with a new list.
     */
    public Builder(StudyPeriod struct) {
      this.name = struct.name;
      this.periodType = struct.periodType;
      this.startTime = struct.startTime;
      this.endTime = struct.endTime;
      this.rooms = struct.rooms;
      this.lecturers = struct.lecturers;
    }

    public Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Required field 'name' cannot be null");
      }
      this.name = name;
      return this;
    }

    public Builder periodType(StudyPeriodType periodType) {
      if (periodType == null) {
        throw new NullPointerException("Required field 'periodType' cannot be null");
      }
      this.periodType = periodType;
      return this;
    }

    public Builder startTime(Long startTime) {
      if (startTime == null) {
        throw new NullPointerException("Required field 'startTime' cannot be null");
      }
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(Long endTime) {
      if (endTime == null) {
        throw new NullPointerException("Required field 'endTime' cannot be null");
      }
      this.endTime = endTime;
      return this;
    }

    /**
     * Stored without copying; this same list object ends up wrapped inside the built instance.
     */
    public Builder rooms(List<String> rooms) {
      if (rooms == null) {
        throw new NullPointerException("Required field 'rooms' cannot be null");
      }
      this.rooms = rooms;
      return this;
    }

    public Builder lecturers(List<StudyLecturer> lecturers) {
      if (lecturers == null) {
        throw new NullPointerException("Required field 'lecturers' cannot be null");
      }
      this.lecturers = lecturers;
      return this;
    }

    @Override
    public StudyPeriod build() {
      if (name == null) {
        throw new IllegalStateException("Required field 'name' is missing");
      }
      if (periodType == null) {
        throw new IllegalStateException("Required field 'periodType' is missing");
      }
      if (startTime == null) {
        throw new IllegalStateException("Required field 'startTime' is missing");
      }
      if (endTime == null) {
        throw new IllegalStateException("Required field 'endTime' is missing");
      }
      if (rooms == null) {
        throw new IllegalStateException("Required field 'rooms' is missing");
      }
      if (lecturers == null) {
        throw new IllegalStateException("Required field 'lecturers' is missing");
      }
      return new StudyPeriod(this);
    }

    @Override
    public void reset() {
      this.name = null;
      this.periodType = null;
      this.startTime = null;
      this.endTime = null;
      this.rooms = null;
      this.lecturers = null;
    }
  }
}

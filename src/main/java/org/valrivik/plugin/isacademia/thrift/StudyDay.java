/*
 * Represents a day as a required 64-bit value plus a required ordered list of StudyPeriod values,
 * with Thrift read and write support. Builder refuses null for both fields and build checks both
 * again, so every built instance has non-null fields that equals, hashCode and write use directly.
 * Writing emits the day as field 1 and the periods as a list of structs in field 2, with
 * StudyPeriod.ADAPTER writing each element. Reading does the reverse through a Builder.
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

public final class StudyDay {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<StudyDay, Builder> ADAPTER = new StudyDayAdapter();

  public final Long day;

  public final List<StudyPeriod> periods;

  private StudyDay(Builder builder) {
    this.day = builder.day;
    // The list is wrapped, not copied, so changes to the list given to the builder remain visible
    // through periods.
    this.periods = Collections.unmodifiableList(builder.periods);
  }

  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (other == null) {
        return false;
    }
    if (other instanceof StudyDay) {
      StudyDay that = (StudyDay) other;
      // day is a Long, so the reference test matches only the same boxed instance and equals then
      // compares values. List equality checks periods element by element, in order.
      return (this.day == that.day || this.day.equals(that.day))
          && (this.periods == that.periods || this.periods.equals(that.periods));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.day.hashCode();
    code *= 0x811c9dc5;
    // A list's hash depends on element order, so the same periods in a different order give a
    // different hash, which matches equals.
    code ^= this.periods.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("StudyDay{");
    sb.append("day=");
    sb.append(this.day);
    sb.append(", ");
    sb.append("periods=");
    sb.append(this.periods);
    sb.append("}");
    return sb.toString();
  }

  private static final class StudyDayAdapter implements Adapter<StudyDay, Builder> {
    @Override
    public void write(Protocol protocol, StudyDay struct)
        throws IOException {
      protocol.writeStructBegin("StudyDay");
      protocol.writeFieldBegin("day", 1, TType.I64);
      protocol.writeI64(struct.day);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("periods", 2, TType.LIST);
      // An empty periods list still writes field 2, with a header count of 0 and no elements.
      protocol.writeListBegin(TType.STRUCT, struct.periods.size());
      for (StudyPeriod _item : struct.periods) {
        StudyPeriod.ADAPTER.write(protocol, _item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public StudyDay read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I64) {
              long day = (protocol.readI64());
              builder.day(day);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.LIST) {
              ListMetadata metadata_periods = protocol.readListBegin();
              // The header count both sizes the list and bounds the loop; a count of 0 yields an
              // empty list, which the builder accepts.
              final List<StudyPeriod> periods = new ArrayList<>(metadata_periods.size);
              for (int _i = 0; _i < metadata_periods.size; ++_i) {
                StudyPeriod _item = StudyPeriod.ADAPTER.read(protocol);
                periods.add(_item);
              }
              protocol.readListEnd();
              builder.periods(periods);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Fields may arrive in any order or repeat; a repeated field's later value replaces the
      // earlier one in the builder.
      return builder.build();
    }

    @Override
    public StudyDay read(Protocol protocol) throws IOException {
      // A fresh Builder for each call keeps values from an earlier read out of this one.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<StudyDay> {
    private Long day;

    private List<StudyPeriod> periods;

    public Builder() {
    }

    public Builder(StudyDay struct) {
      this.day = struct.day;
      this.periods = struct.periods;
    }

    /**
     * This field is required.
     */
    public Builder day(Long day) {
      if (day == null) {
        throw new NullPointerException("Required field 'day' cannot be null");
      }
      this.day = day;
      return this;
    }

    /**
     * This field is required.
     */
    public Builder periods(List<StudyPeriod> periods) {
      if (periods == null) {
        throw new NullPointerException("Required field 'periods' cannot be null");
      }
      this.periods = periods;
      return this;
    }

    public StudyDay build() {
      if (this.day == null) {
        throw new IllegalStateException("Required field 'day' is missing");
      }
      if (this.periods == null) {
        throw new IllegalStateException("Required field 'periods' is missing");
      }
      return new StudyDay(this);
    }

    @Override
    public void reset() {
      // Clearing both fields makes the builder act like a new one, so build fails until both are
      // set again.
      this.day = null;
      this.periods = null;
    }
  }
}

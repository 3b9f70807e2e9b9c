/*
 * Holds a required status code and an optional list of StudyDay values, and maps them to and from
 * Thrift. Builder enforces statusCode in both its setter and build, while days may stay null. When
 * days is null, the adapter omits field 2 entirely. Reading walks the fields of the struct, reads
 * each list element through StudyDay.ADAPTER, and hands the collected list to the builder.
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

/**
 * Defines the response to a request to retrieve schedules.
 */
public final class ScheduleResponse {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<ScheduleResponse, Builder> ADAPTER = new ScheduleResponseAdapter();

  public final IsaStatusCode statusCode;

  public final List<StudyDay> days;

  private ScheduleResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    // A null days list stays null rather than becoming an empty list, so equals, hashCode and
    // write can tell an absent field from an empty one. The unmodifiable wrapper is a view, so
    // later changes to the list given to the builder stay visible.
    this.days = builder.days == null ? null : Collections.unmodifiableList(builder.days);
  }

  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (other == null) {
        return false;
    }
    if (other instanceof ScheduleResponse) {
      ScheduleResponse that = (ScheduleResponse) other;
      // statusCode is non-null after build. days is compared by reference first and then, when
      // non-null, by list equality, which compares elements in order.
      return (this.statusCode == that.statusCode || this.statusCode.equals(that.statusCode))
          && (this.days == that.days || (this.days != null && this.days.equals(that.days)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.statusCode.hashCode();
    code *= 0x811c9dc5;
    // An absent list contributes 0, while an empty list contributes its list hash of 1, so the two
    // cases hash differently.
    code ^= (this.days == null) ? 0 : this.days.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ScheduleResponse{");
    sb.append("statusCode=");
    sb.append(this.statusCode);
    sb.append(", ");
    sb.append("days=");
    sb.append(this.days);
    sb.append("}");
    return sb.toString();
  }

  private static final class ScheduleResponseAdapter implements Adapter<ScheduleResponse, Builder> {
    @Override
    public void write(Protocol protocol, ScheduleResponse struct)
        throws IOException {
      protocol.writeStructBegin("ScheduleResponse");
      protocol.writeFieldBegin("statusCode", 1, TType.I32);
      // Writes the numeric value of the status code as field 1.
      protocol.writeI32(struct.statusCode.value);
      protocol.writeFieldEnd();
      if (struct.days != null) {
        protocol.writeFieldBegin("days", 2, TType.LIST);
        // The element count goes in the list header before the elements, and StudyDay.ADAPTER
        // writes each element in full.
        protocol.writeListBegin(TType.STRUCT, struct.days.size());
        for (StudyDay _item : struct.days) {
          StudyDay.ADAPTER.write(protocol, _item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public ScheduleResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              // If findByValue yields null for the number read, the builder setter throws
              // NullPointerException and the whole read fails.
              IsaStatusCode statusCode = IsaStatusCode.findByValue(protocol.readI32());
              builder.statusCode(statusCode);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.LIST) {
              ListMetadata metadata_days = protocol.readListBegin();
              // Presizes the list with the count from the list header, then reads exactly that
              // many StudyDay structs in order.
              final List<StudyDay> days = new ArrayList<>(metadata_days.size);
              for (int _i = 0; _i < metadata_days.size; ++_i) {
                StudyDay _item = StudyDay.ADAPTER.read(protocol);
                days.add(_item);
              }
              protocol.readListEnd();
              builder.days(days);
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
      return builder.build();
    }

    @Override
    public ScheduleResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<ScheduleResponse> {
    private IsaStatusCode statusCode;

    private List<StudyDay> days;

    public Builder() {
    }

    /**
     * Shares the struct's unmodifiable list instead of copying it; build wraps it once more.
     */
    public Builder(ScheduleResponse struct) {
      this.statusCode = struct.statusCode;
      this.days = struct.days;
    }

    /**
     * This field is required.
     */
    public Builder statusCode(IsaStatusCode statusCode) {
      if (statusCode == null) {
        throw new NullPointerException("Required field 'statusCode' cannot be null");
      }
      this.statusCode = statusCode;
      return this;
    }

    public Builder days(List<StudyDay> days) {
      this.days = days;
      return this;
    }

    public ScheduleResponse build() {
      if (this.statusCode == null) {
        throw new IllegalStateException("Required field 'statusCode' is missing");
      }
      return new ScheduleResponse(this);
    }

    @Override
    public void reset() {
      this.statusCode = null;
      this.days = null;
    }
  }
}

/*
 * Carries a single required 64-bit week start value and converts it to and from the Thrift wire
 * format. Instances are made only through Builder, whose build rejects a missing weekStart, so
 * every built request holds a non-null value. ADAPTER writes the value as field 1. It reads the
 * value back by filling a Builder, skipping unknown or mistyped fields, and then calling build.
 */
package org.valrivik.plugin.isacademia.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Defines the request to retrieve a schedule.
 */
public final class ScheduleRequest {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<ScheduleRequest, Builder> ADAPTER = new ScheduleRequestAdapter();

  /** The start of the week to retrieve. */
  public final Long weekStart;

  /**
   * Copies the value that build has already checked; the builder itself stays usable afterwards.
   */
  private ScheduleRequest(Builder builder) {
    this.weekStart = builder.weekStart;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null && other instanceof ScheduleRequest) {
      ScheduleRequest that = (ScheduleRequest) other;
      // The reference test matches only the same boxed Long instance, so equals then compares the
      // values; weekStart is never null here because build checks it.
      return this.weekStart == that.weekStart || this.weekStart.equals(that.weekStart);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed, XORs in the field's hash and multiplies by a fixed constant; the
    // int multiplication simply wraps on overflow.
    int code = 16777619;
    code ^= this.weekStart.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ScheduleRequest{");
    sb.append("weekStart=");
    sb.append(this.weekStart);
    sb.append("}");
    return sb.toString();
  }

  private static final class ScheduleRequestAdapter implements Adapter<ScheduleRequest, Builder> {
    @Override
    public void write(Protocol protocol, ScheduleRequest struct)
        throws IOException {
      protocol.writeStructBegin("ScheduleRequest");
      protocol.writeFieldBegin("weekStart", 1, TType.I64);
      // Unboxes weekStart; a struct made by build always has it, so this single field is always
      // written.
      protocol.writeI64(struct.weekStart);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public ScheduleRequest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Loops until the STOP marker and dispatches each field by id. A known id with the wrong
      // wire type is skipped rather than read, which leaves weekStart unset and makes build throw.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I64) {
              long weekStart = (protocol.readI64());
              builder.weekStart(weekStart);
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
    public ScheduleRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<ScheduleRequest> {
    private Long weekStart;

    public Builder() {
    }

    public Builder(ScheduleRequest struct) {
      this.weekStart = struct.weekStart;
    }

    /**
     * This field is required.
     *
     * @param weekStart The start of the week to retrieve
     */
    public Builder weekStart(Long weekStart) {
      if (weekStart == null) {
        throw new NullPointerException("Required field 'weekStart' cannot be null");
      }
      this.weekStart = weekStart;
      return this;
    }

    public ScheduleRequest build() {
      if (this.weekStart == null) {
        throw new IllegalStateException("Required field 'weekStart' is missing");
      }
      return new ScheduleRequest(this);
    }

    @Override
    public void reset() {
      this.weekStart = null;
    }
  }
}

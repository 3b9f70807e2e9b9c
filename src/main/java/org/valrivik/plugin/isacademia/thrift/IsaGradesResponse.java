/*
 * Holds a grades reply as an immutable value: a required status code and an optional list of
 * semester grades, with Thrift encoding through the static ADAPTER. Values are made only through
 * Builder, whose build() refuses a missing status, and read() also ends in build(), so every built
 * or decoded instance has a non-null status. The adapter writes the status as field 1 and writes
 * the list as field 2 only when the list is present. Reading accepts fields in any order and skips
 * unknown ids and mistyped fields.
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
 * Defines the response to a request to retrieve grades: each semester with its grades.
 */
public final class IsaGradesResponse {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<IsaGradesResponse, Builder> ADAPTER = new IsaGradesResponseAdapter();

  /**
   * Always set, because build() rejects a missing status code.
   */
  public final IsaStatusCode statusCode;

  /**
   * Optional: null when the field was absent, which is distinct from an empty list.
   */
  public final List<SemesterGrades> semesters;

  /**
   * The list is wrapped in a read-only view, not copied, so callers cannot change it through this
   * object, but later changes to the builder's list would still show through.
   */
  private IsaGradesResponse(Builder builder) {
    this.statusCode = builder.statusCode;
    this.semesters = builder.semesters == null ? null : Collections.unmodifiableList(builder.semesters);
  }

  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (other == null) {
        return false;
    }
    if (other instanceof IsaGradesResponse) {
      IsaGradesResponse that = (IsaGradesResponse) other;
      // The status side needs no null check because build() guarantees a status; semesters are
      // equal when both are null or both lists hold equal elements in the same order.
      return (this.statusCode == that.statusCode || this.statusCode.equals(that.statusCode))
          && (this.semesters == that.semesters || (this.semesters != null && this.semesters.equals(that.semesters)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in and then multiplied, so the result depends on field order; a
    // null list contributes 0 before its multiply.
    int code = 16777619;
    code ^= this.statusCode.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.semesters == null) ? 0 : this.semesters.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("IsaGradesResponse{");
    sb.append("statusCode=");
    sb.append(this.statusCode);
    sb.append(", ");
    sb.append("semesters=");
    sb.append(this.semesters);
    sb.append("}");
    return sb.toString();
  }

  private static final class IsaGradesResponseAdapter implements Adapter<IsaGradesResponse, Builder> {
    @Override
    public void write(Protocol protocol, IsaGradesResponse struct)
        throws IOException {
      protocol.writeStructBegin("IsaGradesResponse");
      protocol.writeFieldBegin("statusCode", 1, TType.I32);
      protocol.writeI32(struct.statusCode.value);
      protocol.writeFieldEnd();
      // A null list writes no field at all, while an empty list writes a zero-length list, so a
      // reader gets back null or empty as it was written.
      if (struct.semesters != null) {
        protocol.writeFieldBegin("semesters", 2, TType.LIST);
        protocol.writeListBegin(TType.STRUCT, struct.semesters.size());
        for (SemesterGrades _item : struct.semesters) {
          SemesterGrades.ADAPTER.write(protocol, _item);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public IsaGradesResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              // findByValue gives null for a code it does not know, such as 500, and statusCode()
              // then throws NullPointerException, so the whole read fails.
              IsaStatusCode statusCode = IsaStatusCode.findByValue(protocol.readI32());
              builder.statusCode(statusCode);
            } else {
              // A field with the right id but the wrong wire type is skipped and the builder keeps
              // its value; if no status arrives, build() throws below.
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.LIST) {
              ListMetadata metadata_semesters = protocol.readListBegin();
              // The declared element count sizes the list up front; each element is decoded by the
              // SemesterGrades adapter in wire order.
              final List<SemesterGrades> semesters = new ArrayList<>(metadata_semesters.size);
              for (int _i = 0; _i < metadata_semesters.size; ++_i) {
                SemesterGrades _item = SemesterGrades.ADAPTER.read(protocol);
                semesters.add(_item);
              }
              protocol.readListEnd();
              builder.semesters(semesters);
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
      // A builder passed in by the caller may be pre-filled; fields absent from the wire keep
      // whatever it already held.
      return builder.build();
    }

    @Override
    public IsaGradesResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<IsaGradesResponse> {
    private IsaStatusCode statusCode;

    private List<SemesterGrades> semesters;

    public Builder() {
    }

    /**
     * Copies references only, so the new builder shares the source's semesters list.
     */
    public Builder(IsaGradesResponse struct) {
      this.statusCode = struct.statusCode;
      this.semesters = struct.semesters;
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

    public Builder semesters(List<SemesterGrades> semesters) {
      this.semesters = semesters;
      return this;
    }

    public IsaGradesResponse build() {
      if (this.statusCode == null) {
        throw new IllegalStateException("Required field 'statusCode' is missing");
      }
      return new IsaGradesResponse(this);
    }

    @Override
    public void reset() {
      this.statusCode = null;
      this.semesters = null;
    }
  }
}

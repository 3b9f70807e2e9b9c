/*
 * Pairs a required semester name with a required map of string keys to string values and
 * serializes both through Thrift. Builder rejects null in each setter and checks both fields again
 * in build, so a built instance never has a null field; equals, hashCode and write rely on this.
 * The adapter writes the name as field 1 and the map as field 2, with string key and value types.
 * Reading rebuilds a HashMap entry by entry before handing it to the builder.
 */
package org.valrivik.plugin.isacademia.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Grades for one semester.
 */
public final class SemesterGrades {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<SemesterGrades, Builder> ADAPTER = new SemesterGradesAdapter();

  /** The name of the semester. */
  public final String semesterName;

  /** The grades of the semester. */
  public final Map<String, String> grades;

  private SemesterGrades(Builder builder) {
    this.semesterName = builder.semesterName;
    // Wraps the builder's map as an unmodifiable view without copying it, so changes made to the
    // map passed to the builder remain visible here.
    this.grades = Collections.unmodifiableMap(builder.grades);
  }

  public boolean equals(Object other) {
    if (this == other) {
        return true;
    }
    if (other == null) {
        return false;
    }
    if (other instanceof SemesterGrades) {
      SemesterGrades that = (SemesterGrades) other;
      // Map equality ignores iteration order, so two instances with the same entries are equal
      // however their maps were filled.
      return (this.semesterName == that.semesterName || this.semesterName.equals(that.semesterName))
          && (this.grades == that.grades || this.grades.equals(that.grades));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.semesterName.hashCode();
    code *= 0x811c9dc5;
    // A map's hash is the sum of its entry hashes, so it also ignores order, which keeps hashCode
    // consistent with equals.
    code ^= this.grades.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SemesterGrades{");
    sb.append("semesterName=");
    sb.append(this.semesterName);
    sb.append(", ");
    sb.append("grades=");
    sb.append(this.grades);
    sb.append("}");
    return sb.toString();
  }

  private static final class SemesterGradesAdapter implements Adapter<SemesterGrades, Builder> {
    @Override
    public void write(Protocol protocol, SemesterGrades struct)
        throws IOException {
      protocol.writeStructBegin("SemesterGrades");
      protocol.writeFieldBegin("semesterName", 1, TType.STRING);
      protocol.writeString(struct.semesterName);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("grades", 2, TType.MAP);
      // Declares the string key and value types and the entry count up front; the loop then writes
      // each key directly before its value.
      protocol.writeMapBegin(TType.STRING, TType.STRING, struct.grades.size());
      // Iteration follows the wrapped map's order, so with a HashMap the wire order of entries is
      // not fixed.
      for (Map.Entry<String, String> _entry : struct.grades.entrySet()) {
        String _k0 = _entry.getKey();
        String _v1 = _entry.getValue();
        protocol.writeString(_k0);
        protocol.writeString(_v1);
      }
      protocol.writeMapEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public SemesterGrades read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRING) {
              String semesterName = (protocol.readString());
              builder.semesterName(semesterName);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.MAP) {
              MapMetadata metadata_grades = protocol.readMapBegin();
              // If the same key appears twice on the wire, put keeps the later value, so the map
              // can end up smaller than the header count.
              final Map<String, String> grades = new HashMap<>(metadata_grades.size);
              for (int _i = 0; _i < metadata_grades.size; _i++) {
                String _key_grades = (protocol.readString());
                String _val_grades = (protocol.readString());
                grades.put(_key_grades, _val_grades);
              }
              protocol.readMapEnd();
              // An empty map with zero entries is still accepted. Only a missing or mistyped field
              // 2 leaves grades null and makes build throw.
              builder.grades(grades);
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
    public SemesterGrades read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<SemesterGrades> {
    private String semesterName;

    private Map<String, String> grades;

    public Builder() {
    }

    /**
     * Reuses the struct's unmodifiable map; build wraps it once more.
     */
    public Builder(SemesterGrades struct) {
      this.semesterName = struct.semesterName;
      this.grades = struct.grades;
    }

    /**
     * This field is required.
     */
    public Builder semesterName(String semesterName) {
      if (semesterName == null) {
        throw new NullPointerException("Required field 'semesterName' cannot be null");
      }
      this.semesterName = semesterName;
      return this;
    }

    /**
     * This field is required.
     */
    public Builder grades(Map<String, String> grades) {
      if (grades == null) {
        throw new NullPointerException("Required field 'grades' cannot be null");
      }
      this.grades = grades;
      return this;
    }

    /**
     * semesterName is checked before grades, so when both are missing the exception names
     * semesterName.
     */
    public SemesterGrades build() {
      if (this.semesterName == null) {
        throw new IllegalStateException("Required field 'semesterName' is missing");
      }
      if (this.grades == null) {
        throw new IllegalStateException("Required field 'grades' is missing");
      }
      return new SemesterGrades(this);
    }

    @Override
    public void reset() {
      this.semesterName = null;
      this.grades = null;
    }
  }
}

/*
 * Immutable value type holding three required strings for a lecturer, along with its Thrift
 * serialization. A Builder collects id, firstName and lastName and rejects nulls. build() refuses
 * to construct until all three are set, and the private constructor then copies from the builder.
 * ADAPTER writes the fields as Thrift field ids 1 to 3 and reads them back through a Builder, so
 * those ids must stay in step between write and read. StudyPeriod reuses ADAPTER for each element
 * of its lecturer list.
 */
package org.valrivik.plugin.isacademia.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

@SuppressWarnings("all")
public final class StudyLecturer {
  /**
   * Stateless, so this one instance serves every read and write.
   */
  public static final Adapter<StudyLecturer, Builder> ADAPTER = new StudyLecturerAdapter();

  public final String id;

  public final String firstName;

  public final String lastName;

  /**
   * Only reached through Builder.build(), which has already checked that all three fields are
   * non-null, so a built instance always has every field set.
   */
  private StudyLecturer(Builder builder) {
    this.id = builder.id;
    this.firstName = builder.firstName;
    this.lastName = builder.lastName;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null
        || !(other instanceof StudyLecturer)) return false;
    StudyLecturer that = (StudyLecturer) other;
    // Compares field by field: reference equality covers the both-null case, and equals() covers
    // distinct but equal strings.
    return (this.id == that.id || (this.id != null && this.id.equals(that.id)))
        && (this.firstName == that.firstName || (this.firstName != null && this.firstName.equals(that.firstName)))
        && (this.lastName == that.lastName || (this.lastName != null && this.lastName.equals(that.lastName)));
  }

  @Override
  public int hashCode() {
    // Folds the fields in a fixed order. For each one it XORs in the field's hash (0 for null) and
    // then multiplies, letting int overflow wrap. Because a multiply sits between the steps, the
    // same strings placed in different fields generally give different hashes.
    int hashCode = 16777619;
    hashCode ^= (id == null) ? 0 : id.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (firstName == null) ? 0 : firstName.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (lastName == null) ? 0 : lastName.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("StudyLecturer{");
    builder.append("id=").append(id);
    builder.append(", ").append("firstName=").append(firstName);
    builder.append(", ").append("lastName=").append(lastName);
    return builder.append("}").toString();
  }

  private static final class StudyLecturerAdapter implements Adapter<StudyLecturer, Builder> {
    @Override
    public void write(Protocol protocol, StudyLecturer struct) throws IOException {
      protocol.writeStructBegin("StudyLecturer");
      // Field ids 1 to 3 and their STRING types must match the cases in read. A struct made by
      // build() has no null field to write here.
      protocol.writeFieldBegin("id", 1, TType.STRING);
      protocol.writeString(struct.id);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("firstName", 2, TType.STRING);
      protocol.writeString(struct.firstName);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("lastName", 3, TType.STRING);
      protocol.writeString(struct.lastName);
      protocol.writeFieldEnd();
      // This stop marker is what ends the field loop in read.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public StudyLecturer read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Loops until the STOP marker and dispatches each field by id. Any id other than 1 to 3, or
      // a known id with a non-STRING type, is skipped so the stream stays aligned; for example, an
      // unknown field 4 holding an i32 is consumed and ignored.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) { break; }
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              // If the same id appears twice, the later value overwrites the earlier one in the
              // builder.
              builder.id(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 2: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.firstName(_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 3: {
            if (field.typeId == TType.STRING) {
              String _result = protocol.readString();
              builder.lastName(_result);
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
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if a required field never arrived. The passed builder is not
      // reset here, so values left in it from earlier use count as present.
      return builder.build();
    }

    @Override
    public StudyLecturer read(Protocol protocol) throws IOException {
      // Creating a fresh builder per call keeps values from one read from carrying over into the
      // next.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<StudyLecturer> {
    private String id;

    private String firstName;

    private String lastName;

    public Builder() {

    }

    /**
     * Copies an existing instance so its fields can be changed and rebuilt.
     */
    public Builder(StudyLecturer struct) {
      this.id = struct.id;
      this.firstName = struct.firstName;
      this.lastName = struct.lastName;
    }

    /**
     * Setters reject null with NullPointerException, so a missing field in build() can only mean
     * it was never set or was cleared by reset.
     */
    public Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      this.id = id;
      return this;
    }

    public Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Required field 'firstName' cannot be null");
      }
      this.firstName = firstName;
      return this;
    }

    public Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Required field 'lastName' cannot be null");
      }
      this.lastName = lastName;
      return this;
    }

    @Override
    public StudyLecturer build() {
      if (id == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      if (firstName == null) {
        throw new IllegalStateException("Required field 'firstName' is missing");
      }
      if (lastName == null) {
        throw new IllegalStateException("Required field 'lastName' is missing");
      }
      return new StudyLecturer(this);
    }

    @Override
    public void reset() {
      this.id = null;
      this.firstName = null;
      this.lastName = null;
    }
  }
}

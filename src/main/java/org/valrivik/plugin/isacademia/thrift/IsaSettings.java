/*
 * Holds the user's single notification preference as an immutable value and encodes it with Thrift
 * through the static ADAPTER. The flag is required: the Builder setter rejects null and build()
 * rejects an unset flag, so every instance, including one decoded by read(), carries a non-null
 * Boolean.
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
 * The user's IS-Academia settings.
 */
public final class IsaSettings {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<IsaSettings, Builder> ADAPTER = new IsaSettingsAdapter();

  /** Whether a push notification is sent when a grade changes. */
  public final Boolean notifyOnGradeChange;

  private IsaSettings(Builder builder) {
    this.notifyOnGradeChange = builder.notifyOnGradeChange;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null && other instanceof IsaSettings) {
      IsaSettings that = (IsaSettings) other;
      // Boxed Booleans are first compared by reference, then by equals(); the flag is never null,
      // so the call cannot throw.
      return this.notifyOnGradeChange == that.notifyOnGradeChange || this.notifyOnGradeChange.equals(that.notifyOnGradeChange);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same XOR-then-multiply mixing as the other Thrift values, over one field, so equal
    // flags always give equal hashes.
    int code = 16777619;
    code ^= this.notifyOnGradeChange.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("IsaSettings{");
    sb.append("notifyOnGradeChange=");
    sb.append(this.notifyOnGradeChange);
    sb.append("}");
    return sb.toString();
  }

  private static final class IsaSettingsAdapter implements Adapter<IsaSettings, Builder> {
    @Override
    public void write(Protocol protocol, IsaSettings struct)
        throws IOException {
      protocol.writeStructBegin("IsaSettings");
      protocol.writeFieldBegin("notifyOnGradeChange", 1, TType.BOOL);
      // The Boolean is unboxed here; build() guarantees it is set.
      protocol.writeBool(struct.notifyOnGradeChange);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public IsaSettings read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Reads fields until the STOP marker; field 1 with a boolean type sets the flag, and any
      // other id or type is skipped.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.BOOL) {
              boolean notifyOnGradeChange = protocol.readBool();
              builder.notifyOnGradeChange(notifyOnGradeChange);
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
      // Throws IllegalStateException when the flag never arrived, for example from a struct that
      // holds only STOP.
      return builder.build();
    }

    @Override
    public IsaSettings read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<IsaSettings> {
    private Boolean notifyOnGradeChange;

    public Builder() {
    }

    /**
     * Starts from an existing value, so the flag can be changed and a new instance built.
     */
    public Builder(IsaSettings struct) {
      this.notifyOnGradeChange = struct.notifyOnGradeChange;
    }

    /**
     * This field is required.
     */
    public Builder notifyOnGradeChange(Boolean notifyOnGradeChange) {
      if (notifyOnGradeChange == null) {
        throw new NullPointerException("Required field 'notifyOnGradeChange' cannot be null");
      }
      this.notifyOnGradeChange = notifyOnGradeChange;
      return this;
    }

    public IsaSettings build() {
      if (this.notifyOnGradeChange == null) {
        throw new IllegalStateException("Required field 'notifyOnGradeChange' is missing");
      }
      return new IsaSettings(this);
    }

    /**
     * Clears the flag, so build() fails until the flag is set again.
     */
    @Override
    public void reset() {
      this.notifyOnGradeChange = null;
    }
  }
}

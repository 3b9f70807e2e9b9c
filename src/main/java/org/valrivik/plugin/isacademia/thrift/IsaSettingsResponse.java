/*
 * Holds the reply to a settings request as an immutable value: a required status code and optional
 * settings, with Thrift encoding through ADAPTER. Builder's status() rejects null and build()
 * rejects an unset status, so read() fails when the status code is missing or unknown. Settings
 * are written only when present and are nested through IsaSettings.ADAPTER, which checks their own
 * required flag.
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
 * Defines the response to a settings request: the status and the settings the server keeps.
 */
public final class IsaSettingsResponse {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<IsaSettingsResponse, Builder> ADAPTER = new IsaSettingsResponseAdapter();

  /**
   * Never null in a built instance.
   */
  public final IsaStatusCode status;

  /**
   * Null when the reply carried no settings.
   */
  public final IsaSettings settings;

  private IsaSettingsResponse(Builder builder) {
    this.status = builder.status;
    this.settings = builder.settings;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null && other instanceof IsaSettingsResponse) {
      IsaSettingsResponse that = (IsaSettingsResponse) other;
      // The status side compares enum constants and cannot throw, since status is always set;
      // settings match when both are null or both are equal.
      return (this.status == that.status || this.status.equals(that.status))
          && (this.settings == that.settings || (this.settings != null && this.settings.equals(that.settings)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // The status hash is mixed first, then the settings hash or 0 for null; swapping the order
    // would change every hash.
    code ^= this.status.hashCode();
    code *= 0x811c9dc5;
    code ^= (this.settings == null) ? 0 : this.settings.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("IsaSettingsResponse{");
    sb.append("status=");
    sb.append(this.status);
    sb.append(", ");
    sb.append("settings=");
    sb.append(this.settings);
    sb.append("}");
    return sb.toString();
  }

  private static final class IsaSettingsResponseAdapter implements Adapter<IsaSettingsResponse, Builder> {
    @Override
    public void write(Protocol protocol, IsaSettingsResponse struct)
        throws IOException {
      protocol.writeStructBegin("IsaSettingsResponse");
      protocol.writeFieldBegin("status", 1, TType.I32);
      // Writes the enum's numeric value, for example 407 for AUTHENTICATION_ERROR, not its name.
      protocol.writeI32(struct.status.value);
      protocol.writeFieldEnd();
      // With no settings there is no field 2, so the reader's builder keeps settings null.
      if (struct.settings != null) {
        protocol.writeFieldBegin("settings", 2, TType.STRUCT);
        IsaSettings.ADAPTER.write(protocol, struct.settings);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public IsaSettingsResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.I32) {
              // An unknown number maps to null, which status() rejects with NullPointerException,
              // ending the read.
              IsaStatusCode status = IsaStatusCode.findByValue(protocol.readI32());
              builder.status(status);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == TType.STRUCT) {
              // Read through the nested adapter, so settings that arrive without their flag make
              // this read throw too.
              IsaSettings settings = IsaSettings.ADAPTER.read(protocol);
              builder.settings(settings);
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
      // Throws IllegalStateException if no field 1 with an int type arrived.
      return builder.build();
    }

    @Override
    public IsaSettingsResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<IsaSettingsResponse> {
    private IsaStatusCode status;

    private IsaSettings settings;

    public Builder() {
    }

    /**
     * Copies both references, so the builder starts from an existing reply.
     */
    public Builder(IsaSettingsResponse struct) {
      this.status = struct.status;
      this.settings = struct.settings;
    }

    /**
     * This field is required.
     */
    public Builder status(IsaStatusCode status) {
      if (status == null) {
        throw new NullPointerException("Required field 'status' cannot be null");
      }
      this.status = status;
      return this;
    }

    public Builder settings(IsaSettings settings) {
      this.settings = settings;
      return this;
    }

    /**
     * Settings may stay null; only status is checked.
     */
    public IsaSettingsResponse build() {
      if (this.status == null) {
        throw new IllegalStateException("Required field 'status' is missing");
      }
      return new IsaSettingsResponse(this);
    }

    @Override
    public void reset() {
      this.status = null;
      this.settings = null;
    }
  }
}

/*
 * Wraps an optional IsaSettings as a request value, with Thrift encoding through ADAPTER. Null
 * settings are written as no field at all and read back as null. Present settings are nested
 * through IsaSettings.ADAPTER, so their required flag is checked when they are decoded. build()
 * checks no fields and never throws.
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
 * Defines the request to read the settings (no settings) or to change them (the new settings).
 */
public final class IsaSettingsRequest {

  /** This object's {@link Adapter adapter} */
  public static final Adapter<IsaSettingsRequest, Builder> ADAPTER = new IsaSettingsRequestAdapter();

  /** The settings to keep; null to only read them. */
  public final IsaSettings settings;

  private IsaSettingsRequest(Builder builder) {
    this.settings = builder.settings;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null && other instanceof IsaSettingsRequest) {
      IsaSettingsRequest that = (IsaSettingsRequest) other;
      // Equal when both settings are null or both are equal settings values.
      return this.settings == that.settings || (this.settings != null && this.settings.equals(that.settings));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    // Null settings contribute 0 before the multiply, so every request without settings hashes to
    // the same value.
    code ^= (this.settings == null) ? 0 : this.settings.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("IsaSettingsRequest{");
    sb.append("settings=");
    sb.append(this.settings);
    sb.append("}");
    return sb.toString();
  }

  private static final class IsaSettingsRequestAdapter implements Adapter<IsaSettingsRequest, Builder> {
    @Override
    public void write(Protocol protocol, IsaSettingsRequest struct)
        throws IOException {
      protocol.writeStructBegin("IsaSettingsRequest");
      // Only non-null settings produce field 1; otherwise the struct holds just the STOP marker.
      if (struct.settings != null) {
        protocol.writeFieldBegin("settings", 1, TType.STRUCT);
        IsaSettings.ADAPTER.write(protocol, struct.settings);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public IsaSettingsRequest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            if (field.typeId == TType.STRUCT) {
              // The nested adapter consumes the inner struct up to its own STOP, and throws if
              // that struct lacks its flag.
              IsaSettings settings = IsaSettings.ADAPTER.read(protocol);
              builder.settings(settings);
            } else {
              // A field 1 of another type is skipped and settings stay null, which reads back as a
              // request without settings.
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
    public IsaSettingsRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<IsaSettingsRequest> {
    private IsaSettings settings;

    public Builder() {
    }

    public Builder(IsaSettingsRequest struct) {
      this.settings = struct.settings;
    }

    /**
     * Null is accepted and clears the field.
     */
    public Builder settings(IsaSettings settings) {
      this.settings = settings;
      return this;
    }

    public IsaSettingsRequest build() {
      return new IsaSettingsRequest(this);
    }

    @Override
    public void reset() {
      // Returns the builder to the no-settings state.
      this.settings = null;
    }
  }
}

/*
 * Carries one required EventsStatusCode and moves it across a Thrift protocol as field 1, an i32
 * holding the code's numeric value. Writing sends status.value; reading turns the i32 back into a
 * code with EventsStatusCode.findByValue and hands it to the Builder. The Builder's setter rejects
 * null and build rejects a missing status, so a built instance always has one. Any other field id,
 * or a field 1 of another wire type, is skipped.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class EventItemReminderSettingsReply2 {
  public static final Adapter<EventItemReminderSettingsReply2, Builder> ADAPTER = new EventItemReminderSettingsReply2Adapter();

  public final EventsStatusCode status;

  private EventItemReminderSettingsReply2(Builder builder) {
    this.status = builder.status;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof EventItemReminderSettingsReply2)) {
      return false;
    }
    EventItemReminderSettingsReply2 o = (EventItemReminderSettingsReply2) other;
    // status is never null after build, so it can be dereferenced; == covers the case where both
    // sides hold the same constant.
    return (this.status == o.status || this.status.equals(o.status));
  }

  @Override
  public int hashCode() {
    // A single field is folded in: xor its hash into the seed, then multiply.
    int hash = 16777619;
    hash ^= this.status.hashCode();
    hash *= 0x811C9DC5;
    return hash;
  }

  @Override
  public String toString() {
    return "EventItemReminderSettingsReply2{"
         + "status=" + this.status
         + "}";
  }

  private static final class EventItemReminderSettingsReply2Adapter implements Adapter<EventItemReminderSettingsReply2, Builder> {
    @Override
    public void write(Protocol protocol, EventItemReminderSettingsReply2 struct) throws IOException {
      protocol.writeStructBegin("EventItemReminderSettingsReply2");
      protocol.writeFieldBegin("status", 1, TType.I32);
      // Only the numeric value goes on the wire, not the constant's name.
      protocol.writeI32(struct.status.value);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventItemReminderSettingsReply2 read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();

      while (true) {
        FieldMetadata metadata = protocol.readFieldBegin();
        if (metadata.typeId == TType.STOP) {
          break;
        }

        switch (metadata.fieldId) {
          case 1:
            if (metadata.typeId == TType.I32) {
              // If findByValue yields null for an unrecognized number, builder.status throws
              // NullPointerException and the whole read fails.
              EventsStatusCode status = EventsStatusCode.findByValue(protocol.readI32());
              builder.status(status);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          default:
            // Unknown ids are skipped so extra fields in the stream do not break decoding.
            ProtocolUtil.skip(protocol, metadata.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException when the stream carried no usable field 1.
      return builder.build();
    }

    @Override
    public EventItemReminderSettingsReply2 read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<EventItemReminderSettingsReply2> {
    private EventsStatusCode status;

    public Builder() {
    }

    /**
     * Copies status from an existing reply so a changed copy can be built from it.
     */
    public Builder(EventItemReminderSettingsReply2 struct) {
      this.status = struct.status;
    }

    public Builder status(EventsStatusCode status) {
      if (status == null) {
        throw new NullPointerException("Required field 'status' cannot be null");
      }
      this.status = status;
      return this;
    }

    @Override
    public EventItemReminderSettingsReply2 build() {
      if (this.status == null) {
        throw new IllegalStateException("Required field 'status' is missing");
      }
      return new EventItemReminderSettingsReply2(this);
    }

    @Override
    public void reset() {
      // After reset, build fails until status is set again.
      this.status = null;
    }
  }
}

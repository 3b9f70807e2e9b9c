/*
 * Describes a request naming an event item by a required id, with an optional duration in seconds
 * and a required set of user ticket strings, and serializes it over a Thrift protocol. The Builder
 * rejects null for eventItemId and userTickets both when they are set and at build;
 * durationInSeconds may be null. The adapter writes field 1 as a string, field 4 as an i64 only
 * when a duration is set, then field 3 as a set of strings; reading dispatches on field id, so the
 * written order is irrelevant to decoding. The built object wraps the builder's set in an
 * unmodifiable view rather than copying it.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.SetMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class EventItemReminderSettingsRequest2 {
  public static final Adapter<EventItemReminderSettingsRequest2, Builder> ADAPTER = new EventItemReminderSettingsRequest2Adapter();

  public final String eventItemId;

  public final Long durationInSeconds;

  /**
   * Read-only view over the set handed to the builder; never null after build.
   */
  public final Set<String> userTickets;

  private EventItemReminderSettingsRequest2(Builder builder) {
    this.eventItemId = builder.eventItemId;
    this.durationInSeconds = builder.durationInSeconds;
    // unmodifiableSet wraps without copying, so later changes to the set passed to
    // Builder.userTickets show through this field.
    this.userTickets = Collections.unmodifiableSet(builder.userTickets);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof EventItemReminderSettingsRequest2)) {
      return false;
    }
    EventItemReminderSettingsRequest2 o = (EventItemReminderSettingsRequest2) other;
    // eventItemId and userTickets are required and dereferenced directly; only durationInSeconds
    // needs a null check. Set equality is by contents, so {"a","b"} equals {"b","a"}.
    return (this.eventItemId == o.eventItemId || this.eventItemId.equals(o.eventItemId))
         && ((this.durationInSeconds == o.durationInSeconds) || (this.durationInSeconds != null && this.durationInSeconds.equals(o.durationInSeconds)))
         && (this.userTickets == o.userTickets || this.userTickets.equals(o.userTickets));
  }

  @Override
  public int hashCode() {
    int hash = 16777619;
    hash ^= this.eventItemId.hashCode();
    hash *= 0x811C9DC5;
    // A null duration adds 0, matching equals, which treats two null durations as equal.
    hash ^= (this.durationInSeconds == null) ? 0 : this.durationInSeconds.hashCode();
    hash *= 0x811C9DC5;
    hash ^= this.userTickets.hashCode();
    hash *= 0x811C9DC5;
    return hash;
  }

  @Override
  public String toString() {
    return "EventItemReminderSettingsRequest2{"
         + "eventItemId=" + this.eventItemId
         + ", durationInSeconds=" + this.durationInSeconds
         + ", userTickets=" + this.userTickets
         + "}";
  }

  private static final class EventItemReminderSettingsRequest2Adapter implements Adapter<EventItemReminderSettingsRequest2, Builder> {
    @Override
    public void write(Protocol protocol, EventItemReminderSettingsRequest2 struct) throws IOException {
      protocol.writeStructBegin("EventItemReminderSettingsRequest2");
      protocol.writeFieldBegin("eventItemId", 1, TType.STRING);
      protocol.writeString(struct.eventItemId);
      protocol.writeFieldEnd();
      // Field 4 is written ahead of field 3; because the reader matches by id, this order has no
      // effect on decoding.
      if (struct.durationInSeconds != null) {
        protocol.writeFieldBegin("durationInSeconds", 4, TType.I64);
        protocol.writeI64(struct.durationInSeconds);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldBegin("userTickets", 3, TType.SET);
      // The header gives element type and count so the reader knows how many strings follow; two
      // entries become a header of (STRING, 2) and then two strings.
      protocol.writeSetBegin(TType.STRING, struct.userTickets.size());
      for (String _item0 : struct.userTickets) {
        protocol.writeString(_item0);
      }
      protocol.writeSetEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventItemReminderSettingsRequest2 read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();

      while (true) {
        FieldMetadata metadata = protocol.readFieldBegin();
        if (metadata.typeId == TType.STOP) {
          break;
        }

        switch (metadata.fieldId) {
          case 1:
            if (metadata.typeId == TType.STRING) {
              String eventItemId = protocol.readString();
              builder.eventItemId(eventItemId);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 4:
            if (metadata.typeId == TType.I64) {
              // Read as a primitive long and boxed when passed to the builder.
              long durationInSeconds = protocol.readI64();
              builder.durationInSeconds(durationInSeconds);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 3:
            if (metadata.typeId == TType.SET) {
              SetMetadata setMetadata = protocol.readSetBegin();
              // Sized from the declared count; repeated strings collapse, so a header of 3 with
              // one value repeated yields a set of 2.
              Set<String> set = new HashSet<String>(setMetadata.size);
              for (int i0 = 0; i0 < setMetadata.size; i0++) {
                String _item1;
                _item1 = protocol.readString();
                set.add(_item1);
              }
              protocol.readSetEnd();
              builder.userTickets(set);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, metadata.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException unless both field 1 and field 3 were read.
      return builder.build();
    }

    @Override
    public EventItemReminderSettingsRequest2 read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<EventItemReminderSettingsRequest2> {
    private String eventItemId;

    private Long durationInSeconds;

    private Set<String> userTickets;

    public Builder() {
    }

    public Builder(EventItemReminderSettingsRequest2 struct) {
      this.eventItemId = struct.eventItemId;
      this.durationInSeconds = struct.durationInSeconds;
      // Shares the source's set reference rather than copying it; calling userTickets replaces it.
      this.userTickets = struct.userTickets;
    }

    public Builder eventItemId(String eventItemId) {
      if (eventItemId == null) {
        throw new NullPointerException("Required field 'eventItemId' cannot be null");
      }
      this.eventItemId = eventItemId;
      return this;
    }

    /**
     * Passing null clears the duration, so write then leaves out field 4.
     */
    public Builder durationInSeconds(Long durationInSeconds) {
      this.durationInSeconds = durationInSeconds;
      return this;
    }

    /**
     * Stored as given, not copied; the built object sees later changes to this set.
     */
    public Builder userTickets(Set<String> userTickets) {
      if (userTickets == null) {
        throw new NullPointerException("Required field 'userTickets' cannot be null");
      }
      this.userTickets = userTickets;
      return this;
    }

    @Override
    public EventItemReminderSettingsRequest2 build() {
      if (this.eventItemId == null) {
        throw new IllegalStateException("Required field 'eventItemId' is missing");
      }
      if (this.userTickets == null) {
        throw new IllegalStateException("Required field 'userTickets' is missing");
      }
      return new EventItemReminderSettingsRequest2(this);
    }

    @Override
    public void reset() {
      // Clears all three fields; build then fails until eventItemId and userTickets are set again.
      this.eventItemId = null;
      this.durationInSeconds = null;
      this.userTickets = null;
    }
  }
}

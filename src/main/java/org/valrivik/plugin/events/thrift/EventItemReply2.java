/*
 * Holds a reply that pairs a required status with an optional event item, and converts it to and
 * from Thrift through ADAPTER. Replies are built only through Builder, whose build() rejects a
 * missing status, so every built reply has a non-null status while eventItem may be null. The
 * adapter writes status as field 1, and the item as field 2 only when it is present. Reading walks
 * the fields until STOP, fills a Builder and ends with build(), so a stream without field 1 fails
 * at that point.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Reply to an event item request: a required status and, when OK, the item.
 */
public final class EventItemReply2 {
    /**
     * Shared adapter with no fields of its own; read(protocol) starts from a fresh Builder on each
     * call.
     */
    public static final Adapter<EventItemReply2, Builder> ADAPTER = new EventItemReply2Adapter();

    public final EventsStatusCode status;

    public final EventItem2 eventItem;

    private EventItemReply2(Builder builder) {
        this.status = builder.status;
        this.eventItem = builder.eventItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventItemReply2)) {
            return false;
        }
        EventItemReply2 that = (EventItemReply2) other;
        // status needs no null check because build() refuses a null status; eventItem matches only
        // when both sides are null or the two items are equal.
        return (this.status == that.status || this.status.equals(that.status))
                && (this.eventItem == that.eventItem || (this.eventItem != null && this.eventItem.equals(that.eventItem)));
    }

    @Override
    public int hashCode() {
        // Each field hash is XORed in and the result multiplied, with int overflow wrapping; a
        // null eventItem adds 0, so two replies with the same status and no item hash alike, as
        // equals requires.
        int code = 16777619;
        code ^= this.status.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.eventItem == null) ? 0 : this.eventItem.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventItemReply2{"
                + "status=" + status
                + ", eventItem=" + eventItem
                + "}";
    }

    public static final class Builder implements StructBuilder<EventItemReply2> {
        private EventsStatusCode status;
        private EventItem2 eventItem;

        public Builder() {
        }

        /**
         * Copies the two references, so a reply built from this Builder shares the same EventItem2
         * instance.
         */
        public Builder(EventItemReply2 struct) {
            this.status = struct.status;
            this.eventItem = struct.eventItem;
        }

        public Builder status(EventsStatusCode status) {
            if (status == null) {
                throw new NullPointerException("Required field 'status' cannot be null");
            }
            this.status = status;
            return this;
        }

        /**
         * Null is accepted and means no item; write() then leaves field 2 out.
         */
        public Builder eventItem(EventItem2 eventItem) {
            this.eventItem = eventItem;
            return this;
        }

        @Override
        public EventItemReply2 build() {
            // A Builder made with new Builder() and never given a status fails here, and the read
            // path ends the same way when field 1 never arrived.
            if (this.status == null) {
                throw new IllegalStateException("Required field 'status' is missing");
            }
            return new EventItemReply2(this);
        }

        @Override
        public void reset() {
            this.status = null;
            this.eventItem = null;
        }
    }

    private static final class EventItemReply2Adapter implements Adapter<EventItemReply2, Builder> {
        @Override
        public void write(Protocol protocol, EventItemReply2 struct) throws IOException {
            protocol.writeStructBegin("EventItemReply2");
            protocol.writeFieldBegin("status", 1, TType.I32);
            protocol.writeI32(struct.status.value);
            protocol.writeFieldEnd();
            // Leaving the field out for null lets read() leave eventItem null, so null survives a
            // round trip.
            if (struct.eventItem != null) {
                protocol.writeFieldBegin("eventItem", 2, TType.STRUCT);
                EventItem2.ADAPTER.write(protocol, struct.eventItem);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public EventItemReply2 read(Protocol protocol, Builder _builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
                // STOP ends the struct's fields; fields may come in any order, and a repeated id
                // overwrites the earlier value in the builder.
                if (_field.typeId == TType.STOP) {
                    break;
                }
                switch (_field.fieldId) {
                    case 1: {
                        if (_field.typeId == TType.I32) {
                            // An unknown number makes findByValue return null, and status() then
                            // throws NullPointerException, which ends the read.
                            _builder.status(EventsStatusCode.findByValue(protocol.readI32()));
                        } else {
                            // A known id with an unexpected type is skipped rather than misread,
                            // leaving that field unset.
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (_field.typeId == TType.STRUCT) {
                            _builder.eventItem(EventItem2.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    default: {
                        // Unknown ids are skipped, so a struct carrying extra fields still reads.
                        ProtocolUtil.skip(protocol, _field.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return _builder.build();
        }

        @Override
        public EventItemReply2 read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }
    }
}

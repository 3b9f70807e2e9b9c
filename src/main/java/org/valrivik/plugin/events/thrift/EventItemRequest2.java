/*
 * Holds a request made of a required string id and a required set of ticket strings, and converts
 * it to and from Thrift through ADAPTER. Builder rejects null in each setter and a missing value
 * in build(), so every built request has both fields non-null. The adapter always writes id as
 * field 1 and the tickets as a string set in field 2. Reading fills a fresh Builder field by field
 * until STOP and finishes with build(), so a stream lacking either field fails there.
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

/**
 * Request for one event item: its id and the tickets of the user, which may unlock it. Both are
 * required. Equal requests share one call and one cache entry.
 */
public final class EventItemRequest2 {
    public static final Adapter<EventItemRequest2, Builder> ADAPTER = new EventItemRequest2Adapter();

    public final String id;

    public final Set<String> userTickets;

    private EventItemRequest2(Builder builder) {
        this.id = builder.id;
        // This is a read-only view of the builder's set, not a copy, so that set must not change
        // after build() or equals and hashCode would drift.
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
        if (!(other instanceof EventItemRequest2)) {
            return false;
        }
        EventItemRequest2 that = (EventItemRequest2) other;
        // Neither field can be null after build(), so both compare with equals directly; Set
        // equality ignores order, so tickets {"a","b"} and {"b","a"} match.
        return (this.id == that.id || this.id.equals(that.id))
                && (this.userTickets == that.userTickets || this.userTickets.equals(that.userTickets));
    }

    @Override
    public int hashCode() {
        // Each field hash is XORed in and then multiplied, wrapping on int overflow; Set.hashCode
        // sums the element hashes, so ticket order never changes the result, matching equals.
        int code = 16777619;
        code ^= this.id.hashCode();
        code *= 0x811c9dc5;
        code ^= this.userTickets.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventItemRequest2{"
                + "id=" + id
                + ", userTickets=" + userTickets
                + "}";
    }

    public static final class Builder implements StructBuilder<EventItemRequest2> {
        private String id;
        private Set<String> userTickets;

        public Builder() {
        }

        public Builder(EventItemRequest2 struct) {
            this.id = struct.id;
            // Reuses the struct's read-only view; passing a new set to userTickets() replaces it
            // instead of changing it.
            this.userTickets = struct.userTickets;
        }

        public Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.id = id;
            return this;
        }

        /**
         * The set is stored as given; an empty set is allowed and is written as a set of size 0.
         */
        public Builder userTickets(Set<String> userTickets) {
            if (userTickets == null) {
                throw new NullPointerException("Required field 'userTickets' cannot be null");
            }
            this.userTickets = userTickets;
            return this;
        }

        @Override
        public EventItemRequest2 build() {
            if (this.id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            // Both required checks run here because the no-argument constructor leaves both fields
            // null.
            if (this.userTickets == null) {
                throw new IllegalStateException("Required field 'userTickets' is missing");
            }
            return new EventItemRequest2(this);
        }

        @Override
        public void reset() {
            this.id = null;
            this.userTickets = null;
        }
    }

    private static final class EventItemRequest2Adapter implements Adapter<EventItemRequest2, Builder> {
        @Override
        public void write(Protocol protocol, EventItemRequest2 struct) throws IOException {
            protocol.writeStructBegin("EventItemRequest2");
            // Both fields are written unconditionally since neither can be null on a built
            // request.
            protocol.writeFieldBegin("id", 1, TType.STRING);
            protocol.writeString(struct.id);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("userTickets", 2, TType.SET);
            // The element type and count go before the elements so the reader knows how many
            // strings follow; the set's iteration order is not kept.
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
        public EventItemRequest2 read(Protocol protocol, Builder _builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
                if (_field.typeId == TType.STOP) {
                    break;
                }
                switch (_field.fieldId) {
                    case 1: {
                        if (_field.typeId == TType.STRING) {
                            // An id field of the wrong type is skipped, leaving id unset so that
                            // build() fails at the end.
                            _builder.id(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (_field.typeId == TType.SET) {
                            SetMetadata _set0 = protocol.readSetBegin();
                            // The declared size only presizes the HashSet; duplicate strings in
                            // the stream collapse, so entries "a","a","b" yield a set of two.
                            Set<String> userTickets = new HashSet<>(_set0.size);
                            for (int _i1 = 0; _i1 < _set0.size; _i1++) {
                                userTickets.add(protocol.readString());
                            }
                            protocol.readSetEnd();
                            // A repeated field 2 replaces the earlier set rather than merging with
                            // it.
                            _builder.userTickets(userTickets);
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    default: {
                        // Unknown field ids are skipped so extra fields do not stop the read.
                        ProtocolUtil.skip(protocol, _field.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // build() checks here that both fields arrived.
            return _builder.build();
        }

        @Override
        public EventItemRequest2 read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }
    }
}

/*
 * Holds an immutable reply made of a required integer status and four optional parts: an
 * EventPool, a map from long keys to EventItem values, a map from integer keys to strings and a
 * map from string keys to strings. Builder collects the values, rejecting a null status both in
 * its setter and in build(). The private constructor then wraps each non-null map read-only. The
 * shared ADAPTER writes status and every non-null part under fixed field ids, and reads them back
 * by id into a Builder before calling build(). EventPool and EventItem values pass through their
 * own adapters.
 */
package org.valrivik.plugin.events.thrift;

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

public final class EventPoolReply {
    public static final Adapter<EventPoolReply, Builder> ADAPTER = new EventPoolReplyAdapter();

    /**
     * Boxed, but never null once built; equals, hashCode and write all dereference it directly.
     */
    public final Integer status;

    public final EventPool eventPool;

    /**
     * Null when absent, which differs from an empty map: only a non-null map is written, so an
     * empty map reads back as empty and a null one as null.
     */
    public final Map<Long, EventItem> childrenItems;

    public final Map<Integer, String> categs;

    public final Map<String, String> tags;

    private EventPoolReply(
            Builder builder) {
        this.status = builder.status;
        this.eventPool = builder.eventPool;
        // Each map becomes a read-only view over the builder's map, not a copy; a null map stays
        // null.
        this.childrenItems = builder.childrenItems == null ? null : Collections.unmodifiableMap(builder.childrenItems);
        this.categs = builder.categs == null ? null : Collections.unmodifiableMap(builder.categs);
        this.tags = builder.tags == null ? null : Collections.unmodifiableMap(builder.tags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof EventPoolReply)) return false;
        EventPoolReply that = (EventPoolReply) other;
        // Integer == is true only for the same boxed instance, so equal values such as 1000 built
        // separately are matched by the equals call. That call cannot fail on null because status
        // is always set.
        return (this.status == that.status || (this.status.equals(that.status)))
            && (this.eventPool == that.eventPool || (this.eventPool != null && this.eventPool.equals(that.eventPool)))
            && (this.childrenItems == that.childrenItems || (this.childrenItems != null && this.childrenItems.equals(that.childrenItems)))
            && (this.categs == that.categs || (this.categs != null && this.categs.equals(that.categs)))
            && (this.tags == that.tags || (this.tags != null && this.tags.equals(that.tags)));
    }

    @Override
    public int hashCode() {
        // Uses the same XOR-then-multiply mixing as EventPool2, over the fields in declaration
        // order; each null optional part contributes 0.
        int code = 16777619;
        code ^= this.status.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.eventPool == null) ? 0 : this.eventPool.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.childrenItems == null) ? 0 : this.childrenItems.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.categs == null) ? 0 : this.categs.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tags == null) ? 0 : this.tags.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventPoolReply{"
            + "status=" + status
            + ", eventPool=" + eventPool
            + ", childrenItems=" + childrenItems
            + ", categs=" + categs
            + ", tags=" + tags
            + "}";
    }

    /**
     * Encodes status and each present part under ids 1, 2, 3, 5 and 6. Decoding goes by id, so id
     * 4 is neither written nor recognised, and an incoming field 4 falls to the default skip.
     */
    private static final class EventPoolReplyAdapter implements Adapter<EventPoolReply, Builder> {
        @Override
        public void write(Protocol protocol, EventPoolReply struct) throws IOException {
            protocol.writeStructBegin("EventPoolReply");
            protocol.writeFieldBegin("status", 1, TType.I32);
            // Unboxes status, which is non-null for any struct produced by build().
            protocol.writeI32(struct.status);
            protocol.writeFieldEnd();
            // Each optional part is sent only when non-null, so an absent part costs nothing on
            // the wire and reads back as null.
            if (struct.eventPool != null) {
                protocol.writeFieldBegin("eventPool", 2, TType.STRUCT);
                EventPool.ADAPTER.write(protocol, struct.eventPool);
                protocol.writeFieldEnd();
            }
            if (struct.childrenItems != null) {
                protocol.writeFieldBegin("childrenItems", 3, TType.MAP);
                // The map header gives the key type, value type and entry count. Entries then
                // follow as key, value pairs in whatever order the map iterates.
                protocol.writeMapBegin(TType.I64, TType.STRUCT, struct.childrenItems.size());
                for (Map.Entry<Long, EventItem> _entry0 : struct.childrenItems.entrySet()) {
                    Long _key0 = _entry0.getKey();
                    EventItem _value0 = _entry0.getValue();
                    // writeI64 unboxes the key, so a null key in this map cannot be written; the
                    // same holds for the I32 keys of categs below.
                    protocol.writeI64(_key0);
                    EventItem.ADAPTER.write(protocol, _value0);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.categs != null) {
                protocol.writeFieldBegin("categs", 5, TType.MAP);
                protocol.writeMapBegin(TType.I32, TType.STRING, struct.categs.size());
                for (Map.Entry<Integer, String> _entry0 : struct.categs.entrySet()) {
                    Integer _key0 = _entry0.getKey();
                    String _value0 = _entry0.getValue();
                    protocol.writeI32(_key0);
                    protocol.writeString(_value0);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.tags != null) {
                protocol.writeFieldBegin("tags", 6, TType.MAP);
                protocol.writeMapBegin(TType.STRING, TType.STRING, struct.tags.size());
                for (Map.Entry<String, String> _entry0 : struct.tags.entrySet()) {
                    String _key0 = _entry0.getKey();
                    String _value0 = _entry0.getValue();
                    protocol.writeString(_key0);
                    protocol.writeString(_value0);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public EventPoolReply read(Protocol protocol, Builder builder) throws IOException {
            // Loops over field headers until STOP and dispatches on the id. A wrong wire type or
            // an unknown id is skipped, and a repeated id overwrites the earlier value in the
            // builder.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == TType.I32) {
                            // readI32 yields a primitive int, which is autoboxed before reaching
                            // the null-rejecting setter.
                            Integer status = protocol.readI32();
                            builder.status(status);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == TType.STRUCT) {
                            EventPool eventPool;
                            eventPool = EventPool.ADAPTER.read(protocol);
                            builder.eventPool(eventPool);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == TType.MAP) {
                            MapMetadata childrenItemsMetadata = protocol.readMapBegin();
                            // A repeated key keeps the last value read. For example, entries 7→A
                            // and then 7→B leave only 7→B, so the map can hold fewer entries than
                            // the header count.
                            Map<Long, EventItem> childrenItems = new HashMap<Long, EventItem>(childrenItemsMetadata.size);
                            for (int i_childrenItems = 0; i_childrenItems < childrenItemsMetadata.size; i_childrenItems++) {
                                Long _key0;
                                EventItem _value0;
                                // The key is read before the value because each entry is laid out
                                // key first.
                                _key0 = protocol.readI64();
                                _value0 = EventItem.ADAPTER.read(protocol);
                                childrenItems.put(_key0, _value0);
                            }
                            protocol.readMapEnd();
                            builder.childrenItems(childrenItems);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == TType.MAP) {
                            MapMetadata categsMetadata = protocol.readMapBegin();
                            Map<Integer, String> categs = new HashMap<Integer, String>(categsMetadata.size);
                            for (int i_categs = 0; i_categs < categsMetadata.size; i_categs++) {
                                Integer _key0;
                                String _value0;
                                _key0 = protocol.readI32();
                                _value0 = protocol.readString();
                                categs.put(_key0, _value0);
                            }
                            protocol.readMapEnd();
                            builder.categs(categs);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == TType.MAP) {
                            MapMetadata tagsMetadata = protocol.readMapBegin();
                            Map<String, String> tags = new HashMap<String, String>(tagsMetadata.size);
                            for (int i_tags = 0; i_tags < tagsMetadata.size; i_tags++) {
                                String _key0;
                                String _value0;
                                _key0 = protocol.readString();
                                _value0 = protocol.readString();
                                tags.put(_key0, _value0);
                            }
                            protocol.readMapEnd();
                            builder.tags(tags);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // Runs for parsed and skipped fields alike, so each readFieldBegin is paired with
                // a readFieldEnd.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Only a missing status makes this throw; every other part may be absent and stays
            // null.
            return builder.build();
        }

        @Override
        public EventPoolReply read(Protocol protocol) throws IOException {
            // Uses a fresh builder per call, so no part from an earlier read carries over into
            // this one.
            return read(protocol, new Builder());
        }
    }

    /**
     * Only status is required, so an instance built from a status alone carries four null parts.
     */
    public static final class Builder implements StructBuilder<EventPoolReply> {
        private EventPool eventPool;

        private Integer status;

        private Map<Long, EventItem> childrenItems;

        private Map<Integer, String> categs;

        private Map<String, String> tags;

        public Builder() {
        }

        /**
         * Copies references. The maps taken from the struct are read-only views, so they can be
         * replaced through the setters but not modified in place.
         */
        public Builder(EventPoolReply struct) {
            this.status = struct.status;
            this.eventPool = struct.eventPool;
            this.childrenItems = struct.childrenItems;
            this.categs = struct.categs;
            this.tags = struct.tags;
        }

        public Builder status(Integer status) {
            if (status == null) {
                throw new NullPointerException("Required field 'status' cannot be null");
            }
            this.status = status;
            return this;
        }

        /**
         * Optional, so null is accepted and clears an earlier value.
         */
        public Builder eventPool(EventPool eventPool) {
            this.eventPool = eventPool;
            return this;
        }

        /**
         * Stored as given with no copy; the built reply wraps this same map, as do categs and tags
         * below.
         */
        public Builder childrenItems(Map<Long, EventItem> childrenItems) {
            this.childrenItems = childrenItems;
            return this;
        }

        public Builder categs(Map<Integer, String> categs) {
            this.categs = categs;
            return this;
        }

        public Builder tags(Map<String, String> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public EventPoolReply build() {
            if (status == null) {
                throw new IllegalStateException("Required field 'status' is missing");
            }
            return new EventPoolReply(this);
        }

        @Override
        public void reset() {
            this.status = null;
            this.eventPool = null;
            this.childrenItems = null;
            this.categs = null;
            this.tags = null;
        }
    }
}

/*
 * Holds a reply with a required status and three optional parts, a pool, a list of categories and
 * a list of tags, and converts it to and from Thrift through ADAPTER. Builder gathers the values,
 * and only status is checked, both in its setter and in build(). The constructor wraps non-null
 * lists in read-only views and keeps null lists null, so null and an empty list stay distinct. The
 * adapter writes each optional field only when it is non-null. Reading fills a fresh Builder until
 * STOP, then calls build(), which fails if no status arrived.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reply to an event pool request: a required status and, when OK, the pool (one page of its
 * children), the categories to show as tabs (null = keep the tabs) and the tree of filter tags.
 */
public final class EventPoolReply2 {
    public static final Adapter<EventPoolReply2, Builder> ADAPTER = new EventPoolReply2Adapter();

    public final EventsStatusCode status;

    public final EventPool2 eventPool;

    /**
     * Null and an empty list differ here, and write() keeps that difference on the wire, since it
     * writes any non-null list, even one of size 0.
     */
    public final List<EventCateg2> categories;

    /**
     * The top-level filter tags, each with its children, or null if the pool has none.
     */
    public final List<EventTag2> tags;

    private EventPoolReply2(Builder builder) {
        this.status = builder.status;
        this.eventPool = builder.eventPool;
        // Read-only views over the builder's lists, not copies; the lists must not change after
        // build() or equals and hashCode would drift.
        this.categories = (builder.categories == null) ? null : Collections.unmodifiableList(builder.categories);
        this.tags = (builder.tags == null) ? null : Collections.unmodifiableList(builder.tags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventPoolReply2)) {
            return false;
        }
        EventPoolReply2 that = (EventPoolReply2) other;
        // status is non-null after build(); each optional part matches when both sides are null or
        // both are equal, and List equality compares elements in order.
        return (this.status == that.status || this.status.equals(that.status))
                && (this.eventPool == that.eventPool || (this.eventPool != null && this.eventPool.equals(that.eventPool)))
                && (this.categories == that.categories || (this.categories != null && this.categories.equals(that.categories)))
                && (this.tags == that.tags || (this.tags != null && this.tags.equals(that.tags)));
    }

    @Override
    public int hashCode() {
        // Each part's hash is XORed in and the result multiplied, wrapping on overflow; a null
        // part adds 0 while an empty list adds List.hashCode() of [], which is 1, so categories
        // null and categories [] give different hashes.
        int code = 16777619;
        code ^= this.status.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.eventPool == null) ? 0 : this.eventPool.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.categories == null) ? 0 : this.categories.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tags == null) ? 0 : this.tags.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventPoolReply2{"
                + "status=" + status
                + ", eventPool=" + eventPool
                + ", categories=" + categories
                + ", tags=" + tags
                + "}";
    }

    public static final class Builder implements StructBuilder<EventPoolReply2> {
        private EventsStatusCode status;
        private EventPool2 eventPool;
        private List<EventCateg2> categories;
        private List<EventTag2> tags;

        public Builder() {
        }

        /**
         * Copies references, so lists carried over are the struct's read-only views; give the
         * setters new lists rather than trying to change these.
         */
        public Builder(EventPoolReply2 struct) {
            this.status = struct.status;
            this.eventPool = struct.eventPool;
            this.categories = struct.categories;
            this.tags = struct.tags;
        }

        public Builder status(EventsStatusCode status) {
            if (status == null) {
                throw new NullPointerException("Required field 'status' cannot be null");
            }
            this.status = status;
            return this;
        }

        public Builder eventPool(EventPool2 eventPool) {
            this.eventPool = eventPool;
            return this;
        }

        /**
         * Null is allowed and leaves field 5 off the wire; an empty list is kept and written as a
         * list of size 0.
         */
        public Builder categories(List<EventCateg2> categories) {
            this.categories = categories;
            return this;
        }

        public Builder tags(List<EventTag2> tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public EventPoolReply2 build() {
            // status is the only required field; the other three may all stay null.
            if (this.status == null) {
                throw new IllegalStateException("Required field 'status' is missing");
            }
            return new EventPoolReply2(this);
        }

        @Override
        public void reset() {
            this.status = null;
            this.eventPool = null;
            this.categories = null;
            this.tags = null;
        }
    }

    /**
     * Wire ids: status 1, eventPool 2, categories 5, tags 6.
     */
    private static final class EventPoolReply2Adapter implements Adapter<EventPoolReply2, Builder> {
        @Override
        public void write(Protocol protocol, EventPoolReply2 struct) throws IOException {
            protocol.writeStructBegin("EventPoolReply2");
            protocol.writeFieldBegin("status", 1, TType.I32);
            // status is never null here because build() refused a reply without it.
            protocol.writeI32(struct.status.value);
            protocol.writeFieldEnd();
            if (struct.eventPool != null) {
                protocol.writeFieldBegin("eventPool", 2, TType.STRUCT);
                EventPool2.ADAPTER.write(protocol, struct.eventPool);
                protocol.writeFieldEnd();
            }
            // The list header carries the element type and count before the elements so the reader
            // can presize its list; an empty list writes a header with count 0 and no elements.
            if (struct.categories != null) {
                protocol.writeFieldBegin("categories", 5, TType.LIST);
                protocol.writeListBegin(TType.STRUCT, struct.categories.size());
                for (EventCateg2 _item0 : struct.categories) {
                    EventCateg2.ADAPTER.write(protocol, _item0);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            // Tags follow the same rule: written only when non-null, as a list of structs in
            // order.
            if (struct.tags != null) {
                protocol.writeFieldBegin("tags", 6, TType.LIST);
                protocol.writeListBegin(TType.STRUCT, struct.tags.size());
                for (EventTag2 _item0 : struct.tags) {
                    EventTag2.ADAPTER.write(protocol, _item0);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public EventPoolReply2 read(Protocol protocol, Builder _builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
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
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (_field.typeId == TType.STRUCT) {
                            _builder.eventPool(EventPool2.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    // Ids 3 and 4 have no case here, so they fall to default and are skipped.
                    case 5: {
                        if (_field.typeId == TType.LIST) {
                            ListMetadata _list0 = protocol.readListBegin();
                            // Presized from the declared count; each element is read by
                            // EventCateg2's adapter in wire order, so the list keeps its order.
                            List<EventCateg2> categories = new ArrayList<>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                                categories.add(EventCateg2.ADAPTER.read(protocol));
                            }
                            protocol.readListEnd();
                            // A repeated field 5 replaces the earlier list rather than appending
                            // to it.
                            _builder.categories(categories);
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    case 6: {
                        if (_field.typeId == TType.LIST) {
                            ListMetadata _list0 = protocol.readListBegin();
                            // Same pattern as categories: presized, read in order, and a repeated
                            // field 6 replaces the earlier list.
                            List<EventTag2> tags = new ArrayList<>(_list0.size);
                            for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                                tags.add(EventTag2.ADAPTER.read(protocol));
                            }
                            protocol.readListEnd();
                            _builder.tags(tags);
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    default: {
                        // Unknown ids are skipped so extra fields do not stop the read.
                        ProtocolUtil.skip(protocol, _field.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // build() fails here if field 1 never arrived; absent optional fields stay null.
            return _builder.build();
        }

        @Override
        public EventPoolReply2 read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }
    }
}

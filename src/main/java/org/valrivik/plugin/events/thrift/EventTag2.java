/*
 * Represents an immutable tag that can hold a tree of child tags, and moves it to and from a
 * Thrift protocol. A Builder gathers values and rejects null for the required id and value;
 * build() checks both before the private constructor stores them. The adapter always writes id and
 * value and writes the three optional fields only when set. Children are written and read by
 * calling the same adapter once per child, so a nested tree is encoded depth-first, with one call
 * level per nesting level.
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

public final class EventTag2 {
    public final String id;

    public final String value;

    public final String thumbnail;

    public final String moreInfoUrl;

    /**
     * Child tags of this tag, or null if there are none.
     */
    public final List<EventTag2> children;

    /**
     * build() has already ensured that id and value are non-null. children becomes a read-only
     * view over the builder's list and keeps its order; null stays null, and the writer treats
     * null as having no children field.
     */
    private EventTag2(Builder builder) {
        this.id = builder.id;
        this.value = builder.value;
        this.thumbnail = builder.thumbnail;
        this.moreInfoUrl = builder.moreInfoUrl;
        this.children = (builder.children == null) ? null : Collections.unmodifiableList(builder.children);
    }

    /**
     * id and value are non-null by construction, so they skip the null check, while optional
     * fields also match when both are null. children compares as lists, so order matters. Each
     * child is compared with this same method, which descends through the whole tree.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventTag2)) {
            return false;
        }
        EventTag2 that = (EventTag2) other;
        return (this.id == that.id || this.id.equals(that.id))
                && (this.value == that.value || this.value.equals(that.value))
                && (this.thumbnail == that.thumbnail || (this.thumbnail != null && this.thumbnail.equals(that.thumbnail)))
                && (this.moreInfoUrl == that.moreInfoUrl || (this.moreInfoUrl != null && this.moreInfoUrl.equals(that.moreInfoUrl)))
                && (this.children == that.children || (this.children != null && this.children.equals(that.children)));
    }

    /**
     * Uses a seed, then an XOR and a multiply for each field; a null optional field adds 0. The
     * list hash depends on element order and calls each child's hashCode, so hashing walks the
     * whole subtree.
     */
    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= this.id.hashCode();
        code *= 0x811c9dc5;
        code ^= this.value.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.thumbnail == null) ? 0 : this.thumbnail.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.moreInfoUrl == null) ? 0 : this.moreInfoUrl.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.children == null) ? 0 : this.children.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    /**
     * Children print through the list's toString, which calls this method for each child, so the
     * output nests the way the tree does.
     */
    @Override
    public String toString() {
        return "EventTag2{"
                + "id=" + id
                + ", value=" + value
                + ", thumbnail=" + thumbnail
                + ", moreInfoUrl=" + moreInfoUrl
                + ", children=" + children
                + "}";
    }

    /**
     * Mutable collector. The id and value setters throw NullPointerException on null, while
     * thumbnail, moreInfoUrl and children accept null to clear a value.
     */
    public static final class Builder implements StructBuilder<EventTag2> {
        private String id;
        private String value;
        private String thumbnail;
        private String moreInfoUrl;
        private List<EventTag2> children;

        public Builder() {
        }

        /**
         * Takes over references. children is the tag's read-only list, so adding a child means
         * passing a new list to children().
         */
        public Builder(EventTag2 struct) {
            this.id = struct.id;
            this.value = struct.value;
            this.thumbnail = struct.thumbnail;
            this.moreInfoUrl = struct.moreInfoUrl;
            this.children = struct.children;
        }

        public Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.id = id;
            return this;
        }

        public Builder value(String value) {
            if (value == null) {
                throw new NullPointerException("Required field 'value' cannot be null");
            }
            this.value = value;
            return this;
        }

        public Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder moreInfoUrl(String moreInfoUrl) {
            this.moreInfoUrl = moreInfoUrl;
            return this;
        }

        /**
         * The list is kept as given. An empty list, unlike null, is written as field 5 with zero
         * elements and reads back as an empty list rather than null.
         */
        public Builder children(List<EventTag2> children) {
            this.children = children;
            return this;
        }

        /**
         * Only id and value are checked; when both are missing, id is the one reported.
         */
        @Override
        public EventTag2 build() {
            if (this.id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            if (this.value == null) {
                throw new IllegalStateException("Required field 'value' is missing");
            }
            return new EventTag2(this);
        }

        /**
         * Clears every field so a reused builder starts empty.
         */
        @Override
        public void reset() {
            this.id = null;
            this.value = null;
            this.thumbnail = null;
            this.moreInfoUrl = null;
            this.children = null;
        }
    }

    private static final class EventTag2Adapter implements Adapter<EventTag2, Builder> {
        /**
         * Optional thumbnail, moreInfoUrl and children are written only when non-null. children
         * goes out as a LIST header holding element type STRUCT and the count. Each child follows,
         * written through EventTag2.ADAPTER, which handles that child's own children before
         * returning.
         */
        @Override
        public void write(Protocol protocol, EventTag2 struct) throws IOException {
            protocol.writeStructBegin("EventTag2");
            protocol.writeFieldBegin("id", 1, TType.STRING);
            protocol.writeString(struct.id);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("value", 2, TType.STRING);
            protocol.writeString(struct.value);
            protocol.writeFieldEnd();
            if (struct.thumbnail != null) {
                protocol.writeFieldBegin("thumbnail", 3, TType.STRING);
                protocol.writeString(struct.thumbnail);
                protocol.writeFieldEnd();
            }
            if (struct.moreInfoUrl != null) {
                protocol.writeFieldBegin("moreInfoUrl", 4, TType.STRING);
                protocol.writeString(struct.moreInfoUrl);
                protocol.writeFieldEnd();
            }
            if (struct.children != null) {
                protocol.writeFieldBegin("children", 5, TType.LIST);
                protocol.writeListBegin(TType.STRUCT, struct.children.size());
                for (EventTag2 _item0 : struct.children) {
                    EventTag2.ADAPTER.write(protocol, _item0);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Reads field headers until STOP, skipping unknown ids and any field whose wire type does
         * not match its id. It then calls build(), which throws if id or value never arrived.
         */
        @Override
        public EventTag2 read(Protocol protocol, Builder _builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
                if (_field.typeId == TType.STOP) {
                    break;
                } else {
                    switch (_field.fieldId) {
                        case 1: {
                            if (_field.typeId == TType.STRING) {
                                String id = protocol.readString();
                                _builder.id(id);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 2: {
                            if (_field.typeId == TType.STRING) {
                                String value = protocol.readString();
                                _builder.value(value);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 3: {
                            if (_field.typeId == TType.STRING) {
                                String thumbnail = protocol.readString();
                                _builder.thumbnail(thumbnail);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 4: {
                            if (_field.typeId == TType.STRING) {
                                String moreInfoUrl = protocol.readString();
                                _builder.moreInfoUrl(moreInfoUrl);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 5: {
                            if (_field.typeId == TType.LIST) {
                                ListMetadata _list0 = protocol.readListBegin();
                                // Each child is decoded by ADAPTER.read(protocol), which makes a
                                // fresh Builder. The child's fields therefore never touch
                                // _builder, which still holds this tag's partly read values. A
                                // tree three levels deep puts three nested read calls on the
                                // stack.
                                List<EventTag2> children = new ArrayList<>(_list0.size);
                                for (int _i1 = 0; _i1 < _list0.size; _i1++) {
                                    EventTag2 _item2 = EventTag2.ADAPTER.read(protocol);
                                    children.add(_item2);
                                }
                                protocol.readListEnd();
                                _builder.children(children);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        default: {
                            ProtocolUtil.skip(protocol, _field.typeId);
                            break;
                        }
                    }
                    // Closes the current field, whether it was read or skipped, before the next
                    // header is read.
                    protocol.readFieldEnd();
                }
            }
            protocol.readStructEnd();
            return _builder.build();
        }

        @Override
        public EventTag2 read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }
    }

    /**
     * The adapter holds no state, so this one instance serves all callers, including its own
     * recursive calls for children.
     */
    public static final Adapter<EventTag2, Builder> ADAPTER = new EventTag2Adapter();
}

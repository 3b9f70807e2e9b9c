/*
 * Holds an immutable request for an event pool and moves it to and from a Thrift protocol. Values
 * are gathered in the nested Builder, whose setters reject null for the four required fields and
 * whose build() checks that all four were set before the private constructor stores them and wraps
 * the sets as read-only views. The adapter writes fields in ascending id order and reads them back
 * into a Builder in whatever order they arrive, ending with build(). A decoded request therefore
 * passes the same required-field checks as one built by hand. The optional categoryId and tagIds
 * stay null when absent.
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
 * An EventPoolRequest represents an immutable
 * request for events
 */
public final class EventPoolRequest2 {
    /**
     * Id of the requested event pool.
     */
    public final String id;

    /**
     * The set of tickets for which the user wants to see events
     */
    public final Set<String> userTickets;

    /**
     * The set of event itemIds that the user has selected as favorites
     */
    public final Set<String> favoriteEventItemIds;

    /**
     * Number of leading results to skip.
     */
    public final Integer skipFirstN;

    /**
     * Optional category filter.
     */
    public final String categoryId;

    /**
     * Optional tag filter.
     */
    public final Set<String> tagIds;

    /**
     * Only build() calls this, after checking that id, userTickets, favoriteEventItemIds and
     * skipFirstN are non-null, so those fields are never null on an instance. Each read-only view
     * sits over the same set object the builder held. tagIds is optional, so a null is kept as
     * null rather than wrapped.
     */
    private EventPoolRequest2(Builder builder) {
        this.id = builder.id;
        this.userTickets = Collections.unmodifiableSet(builder.userTickets);
        this.favoriteEventItemIds = Collections.unmodifiableSet(builder.favoriteEventItemIds);
        this.skipFirstN = builder.skipFirstN;
        this.categoryId = builder.categoryId;
        this.tagIds = (builder.tagIds == null) ? null : Collections.unmodifiableSet(builder.tagIds);
    }

    /**
     * Compares all six fields. The required fields are non-null by construction, so after the ==
     * shortcut their equals is called directly. The optional categoryId and tagIds need the extra
     * null check, and two nulls match through ==. Sets compare by contents, so the iteration order
     * that comes out of decoding does not matter.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventPoolRequest2)) {
            return false;
        }
        EventPoolRequest2 that = (EventPoolRequest2) other;
        return (this.id == that.id || this.id.equals(that.id))
                && (this.userTickets == that.userTickets || this.userTickets.equals(that.userTickets))
                && (this.favoriteEventItemIds == that.favoriteEventItemIds || this.favoriteEventItemIds.equals(that.favoriteEventItemIds))
                && (this.skipFirstN == that.skipFirstN || this.skipFirstN.equals(that.skipFirstN))
                && (this.categoryId == that.categoryId || (this.categoryId != null && this.categoryId.equals(that.categoryId)))
                && (this.tagIds == that.tagIds || (this.tagIds != null && this.tagIds.equals(that.tagIds)));
    }

    /**
     * Mixes every field into one int: start from a seed, XOR in a field's hash, multiply by a
     * constant, and repeat for the next field. The multiplication wraps on int overflow as Java
     * arithmetic does. A null optional field contributes 0, which keeps it consistent with equals
     * treating two nulls as equal. Set hashes are sums of element hashes, so they do not depend on
     * iteration order.
     */
    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= this.id.hashCode();
        code *= 0x811c9dc5;
        code ^= this.userTickets.hashCode();
        code *= 0x811c9dc5;
        code ^= this.favoriteEventItemIds.hashCode();
        code *= 0x811c9dc5;
        code ^= this.skipFirstN.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.categoryId == null) ? 0 : this.categoryId.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tagIds == null) ? 0 : this.tagIds.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    /**
     * Sets print through their own toString, so element order follows set iteration. Null optional
     * fields print as the word null.
     */
    @Override
    public String toString() {
        return "EventPoolRequest2{"
                + "id=" + id
                + ", userTickets=" + userTickets
                + ", favoriteEventItemIds=" + favoriteEventItemIds
                + ", skipFirstN=" + skipFirstN
                + ", categoryId=" + categoryId
                + ", tagIds=" + tagIds
                + "}";
    }

    /**
     * Mutable collector for the six fields; one instance can be reused by calling reset() between
     * structs. Setters for required fields throw NullPointerException at once on null, while
     * build() throws IllegalStateException for a required field that was never set.
     */
    public static final class Builder implements StructBuilder<EventPoolRequest2> {
        private String id;
        private Set<String> userTickets;
        private Set<String> favoriteEventItemIds;
        private Integer skipFirstN;
        private String categoryId;
        private Set<String> tagIds;

        public Builder() {
        }

        /**
         * Starts from an existing request so a few fields can be changed. The sets taken over are
         * the request's read-only views; to change their contents, pass a new set to the setter.
         * build() wraps whatever set is held in a further view.
         */
        public Builder(EventPoolRequest2 struct) {
            this.id = struct.id;
            this.userTickets = struct.userTickets;
            this.favoriteEventItemIds = struct.favoriteEventItemIds;
            this.skipFirstN = struct.skipFirstN;
            this.categoryId = struct.categoryId;
            this.tagIds = struct.tagIds;
        }

        public Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.id = id;
            return this;
        }

        public Builder userTickets(Set<String> userTickets) {
            if (userTickets == null) {
                throw new NullPointerException("Required field 'userTickets' cannot be null");
            }
            this.userTickets = userTickets;
            return this;
        }

        public Builder favoriteEventItemIds(Set<String> favoriteEventItemIds) {
            if (favoriteEventItemIds == null) {
                throw new NullPointerException("Required field 'favoriteEventItemIds' cannot be null");
            }
            this.favoriteEventItemIds = favoriteEventItemIds;
            return this;
        }

        public Builder skipFirstN(Integer skipFirstN) {
            if (skipFirstN == null) {
                throw new NullPointerException("Required field 'skipFirstN' cannot be null");
            }
            this.skipFirstN = skipFirstN;
            return this;
        }

        /**
         * Optional: null is accepted and clears any earlier value, and the writer then leaves
         * field 5 off the wire.
         */
        public Builder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * Optional like categoryId. An empty set is kept as empty and, unlike null, is still
         * written as field 7 with a size of 0.
         */
        public Builder tagIds(Set<String> tagIds) {
            this.tagIds = tagIds;
            return this;
        }

        /**
         * Checks the required fields in declaration order and reports only the first one missing.
         * For example, with nothing set, the message names id. The optional fields may still be
         * null.
         */
        @Override
        public EventPoolRequest2 build() {
            if (this.id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            if (this.userTickets == null) {
                throw new IllegalStateException("Required field 'userTickets' is missing");
            }
            if (this.favoriteEventItemIds == null) {
                throw new IllegalStateException("Required field 'favoriteEventItemIds' is missing");
            }
            if (this.skipFirstN == null) {
                throw new IllegalStateException("Required field 'skipFirstN' is missing");
            }
            return new EventPoolRequest2(this);
        }

        /**
         * Clears all six fields, the optional ones included, so a reused builder carries no value
         * from a previous struct into the next build().
         */
        @Override
        public void reset() {
            this.id = null;
            this.userTickets = null;
            this.favoriteEventItemIds = null;
            this.skipFirstN = null;
            this.categoryId = null;
            this.tagIds = null;
        }
    }

    /**
     * Converts between requests and a Thrift Protocol. The field ids and wire types used in write
     * must match the cases in read, or a field is skipped on decode.
     */
    private static final class EventPoolRequest2Adapter implements Adapter<EventPoolRequest2, Builder> {
        /**
         * Writes required fields 1 to 4 unconditionally and optional fields 5 and 7 only when
         * non-null, so an absent optional field is not on the wire at all. Each set goes out as a
         * header holding element type STRING and the count, then that many strings in the set's
         * iteration order. writeFieldStop emits the marker that ends the reader's loop.
         */
        @Override
        public void write(Protocol protocol, EventPoolRequest2 struct) throws IOException {
            protocol.writeStructBegin("EventPoolRequest2");
            protocol.writeFieldBegin("id", 1, TType.STRING);
            protocol.writeString(struct.id);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("userTickets", 2, TType.SET);
            protocol.writeSetBegin(TType.STRING, struct.userTickets.size());
            for (String _item0 : struct.userTickets) {
                protocol.writeString(_item0);
            }
            protocol.writeSetEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("favoriteEventItemIds", 3, TType.SET);
            protocol.writeSetBegin(TType.STRING, struct.favoriteEventItemIds.size());
            for (String _item0 : struct.favoriteEventItemIds) {
                protocol.writeString(_item0);
            }
            protocol.writeSetEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("skipFirstN", 4, TType.I32);
            protocol.writeI32(struct.skipFirstN);
            protocol.writeFieldEnd();
            if (struct.categoryId != null) {
                protocol.writeFieldBegin("categoryId", 5, TType.STRING);
                protocol.writeString(struct.categoryId);
                protocol.writeFieldEnd();
            }
            if (struct.tagIds != null) {
                protocol.writeFieldBegin("tagIds", 7, TType.SET);
                protocol.writeSetBegin(TType.STRING, struct.tagIds.size());
                for (String _item0 : struct.tagIds) {
                    protocol.writeString(_item0);
                }
                protocol.writeSetEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Loops over field headers until the STOP marker, dispatching on field id. A known id with
         * an unexpected wire type is skipped rather than failing, and unknown ids, 6 included, are
         * skipped as well, so their data is dropped. If an id arrives twice, the later value
         * replaces the earlier one in the builder. Missing required fields surface only at the
         * final build(), as IllegalStateException.
         */
        @Override
        public EventPoolRequest2 read(Protocol protocol, Builder _builder) throws IOException {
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
                            if (_field.typeId == TType.SET) {
                                SetMetadata _set0 = protocol.readSetBegin();
                                // The declared count only sizes the initial capacity. Duplicate
                                // strings on the wire collapse, so the set can end smaller than
                                // the count: the strings a, b, a with a count of 3 give a set of
                                // 2.
                                Set<String> userTickets = new HashSet<>(_set0.size);
                                for (int _i1 = 0; _i1 < _set0.size; _i1++) {
                                    String _item2 = protocol.readString();
                                    userTickets.add(_item2);
                                }
                                protocol.readSetEnd();
                                _builder.userTickets(userTickets);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 3: {
                            if (_field.typeId == TType.SET) {
                                SetMetadata _set0 = protocol.readSetBegin();
                                Set<String> favoriteEventItemIds = new HashSet<>(_set0.size);
                                for (int _i1 = 0; _i1 < _set0.size; _i1++) {
                                    String _item2 = protocol.readString();
                                    favoriteEventItemIds.add(_item2);
                                }
                                protocol.readSetEnd();
                                _builder.favoriteEventItemIds(favoriteEventItemIds);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 4: {
                            if (_field.typeId == TType.I32) {
                                // The primitive int autoboxes to Integer for the builder, so this
                                // value can never be null.
                                int skipFirstN = protocol.readI32();
                                _builder.skipFirstN(skipFirstN);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 5: {
                            if (_field.typeId == TType.STRING) {
                                String categoryId = protocol.readString();
                                _builder.categoryId(categoryId);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 7: {
                            if (_field.typeId == TType.SET) {
                                SetMetadata _set0 = protocol.readSetBegin();
                                Set<String> tagIds = new HashSet<>(_set0.size);
                                for (int _i1 = 0; _i1 < _set0.size; _i1++) {
                                    String _item2 = protocol.readString();
                                    tagIds.add(_item2);
                                }
                                protocol.readSetEnd();
                                _builder.tagIds(tagIds);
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
                    // Every non-STOP field is closed here before the next readFieldBegin, whether
                    // it was read or skipped.
                    protocol.readFieldEnd();
                }
            }
            protocol.readStructEnd();
            // This build() enforces the required fields. With a caller-supplied builder, any field
            // not on the wire keeps whatever value that builder already held.
            return _builder.build();
        }

        /**
         * Uses a fresh builder, so nothing from an earlier decode can leak into the result.
         */
        @Override
        public EventPoolRequest2 read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }
    }

    /**
     * The adapter holds no state, so this one shared instance serves every caller.
     */
    public static final Adapter<EventPoolRequest2, Builder> ADAPTER = new EventPoolRequest2Adapter();
}

/*
 * Represents one card entry as an immutable struct with a required id and four optional strings,
 * serialised through the shared ADAPTER. The Builder rejects a null id both in its setter and in
 * build(), while title, subtitle, thumbnail and overrideLink may stay null. On write, the adapter
 * always emits id and emits each optional string only when it is non-null, so a null field is
 * absent on the wire and reads back as null. On read, it first checks that a field is a string,
 * then dispatches by id and skips anything else; build() then fails if no id arrived.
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
 * One child shown as a card: an event item of a pool, or a pool of an item. The id is required;
 * a child with an overrideLink opens that link instead of its item or pool.
 */
public final class EventChild2 {
    public final String id;

    public final String title;

    public final String subtitle;

    public final String thumbnail;

    public final String overrideLink;

    /**
     * Only Builder.build() calls this, so id is never null here, while the other four may be.
     */
    private EventChild2(Builder builder) {
        this.id = builder.id;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.thumbnail = builder.thumbnail;
        this.overrideLink = builder.overrideLink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventChild2)) {
            return false;
        }
        EventChild2 that = (EventChild2) other;
        // id is compared without a null check because build() guarantees it. Each optional field
        // matches when both sides are null, or when this side is non-null and equals the other, so
        // null against "x" is unequal in either direction.
        return (this.id == that.id || this.id.equals(that.id))
                && (this.title == that.title || (this.title != null && this.title.equals(that.title)))
                && (this.subtitle == that.subtitle || (this.subtitle != null && this.subtitle.equals(that.subtitle)))
                && (this.thumbnail == that.thumbnail || (this.thumbnail != null && this.thumbnail.equals(that.thumbnail)))
                && (this.overrideLink == that.overrideLink || (this.overrideLink != null && this.overrideLink.equals(that.overrideLink)));
    }

    @Override
    public int hashCode() {
        // Uses the same seed, XOR and multiply chain field by field in declaration order. A null
        // optional field adds 0 to its XOR, so that step is only the multiply. Equal structs,
        // nulls included, therefore hash alike.
        int code = 16777619;
        code ^= this.id.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.title == null) ? 0 : this.title.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.thumbnail == null) ? 0 : this.thumbnail.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.overrideLink == null) ? 0 : this.overrideLink.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventChild2{"
                + "id=" + id
                + ", title=" + title
                + ", subtitle=" + subtitle
                + ", thumbnail=" + thumbnail
                + ", overrideLink=" + overrideLink
                + "}";
    }

    public static final class Builder implements StructBuilder<EventChild2> {
        private String id;
        private String title;
        private String subtitle;
        private String thumbnail;
        private String overrideLink;

        public Builder() {
        }

        /**
         * Starts from an existing struct so that single fields can be changed before a new struct
         * is built.
         */
        public Builder(EventChild2 struct) {
            this.id = struct.id;
            this.title = struct.title;
            this.subtitle = struct.subtitle;
            this.thumbnail = struct.thumbnail;
            this.overrideLink = struct.overrideLink;
        }

        public Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.id = id;
            return this;
        }

        /**
         * The optional setters accept null, which clears the field and leaves it off the wire when
         * written.
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder thumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder overrideLink(String overrideLink) {
            this.overrideLink = overrideLink;
            return this;
        }

        @Override
        public EventChild2 build() {
            if (this.id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            return new EventChild2(this);
        }

        /**
         * After a reset, build() throws until id is set again.
         */
        @Override
        public void reset() {
            this.id = null;
            this.title = null;
            this.subtitle = null;
            this.thumbnail = null;
            this.overrideLink = null;
        }
    }

    /**
     * Wire ids: id 1, title 2, subtitle 3, thumbnail 4, overrideLink 24.
     */
    private static final class EventChild2Adapter implements Adapter<EventChild2, Builder> {
        @Override
        public void write(Protocol protocol, EventChild2 struct) throws IOException {
            protocol.writeStructBegin("EventChild2");
            // id is written first and without a guard, since build() has already made sure it is
            // non-null.
            protocol.writeFieldBegin("id", 1, TType.STRING);
            protocol.writeString(struct.id);
            protocol.writeFieldEnd();
            if (struct.title != null) {
                protocol.writeFieldBegin("title", 2, TType.STRING);
                protocol.writeString(struct.title);
                protocol.writeFieldEnd();
            }
            if (struct.subtitle != null) {
                protocol.writeFieldBegin("subtitle", 3, TType.STRING);
                protocol.writeString(struct.subtitle);
                protocol.writeFieldEnd();
            }
            if (struct.thumbnail != null) {
                protocol.writeFieldBegin("thumbnail", 4, TType.STRING);
                protocol.writeString(struct.thumbnail);
                protocol.writeFieldEnd();
            }
            if (struct.overrideLink != null) {
                // The wire id here must stay equal to the case in read() and to the id that peers
                // use; changing only one side makes the field vanish on decode.
                protocol.writeFieldBegin("overrideLink", 24, TType.STRING);
                protocol.writeString(struct.overrideLink);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public EventChild2 read(Protocol protocol, Builder _builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
                if (_field.typeId == TType.STOP) {
                    break;
                }
                // The type is checked before the id, so a non-string field is skipped even when
                // its id is known, and that property stays unset.
                if (_field.typeId != TType.STRING) {
                    ProtocolUtil.skip(protocol, _field.typeId);
                } else {
                    // All fields are strings; unknown ids are skipped.
                    switch (_field.fieldId) {
                        case 1: _builder.id(protocol.readString()); break;
                        case 2: _builder.title(protocol.readString()); break;
                        case 3: _builder.subtitle(protocol.readString()); break;
                        case 4: _builder.thumbnail(protocol.readString()); break;
                        case 24: _builder.overrideLink(protocol.readString()); break;
                        // A string with an unknown id is skipped too, consuming its bytes so the
                        // next readFieldBegin starts at the right place.
                        default: ProtocolUtil.skip(protocol, _field.typeId); break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException when field 1 was absent or not a string. For a repeated
            // id, the last value read wins.
            return _builder.build();
        }

        @Override
        public EventChild2 read(Protocol protocol) throws IOException {
            // A new Builder for each call, so nothing carries over between reads.
            return read(protocol, new Builder());
        }
    }

    public static final Adapter<EventChild2, Builder> ADAPTER = new EventChild2Adapter();
}

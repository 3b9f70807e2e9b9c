/*
 * Holds one category as an immutable pair of non-null strings and moves it to and from the Thrift
 * wire through the shared ADAPTER. A Builder collects id and value, rejects null in its setters,
 * and in build() refuses to make a struct while either is unset, so every instance has both
 * fields. The adapter writes field 1, then field 2, then a stop marker. It reads fields in any
 * order into a Builder and then calls build(), so a message that lacks either string fails with
 * IllegalStateException.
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
 * A category of an event pool, shown as one tab: a required id and display value.
 */
public final class EventCateg2 {
    public final String id;

    public final String value;

    /**
     * Only Builder.build() calls this, after it has checked both fields, so neither field is ever
     * null here.
     */
    private EventCateg2(Builder builder) {
        this.id = builder.id;
        this.value = builder.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventCateg2)) {
            return false;
        }
        EventCateg2 that = (EventCateg2) other;
        // No null checks are needed because build() guarantees both fields; the == test only
        // short-cuts identical references before equals compares the contents.
        return (this.id == that.id || this.id.equals(that.id))
                && (this.value == that.value || this.value.equals(that.value));
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and, for each field in order, XORs in that field's hash and
        // then multiplies by a fixed constant, letting int overflow wrap. Because of the multiply
        // between steps, swapping id and value gives a different code. Equal structs hold equal
        // strings and so get equal codes.
        int code = 16777619;
        code ^= this.id.hashCode();
        code *= 0x811c9dc5;
        code ^= this.value.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventCateg2{"
                + "id=" + id
                + ", value=" + value
                + "}";
    }

    public static final class Builder implements StructBuilder<EventCateg2> {
        private String id;
        private String value;

        public Builder() {
        }

        /**
         * Copies both fields so a changed struct can be built from an existing one; the original
         * struct stays as it is.
         */
        public Builder(EventCateg2 struct) {
            this.id = struct.id;
            this.value = struct.value;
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

        @Override
        public EventCateg2 build() {
            if (this.id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            if (this.value == null) {
                throw new IllegalStateException("Required field 'value' is missing");
            }
            return new EventCateg2(this);
        }

        /**
         * Clears both fields so the builder can be reused; build() then throws until id and value
         * are set again.
         */
        @Override
        public void reset() {
            this.id = null;
            this.value = null;
        }
    }

    private static final class EventCateg2Adapter implements Adapter<EventCateg2, Builder> {
        @Override
        public void write(Protocol protocol, EventCateg2 struct) throws IOException {
            protocol.writeStructBegin("EventCateg2");
            protocol.writeFieldBegin("id", 1, TType.STRING);
            protocol.writeString(struct.id);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("value", 2, TType.STRING);
            protocol.writeString(struct.value);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public EventCateg2 read(Protocol protocol, Builder _builder) throws IOException {
            // Reads fields until the STOP marker. A known id with a non-string type, or an unknown
            // id, is skipped whole by ProtocolUtil.skip, which keeps the stream aligned for the
            // next field. A repeated id overwrites the earlier value.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
                if (_field.typeId == TType.STOP) {
                    break;
                }
                switch (_field.fieldId) {
                    case 1: {
                        if (_field.typeId == TType.STRING) {
                            _builder.id(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, _field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (_field.typeId == TType.STRING) {
                            _builder.value(protocol.readString());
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
                // Each readFieldBegin must be matched here before the next one, for skipped fields
                // too.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if no usable id or value arrived, for example when
            // field 1 came as an I32 and was skipped.
            return _builder.build();
        }

        @Override
        public EventCateg2 read(Protocol protocol) throws IOException {
            // A fresh Builder for each call keeps values from earlier reads out of the result.
            return read(protocol, new Builder());
        }
    }

    /**
     * The adapter class keeps no fields, so this one instance serves every read and write.
     */
    public static final Adapter<EventCateg2, Builder> ADAPTER = new EventCateg2Adapter();
}

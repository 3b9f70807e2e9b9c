/*
 * Holds an immutable thumbnail setting made of a style, a width percentage and a maximum
 * dimension, and moves it to and from a Thrift protocol. All three fields are required: the
 * Builder setters reject null, and build() checks that each was set. The style travels as its int
 * value and is turned back into an EventThumbnailStyle with findByValue on read. The other two
 * travel as a double and an i32.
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
 * An EventThumbnailConfig represents an immutable configuration
 */
public final class EventThumbnailConfig2 {
    public final EventThumbnailStyle thumbnailStyle;

    public final Double widthPercentage;

    public final Integer maxDimension;

    /**
     * All three fields are non-null here, because only build() calls this, after checking them.
     */
    private EventThumbnailConfig2(Builder builder) {
        this.thumbnailStyle = builder.thumbnailStyle;
        this.widthPercentage = builder.widthPercentage;
        this.maxDimension = builder.maxDimension;
    }

    /**
     * No field can be null, so each is compared directly after the == shortcut. widthPercentage
     * uses Double.equals, which treats NaN as equal to NaN and 0.0 as different from -0.0.
     * thumbnailStyle is an enum, so identity alone decides.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof EventThumbnailConfig2)) {
            return false;
        }
        EventThumbnailConfig2 that = (EventThumbnailConfig2) other;
        return (this.thumbnailStyle == that.thumbnailStyle || this.thumbnailStyle.equals(that.thumbnailStyle))
                && (this.widthPercentage == that.widthPercentage || this.widthPercentage.equals(that.widthPercentage))
                && (this.maxDimension == that.maxDimension || this.maxDimension.equals(that.maxDimension));
    }

    /**
     * Applies a seed, then an XOR and a multiply for each field. The enum's hashCode is its
     * identity hash, so this value can differ between JVM runs even for equal configs.
     */
    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= this.thumbnailStyle.hashCode();
        code *= 0x811c9dc5;
        code ^= this.widthPercentage.hashCode();
        code *= 0x811c9dc5;
        code ^= this.maxDimension.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    /**
     * All three values always print, because none can be null.
     */
    @Override
    public String toString() {
        return "EventThumbnailConfig2{"
                + "thumbnailStyle=" + thumbnailStyle
                + ", widthPercentage=" + widthPercentage
                + ", maxDimension=" + maxDimension
                + "}";
    }

    /**
     * Mutable collector. Each setter throws NullPointerException on null, and build() throws
     * IllegalStateException for the first of thumbnailStyle, widthPercentage and maxDimension that
     * is still unset.
     */
    public static final class Builder implements StructBuilder<EventThumbnailConfig2> {
        private EventThumbnailStyle thumbnailStyle;
        private Double widthPercentage;
        private Integer maxDimension;

        public Builder() {
        }

        /**
         * Takes over the three values so a config can be changed field by field and rebuilt.
         */
        public Builder(EventThumbnailConfig2 struct) {
            this.thumbnailStyle = struct.thumbnailStyle;
            this.widthPercentage = struct.widthPercentage;
            this.maxDimension = struct.maxDimension;
        }

        public Builder thumbnailStyle(EventThumbnailStyle thumbnailStyle) {
            if (thumbnailStyle == null) {
                throw new NullPointerException("Required field 'thumbnailStyle' cannot be null");
            }
            this.thumbnailStyle = thumbnailStyle;
            return this;
        }

        public Builder widthPercentage(Double widthPercentage) {
            if (widthPercentage == null) {
                throw new NullPointerException("Required field 'widthPercentage' cannot be null");
            }
            this.widthPercentage = widthPercentage;
            return this;
        }

        public Builder maxDimension(Integer maxDimension) {
            if (maxDimension == null) {
                throw new NullPointerException("Required field 'maxDimension' cannot be null");
            }
            this.maxDimension = maxDimension;
            return this;
        }

        /**
         * Checks in the order thumbnailStyle, widthPercentage, maxDimension, so with nothing set
         * the message names thumbnailStyle.
         */
        @Override
        public EventThumbnailConfig2 build() {
            if (this.thumbnailStyle == null) {
                throw new IllegalStateException("Required field 'thumbnailStyle' is missing");
            }
            if (this.widthPercentage == null) {
                throw new IllegalStateException("Required field 'widthPercentage' is missing");
            }
            if (this.maxDimension == null) {
                throw new IllegalStateException("Required field 'maxDimension' is missing");
            }
            return new EventThumbnailConfig2(this);
        }

        /**
         * Clears all three fields so a reused builder starts empty.
         */
        @Override
        public void reset() {
            this.thumbnailStyle = null;
            this.widthPercentage = null;
            this.maxDimension = null;
        }
    }

    private static final class EventThumbnailConfig2Adapter implements Adapter<EventThumbnailConfig2, Builder> {
        /**
         * Writes all three fields without null checks, since none can be null. The style goes out
         * as its int value rather than its name; RECTANGLE, for example, is written as 10.
         */
        @Override
        public void write(Protocol protocol, EventThumbnailConfig2 struct) throws IOException {
            protocol.writeStructBegin("EventThumbnailConfig2");
            protocol.writeFieldBegin("thumbnailStyle", 1, TType.I32);
            protocol.writeI32(struct.thumbnailStyle.value);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("widthPercentage", 2, TType.DOUBLE);
            protocol.writeDouble(struct.widthPercentage);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("maxDimension", 3, TType.I32);
            protocol.writeI32(struct.maxDimension);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Reads field headers until STOP, skipping unknown ids and mismatched wire types. build()
         * at the end throws if any of the three fields never arrived.
         */
        @Override
        public EventThumbnailConfig2 read(Protocol protocol, Builder _builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata _field = protocol.readFieldBegin();
                if (_field.typeId == TType.STOP) {
                    break;
                } else {
                    switch (_field.fieldId) {
                        case 1: {
                            if (_field.typeId == TType.I32) {
                                // findByValue returns null for an int with no matching style, such
                                // as 20. The setter below then throws NullPointerException, so
                                // such a value ends the decode instead of being skipped.
                                EventThumbnailStyle thumbnailStyle = EventThumbnailStyle.findByValue(protocol.readI32());
                                
                                _builder.thumbnailStyle(thumbnailStyle);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 2: {
                            if (_field.typeId == TType.DOUBLE) {
                                // The primitive double autoboxes to Double. No range is checked,
                                // so any value is kept, including a negative one.
                                double widthPercentage = protocol.readDouble();
                                _builder.widthPercentage(widthPercentage);
                            } else {
                                ProtocolUtil.skip(protocol, _field.typeId);
                            }
                            break;
                        }
                        case 3: {
                            if (_field.typeId == TType.I32) {
                                // No range is checked here either; zero and negative values pass
                                // through to the config unchanged.
                                int maxDimension = protocol.readI32();
                                _builder.maxDimension(maxDimension);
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
                    protocol.readFieldEnd();
                }
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if any required field was absent from the stream.
            return _builder.build();
        }

        /**
         * Uses a fresh builder, so nothing from an earlier decode leaks into the result.
         */
        @Override
        public EventThumbnailConfig2 read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }
    }

    /**
     * The adapter holds no state, so this one shared instance serves every caller.
     */
    public static final Adapter<EventThumbnailConfig2, Builder> ADAPTER = new EventThumbnailConfig2Adapter();
}

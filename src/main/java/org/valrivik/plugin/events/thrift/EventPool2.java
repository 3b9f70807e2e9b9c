/*
 * Holds one immutable record and converts it to and from a Thrift protocol through Microsoft
 * Thrifty. The record has three required strings, an optional category string, an optional set of
 * tag strings, a required list of EventChild2 entries and a required EventChildConfig2. Values
 * enter only through Builder. Its setters reject null for required fields, and build() checks that
 * every required field was set before the private constructor wraps the collections read-only. The
 * shared ADAPTER writes each field under its numeric id and reads fields back by id into a
 * Builder, then calls build(). Nested EventChild2 and EventChildConfig2 values go through their
 * own ADAPTER instances.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.SetMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EventPool2 {
    /**
     * Codec instance shared by every caller; the adapter class has no fields, so one instance
     * serves all reads and writes.
     */
    public static final Adapter<EventPool2, Builder> ADAPTER = new EventPool2Adapter();

    public final String id;

    public final String title;

    public final String noResultText;

    public final String categoryId;

    /**
     * Null when no tag set was supplied, which differs from an empty set: a null set is left out
     * on write, while an empty set is written with a count of 0.
     */
    public final Set<String> tagIds;

    /**
     * Never null once built, but it may be empty.
     */
    public final List<EventChild2> childrenItems;

    public final EventChildConfig2 childrenConfig;

    private EventPool2(
            Builder builder) {
        this.id = builder.id;
        this.title = builder.title;
        this.noResultText = builder.noResultText;
        this.categoryId = builder.categoryId;
        // Collections.unmodifiableSet returns a read-only view, not a copy, so the struct shares
        // the set object the builder held. Changes made to that set through other references still
        // show through. A null set stays null rather than becoming empty.
        this.tagIds = builder.tagIds == null ? null : Collections.unmodifiableSet(builder.tagIds);
        // No null test is needed here because build() has already rejected a null list.
        this.childrenItems = Collections.unmodifiableList(builder.childrenItems);
        this.childrenConfig = builder.childrenConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof EventPool2)) return false;
        EventPool2 that = (EventPool2) other;
        // Required fields call equals directly because build() guarantees they are non-null. The
        // optional categoryId and tagIds are null-guarded, so two nulls match only through the ==
        // test. Collections compare by contents: two lists holding equal children in the same
        // order are equal.
        return (this.id == that.id || (this.id.equals(that.id)))
            && (this.title == that.title || (this.title.equals(that.title)))
            && (this.noResultText == that.noResultText || (this.noResultText.equals(that.noResultText)))
            && (this.categoryId == that.categoryId || (this.categoryId != null && this.categoryId.equals(that.categoryId)))
            && (this.tagIds == that.tagIds || (this.tagIds != null && this.tagIds.equals(that.tagIds)))
            && (this.childrenItems == that.childrenItems || (this.childrenItems.equals(that.childrenItems)))
            && (this.childrenConfig == that.childrenConfig || (this.childrenConfig.equals(that.childrenConfig)));
    }

    @Override
    public int hashCode() {
        // Folds each field into the running value in declaration order by XOR and then
        // multiplication with the fixed constant. A null optional field contributes 0. int
        // overflow in the multiplication simply wraps, which does no harm to a hash.
        int code = 16777619;
        code ^= this.id.hashCode();
        code *= 0x811c9dc5;
        code ^= this.title.hashCode();
        code *= 0x811c9dc5;
        code ^= this.noResultText.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.categoryId == null) ? 0 : this.categoryId.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tagIds == null) ? 0 : this.tagIds.hashCode();
        code *= 0x811c9dc5;
        code ^= this.childrenItems.hashCode();
        code *= 0x811c9dc5;
        code ^= this.childrenConfig.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        // Optional fields are printed even when null, and the set and list print their full
        // contents.
        return "EventPool2{"
            + "id=" + id
            + ", title=" + title
            + ", noResultText=" + noResultText
            + ", categoryId=" + categoryId
            + ", tagIds=" + tagIds
            + ", childrenItems=" + childrenItems
            + ", childrenConfig=" + childrenConfig
            + "}";
    }

    /**
     * Writes fields in the order below and decodes them by field id, so the position of a field on
     * the wire does not matter to read.
     */
    private static final class EventPool2Adapter implements Adapter<EventPool2, Builder> {
        @Override
        public void write(Protocol protocol, EventPool2 struct) throws IOException {
            // Required fields are written unconditionally, which holds only because build()
            // refuses to create a struct with any of them null.
            protocol.writeStructBegin("EventPool2");
            protocol.writeFieldBegin("id", 1, TType.STRING);
            protocol.writeString(struct.id);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("title", 2, TType.STRING);
            protocol.writeString(struct.title);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("noResultText", 3, TType.STRING);
            protocol.writeString(struct.noResultText);
            protocol.writeFieldEnd();
            // Optional fields are written only when set, so a null categoryId or tagIds is absent
            // on the wire and reads back as null. categoryId goes out under id 6 before tagIds
            // under id 5; the reader matches by id, so this order is harmless.
            if (struct.categoryId != null) {
                protocol.writeFieldBegin("categoryId", 6, TType.STRING);
                protocol.writeString(struct.categoryId);
                protocol.writeFieldEnd();
            }
            if (struct.tagIds != null) {
                protocol.writeFieldBegin("tagIds", 5, TType.SET);
                // The set header carries the element type and the count, and the reader presizes
                // its HashSet from that count.
                protocol.writeSetBegin(TType.STRING, struct.tagIds.size());
                for (String _item0 : struct.tagIds) {
                    protocol.writeString(_item0);
                }
                protocol.writeSetEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin("childrenItems", 8, TType.LIST);
            // The list header announces struct elements and their count; each child is then
            // written as a full nested struct by its own adapter.
            protocol.writeListBegin(TType.STRUCT, struct.childrenItems.size());
            for (EventChild2 _item0 : struct.childrenItems) {
                EventChild2.ADAPTER.write(protocol, _item0);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("childrenConfig", 9, TType.STRUCT);
            EventChildConfig2.ADAPTER.write(protocol, struct.childrenConfig);
            protocol.writeFieldEnd();
            // The stop marker ends the field sequence, and read() loops until it sees it.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public EventPool2 read(Protocol protocol, Builder builder) throws IOException {
            // Reads field headers until STOP and dispatches on the field id. A known id with an
            // unexpected wire type, or an unknown id, is passed to ProtocolUtil.skip, so
            // unrecognised data is stepped over instead of failing. If a field id appears twice,
            // the later value replaces the earlier one in the builder.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == TType.STOP) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == TType.STRING) {
                            String id = protocol.readString();
                            builder.id(id);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == TType.STRING) {
                            String title = protocol.readString();
                            builder.title(title);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == TType.STRING) {
                            String noResultText = protocol.readString();
                            builder.noResultText(noResultText);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == TType.STRING) {
                            String categoryId = protocol.readString();
                            builder.categoryId(categoryId);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == TType.SET) {
                            SetMetadata tagIdsMetadata = protocol.readSetBegin();
                            // Duplicate strings collapse in the HashSet, so the set can end up
                            // with fewer entries than the header count. For example, a header
                            // count of 3 with tags a, b, a yields a set of two.
                            Set<String> tagIds = new HashSet<String>(tagIdsMetadata.size);
                            for (int i_tagIds = 0; i_tagIds < tagIdsMetadata.size; i_tagIds++) {
                                String _item0 = protocol.readString();
                                tagIds.add(_item0);
                            }
                            protocol.readSetEnd();
                            builder.tagIds(tagIds);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == TType.LIST) {
                            ListMetadata childrenItemsMetadata = protocol.readListBegin();
                            // Children keep their wire order; each element is a whole nested
                            // struct parsed by EventChild2.ADAPTER.
                            List<EventChild2> childrenItems = new ArrayList<EventChild2>(childrenItemsMetadata.size);
                            for (int i_childrenItems = 0; i_childrenItems < childrenItemsMetadata.size; i_childrenItems++) {
                                EventChild2 _item0;
                                _item0 = EventChild2.ADAPTER.read(protocol);
                                childrenItems.add(_item0);
                            }
                            protocol.readListEnd();
                            builder.childrenItems(childrenItems);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == TType.STRUCT) {
                            EventChildConfig2 childrenConfig;
                            childrenConfig = EventChildConfig2.ADAPTER.read(protocol);
                            builder.childrenConfig(childrenConfig);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // Runs for every non-STOP field, whether it was parsed or skipped, so each
                // readFieldBegin is paired with a readFieldEnd.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if id, title, noResultText, childrenItems or
            // childrenConfig never arrived; a missing categoryId or tagIds just stays null.
            return builder.build();
        }

        @Override
        public EventPool2 read(Protocol protocol) throws IOException {
            // Uses a fresh builder on each call so no values carry over. A builder passed to the
            // two-argument read is not reset there, so any field absent from the new input keeps
            // whatever value that builder already held.
            return read(protocol, new Builder());
        }
    }

    /**
     * Collects values before build(). A required setter throws NullPointerException on null at
     * once, while build() throws IllegalStateException for a required field that was never set.
     */
    public static final class Builder implements StructBuilder<EventPool2> {
        private String id;

        private String title;

        private String noResultText;

        private String categoryId;

        private Set<String> tagIds;

        private List<EventChild2> childrenItems;

        private EventChildConfig2 childrenConfig;

        public Builder() {
        }

        /**
         * Copies references only. The collections taken from the struct are read-only views, so
         * this builder cannot change them in place; they can only be replaced through the setters.
         */
        public Builder(EventPool2 struct) {
            this.id = struct.id;
            this.title = struct.title;
            this.noResultText = struct.noResultText;
            this.categoryId = struct.categoryId;
            this.tagIds = struct.tagIds;
            this.childrenItems = struct.childrenItems;
            this.childrenConfig = struct.childrenConfig;
        }

        public Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Required field 'title' cannot be null");
            }
            this.title = title;
            return this;
        }

        public Builder noResultText(String noResultText) {
            if (noResultText == null) {
                throw new NullPointerException("Required field 'noResultText' cannot be null");
            }
            this.noResultText = noResultText;
            return this;
        }

        /**
         * Optional, so null is accepted and clears any earlier category.
         */
        public Builder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        /**
         * Stored as given with no copy, so the built struct wraps this same set object.
         */
        public Builder tagIds(Set<String> tagIds) {
            this.tagIds = tagIds;
            return this;
        }

        public Builder childrenItems(List<EventChild2> childrenItems) {
            if (childrenItems == null) {
                throw new NullPointerException("Required field 'childrenItems' cannot be null");
            }
            this.childrenItems = childrenItems;
            return this;
        }

        public Builder childrenConfig(EventChildConfig2 childrenConfig) {
            if (childrenConfig == null) {
                throw new NullPointerException("Required field 'childrenConfig' cannot be null");
            }
            this.childrenConfig = childrenConfig;
            return this;
        }

        @Override
        public EventPool2 build() {
            if (id == null) {
                throw new IllegalStateException("Required field 'id' is missing");
            }
            if (title == null) {
                throw new IllegalStateException("Required field 'title' is missing");
            }
            if (noResultText == null) {
                throw new IllegalStateException("Required field 'noResultText' is missing");
            }
            if (childrenItems == null) {
                throw new IllegalStateException("Required field 'childrenItems' is missing");
            }
            if (childrenConfig == null) {
                throw new IllegalStateException("Required field 'childrenConfig' is missing");
            }
            return new EventPool2(this);
        }

        @Override
        public void reset() {
            this.id = null;
            this.title = null;
            this.noResultText = null;
            this.categoryId = null;
            this.tagIds = null;
            this.childrenItems = null;
            this.childrenConfig = null;
        }
    }
}

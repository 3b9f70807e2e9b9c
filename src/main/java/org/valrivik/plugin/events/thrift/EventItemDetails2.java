/*
 * Holds one immutable section of an event item: an optional title and a required list of
 * EventItemLink2 values, encoded to and from Thrift through Thrifty. The nested adapter writes
 * sectionTitle only when set and always writes links. Reading fills a Builder by field id and
 * finishes with build(), which rejects a missing links list. EventItem2 reads and writes each
 * element of its details list through this type's ADAPTER.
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

public final class EventItemDetails2 {
  public static final Adapter<EventItemDetails2, Builder> ADAPTER = new EventItemDetails2Adapter();

  public final String sectionTitle;

  /**
   * Required, field id 2; never null in a built instance, and a read-only view over the list
   * handed to the builder rather than a copy.
   */
  public final List<EventItemLink2> links;

  private EventItemDetails2(Builder builder) {
    this.sectionTitle = builder.sectionTitle;
    this.links = Collections.unmodifiableList(builder.links);
  }

  /**
   * Title matches when both are null or equal; links are compared element by element in order,
   * with no null check since build() requires them.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (other instanceof EventItemDetails2) {
      EventItemDetails2 that = (EventItemDetails2) other;
      return (this.sectionTitle == that.sectionTitle || (this.sectionTitle != null && this.sectionTitle.equals(that.sectionTitle)))
        && (this.links == that.links || this.links.equals(that.links));
    }
    return false;
  }

  /**
   * Same seed, XOR and multiply mixing as EventItem2; a null title adds 0 but still goes through
   * the multiply.
   */
  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= (this.sectionTitle == null) ? 0 : this.sectionTitle.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.links.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "EventItemDetails2{"
      + "sectionTitle=" + sectionTitle
      + ", links=" + links
      + "}";
  }

  private static final class EventItemDetails2Adapter implements Adapter<EventItemDetails2, Builder> {
    @Override
    public void write(Protocol protocol, EventItemDetails2 struct) throws IOException {
      protocol.writeStructBegin("EventItemDetails2");
      if (struct.sectionTitle != null) {
        protocol.writeFieldBegin("sectionTitle", 1, TType.STRING);
        protocol.writeString(struct.sectionTitle);
        protocol.writeFieldEnd();
      }
      // Always written, count first, even when the list is empty.
      protocol.writeFieldBegin("links", 2, TType.LIST);
      protocol.writeListBegin(TType.STRUCT, struct.links.size());
      for (EventItemLink2 _item : struct.links) {
        EventItemLink2.ADAPTER.write(protocol, _item);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Reads headers until STOP, taking id 1 only as STRING and id 2 only as LIST. Anything else is
     * skipped so the stream stays aligned, and a repeated id overwrites the earlier value.
     */
    @Override
    public EventItemDetails2 read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.STRING) {
              String sectionTitle = protocol.readString();
              builder.sectionTitle(sectionTitle);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          case 2: {
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata = protocol.readListBegin();
              List<EventItemLink2> links = new ArrayList<EventItemLink2>(listMetadata.size);
              // Reads exactly the declared number of link structs, each through
              // EventItemLink2.ADAPTER.
              for (int i___ = 0; i___ < listMetadata.size; i___++) {
                EventItemLink2 _item = EventItemLink2.ADAPTER.read(protocol);
                links.add(_item);
              }
              protocol.readListEnd();
              builder.links(links);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            };
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException when no usable links field appeared, for example when the
      // stream holds only field 1.
      return builder.build();
    }

    @Override
    public EventItemDetails2 read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  /**
   * The links setter rejects null immediately, and build() rejects links that were never set;
   * sectionTitle may stay null.
   */
  public static final class Builder implements StructBuilder<EventItemDetails2> {
    private String sectionTitle;

    private List<EventItemLink2> links;

    public Builder() {
    }

    public Builder(EventItemDetails2 struct) {
        this.sectionTitle = struct.sectionTitle;
        this.links = struct.links;
    }

    public Builder sectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
        return this;
    }

    public Builder links(List<EventItemLink2> links) {
        if (links == null) {
            throw new NullPointerException("Required field 'links' cannot be null");
        }
        this.links = links;
        return this;
    }

    @Override
    public EventItemDetails2 build() {
      if (this.links == null) {
        throw new IllegalStateException("Required field 'links' is missing");
      }
      return new EventItemDetails2(this);
    }

    /**
     * Clears both fields for reuse; links must be set again before build() succeeds.
     */
    @Override
    public void reset() {
      this.sectionTitle = null;
      this.links = null;
    }
  }
}

/*
 * Holds a reply made of a required integer status plus an optional EventItem, a map of EventPool
 * values keyed by long, a map of strings keyed by int and a map of strings keyed by string, and
 * serializes it over a Thrift protocol. The Builder requires only status; build wraps each
 * non-null map in an unmodifiable view and leaves absent maps null. The adapter writes status as
 * field 1 and each optional member only when non-null, under ids 2, 3, 5 and 6, handing nested
 * structs to EventItem.ADAPTER and EventPool.ADAPTER. Reading dispatches on field id and skips
 * anything unrecognized or of the wrong wire type.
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

public final class EventItemReply {
  public static final Adapter<EventItemReply, Builder> ADAPTER = new EventItemReplyAdapter();

  /**
   * Plain integer rather than an enum; never null after build.
   */
  public final Integer status;

  public final EventItem eventItem;

  public final Map<Long, EventPool> childrenPools;

  public final Map<Integer, String> categs;

  public final Map<String, String> tags;

  private EventItemReply(Builder builder) {
    this.status = builder.status;
    this.eventItem = builder.eventItem;
    // A null map stays null instead of becoming empty, so absent and empty differ: an empty map is
    // written as its field with size 0, while a null one is not written at all.
    this.childrenPools = builder.childrenPools == null ? null : Collections.unmodifiableMap(builder.childrenPools);
    this.categs = builder.categs == null ? null : Collections.unmodifiableMap(builder.categs);
    this.tags = builder.tags == null ? null : Collections.unmodifiableMap(builder.tags);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof EventItemReply)) {
      return false;
    }
    EventItemReply o = (EventItemReply) other;
    // Only status is dereferenced directly; every optional member is compared with a null-aware
    // test where two nulls count as equal.
    return (this.status == o.status || this.status.equals(o.status))
         && ((this.eventItem == o.eventItem) || (this.eventItem != null && this.eventItem.equals(o.eventItem)))
         && ((this.childrenPools == o.childrenPools) || (this.childrenPools != null && this.childrenPools.equals(o.childrenPools)))
         && ((this.categs == o.categs) || (this.categs != null && this.categs.equals(o.categs)))
         && ((this.tags == o.tags) || (this.tags != null && this.tags.equals(o.tags)));
  }

  @Override
  public int hashCode() {
    int hash = 16777619;
    // Each member is folded in order by xor then multiply; a null member contributes 0, keeping
    // the result consistent with equals.
    hash ^= this.status.hashCode();
    hash *= 0x811C9DC5;
    hash ^= (this.eventItem == null) ? 0 : this.eventItem.hashCode();
    hash *= 0x811C9DC5;
    hash ^= (this.childrenPools == null) ? 0 : this.childrenPools.hashCode();
    hash *= 0x811C9DC5;
    hash ^= (this.categs == null) ? 0 : this.categs.hashCode();
    hash *= 0x811C9DC5;
    hash ^= (this.tags == null) ? 0 : this.tags.hashCode();
    hash *= 0x811C9DC5;
    return hash;
  }

  @Override
  public String toString() {
    return "EventItemReply{"
         + "status=" + this.status
         + ", eventItem=" + this.eventItem
         + ", childrenPools=" + this.childrenPools
         + ", categs=" + this.categs
         + ", tags=" + this.tags
         + "}";
  }

  private static final class EventItemReplyAdapter implements Adapter<EventItemReply, Builder> {
    @Override
    public void write(Protocol protocol, EventItemReply struct) throws IOException {
      protocol.writeStructBegin("EventItemReply");
      protocol.writeFieldBegin("status", 1, TType.I32);
      // status is unboxed here; build guarantees it is set.
      protocol.writeI32(struct.status);
      protocol.writeFieldEnd();
      if (struct.eventItem != null) {
        protocol.writeFieldBegin("eventItem", 2, TType.STRUCT);
        EventItem.ADAPTER.write(protocol, struct.eventItem);
        protocol.writeFieldEnd();
      }
      if (struct.childrenPools != null) {
        protocol.writeFieldBegin("childrenPools", 3, TType.MAP);
        // The header gives key type, value type and entry count, then each entry is a key followed
        // by its value; two pools become a header of (I64, STRUCT, 2) and then key, pool, key,
        // pool.
        protocol.writeMapBegin(TType.I64, TType.STRUCT, struct.childrenPools.size());
        for (Map.Entry<Long, EventPool> _item0 : struct.childrenPools.entrySet()) {
          Long _key1 = _item0.getKey();
          EventPool _val2 = _item0.getValue();
          protocol.writeI64(_key1);
          EventPool.ADAPTER.write(protocol, _val2);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.categs != null) {
        // Ids go from 3 to 5; an incoming field 4 falls to the default branch and is skipped.
        protocol.writeFieldBegin("categs", 5, TType.MAP);
        protocol.writeMapBegin(TType.I32, TType.STRING, struct.categs.size());
        for (Map.Entry<Integer, String> _item3 : struct.categs.entrySet()) {
          Integer _key4 = _item3.getKey();
          String _val5 = _item3.getValue();
          protocol.writeI32(_key4);
          protocol.writeString(_val5);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      if (struct.tags != null) {
        protocol.writeFieldBegin("tags", 6, TType.MAP);
        protocol.writeMapBegin(TType.STRING, TType.STRING, struct.tags.size());
        for (Map.Entry<String, String> _item6 : struct.tags.entrySet()) {
          String _key7 = _item6.getKey();
          String _val8 = _item6.getValue();
          protocol.writeString(_key7);
          protocol.writeString(_val8);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventItemReply read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();

      while (true) {
        FieldMetadata metadata = protocol.readFieldBegin();
        if (metadata.typeId == TType.STOP) {
          break;
        }

        switch (metadata.fieldId) {
          case 1:
            if (metadata.typeId == TType.I32) {
              Integer status = protocol.readI32();
              builder.status(status);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 2:
            if (metadata.typeId == TType.STRUCT) {
              // The nested struct is decoded with its own adapter and a fresh builder, then stored
              // as is.
              EventItem eventItem = EventItem.ADAPTER.read(protocol);
              builder.eventItem(eventItem);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 3:
            if (metadata.typeId == TType.MAP) {
              MapMetadata mapMetadata = protocol.readMapBegin();
              // Sized from the declared count; a repeated key keeps the last value read, so the
              // map can end up smaller than mapMetadata.size.
              Map<Long, EventPool> map = new HashMap<Long, EventPool>(mapMetadata.size);
              for (int i0 = 0; i0 < mapMetadata.size; i0++) {
                Long _key9;
                EventPool _val10;
                _key9 = protocol.readI64();
                _val10 = EventPool.ADAPTER.read(protocol);
                map.put(_key9, _val10);
              }
              protocol.readMapEnd();
              builder.childrenPools(map);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 5:
            if (metadata.typeId == TType.MAP) {
              MapMetadata mapMetadata = protocol.readMapBegin();
              // Same pattern as field 3: keys are read as i32 and values as strings, one pair per
              // declared entry.
              Map<Integer, String> map = new HashMap<Integer, String>(mapMetadata.size);
              for (int i0 = 0; i0 < mapMetadata.size; i0++) {
                Integer _key11;
                String _val12;
                _key11 = protocol.readI32();
                _val12 = protocol.readString();
                map.put(_key11, _val12);
              }
              protocol.readMapEnd();
              builder.categs(map);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 6:
            if (metadata.typeId == TType.MAP) {
              MapMetadata mapMetadata = protocol.readMapBegin();
              // String keys and values are read in pairs; a repeated key overwrites the earlier
              // value.
              Map<String, String> map = new HashMap<String, String>(mapMetadata.size);
              for (int i0 = 0; i0 < mapMetadata.size; i0++) {
                String _key13;
                String _val14;
                _key13 = protocol.readString();
                _val14 = protocol.readString();
                map.put(_key13, _val14);
              }
              protocol.readMapEnd();
              builder.tags(map);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, metadata.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Only a missing status makes build fail; every other field may be absent.
      return builder.build();
    }

    @Override
    public EventItemReply read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<EventItemReply> {
    private Integer status;

    private EventItem eventItem;

    private Map<Long, EventPool> childrenPools;

    private Map<Integer, String> categs;

    private Map<String, String> tags;

    public Builder() {
    }

    /**
     * Copies references, so maps taken from an existing reply are its read-only views; to change
     * one, pass a new map to the setter.
     */
    public Builder(EventItemReply struct) {
      this.status = struct.status;
      this.eventItem = struct.eventItem;
      this.childrenPools = struct.childrenPools;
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
     * Null is allowed and makes write leave out field 2.
     */
    public Builder eventItem(EventItem eventItem) {
      this.eventItem = eventItem;
      return this;
    }

    /**
     * Stored as given, not copied; the built reply sees later changes to this map through its
     * read-only view.
     */
    public Builder childrenPools(Map<Long, EventPool> childrenPools) {
      this.childrenPools = childrenPools;
      return this;
    }

    /**
     * Null is allowed and makes write leave out field 5.
     */
    public Builder categs(Map<Integer, String> categs) {
      this.categs = categs;
      return this;
    }

    /**
     * Null is allowed and makes write leave out field 6.
     */
    public Builder tags(Map<String, String> tags) {
      this.tags = tags;
      return this;
    }

    @Override
    public EventItemReply build() {
      // status is the one member checked here; the optional members may all be null.
      if (this.status == null) {
        throw new IllegalStateException("Required field 'status' is missing");
      }
      return new EventItemReply(this);
    }

    @Override
    public void reset() {
      // Clears every member; build then fails until status is set again.
      this.status = null;
      this.eventItem = null;
      this.childrenPools = null;
      this.categs = null;
      this.tags = null;
    }
  }
}

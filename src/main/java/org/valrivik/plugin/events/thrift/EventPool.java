/*
 * Models a struct with no fields: every instance equals every other, and all share one hash value.
 * Its adapter writes only an empty struct, a bare field stop. Reading skips whatever fields the
 * stream holds, so any EventPool encoding, with or without extra fields, reads back as an equal
 * empty instance.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

public final class EventPool {
  public static final Adapter<EventPool, Builder> ADAPTER = new EventPoolAdapter();

  private EventPool(Builder builder) {
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    return other instanceof EventPool;
  }

  @Override
  public int hashCode() {
    // A fixed value, since there are no fields to mix in; it keeps hashCode consistent with
    // equals, which treats all instances as equal.
    int code = 16777619;
    return code;
  }

  @Override
  public String toString() {
    return "EventPool{}";
  }


  public static final class Builder implements StructBuilder<EventPool> {
    public Builder() {
    }

    public Builder(EventPool struct) {
    }

    @Override
    public EventPool build() {
      return new EventPool(this);
    }

    @Override
    public void reset() {
    }
  }

  private static final class EventPoolAdapter implements Adapter<EventPool, Builder> {
    @Override
    public void write(Protocol protocol, EventPool struct) throws IOException {
      protocol.writeStructBegin("EventPool");
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventPool read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        // With no known field ids, every field is skipped whatever its type.
        ProtocolUtil.skip(protocol, field.typeId);
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public EventPool read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}

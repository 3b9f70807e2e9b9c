/*
 * Holds an immutable pair of a required text string and an optional url string, and converts it to
 * and from a Thrift protocol stream. Values are made through the nested Builder, which rejects a
 * null text when it is set and refuses to build while text is missing. ADAPTER writes text as
 * field 1 and url as field 2 only when url is present, and reads fields by id, skipping unknown
 * ids and mismatched types. equals and hashCode treat url as nullable but rely on text being set,
 * which build guarantees.
 */
package org.valrivik.plugin.events.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class EventItemLink2 {
  /**
   * Shared adapter with no state of its own; callers serialize with ADAPTER.write and deserialize
   * with ADAPTER.read.
   */
  public static final Adapter<EventItemLink2, Builder> ADAPTER = new EventItemLink2Adapter();

  public final String text;

  public final String url;

  private EventItemLink2(Builder builder) {
    this.text = builder.text;
    this.url = builder.url;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof EventItemLink2)) {
      return false;
    }
    EventItemLink2 o = (EventItemLink2) other;
    // text is dereferenced directly because build never lets it be null; url may be null on either
    // side, and two nulls match through the == test.
    return (this.text == o.text || this.text.equals(o.text))
         && ((this.url == o.url) || (this.url != null && this.url.equals(o.url)));
  }

  @Override
  public int hashCode() {
    // Each field is folded in turn by xoring its hash and then multiplying; a null url contributes
    // 0, so equal objects without a url hash alike.
    int hash = 16777619;
    hash ^= this.text.hashCode();
    hash *= 0x811C9DC5;
    hash ^= (this.url == null) ? 0 : this.url.hashCode();
    hash *= 0x811C9DC5;
    return hash;
  }

  @Override
  public String toString() {
    return "EventItemLink2{"
         + "text=" + this.text
         + ", url=" + this.url
         + "}";
  }

  private static final class EventItemLink2Adapter implements Adapter<EventItemLink2, Builder> {
    @Override
    public void write(Protocol protocol, EventItemLink2 struct) throws IOException {
      protocol.writeStructBegin("EventItemLink2");
      protocol.writeFieldBegin("text", 1, TType.STRING);
      protocol.writeString(struct.text);
      protocol.writeFieldEnd();
      // A null url is left out of the stream entirely, so a reader sees no field 2 and leaves the
      // builder's url unset.
      if (struct.url != null) {
        protocol.writeFieldBegin("url", 2, TType.STRING);
        protocol.writeString(struct.url);
        protocol.writeFieldEnd();
      }
      // The stop marker ends the field list; read keeps looping until it sees it.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public EventItemLink2 read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();

      while (true) {
        FieldMetadata metadata = protocol.readFieldBegin();
        if (metadata.typeId == TType.STOP) {
          break;
        }

        // Fields are matched by id, so their order in the stream does not matter; a known id
        // arriving with the wrong wire type is skipped rather than failing the read.
        switch (metadata.fieldId) {
          case 1:
            if (metadata.typeId == TType.STRING) {
              String text = protocol.readString();
              builder.text(text);
            } else {
              ProtocolUtil.skip(protocol, metadata.typeId);
            }
            break;

          case 2:
            if (metadata.typeId == TType.STRING) {
              String url = protocol.readString();
              builder.url(url);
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
      // Throws IllegalStateException if no string field 1 was read.
      return builder.build();
    }

    @Override
    public EventItemLink2 read(Protocol protocol) throws IOException {
      // Uses a fresh Builder; passing a reused builder to the two-argument read keeps any value it
      // already held for a field absent from the stream.
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<EventItemLink2> {
    private String text;

    private String url;

    public Builder() {
    }

    public Builder(EventItemLink2 struct) {
      this.text = struct.text;
      this.url = struct.url;
    }

    public Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Required field 'text' cannot be null");
      }
      this.text = text;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public EventItemLink2 build() {
      if (this.text == null) {
        throw new IllegalStateException("Required field 'text' is missing");
      }
      return new EventItemLink2(this);
    }

    /**
     * Clears both fields so the builder can be reused; build then fails until text is set again.
     */
    @Override
    public void reset() {
      this.text = null;
      this.url = null;
    }
  }
}

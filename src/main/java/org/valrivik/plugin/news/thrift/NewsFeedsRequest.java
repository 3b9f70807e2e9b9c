/*
 * Represents a request with no fields and moves it to and from the Thrift wire format through
 * ADAPTER. Writing emits only the STOP marker, and reading skips every field it meets until STOP,
 * then builds an empty instance. Since nothing is kept, equals, hashCode and the builders carry no
 * state.
 */
package org.valrivik.plugin.news.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Request for all news feeds. It has no fields, so all requests are equal.
 */
public final class NewsFeedsRequest {
  public static final Adapter<NewsFeedsRequest, Builder> ADAPTER = new NewsFeedsRequestAdapter();

  private NewsFeedsRequest(Builder builder) {
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    // Any two instances are equal, which matches the constant hash below.
    return other instanceof NewsFeedsRequest;
  }

  @Override
  public int hashCode() {
    return 16777619;
  }

  @Override
  public String toString() {
    return "NewsFeedsRequest{}";
  }

  private static final class NewsFeedsRequestAdapter implements Adapter<NewsFeedsRequest, Builder> {
    @Override
    public void write(Protocol protocol, NewsFeedsRequest struct) throws IOException {
      protocol.writeStructBegin("NewsFeedsRequest");
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public NewsFeedsRequest read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Every field is unknown here and skipped until STOP.
      while (true) {
        FieldMetadata fieldMetadata = protocol.readFieldBegin();
        if (fieldMetadata.typeId == TType.STOP) {
          break;
        }
        // Skipping by the field's type consumes its whole value, so the next readFieldBegin starts
        // at the following field.
        ProtocolUtil.skip(protocol, fieldMetadata.typeId);
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // This build() cannot fail, so any well-formed struct reads as a request.
      return builder.build();
    }

    @Override
    public NewsFeedsRequest read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }

  public static final class Builder implements StructBuilder<NewsFeedsRequest> {
    public Builder() {
    }

    /**
     * Nothing is copied, since the struct holds no data.
     */
    public Builder(NewsFeedsRequest struct) {
    }

    @Override
    public NewsFeedsRequest build() {
      return new NewsFeedsRequest(this);
    }

    @Override
    public void reset() {
    }
  }
}

/*
 * Holds a vote reply's single required submitStatus and moves it through a Thrift protocol.
 * Builder collects the field and refuses to build without it, so every built VoteResponse has a
 * non-null status. ADAPTER writes that status as its enum's int value in field 1, reads it back by
 * mapping the int to a SubmitStatus, and fails on ints with no match. Unknown fields are skipped
 * while reading.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

public final class VoteResponse {
  /**
   * Holds no state; read(protocol) makes a fresh Builder on each call.
   */
  public static final Adapter<VoteResponse, Builder> ADAPTER = new VoteResponseAdapter();

  public final SubmitStatus submitStatus;

  private VoteResponse(Builder builder) {
    this.submitStatus = builder.submitStatus;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof VoteResponse)) return false;
    VoteResponse that = (VoteResponse) other;
    // submitStatus is never null after build, so calling equals on it cannot throw; the == check
    // covers the common case of the same constant.
    return (this.submitStatus == that.submitStatus || this.submitStatus.equals(that.submitStatus));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed, xors in the status hash and multiplies by a second constant, so
    // structs with equal status hash alike.
    int code = 16777619;
    code ^= this.submitStatus.hashCode();
    code *= 0x811c9dc5;
    return code;
  }

  @Override
  public String toString() {
    return "VoteResponse{submitStatus=" + this.submitStatus + "}";
  }

  public static final class Builder implements StructBuilder<VoteResponse> {
    private SubmitStatus submitStatus;

    public Builder() {
    }

    public Builder(VoteResponse struct) {
      this.submitStatus = struct.submitStatus;
    }

    /**
     * Null is rejected at once, so a missing status fails here rather than later in build.
     */
    public Builder submitStatus(SubmitStatus submitStatus) {
      if (submitStatus == null) {
        throw new NullPointerException("Required field 'submitStatus' cannot be null");
      }
      this.submitStatus = submitStatus;
      return this;
    }

    @Override
    public VoteResponse build() {
      // A Builder from the no-argument constructor, or one after reset, has no status until
      // submitStatus is called.
      if (this.submitStatus == null) {
        throw new IllegalStateException("Required field 'submitStatus' is missing");
      }
      return new VoteResponse(this);
    }

    @Override
    public void reset() {
      this.submitStatus = null;
    }
  }

  private static final class VoteResponseAdapter implements Adapter<VoteResponse, Builder> {
    @Override
    public void write(Protocol protocol, VoteResponse struct) throws IOException {
      protocol.writeStructBegin("VoteResponse");
      protocol.writeFieldBegin("submitStatus", 1, TType.I32);
      // The enum travels as its int value, and read maps it back with findByValue.
      protocol.writeI32(struct.submitStatus.value);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public VoteResponse read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }
        // Only field 1 with type I32 is taken; that id with another type, or any other id, is
        // skipped, so replies with extra fields still parse.
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == TType.I32) {
              int i32_0 = protocol.readI32();
              org.valrivik.plugin.food.thrift.SubmitStatus value = org.valrivik.plugin.food.thrift.SubmitStatus.findByValue(i32_0);
              // An int matching no SubmitStatus fails the whole read with a protocol error instead
              // of leaving the field empty.
              if (value == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type SubmitStatus: " + i32_0);
              }
              builder.submitStatus(value);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
          }
          break;
          default: {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if field 1 never arrived.
      return builder.build();
    }

    @Override
    public VoteResponse read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }
  }
}

/*
 * Sends one setIsaSettings request and decodes its reply as an IsaSettingsResponse. send writes an
 * args struct holding the request as field 1. receive scans the reply struct for field 0 and fails
 * when that field never arrives.
 */
package org.valrivik.plugin.isacademia.thrift;

import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

import org.valrivik.platform.android.io.ThriftMethodCall;

public final class SetIsaSettingsCall extends ThriftMethodCall<IsaSettingsResponse> {
  private final IsaSettingsRequest request;

  /**
   * The method name goes to the base class, and a null request is refused here, before send could
   * try to write it.
   */
  public SetIsaSettingsCall(IsaSettingsRequest request) {
    super("setIsaSettings");
    if (request == null) {
      throw new NullPointerException("request");
    }
    this.request = request;
  }

  @Override
  public void send(Protocol protocol) throws IOException {
    // Write the message
    protocol.writeStructBegin("args");

    // Write 'request' field
    protocol.writeFieldBegin("request", 1, TType.STRUCT);
    IsaSettingsRequest.ADAPTER.write(protocol, request);
    protocol.writeFieldEnd();

    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public IsaSettingsResponse receive(Protocol protocol, MessageMetadata metadata) throws Exception {
    IsaSettingsResponse result = null;

    // Read the response
    protocol.readStructBegin();
    while (true) {
      FieldMetadata field = protocol.readFieldBegin();
      if (field.typeId == TType.STOP) {
        break;
      }

      switch (field.fieldId) {
        // Field 0 holds the success value. Any other field id, or field 0 with a non-struct type,
        // is skipped.
        case 0:
          if (field.typeId == TType.STRUCT) {
            IsaSettingsResponse _result = IsaSettingsResponse.ADAPTER.read(protocol);
            result = _result;
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        default:
          ProtocolUtil.skip(protocol, field.typeId);
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();

    // Reached when the reply held no field 0 struct, for example when the struct ends right at
    // STOP.
    if (result == null) {
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }

    return result;
  }
}

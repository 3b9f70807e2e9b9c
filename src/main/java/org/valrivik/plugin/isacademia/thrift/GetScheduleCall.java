/*
 * Performs the client side of getSchedule. The constructor keeps a non-null ScheduleRequest, send
 * writes it as struct field 1 of the arguments, and receive returns the ScheduleResponse in field
 * 0 of the reply. Other fields and mistyped ones are skipped, and a reply without field 0 raises a
 * MISSING_RESULT ThriftException.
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

/**
 * Client call for "getSchedule". It sends one ScheduleRequest as field 1 and expects a
 * ScheduleResponse back.
 */
public final class GetScheduleCall extends ThriftMethodCall<ScheduleResponse> {
  private final ScheduleRequest request;

  public GetScheduleCall(ScheduleRequest request) {
    super("getSchedule");
    // Null is rejected here, so send always has a request to write.
    if (request == null) {
      throw new NullPointerException("request");
    }
    this.request = request;
  }

  @Override
  public void send(Protocol protocol) throws IOException {
    protocol.writeStructBegin("args");

    // The argument goes out as field 1 with type STRUCT.
    protocol.writeFieldBegin("request", 1, TType.STRUCT);
    // The adapter writes the request's own fields and stop marker inside this field.
    ScheduleRequest.ADAPTER.write(protocol, request);
    protocol.writeFieldEnd();

    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public ScheduleResponse receive(Protocol protocol, MessageMetadata metadata) throws Exception {
    ScheduleResponse result = null;

    protocol.readStructBegin();
    while (true) {
      FieldMetadata field = protocol.readFieldBegin();
      if (field.typeId == TType.STOP) {
        break;
      }

      switch (field.fieldId) {
        // Field 0 holds the return value; if it appeared twice, the last one would be kept.
        case 0:
          if (field.typeId == TType.STRUCT) {
            ScheduleResponse _result = ScheduleResponse.ADAPTER.read(protocol);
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

    // Also reached when field 0 came with the wrong type and was skipped.
    if (result == null) {
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }

    return result;
  }
}

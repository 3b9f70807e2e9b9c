/*
 * Performs the client side of getGrades. send writes an empty argument struct, and receive reads
 * the reply struct and returns the IsaGradesResponse in its field 0. Other fields, or field 0 with
 * a non-struct type, are skipped, and a reply without that field raises a MISSING_RESULT
 * ThriftException.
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
 * Client call for "getGrades". It sends no argument and expects an IsaGradesResponse back.
 */
public final class GetGradesCall extends ThriftMethodCall<IsaGradesResponse> {
  public GetGradesCall() {
    // The name passed up is the remote method name.
    super("getGrades");
  }

  @Override
  public void send(Protocol protocol) throws IOException {
    protocol.writeStructBegin("args");
    // The method takes no arguments, so the struct ends right after it begins.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public IsaGradesResponse receive(Protocol protocol, MessageMetadata metadata) throws Exception {
    IsaGradesResponse result = null;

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
            IsaGradesResponse _result = IsaGradesResponse.ADAPTER.read(protocol);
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

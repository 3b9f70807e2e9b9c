/*
 * Wraps one getLocalizedFood request for ThriftMethodCall: send writes it with FoodRequest.ADAPTER
 * inside an args struct, and receive walks the result struct until its stop marker, returning the
 * FoodResponse2 or throwing when none arrived.
 */
package org.valrivik.plugin.food.thrift;

import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

import org.valrivik.platform.android.io.ThriftMethodCall;

/**
 * Sends one request struct as argument field 1 of getLocalizedFood and reads the reply from field 0 of
 * the result struct.
 */
public final class GetLocalizedFoodCall extends ThriftMethodCall<FoodResponse2> {
  private final FoodRequest request;

  public GetLocalizedFoodCall(FoodRequest request) {
    super("getLocalizedFood");

    // Null is rejected at construction, so send always writes a request.
    if (request == null) throw new NullPointerException("request");
    this.request = request;
  }

  @Override
  public void send(Protocol _oprot) throws IOException {
    _oprot.writeStructBegin("args");
    _oprot.writeFieldBegin("request", 1, TType.STRUCT);
    FoodRequest.ADAPTER.write(_oprot, request);
    _oprot.writeFieldEnd();
    _oprot.writeFieldStop();
    _oprot.writeStructEnd();
  }

  @Override
  public FoodResponse2 receive(Protocol _iprot, MessageMetadata _metadata) throws Exception {
    FoodResponse2 _result = null;

    _iprot.readStructBegin();
    // Fields are read in whatever order they come; a repeated field 0 replaces the earlier
    // response.
    while (true) {
      FieldMetadata _field = _iprot.readFieldBegin();
      if (_field.typeId == TType.STOP) {
        break;
      }

      switch (_field.fieldId) {
        case 0: {
          if (_field.typeId == TType.STRUCT) {
            FoodResponse2 _item = FoodResponse2.ADAPTER.read(_iprot);
            _result = _item;
          } else {
            ProtocolUtil.skip(_iprot, _field.typeId);
          }
          break;
        }
        default://  Unrecognized field, just skip it.
          ProtocolUtil.skip(_iprot, _field.typeId);
      }
      // Each field is ended before the next readFieldBegin so the reader stays aligned.
      _iprot.readFieldEnd();
    }
    _iprot.readStructEnd();

    // When field 0 held no struct, missing or skipped for a wrong type, the caller gets a
    // MISSING_RESULT ThriftException instead of null.
    if (_result == null) {
      throw new ThriftException(
          ThriftException.Kind.MISSING_RESULT, "Missing result");
    }

    return _result;
  }
}

/*
 * Sends one NewsFeedItemContentRequest as the sole argument of a remote call and reads the reply
 * back as a NewsFeedItemContentResponse. send wraps the request as field 1 of an args struct and
 * closes it with a stop marker. receive scans the reply until STOP, taking field 0 only when its
 * wire type is a struct. When the loop ends without that field, receive throws a MISSING_RESULT
 * ThriftException, so a successful return is never null.
 */
package org.valrivik.plugin.news.thrift;

import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

import org.valrivik.platform.android.io.ThriftMethodCall;

public final class GetFeedItemContentCall extends ThriftMethodCall<NewsFeedItemContentResponse> {
  private final NewsFeedItemContentRequest request;

  public GetFeedItemContentCall(NewsFeedItemContentRequest request) {
    super("getFeedItemContent");

    // Checked here so that send can always serialize the request without a null test of its own.
    if (request == null) throw new NullPointerException("request");
    this.request = request;
  }

  @Override
  public void send(Protocol _oprot) throws IOException {
    _oprot.writeStructBegin("args");
    _oprot.writeFieldBegin("request", 1, TType.STRUCT);
    NewsFeedItemContentRequest.ADAPTER.write(_oprot, request);
    _oprot.writeFieldEnd();
    // Without the stop marker the reader could not tell where the args struct ends.
    _oprot.writeFieldStop();
    _oprot.writeStructEnd();
  }

  @Override
  public NewsFeedItemContentResponse receive(Protocol _iprot, MessageMetadata _metadata) throws Exception {
    NewsFeedItemContentResponse _result = null;

    _iprot.readStructBegin();
    while (true) {
      FieldMetadata _field = _iprot.readFieldBegin();
      if (_field.typeId == TType.STOP) {
        break;
      }

      // Field id 0 is the only one kept; any other id is skipped, so a reply carrying nothing but
      // other fields reaches the missing-result error below.
      switch (_field.fieldId) {
        case 0: {
          if (_field.typeId == TType.STRUCT) {
            NewsFeedItemContentResponse _item = NewsFeedItemContentResponse.ADAPTER.read(_iprot);
            _result = _item;
          } else {
            ProtocolUtil.skip(_iprot, _field.typeId);
          }
          break;
        }
        default://  Unrecognized field, just skip it.
          ProtocolUtil.skip(_iprot, _field.typeId);
      }
      _iprot.readFieldEnd();
    }
    _iprot.readStructEnd();

    // Also reached when field 0 came with a non-struct type, because that value was skipped rather
    // than read.
    if (_result == null) {
      throw new ThriftException(
          ThriftException.Kind.MISSING_RESULT, "Missing result");
    }

    return _result;
  }
}

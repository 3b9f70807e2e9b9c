/*
 * Performs the enteredRegion remote call, sending a BeaconDiscoveryRequest and decoding a
 * BeaconDiscoveryResponse. send wraps the request as field 1 of an args struct. receive scans the
 * reply struct for the success value in field 0.
 */
package org.valrivik.plugin.beacons.thrift;

import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

import org.valrivik.platform.android.io.ThriftMethodCall;

public final class EnteredRegionCall extends ThriftMethodCall<BeaconDiscoveryResponse> {
  private final BeaconDiscoveryRequest request;

  public EnteredRegionCall(BeaconDiscoveryRequest request) {
    super("enteredRegion");
    // Rejecting null here makes the failure surface at construction rather than later inside send.
    if (request == null) {
      throw new NullPointerException("request");
    }
    this.request = request;
  }

  @Override
  public void send(Protocol protocol) throws IOException {
    protocol.writeStructBegin("args");
    protocol.writeFieldBegin("request", 1, TType.STRUCT);
    BeaconDiscoveryRequest.ADAPTER.write(protocol, request);
    protocol.writeFieldEnd();
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public BeaconDiscoveryResponse receive(Protocol protocol, MessageMetadata metadata) throws Exception {
    BeaconDiscoveryResponse result = null;
    protocol.readStructBegin();
    while (true) {
      FieldMetadata fieldMd = protocol.readFieldBegin();
      if (fieldMd.typeId == TType.STOP) {
        break;
      }
      switch (fieldMd.fieldId) {
        // Field 0 holds the success value, and a second occurrence overwrites the first. Every
        // other field id, whatever its type, is skipped.
        case 0: {
          if (fieldMd.typeId == TType.STRUCT) {
            BeaconDiscoveryResponse value = BeaconDiscoveryResponse.ADAPTER.read(protocol);
            result = value;
          } else {
            ProtocolUtil.skip(protocol, fieldMd.typeId);
          }
          break;
        }
        default: {
          ProtocolUtil.skip(protocol, fieldMd.typeId);
          break;
        }
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    // A reply with no field 0, or with field 0 of a non-struct type, ends here with MISSING_RESULT
    // instead of returning null.
    if (result == null) {
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
    return result;
  }
}

/*
 * Serializes one Thrift method call as an OkHttp request body, writing the call's name, the CALL
 * message type and the sequence number around the call's own arguments, straight into the outgoing
 * sink.
 */
package org.valrivik.platform.android.io;

import com.microsoft.thrifty.service.TMessageType;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ThriftRequestBody<T> extends RequestBody {

    private ThriftMethodCall<T> mc;
    private int seqNum;

    public ThriftRequestBody(ThriftMethodCall<T> mc, int seqNum) {
        this.mc = mc;
        this.seqNum = seqNum;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/x-thrift");
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // The order frames the message: the header first, then the arguments written by the call,
        // then the end marker, and a flush to the sink last.
        StrictBinaryProtocol protocol = new StrictBinaryProtocol(new SendingTransport(bufferedSink));
        protocol.writeMessageBegin(mc.name, TMessageType.CALL, seqNum);
        mc.send(protocol);
        protocol.writeMessageEnd();
        protocol.flush();
    }
}

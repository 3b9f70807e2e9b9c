/*
 * Lets a Thrift protocol write a call's bytes straight into an Okio sink, such as an HTTP request
 * body; any read throws at once.
 */
package org.valrivik.platform.android.io;

import com.microsoft.thrifty.transport.Transport;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Write-only transport into an HTTP request body.
 */
public class SendingTransport extends Transport {

    private final BufferedSink sink;

    public SendingTransport(BufferedSink sink) {
        this.sink = sink;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("write-only transport");
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        sink.write(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing the transport also closes the sink it was given.
        sink.close();
    }
}

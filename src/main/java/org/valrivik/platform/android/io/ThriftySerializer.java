/*
 * Converts Thrifty structs to and from byte arrays with the binary protocol, using the supplied
 * adapter for the struct's fields. Each direction wraps an in-memory stream in a one-way
 * Transport: serialization only writes into a ByteArrayOutputStream, and deserialization only
 * reads from a ByteArrayInputStream. Null passes through as null in both directions, and an
 * IOException is logged and rethrown unchecked.
 */
package org.valrivik.platform.android.io;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.Transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ThriftySerializer<T> {

    /**
     * Reads and writes the fields of T, and is shared by both directions.
     */
    private final Adapter<T, ? extends StructBuilder<T>> adapter;

    public ThriftySerializer(Adapter<T, ? extends StructBuilder<T>> adapter) {
        this.adapter = adapter;
    }

    public byte[] toByteArray(T struct) {
        if (struct == null) {
            return null;
        }
        try {
            // A fresh buffer is made on each call, so the serializer keeps no state between calls;
            // the anonymous transport forwards every written byte into it.
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            adapter.write(new BinaryProtocol(new Transport() {
                @Override
                public int read(byte[] buffer, int offset, int count) throws IOException {
                    return 0;
                }

                @Override
                public void write(byte[] buffer, int offset, int count) throws IOException {
                    baos.write(buffer, offset, count);
                }

                @Override
                public void flush() throws IOException {
                    baos.flush();
                }

                @Override
                public void close() throws IOException {
                    baos.close();
                }
            }), struct);
            return baos.toByteArray();
        } catch (IOException e) {
            Timber.e(e, "Could not serialze Thrifty object");
            // Callers get an unchecked RuntimeException that wraps the cause, not a checked
            // IOException.
            throw new RuntimeException(e);
        }
    }

    public T fromByteArray(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            return adapter.read(new BinaryProtocol(new Transport() {
                @Override
                public int read(byte[] buffer, int offset, int count) throws IOException {
                    // Returns whatever ByteArrayInputStream.read returns, including -1 once all
                    // the bytes have been consumed.
                    return bais.read(buffer, offset, count);
                }

                @Override
                public void write(byte[] buffer, int offset, int count) throws IOException {
                }

                @Override
                public void flush() throws IOException {
                }

                @Override
                public void close() throws IOException {
                    bais.close();
                }
            }));
        } catch (IOException e) {
            Timber.e(e, "Could not deserialze Thrifty object");
            throw new RuntimeException(e);
        }
    }

}

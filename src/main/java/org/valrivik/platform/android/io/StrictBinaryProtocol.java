package org.valrivik.platform.android.io;

import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.Transport;

import java.io.IOException;

/**
 * Binary protocol whose message header carries the version, as strict Thrift servers expect.
 * Thrifty's BinaryProtocol always writes the old header without it.
 */
public class StrictBinaryProtocol extends BinaryProtocol {

    private static final int VERSION_1 = 0x80010000;

    public StrictBinaryProtocol(Transport transport) {
        super(transport);
    }

    @Override
    public void writeMessageBegin(String name, byte typeId, int seqId) throws IOException {
        writeI32(VERSION_1 | typeId);
        writeString(name);
        writeI32(seqId);
    }
}

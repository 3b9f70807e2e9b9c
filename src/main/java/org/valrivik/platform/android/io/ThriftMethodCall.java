/*
 * Pairs a method name with writing its arguments and reading its result; wrap keeps the name and
 * arguments and maps only the result.
 */
package org.valrivik.platform.android.io;

import com.annimon.stream.function.Function;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;

import java.io.IOException;

/**
 * One Thrift method call: writes its arguments and reads its result.
 */
public abstract class ThriftMethodCall<T> {

    public final String name;

    protected ThriftMethodCall(String name) {
        this.name = name;
    }

    public abstract void send(Protocol protocol) throws IOException;

    /**
     * Called after the caller has read the message header, which is passed in as metadata, so it
     * reads only the result body.
     */
    public abstract T receive(Protocol protocol, MessageMetadata metadata) throws Exception;

    /**
     * The same call, with its result mapped by f.
     */
    public static <A, B> ThriftMethodCall<B> wrap(ThriftMethodCall<A> call, Function<A, B> f) {
        return new ThriftMethodCall<B>(call.name) {
            @Override
            public void send(Protocol protocol) throws IOException {
                call.send(protocol);
            }

            @Override
            public B receive(Protocol protocol, MessageMetadata metadata) throws Exception {
                // f runs only on a successful receive; exceptions from receive pass through
                // unmapped.
                return f.apply(call.receive(protocol, metadata));
            }
        };
    }
}

package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import org.valrivik.plugin.events.thrift.EventChild2;

final class EventPoolTabFragment$$Lambda$5 implements Function {
    /**
     * This class captures nothing, so a single shared instance serves every call.
     */
    private static final EventPoolTabFragment$$Lambda$5 instance = new EventPoolTabFragment$$Lambda$5();

    private EventPoolTabFragment$$Lambda$5() {
    }

    @Override
    public Object apply(Object obj) {
        // Maps an EventChild2 through the static _lambda$onCreateView$47. The argument must be an
        // EventChild2.
        return EventPoolTabFragment._lambda$onCreateView$47((EventChild2) obj);
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

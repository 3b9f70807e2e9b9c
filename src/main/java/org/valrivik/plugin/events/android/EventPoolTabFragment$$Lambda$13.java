package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Captures nothing, so one shared instance serves every caller and lambdaFactory$ always returns
 * that same object.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$13 implements Function {
    private static final EventPoolTabFragment$$Lambda$13 instance = new EventPoolTabFragment$$Lambda$13();

    private EventPoolTabFragment$$Lambda$13() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // com.annimon.stream.function.Function
    public Object apply(Object obj) {
        return EventPoolTabFragment._lambda$onCreateView$62((EventChild2) obj);
    }
}

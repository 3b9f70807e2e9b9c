package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Stateless map-entry mapper. It holds no fragment reference, and the single shared instance is
 * returned on every factory call.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$17 implements Function {
    private static final EventPoolTabFragment$$Lambda$17 instance = new EventPoolTabFragment$$Lambda$17();

    private EventPoolTabFragment$$Lambda$17() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // com.annimon.stream.function.Function
    public Object apply(Object obj) {
        return EventPoolTabFragment._lambda$showChildrenItems$66((Map.Entry) obj);
    }
}

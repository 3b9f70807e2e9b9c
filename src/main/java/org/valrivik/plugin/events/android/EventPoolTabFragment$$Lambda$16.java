package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * Map-entry filter evaluated by the fragment instance. Each test runs against the fragment as it
 * is at that moment, not as it was at creation.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$16 implements Predicate {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$16(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Predicate get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$16(fragment);
    }

    public static Predicate lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$16(fragment);
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object obj) {
        return this.arg$1._lambda$showChildrenItems$65((Map.Entry) obj);
    }
}

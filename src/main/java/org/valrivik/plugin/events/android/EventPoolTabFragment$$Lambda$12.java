package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Same argument shape as the other EventChild2/View consumer, but it is routed to a different
 * fragment method, so the two are not interchangeable.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$12 implements Consumer2 {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$12(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Consumer2 get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$12(fragment);
    }

    /**
     * Each call builds a fresh instance, and the fragment stays reachable as long as this object
     * is held.
     */
    public static Consumer2 lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$12(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer2
    public void accept(Object obj, Object obj2) {
        this.arg$1._lambda$onCreateView$61((EventChild2) obj, (View) obj2);
    }
}

package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer3;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Three-argument callback bound to one fragment. The untyped arguments are cast in a fixed order:
 * Integer, EventChild2, then View.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$10 implements Consumer3 {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$10(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Consumer3 get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$10(fragment);
    }

    public static Consumer3 lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$10(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer3
    public void accept(Object obj, Object obj2, Object obj3) {
        // If a caller passes other types, a ClassCastException is thrown here, before any fragment
        // code runs.
        this.arg$1._lambda$onCreateView$55((Integer) obj, (EventChild2) obj2, (View) obj3);
    }
}

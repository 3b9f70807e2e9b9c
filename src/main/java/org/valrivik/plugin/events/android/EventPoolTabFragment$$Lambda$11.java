package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Two-argument callback for one fragment. The untyped pair is cast as EventChild2 then View, so
 * passing them swapped throws ClassCastException.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$11 implements Consumer2 {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$11(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Consumer2 get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$11(fragment);
    }

    public static Consumer2 lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$11(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer2
    public void accept(Object obj, Object obj2) {
        this.arg$1._lambda$onCreateView$56((EventChild2) obj, (View) obj2);
    }
}

package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Two-argument consumer bound to one fragment. It passes an EventChild2 and its View to
 * _lambda$onCreateView$53, in that order.
 */
final class EventPoolTabFragment$$Lambda$9 implements Consumer2 {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$9(EventPoolTabFragment eventPoolTabFragment) {
        this.arg$1 = eventPoolTabFragment;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        this.arg$1._lambda$onCreateView$53((EventChild2) obj, (View) obj2);
    }

    public static Consumer2 lambdaFactory$(EventPoolTabFragment arg$1) {
        return new EventPoolTabFragment$$Lambda$9(arg$1);
    }
}

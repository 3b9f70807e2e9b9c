package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer3;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Three-argument consumer bound to one fragment. Argument order is fixed: Integer, EventChild2,
 * View. Any other order fails the casts.
 */
final class EventPoolTabFragment$$Lambda$6 implements Consumer3 {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$6(EventPoolTabFragment eventPoolTabFragment) {
        this.arg$1 = eventPoolTabFragment;
    }

    @Override
    public void accept(Object obj, Object obj2, Object obj3) {
        this.arg$1._lambda$onCreateView$49((Integer) obj, (EventChild2) obj2, (View) obj3);
    }

    public static Consumer3 lambdaFactory$(EventPoolTabFragment arg$1) {
        return new EventPoolTabFragment$$Lambda$6(arg$1);
    }
}

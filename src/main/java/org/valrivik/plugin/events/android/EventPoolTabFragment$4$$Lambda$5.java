package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Sets the parent hint's visibility from whether the captured tag has children.
 */
final class EventPoolTabFragment$4$$Lambda$5 implements Callback {
    private final EventTag2 arg$1;

    private EventPoolTabFragment$4$$Lambda$5(EventTag2 item) {
        this.arg$1 = item;
    }

    @Override
    public void callback(Object obj) {
        EventPoolTabFragment$4._lambda$content$77(this.arg$1, (View) obj);
    }

    public static Callback lambdaFactory$(EventTag2 arg$1) {
        return new EventPoolTabFragment$4$$Lambda$5(arg$1);
    }
}

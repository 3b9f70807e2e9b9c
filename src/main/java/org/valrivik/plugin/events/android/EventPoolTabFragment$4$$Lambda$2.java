package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Sets the thumbnail holder's visibility from the captured tag alone. It holds no fragment
 * reference.
 */
final class EventPoolTabFragment$4$$Lambda$2 implements Callback {
    private final EventTag2 arg$1;

    private EventPoolTabFragment$4$$Lambda$2(EventTag2 item) {
        this.arg$1 = item;
    }

    @Override
    public void callback(Object obj) {
        EventPoolTabFragment$4._lambda$content$72(this.arg$1, (View) obj);
    }

    public static Callback lambdaFactory$(EventTag2 arg$1) {
        return new EventPoolTabFragment$4$$Lambda$2(arg$1);
    }
}

package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Sets the info button holder's visibility from the captured tag's moreInfoUrl.
 */
final class EventPoolTabFragment$4$$Lambda$4 implements Callback {
    private final EventTag2 arg$1;

    private EventPoolTabFragment$4$$Lambda$4(EventTag2 item) {
        this.arg$1 = item;
    }

    @Override
    public void callback(Object obj) {
        EventPoolTabFragment$4._lambda$content$76(this.arg$1, (View) obj);
    }

    public static Callback lambdaFactory$(EventTag2 arg$1) {
        return new EventPoolTabFragment$4$$Lambda$4(arg$1);
    }
}

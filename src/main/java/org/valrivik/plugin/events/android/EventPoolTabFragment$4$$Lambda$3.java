package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Callback that wires the click listener for the info button of the captured tag.
 */
final class EventPoolTabFragment$4$$Lambda$3 implements Callback {
    private final EventPoolTabFragment$4 arg$1;
    private final EventTag2 arg$2;

    private EventPoolTabFragment$4$$Lambda$3(EventPoolTabFragment$4 preparator, EventTag2 item) {
        this.arg$1 = preparator;
        this.arg$2 = item;
    }

    @Override
    public void callback(Object obj) {
        this.arg$1._lambda$content$75(this.arg$2, (View) obj);
    }

    public static Callback lambdaFactory$(EventPoolTabFragment$4 arg$1, EventTag2 arg$2) {
        return new EventPoolTabFragment$4$$Lambda$3(arg$1, arg$2);
    }
}

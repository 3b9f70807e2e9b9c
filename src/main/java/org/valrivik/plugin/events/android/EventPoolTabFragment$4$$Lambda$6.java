package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Click listener for the info button. The tag is fixed when the listener is built, so a rebound
 * row needs a fresh listener.
 */
final class EventPoolTabFragment$4$$Lambda$6 implements View.OnClickListener {
    private final EventPoolTabFragment$4 arg$1;
    private final EventTag2 arg$2;

    private EventPoolTabFragment$4$$Lambda$6(EventPoolTabFragment$4 preparator, EventTag2 item) {
        this.arg$1 = preparator;
        this.arg$2 = item;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$74(this.arg$2, view);
    }

    public static View.OnClickListener lambdaFactory$(EventPoolTabFragment$4 arg$1, EventTag2 arg$2) {
        return new EventPoolTabFragment$4$$Lambda$6(arg$1, arg$2);
    }
}

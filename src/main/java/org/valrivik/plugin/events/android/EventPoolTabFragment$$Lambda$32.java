package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Click handler bound to one EventChild2. Every click passes the same event captured at creation,
 * so showing a different event needs a new listener.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$32 implements View.OnClickListener {
    private final EventPoolTabFragment arg$1;
    private final EventChild2 arg$2;

    private EventPoolTabFragment$$Lambda$32(EventPoolTabFragment fragment, EventChild2 event) {
        this.arg$1 = fragment;
        this.arg$2 = event;
    }

    private static View.OnClickListener get$Lambda(EventPoolTabFragment fragment, EventChild2 event) {
        return new EventPoolTabFragment$$Lambda$32(fragment, event);
    }

    public static View.OnClickListener lambdaFactory$(EventPoolTabFragment fragment, EventChild2 event) {
        return new EventPoolTabFragment$$Lambda$32(fragment, event);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$null$48(this.arg$2, view);
    }
}

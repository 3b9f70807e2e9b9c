package org.valrivik.plugin.events.android;

import android.view.View;

/**
 * Click handler that forwards only the clicked view to the fragment. The fragment stays reachable
 * for as long as the view keeps this listener.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$30 implements View.OnClickListener {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$30(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static View.OnClickListener get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$30(fragment);
    }

    public static View.OnClickListener lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$30(fragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$null$54(view);
    }
}

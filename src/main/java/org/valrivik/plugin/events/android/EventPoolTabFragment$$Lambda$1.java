package org.valrivik.plugin.events.android;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener that forwards each refresh gesture to the fragment. It keeps a strong
 * reference to the fragment for as long as it stays registered.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$1 implements SwipeRefreshLayout.OnRefreshListener {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$1(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static SwipeRefreshLayout.OnRefreshListener get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$1(fragment);
    }

    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$1(fragment);
    }

    @Override // android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.arg$1._lambda$onCreateView$43();
    }
}

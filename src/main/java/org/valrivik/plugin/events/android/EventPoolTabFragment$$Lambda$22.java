package org.valrivik.plugin.events.android;

import android.view.MenuItem;

/**
 * Second menu item listener on the same fragment, routed to a different handler. Its boolean
 * result likewise decides whether Android keeps dispatching the click.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$22 implements MenuItem.OnMenuItemClickListener {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$22(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static MenuItem.OnMenuItemClickListener get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$22(fragment);
    }

    public static MenuItem.OnMenuItemClickListener lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$22(fragment);
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.arg$1._lambda$onCreateOptionsMenu$82(menuItem);
    }
}

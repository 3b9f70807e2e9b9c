package org.valrivik.plugin.events.android;

import android.view.MenuItem;

/**
 * Menu item listener that returns the fragment's boolean as is. Android treats true as the click
 * being handled and stops further dispatch.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$21 implements MenuItem.OnMenuItemClickListener {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$21(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static MenuItem.OnMenuItemClickListener get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$21(fragment);
    }

    public static MenuItem.OnMenuItemClickListener lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$21(fragment);
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.arg$1._lambda$onCreateOptionsMenu$81(menuItem);
    }
}

/*
 * Forwards a menu item click to the fragment's onRefreshMenuClick; of() binds a new listener to
 * one fragment.
 */
package org.valrivik.plugin.events.android;

import android.view.MenuItem;

final class RefreshMenuListener implements MenuItem.OnMenuItemClickListener {
    private final EventPoolTabFragment fragment;

    private RefreshMenuListener(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static MenuItem.OnMenuItemClickListener of(EventPoolTabFragment fragment) {
        return new RefreshMenuListener(fragment);
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The fragment's boolean reaches Android unchanged; true marks the click as handled.
        return this.fragment.onRefreshMenuClick(menuItem);
    }
}

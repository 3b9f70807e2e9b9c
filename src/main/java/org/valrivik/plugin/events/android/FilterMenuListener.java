/*
 * A menu-item click listener bound to one fragment. It returns whatever onFilterMenuClick returns.
 * Android reads true as a consumed click, so the fragment decides whether other handlers still
 * run.
 */
package org.valrivik.plugin.events.android;

import android.view.MenuItem;

final class FilterMenuListener implements MenuItem.OnMenuItemClickListener {
    private final EventPoolTabFragment fragment;

    private FilterMenuListener(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static MenuItem.OnMenuItemClickListener of(EventPoolTabFragment fragment) {
        return new FilterMenuListener(fragment);
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.fragment.onFilterMenuClick(menuItem);
    }
}

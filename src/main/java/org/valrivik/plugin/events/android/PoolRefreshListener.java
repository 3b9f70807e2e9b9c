/*
 * A pull-to-refresh listener bound to one fragment. SwipeRefreshLayout calls onRefresh when a pull
 * completes, and this listener forwards it to refreshFromPull with no arguments or state of its
 * own.
 */
package org.valrivik.plugin.events.android;

import android.support.v4.widget.SwipeRefreshLayout;

final class PoolRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final EventPoolTabFragment fragment;

    private PoolRefreshListener(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(EventPoolTabFragment fragment) {
        return new PoolRefreshListener(fragment);
    }

    @Override // android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.fragment.refreshFromPull();
    }
}

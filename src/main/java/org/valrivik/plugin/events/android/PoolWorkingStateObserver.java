/*
 * Relays busy and idle changes of one event pool fetch to the fragment's showWorkingState,
 * together with that fetch's request and load-more flag. All three are fixed when of() builds the
 * observer, so each fetch needs its own instance.
 */
package org.valrivik.plugin.events.android;

import org.valrivik.platform.android.ui.WorkingStateObserver;
import org.valrivik.plugin.events.thrift.EventPoolRequest2;

final class PoolWorkingStateObserver implements WorkingStateObserver {
    private final EventPoolTabFragment fragment;
    private final boolean loadMore;
    private final EventPoolRequest2 request;

    /**
     * Takes the request before the flag, as of() does, though the fields are declared in the other
     * order.
     */
    private PoolWorkingStateObserver(EventPoolTabFragment fragment, EventPoolRequest2 request, boolean loadMore) {
        this.fragment = fragment;
        this.request = request;
        this.loadMore = loadMore;
    }

    public static WorkingStateObserver of(EventPoolTabFragment fragment, EventPoolRequest2 request, boolean loadMore) {
        return new PoolWorkingStateObserver(fragment, request, loadMore);
    }

    @Override // org.valrivik.platform.android.ui.WorkingStateObserver
    public void workingStateChanged(boolean isWorking) {
        // Passes the request first and the load-more flag second, matching the target's order.
        this.fragment.showWorkingState(this.request, this.loadMore, isWorking);
    }
}

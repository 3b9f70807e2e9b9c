/*
 * A runnable bound to one fragment. It calls loadMore each time it runs and keeps no other state,
 * so each run makes exactly one loadMore call.
 */
package org.valrivik.plugin.events.android;

final class LoadMoreRunnable implements Runnable {
    private final EventPoolTabFragment fragment;

    private LoadMoreRunnable(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable of(EventPoolTabFragment fragment) {
        return new LoadMoreRunnable(fragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.loadMore();
    }
}

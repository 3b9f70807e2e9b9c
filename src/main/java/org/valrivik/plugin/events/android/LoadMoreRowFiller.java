package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Two-argument consumer bound to one fragment. It passes an EventChild2 and its View to
 * fillLoadMoreRow, in that order.
 */
final class LoadMoreRowFiller implements Consumer2 {
    private final EventPoolTabFragment fragment;

    private LoadMoreRowFiller(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object item, Object view) {
        this.fragment.fillLoadMoreRow((EventChild2) item, (View) view);
    }

    public static Consumer2 of(EventPoolTabFragment fragment) {
        return new LoadMoreRowFiller(fragment);
    }
}

package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Two-argument callback that makes a special row (an active filter, the filter bar) span every
 * column. The untyped pair is cast as EventChild2 then View, so passing them swapped throws
 * ClassCastException.
 */
final class FullWidthRowSpanner implements Consumer2 {
    private final EventPoolTabFragment fragment;

    private FullWidthRowSpanner(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer2 of(EventPoolTabFragment fragment) {
        return new FullWidthRowSpanner(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer2
    public void accept(Object item, Object view) {
        this.fragment.spanFullWidth((EventChild2) item, (View) view);
    }
}

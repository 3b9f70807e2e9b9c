package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Two-argument callback for one fragment. The untyped pair is cast as EventChild2 then View, so
 * passing them swapped throws ClassCastException.
 */
final class FilterBarSpanner implements Consumer2 {
    private final EventPoolTabFragment fragment;

    private FilterBarSpanner(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer2 of(EventPoolTabFragment fragment) {
        return new FilterBarSpanner(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer2
    public void accept(Object item, Object view) {
        this.fragment.spanFilterBar((EventChild2) item, (View) view);
    }
}

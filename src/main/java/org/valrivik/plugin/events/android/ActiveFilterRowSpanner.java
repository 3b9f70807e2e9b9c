package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Two-argument consumer bound to one fragment. It passes an EventChild2 and its View to
 * spanActiveFilterRow, in that order.
 */
final class ActiveFilterRowSpanner implements Consumer2 {
    private final EventPoolTabFragment fragment;

    private ActiveFilterRowSpanner(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object item, Object view) {
        this.fragment.spanActiveFilterRow((EventChild2) item, (View) view);
    }

    public static Consumer2 of(EventPoolTabFragment fragment) {
        return new ActiveFilterRowSpanner(fragment);
    }
}

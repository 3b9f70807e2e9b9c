/*
 * Cell callback for active-filter rows, bound to one fragment: the adapter's three untyped
 * arguments are cast and passed to fillActiveFilterRow.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer3;
import org.valrivik.plugin.events.thrift.EventChild2;

final class ActiveFilterRowFiller implements Consumer3 {
    private final EventPoolTabFragment fragment;

    private ActiveFilterRowFiller(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object id, Object item, Object view) {
        // Throws ClassCastException unless id is an Integer, item an EventChild2 and view a View.
        this.fragment.fillActiveFilterRow((Integer) id, (EventChild2) item, (View) view);
    }

    public static Consumer3 of(EventPoolTabFragment fragment) {
        return new ActiveFilterRowFiller(fragment);
    }
}

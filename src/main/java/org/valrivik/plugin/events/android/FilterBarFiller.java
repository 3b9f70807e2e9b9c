/*
 * Adapts the platform's three-argument callback to the fragment's filter bar. Each accept call
 * casts its untyped arguments to Integer, EventChild2 and View, in that order, and forwards them
 * to fillFilterBar.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer3;
import org.valrivik.plugin.events.thrift.EventChild2;

final class FilterBarFiller implements Consumer3 {
    private final EventPoolTabFragment fragment;

    private FilterBarFiller(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer3 of(EventPoolTabFragment fragment) {
        return new FilterBarFiller(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer3
    public void accept(Object id, Object item, Object view) {
        // If the arguments arrive in any other order, a ClassCastException is thrown before
        // fillFilterBar runs.
        this.fragment.fillFilterBar((Integer) id, (EventChild2) item, (View) view);
    }
}

/*
 * Consumer2 that fills a search bar: each call hands the item and the view, cast to EventChild2
 * and View, to the fragment's fillSearchBar.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.plugin.events.thrift.EventChild2;

final class SearchBarFiller implements Consumer2 {
    private final EventPoolTabFragment fragment;

    private SearchBarFiller(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer2 of(EventPoolTabFragment fragment) {
        return new SearchBarFiller(fragment);
    }

    @Override // org.valrivik.platform.android.utils.lambdas.Consumer2
    public void accept(Object item, Object view) {
        // An argument of another type fails here with ClassCastException before the fragment runs.
        this.fragment.fillSearchBar((EventChild2) item, (View) view);
    }
}

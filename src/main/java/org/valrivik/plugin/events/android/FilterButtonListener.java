/*
 * A click listener that holds only the fragment. It forwards each click, with the clicked view, to
 * showFilterTree. Instances come from of because the constructor is private.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

final class FilterButtonListener implements View.OnClickListener {
    private final EventPoolTabFragment fragment;

    private FilterButtonListener(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(EventPoolTabFragment fragment) {
        return new FilterButtonListener(fragment);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.showFilterTree(view);
    }
}

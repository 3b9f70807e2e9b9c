/*
 * Click listener for the search button that keeps both the fragment and the EditText to read from,
 * so search receives that field together with the clicked view.
 */
package org.valrivik.plugin.events.android;

import android.view.View;
import android.widget.EditText;

final class SearchButtonListener implements View.OnClickListener {
    private final EventPoolTabFragment fragment;
    private final EditText editText;

    private SearchButtonListener(EventPoolTabFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    public static View.OnClickListener of(EventPoolTabFragment fragment, EditText editText) {
        return new SearchButtonListener(fragment, editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The EditText is the one fixed in of(), not the view that was clicked.
        this.fragment.search(this.editText, view);
    }
}

/*
 * Click listener for the clear control: it keeps the fragment and the EditText given to of() and
 * passes both, with the clicked view, to clearSearch.
 */
package org.valrivik.plugin.events.android;

import android.view.View;
import android.widget.EditText;

final class SearchClearListener implements View.OnClickListener {
    private final EventPoolTabFragment fragment;
    private final EditText editText;

    private SearchClearListener(EventPoolTabFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    public static View.OnClickListener of(EventPoolTabFragment fragment, EditText editText) {
        return new SearchClearListener(fragment, editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Every click reuses the same stored EditText.
        this.fragment.clearSearch(this.editText, view);
    }
}

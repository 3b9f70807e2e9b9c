/*
 * Lets the keyboard's editor action reuse the search button's click listener: the listener given
 * to of() is passed, with the TextView, action id and key event, to the fragment's static
 * searchOnEditorAction.
 */
package org.valrivik.plugin.events.android;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final View.OnClickListener searchOnClickListener;

    private SearchEditorActionListener(View.OnClickListener searchOnClickListener) {
        this.searchOnClickListener = searchOnClickListener;
    }

    public static TextView.OnEditorActionListener of(View.OnClickListener searchOnClickListener) {
        return new SearchEditorActionListener(searchOnClickListener);
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The boolean goes back to the TextView, where true means the action was handled; the key
        // event can be null.
        return EventPoolTabFragment.searchOnEditorAction(this.searchOnClickListener, textView, actionId, keyEvent);
    }
}

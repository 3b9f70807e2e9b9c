/*
 * Click listener for one active-filter row's remove button, built through of() with the tab
 * fragment and that row's item.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.plugin.events.thrift.EventChild2;

final class ActiveFilterRemoveListener implements View.OnClickListener {
    private final EventPoolTabFragment fragment;
    private final EventChild2 event;

    private ActiveFilterRemoveListener(EventPoolTabFragment fragment, EventChild2 event) {
        this.fragment = fragment;
        this.event = event;
    }

    public static View.OnClickListener of(EventPoolTabFragment fragment, EventChild2 event) {
        return new ActiveFilterRemoveListener(fragment, event);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The fragment strips the active-filter prefix from the item's id to get the tag id, then
        // drops that tag and fetches the events again.
        this.fragment.removeActiveFilter(this.event, view);
    }
}

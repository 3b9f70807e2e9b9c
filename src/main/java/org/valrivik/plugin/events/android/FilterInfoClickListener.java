/*
 * A click listener that ties one filter tag to the row preparator. A click on the info button asks
 * the preparator to open that tag's more-info link through the parent activity.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.plugin.events.thrift.EventTag2;

final class FilterInfoClickListener implements View.OnClickListener {
    private final FilterRowPreparator preparator;
    private final EventTag2 item;

    private FilterInfoClickListener(FilterRowPreparator preparator, EventTag2 item) {
        this.preparator = preparator;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along, but openMoreInfoOnParent never reads it.
        this.preparator.openMoreInfoOnParent(this.item, view);
    }

    public static View.OnClickListener of(FilterRowPreparator preparator, EventTag2 item) {
        return new FilterInfoClickListener(preparator, item);
    }
}

/*
 * Forwards each checked-state change of a filter toggle to FilterRowPreparator.toggleFilter,
 * passing the stored ancestors set and tag, then the button and its new state. Instances are built
 * only through of(), which stores the three values as given without copying them.
 */
package org.valrivik.plugin.events.android;

import android.widget.CompoundButton;

import java.util.Set;

import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Checked-change listener for a leaf filter toggle. The ancestors set is the snapshot built when
 * the listener was attached.
 */
final class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final FilterRowPreparator preparator;
    private final Set ancestors;
    private final EventTag2 item;

    private FilterToggleListener(FilterRowPreparator preparator, Set ancestors, EventTag2 item) {
        this.preparator = preparator;
        this.ancestors = ancestors;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.preparator.toggleFilter(this.ancestors, this.item, button, isChecked);
    }

    /**
     * Builds a new listener on each call. The set object passed here is the exact one toggleFilter
     * later receives.
     */
    public static CompoundButton.OnCheckedChangeListener of(FilterRowPreparator preparator, Set ancestors,
            EventTag2 item) {
        return new FilterToggleListener(preparator, ancestors, item);
    }
}

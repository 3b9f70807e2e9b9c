/*
 * Captures one tag with the row preparator that built it, for the row's Customizer to run on the
 * info button view. The preparator then sets a click listener that opens that tag's more-info link
 * through the parent activity.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Callback that wires the click listener for the info button of the captured tag.
 */
final class FilterInfoButtonCustomizer implements Callback {
    private final FilterRowPreparator preparator;
    private final EventTag2 item;

    private FilterInfoButtonCustomizer(FilterRowPreparator preparator, EventTag2 item) {
        this.preparator = preparator;
        this.item = item;
    }

    @Override
    public void callback(Object view) {
        // The argument is cast to View, so any other type throws a ClassCastException here, before
        // the preparator runs.
        this.preparator.customizeInfoButton(this.item, (View) view);
    }

    public static Callback of(FilterRowPreparator preparator, EventTag2 item) {
        return new FilterInfoButtonCustomizer(preparator, item);
    }
}

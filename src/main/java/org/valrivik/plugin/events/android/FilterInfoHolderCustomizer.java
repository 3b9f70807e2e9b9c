/*
 * Captures one tag for the row's Customizer and, when handed the holder view, delegates to the
 * static FilterRowPreparator.customizeInfoButtonHolder, so no preparator or fragment reference is
 * kept.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Sets the info button holder's visibility from the captured tag's moreInfoUrl.
 */
final class FilterInfoHolderCustomizer implements Callback {
    private final EventTag2 item;

    /**
     * The tag is fixed at construction, so a rebound row needs a new customizer.
     */
    private FilterInfoHolderCustomizer(EventTag2 item) {
        this.item = item;
    }

    @Override
    public void callback(Object view) {
        FilterRowPreparator.customizeInfoButtonHolder(this.item, (View) view);
    }

    public static Callback of(EventTag2 item) {
        return new FilterInfoHolderCustomizer(item);
    }
}

/*
 * A callback bound to one filter tag. Given the thumbnail holder view, it calls
 * FilterRowPreparator.customizeThumbHolder, which hides the holder when the tag has no thumbnail.
 * A non-View argument throws ClassCastException.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

final class FilterThumbHolderCustomizer implements Callback {
    private final EventTag2 item;

    private FilterThumbHolderCustomizer(EventTag2 item) {
        this.item = item;
    }

    @Override
    public void callback(Object view) {
        FilterRowPreparator.customizeThumbHolder(this.item, (View) view);
    }

    public static Callback of(EventTag2 item) {
        return new FilterThumbHolderCustomizer(item);
    }
}

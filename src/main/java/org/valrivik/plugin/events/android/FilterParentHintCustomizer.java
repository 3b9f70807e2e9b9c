/*
 * Captures one tag for the row's Customizer and, when handed the hint view, delegates to the
 * static FilterRowPreparator.customizeParentHint, which shows the hint only when the tag's
 * children field is non-null.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Sets the parent hint's visibility from whether the captured tag has children.
 */
final class FilterParentHintCustomizer implements Callback {
    private final EventTag2 item;

    private FilterParentHintCustomizer(EventTag2 item) {
        this.item = item;
    }

    @Override
    public void callback(Object view) {
        FilterRowPreparator.customizeParentHint(this.item, (View) view);
    }

    public static Callback of(EventTag2 item) {
        return new FilterParentHintCustomizer(item);
    }
}

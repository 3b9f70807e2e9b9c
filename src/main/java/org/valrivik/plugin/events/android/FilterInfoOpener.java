/*
 * An activity consumer that holds one filter tag. accept casts its argument to ValriVikActivity
 * and opens the tag's more-info URL there through FilterRowPreparator.openMoreInfo. Any other
 * argument type throws ClassCastException.
 */
package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.plugin.events.thrift.EventTag2;

final class FilterInfoOpener implements Consumer {
    private final EventTag2 item;

    private FilterInfoOpener(EventTag2 item) {
        this.item = item;
    }

    @Override
    public void accept(Object activity) {
        FilterRowPreparator.openMoreInfo(this.item, (ValriVikActivity) activity);
    }

    public static Consumer of(EventTag2 item) {
        return new FilterInfoOpener(item);
    }
}

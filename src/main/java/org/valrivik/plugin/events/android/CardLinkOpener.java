package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Activity consumer capturing only an event and calling a static target, so it holds no fragment
 * reference. An argument that is not a ValriVikActivity throws ClassCastException.
 */
final class CardLinkOpener implements Consumer {
    private final EventChild2 event;

    private CardLinkOpener(EventChild2 event) {
        this.event = event;
    }

    public static Consumer of(EventChild2 event) {
        return new CardLinkOpener(event);
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object activity) {
        EventPoolTabFragment.openCardLink(this.event, (ValriVikActivity) activity);
    }
}

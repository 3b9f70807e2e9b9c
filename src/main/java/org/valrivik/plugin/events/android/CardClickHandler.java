package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Consumer bound to one fragment instance. Each EventChild2 it receives goes to that fragment's
 * openCard.
 */
final class CardClickHandler implements Consumer {
    private final EventPoolTabFragment fragment;

    private CardClickHandler(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object item) {
        this.fragment.openCard((EventChild2) item);
    }

    public static Consumer of(EventPoolTabFragment fragment) {
        return new CardClickHandler(fragment);
    }
}

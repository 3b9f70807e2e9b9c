package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import org.valrivik.plugin.events.thrift.EventChild2;

final class CardItemIdentity implements Function {
    /**
     * This class captures nothing, so a single shared instance serves every call.
     */
    private static final CardItemIdentity instance = new CardItemIdentity();

    private CardItemIdentity() {
    }

    @Override
    public Object apply(Object item) {
        // Maps an EventChild2 through the static cardItemOf. The argument must be an
        // EventChild2.
        return EventPoolTabFragment.cardItemOf((EventChild2) item);
    }

    public static Function of() {
        return instance;
    }
}

package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Consumer bound to one fragment instance. Each EventChild2 it receives goes to that fragment's
 * _lambda$onCreateView$46.
 */
final class EventPoolTabFragment$$Lambda$4 implements Consumer {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$4(EventPoolTabFragment eventPoolTabFragment) {
        this.arg$1 = eventPoolTabFragment;
    }

    @Override
    public void accept(Object obj) {
        this.arg$1._lambda$onCreateView$46((EventChild2) obj);
    }

    public static Consumer lambdaFactory$(EventPoolTabFragment arg$1) {
        return new EventPoolTabFragment$$Lambda$4(arg$1);
    }
}

package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Activity consumer capturing only an event and calling a static target, so it holds no fragment
 * reference. An argument that is not a ValriVikActivity throws ClassCastException.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$33 implements Consumer {
    private final EventChild2 arg$1;

    private EventPoolTabFragment$$Lambda$33(EventChild2 event) {
        this.arg$1 = event;
    }

    private static Consumer get$Lambda(EventChild2 event) {
        return new EventPoolTabFragment$$Lambda$33(event);
    }

    public static Consumer lambdaFactory$(EventChild2 event) {
        return new EventPoolTabFragment$$Lambda$33(event);
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        EventPoolTabFragment._lambda$null$44(this.arg$1, (ValriVikActivity) obj);
    }
}

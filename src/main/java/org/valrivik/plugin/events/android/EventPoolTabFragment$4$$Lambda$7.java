package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Consumer that opens the captured tag's moreInfoUrl in the activity it is handed.
 */
final class EventPoolTabFragment$4$$Lambda$7 implements Consumer {
    private final EventTag2 arg$1;

    private EventPoolTabFragment$4$$Lambda$7(EventTag2 item) {
        this.arg$1 = item;
    }

    @Override
    public void accept(Object obj) {
        EventPoolTabFragment$4._lambda$null$73(this.arg$1, (ValriVikActivity) obj);
    }

    public static Consumer lambdaFactory$(EventTag2 arg$1) {
        return new EventPoolTabFragment$4$$Lambda$7(arg$1);
    }
}

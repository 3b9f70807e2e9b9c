package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * Activity consumer bound to the fragment. The argument is cast to ValriVikActivity, so any
 * other object throws ClassCastException before the fragment code runs.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$24 implements Consumer {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$24(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Consumer get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$24(fragment);
    }

    public static Consumer lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$24(fragment);
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        this.arg$1._lambda$null$80((ValriVikActivity) obj);
    }
}

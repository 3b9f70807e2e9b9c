package org.valrivik.plugin.events.android;

import android.view.View;

import java.util.Deque;

import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Runnable posted to the toggle view. The back stack is held by reference here and is only copied
 * into a set when run() executes.
 */
final class EventPoolTabFragment$4$$Lambda$8 implements Runnable {
    private final EventPoolTabFragment$4 arg$1;
    private final Deque arg$2;
    private final EventTag2 arg$3;
    private final View arg$4;
    private final EventTag2 arg$5;

    private EventPoolTabFragment$4$$Lambda$8(EventPoolTabFragment$4 preparator, Deque backStack, EventTag2 node,
            View view, EventTag2 item) {
        this.arg$1 = preparator;
        this.arg$2 = backStack;
        this.arg$3 = node;
        this.arg$4 = view;
        this.arg$5 = item;
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$70(this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }

    public static Runnable lambdaFactory$(EventPoolTabFragment$4 arg$1, Deque arg$2, EventTag2 arg$3, View arg$4,
            EventTag2 arg$5) {
        return new EventPoolTabFragment$4$$Lambda$8(arg$1, arg$2, arg$3, arg$4, arg$5);
    }
}

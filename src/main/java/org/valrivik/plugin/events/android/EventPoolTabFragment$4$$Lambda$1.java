package org.valrivik.plugin.events.android;

import android.view.View;

import java.util.Deque;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Customizer callback for a filter row's toggle. The back stack is held by reference, not copied,
 * so later changes to the deque are seen when the callback runs.
 */
final class EventPoolTabFragment$4$$Lambda$1 implements Callback {
    private final EventPoolTabFragment$4 arg$1;
    private final EventTag2 arg$2;
    private final EventTag2 arg$3;
    private final Deque arg$4;

    private EventPoolTabFragment$4$$Lambda$1(EventPoolTabFragment$4 preparator, EventTag2 item, EventTag2 node,
            Deque backStack) {
        this.arg$1 = preparator;
        this.arg$2 = item;
        this.arg$3 = node;
        this.arg$4 = backStack;
    }

    @Override
    public void callback(Object obj) {
        this.arg$1._lambda$content$71(this.arg$2, this.arg$3, this.arg$4, (View) obj);
    }

    public static Callback lambdaFactory$(EventPoolTabFragment$4 arg$1, EventTag2 arg$2, EventTag2 arg$3, Deque arg$4) {
        return new EventPoolTabFragment$4$$Lambda$1(arg$1, arg$2, arg$3, arg$4);
    }
}

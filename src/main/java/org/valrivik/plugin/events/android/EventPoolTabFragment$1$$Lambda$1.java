package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import org.valrivik.platform.android.core.ValriVikActivity;

final class EventPoolTabFragment$1$$Lambda$1 implements Function {
    /**
     * Stateless, so one shared instance is returned by every lambdaFactory$ call.
     */
    private static final EventPoolTabFragment$1$$Lambda$1 instance = new EventPoolTabFragment$1$$Lambda$1();

    private EventPoolTabFragment$1$$Lambda$1() {
    }

    @Override
    public Object apply(Object obj) {
        // Maps an activity to its Window. The argument must be a ValriVikActivity.
        return ((ValriVikActivity) obj).getWindow();
    }

    public static Function lambdaFactory$() {
        return instance;
    }
}

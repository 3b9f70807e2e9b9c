package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;

final class EventPoolTabFragment$5$$Lambda$1 implements Consumer {
    /**
     * Stateless, so one shared instance is returned by every lambdaFactory$ call.
     */
    private static final EventPoolTabFragment$5$$Lambda$1 instance = new EventPoolTabFragment$5$$Lambda$1();

    private EventPoolTabFragment$5$$Lambda$1() {
    }

    /**
     * The argument must be a ValriVikActivity. It shows that activity's used-cache snack bar.
     */
    public void accept(Object obj) {
        ((ValriVikActivity) obj).showUsedCacheSnackBar();
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }
}

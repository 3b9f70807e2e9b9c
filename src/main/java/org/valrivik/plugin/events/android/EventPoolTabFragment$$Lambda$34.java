package org.valrivik.plugin.events.android;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * Consumer that passes the captured Bundle, along with the activity it receives, to
 * EventPoolTabFragment._lambda$null$45. The argument must be a ValriVikActivity, or the cast
 * throws.
 */
final class EventPoolTabFragment$$Lambda$34 implements Consumer {
    private final Bundle arg$1;

    private EventPoolTabFragment$$Lambda$34(Bundle bundle) {
        this.arg$1 = bundle;
    }

    @Override
    public void accept(Object obj) {
        EventPoolTabFragment._lambda$null$45(this.arg$1, (ValriVikActivity) obj);
    }

    public static Consumer lambdaFactory$(Bundle arg$1) {
        return new EventPoolTabFragment$$Lambda$34(arg$1);
    }
}

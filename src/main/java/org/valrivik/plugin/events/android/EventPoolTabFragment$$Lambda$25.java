package org.valrivik.plugin.events.android;

import org.valrivik.platform.shared.utils.Holder;

/**
 * Task holding only a Holder, not the fragment, so keeping it queued does not itself keep the
 * fragment reachable.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$25 implements Runnable {
    private final Holder arg$1;

    private EventPoolTabFragment$$Lambda$25(Holder holder) {
        this.arg$1 = holder;
    }

    private static Runnable get$Lambda(Holder holder) {
        return new EventPoolTabFragment$$Lambda$25(holder);
    }

    public static Runnable lambdaFactory$(Holder holder) {
        return new EventPoolTabFragment$$Lambda$25(holder);
    }

    @Override // java.lang.Runnable
    public void run() {
        EventPoolTabFragment._lambda$null$78(this.arg$1);
    }
}

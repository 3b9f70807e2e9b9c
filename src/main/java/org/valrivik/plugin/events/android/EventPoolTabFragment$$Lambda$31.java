package org.valrivik.plugin.events.android;

/**
 * Runnable bound to the fragment. It runs the fragment method on whichever thread calls run, with
 * no thread switching of its own.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$31 implements Runnable {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$31(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Runnable get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$31(fragment);
    }

    public static Runnable lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$31(fragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.arg$1._lambda$null$52();
    }
}

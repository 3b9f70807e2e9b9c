package org.valrivik.plugin.events.android;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscription body for the search-index Observable. call runs on every subscription and hands
 * that subscriber to the fragment, so subscribing twice runs the fragment code twice.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$14 implements Observable.OnSubscribe {
    private final EventPoolTabFragment arg$1;

    private EventPoolTabFragment$$Lambda$14(EventPoolTabFragment fragment) {
        this.arg$1 = fragment;
    }

    private static Observable.OnSubscribe get$Lambda(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$14(fragment);
    }

    public static Observable.OnSubscribe lambdaFactory$(EventPoolTabFragment fragment) {
        return new EventPoolTabFragment$$Lambda$14(fragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.arg$1._lambda$buildSearchIndex$63((Subscriber) obj);
    }
}

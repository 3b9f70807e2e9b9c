/*
 * OnSubscribe that builds the search index: each subscription to an Observable created from it
 * runs the fragment's indexEvents with that subscriber.
 */
package org.valrivik.plugin.events.android;

import rx.Observable;
import rx.Subscriber;

final class SearchIndexBuilder implements Observable.OnSubscribe {
    private final EventPoolTabFragment fragment;

    private SearchIndexBuilder(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Observable.OnSubscribe of(EventPoolTabFragment fragment) {
        return new SearchIndexBuilder(fragment);
    }

    @Override // rx.functions.Action1
    public void call(Object subscriber) {
        // The subscriber receives whatever indexEvents emits.
        this.fragment.indexEvents((Subscriber) subscriber);
    }
}

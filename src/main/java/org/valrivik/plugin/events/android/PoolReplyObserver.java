/*
 * Receives the result of one event-pool request and applies it to the fragment. onError logs the
 * error and drops the cached reply. It then does one of three things: replays the attached cached
 * reply through onNext, calls showChildrenItems after a failed page load, or offers a retry
 * snackbar. onNext stores the reply, processes filters and updates the parent's tabs. If the tabs
 * are unchanged, it replaces or extends the item list, rewrites the cache and refreshes the
 * toolbar.
 */
package org.valrivik.plugin.events.android;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import org.valrivik.platform.android.cache.FromCacheBecauseError;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.events.thrift.EventPool2;
import org.valrivik.plugin.events.thrift.EventPoolReply2;
import org.valrivik.plugin.events.thrift.EventPoolRequest2;

import rx.Observer;

import timber.log.Timber;

class PoolReplyObserver implements Observer<EventPoolReply2> {
        final EventPoolTabFragment fragment;
        final ObservableThriftCall observable;
        /**
         * True when this request fetches a further page. It selects the error path and decides
         * whether items are appended or replaced.
         */
        final boolean loadMore;
        final EventPoolRequest2 request;

        PoolReplyObserver(EventPoolTabFragment fragment, ObservableThriftCall call, boolean loadMore, EventPoolRequest2 request) {
            this.fragment = fragment;
            this.observable = call;
            this.loadMore = loadMore;
            this.request = request;
        }

        public void onCompleted() {
        }

        public void onError(Throwable error) {
            Timber.w(error, "Failed to fetch event pool");
            observable.invalidateCache();
            if (error instanceof FromCacheBecauseError) {
                fragment.safeCallOnParent(ValriVikActivity.class, UsedCacheSnackBarShower.of());
                // Treats the stale copy like a normal reply, so the list, tabs and toolbar still
                // update.
                this.onNext((EventPoolReply2) ((FromCacheBecauseError) error).getCached());
            } else if (loadMore) {
                fragment.showChildrenItems(true);
            } else {
                fragment.safeCallOnParent(ValriVikActivity.class, (activity) -> activity.showErrorRetrySnackBar(() -> fragment.updateDisplay(false, false)));
            }
        }

        public void onNext(EventPoolReply2 resp) {
            Timber.v("resp: " + resp);
            if (fragment.storage.didTicketsChange()) {
                fragment.triggerGetConfig();
            }
            fragment.serverResponse = resp;
            fragment.processFilters();
            // A tab switch is needed only when the request had no category and the reply brings
            // categories plus its own pool category. For example, a request categoryId of null and
            // a pool categoryId of X give X; otherwise the result is null.
            String switchToTab = (request.categoryId == null && resp.categories != null && resp.eventPool.categoryId != null)
                    ? resp.eventPool.categoryId : null;
            if (switchToTab != null) {
                // Replaces the worker's key for this request with one that carries the chosen
                // category.
                fragment.worker.modifyKey(this.request, new EventPoolRequest2.Builder(this.request).categoryId(resp.eventPool.categoryId).build());
            }
            //update the tabs
            boolean updatedTabs = fragment.safeFunctionCallOnParent(EventPoolFragment.class, (b) -> b.setTabs(resp.categories, switchToTab));
            // Items and toolbar are refreshed only when the parent call returns false.
            if (!updatedTabs) { //tabs unchanged
                if (this.loadMore) {
                    // Appends the new page to the items already held. For example, 20 held plus 10
                    // received gives 30.
                    fragment.childrenItems = Stream.concat(Stream.of(fragment.childrenItems), Stream.of(resp.eventPool.childrenItems)).collect(Collectors.toList());
                    // Writes the merged list into the cache entry for the same request with
                    // skipFirstN set to 0. That cache entry then holds every item loaded so far.
                    fragment.worker.createOrGetObservableCall(new EventPoolRequest2.Builder(this.request).skipFirstN(0).build())
                            .modifyCache(new EventPoolReply2.Builder(resp)
                                    .eventPool(new EventPool2.Builder(resp.eventPool).childrenItems(fragment.childrenItems).build())
                                    .build());
                } else {
                    fragment.childrenItems = resp.eventPool.childrenItems;
                }
                fragment.showChildrenItems(false);
                // The search index is rebuilt only after the list has its final content.
                fragment.buildSearchIndex();
                fragment.safeCallOnParent(ValriVikActivity.class, (activity) -> {
                    //update toolbar
                    activity.invalidateOptionsMenu();
                    activity.getSupportActionBar().setTitle(resp.eventPool.title);
                });
            }
        }
    }

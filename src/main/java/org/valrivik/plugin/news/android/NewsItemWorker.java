/*
 * Supplies observable Thrift calls that fetch a news feed item's content, held in a small
 * in-memory cache keyed by the content request. onCreate builds the cache with a factory lambda
 * that wraps a request in a call, and createOrGetObservableCall reads from that cache, so callers
 * must wait until onCreate has run.
 */
package org.valrivik.plugin.news.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.io.ThriftMethodCall;
import org.valrivik.plugin.news.thrift.GetFeedItemContentCall;
import org.valrivik.plugin.news.thrift.NewsFeedItemContentRequest;
import org.valrivik.plugin.news.thrift.NewsFeedItemContentResponse;
import org.valrivik.plugin.news.thrift.NewsStatusCode;

public class NewsItemWorker extends ValriVikWorker {
    /**
     * Size limit passed to the cache constructor for request-to-call entries.
     */
    private static final int CACHE_MAX_SIZE = 5;

    private GenericInMemoryCache<NewsFeedItemContentRequest, ObservableThriftCall<NewsFeedItemContentResponse>> observablesCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One observable call per request; any status other than OK counts as an error
        observablesCache = new GenericInMemoryCache<>(CACHE_MAX_SIZE, q -> new ObservableThriftCall<>(getContext(),
                ThriftMethodCall.wrap(new GetFeedItemContentCall(q), s -> s),
                getRequestInfo(), r -> r.statusCode != NewsStatusCode.OK, q, false));
    }

    /**
     * Hands the request to the cache as its key; before onCreate the field is still null, so this
     * call throws.
     */
    public ObservableThriftCall<NewsFeedItemContentResponse> createOrGetObservableCall(NewsFeedItemContentRequest req) {
        return observablesCache.get(req);
    }
}

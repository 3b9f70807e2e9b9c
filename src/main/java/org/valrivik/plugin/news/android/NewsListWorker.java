/*
 * Holds one feeds call, built once per worker in onCreate and handed to fragments through
 * getFeedsCall.
 */
package org.valrivik.plugin.news.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.news.thrift.GetAllFeedsCall;
import org.valrivik.plugin.news.thrift.NewsFeedsRequest;
import org.valrivik.plugin.news.thrift.NewsFeedsResponse;
import org.valrivik.plugin.news.thrift.NewsStatusCode;

/**
 * Keeps the call for all news feeds; any status other than OK counts as an error.
 */
public class NewsListWorker extends ValriVikWorker {

    private ObservableThriftCall<NewsFeedsResponse> feedsCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feeds request is built with no fields set.
        NewsFeedsRequest req = new NewsFeedsRequest.Builder().build();
        // The predicate marks a response as failed when its status code is not OK, and the same
        // request object goes into both the call and this constructor.
        feedsCall = new ObservableThriftCall<>(getContext(), new GetAllFeedsCall(req),
                getRequestInfo(), r -> r.statusCode != NewsStatusCode.OK, req, false);
    }

    public ObservableThriftCall<NewsFeedsResponse> getFeedsCall() {
        return feedsCall;
    }
}

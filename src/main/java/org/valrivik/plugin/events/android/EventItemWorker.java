package org.valrivik.plugin.events.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.Arrays;

import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.events.thrift.EventItemReminderSettingsReply2;
import org.valrivik.plugin.events.thrift.EventItemReminderSettingsRequest2;
import org.valrivik.plugin.events.thrift.EventItemReply2;
import org.valrivik.plugin.events.thrift.EventItemRequest2;
import org.valrivik.plugin.events.thrift.EventsStatusCode;
import org.valrivik.plugin.events.thrift.GetEventItem2Call;
import org.valrivik.plugin.events.thrift.SetEventItemReminderSettings2Call;

/**
 * EventItemWorker
 * <br/><br/>
 * This worker is responsible for fetching the event items
 * from the back-end and notifying the views that the request
 * has been serviced.
 *
 */
public class EventItemWorker extends ValriVikWorker {

    /** Maximum size of the memory cache (number of responses kept) */
    private static final int MEMORY_CACHE_MAX_SIZE = 50;

    /** It's okay to use old cache if not older than 30 days */
    private static final long DISK_CACHE_MAX_VALIDITY = 30 * 24 * 3600 * 1000L;

    /** Cache of observable calls */
    private GenericInMemoryCache<EventItemRequest2, ObservableThriftCall<EventItemReply2>> observablesCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One observable call per request key, at most MEMORY_CACHE_MAX_SIZE kept, so equal
        // requests share a call. Replies whose status is not OK are treated as errors.
        observablesCache = new GenericInMemoryCache<>(MEMORY_CACHE_MAX_SIZE, q -> {
            // creating the observable call
            ObservableThriftCall<EventItemReply2> call = new ObservableThriftCall<>(
                    getContext(),
                    new GetEventItem2Call(q),
                    getRequestInfo(),
                    r -> r.status != EventsStatusCode.OK,
                    q,
                    false);

            // configuring
            call.setCacheMode(ThriftyCacheUsageMode.USE_CACHE_ON_ERROR, EventItemReply2.ADAPTER, false);
            // Only OK replies are written to the cache, so an error reply never replaces a good
            // cached one.
            call.setKeepInCacheCondition(r -> r.status == EventsStatusCode.OK);
            // On error, a cached reply is used only if its file is younger than 30 days, which is
            // 2,592,000,000 ms. The L keeps the product in long arithmetic.
            call.setUseCachedObjectCondition(f -> System.currentTimeMillis() - f.lastModified() < DISK_CACHE_MAX_VALIDITY);

            return call;
        });
    }

    /**
     * Creates an observable event item request or retrieves one from the cache.
     *
     * @param req The request params.
     * @return The observable call for the event item request.
     */
    public ObservableThriftCall<EventItemReply2> createOrGetObservableCall(EventItemRequest2 req) {
        return observablesCache.get(req);
    }

    /**
     * Creates a dynamic observable call for a reminder
     *
     * @param req the request that will allow to subscribe
     * @return the dynamic observable call
     */
    public ObservableThriftCall<EventItemReminderSettingsReply2> createReminderObservableCall(EventItemReminderSettingsRequest2 req) {
        // Reminder calls are never cached, so a new call is made for each request.
        // INVALID_PUSH_TOKEN counts as a normal reply, not an error, so the caller handles it
        // alongside OK.
        return new ObservableThriftCall<>(getContext(),
                new SetEventItemReminderSettings2Call(req),
                getRequestInfo(),
                r -> !Arrays.asList(EventsStatusCode.INVALID_PUSH_TOKEN, EventsStatusCode.OK).contains(r.status),
                req,
                true);
    }
}

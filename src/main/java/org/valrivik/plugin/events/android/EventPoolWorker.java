/*
 * Hands out one ObservableThriftCall per EventPoolRequest2, built on first request by a factory in
 * an in-memory cache, so onCreate must run before createOrGetObservableCall or modifyKey. Each
 * call treats a non-OK status as an error, stores only OK replies, and reuses a stored reply only
 * while its file is under 30 days old.
 */
package org.valrivik.plugin.events.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.events.thrift.EventPoolReply2;
import org.valrivik.plugin.events.thrift.EventPoolRequest2;
import org.valrivik.plugin.events.thrift.EventsStatusCode;
import org.valrivik.plugin.events.thrift.GetEventPool2Call;

public class EventPoolWorker extends ValriVikWorker {
    private final static int MEMORY_CACHE_MAX_SIZE = 50;
    /**
     * 48 h × 15 = 720 h, in milliseconds, compared against the stored file's age.
     */
    private static final long DISK_CACHE_MAX_VALIDITY = 48L * 60 * 60 * 1000 * 15; //30 days

    private GenericInMemoryCache<EventPoolRequest2, ObservableThriftCall<EventPoolReply2>> observablesCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory runs on a cache miss, with q as the request; the cache is sized to 50
        // entries.
        observablesCache = new GenericInMemoryCache<>(MEMORY_CACHE_MAX_SIZE, q -> {
            ObservableThriftCall<EventPoolReply2> call = new ObservableThriftCall<>(getContext(), new GetEventPool2Call(q), getRequestInfo(), r -> r.status != EventsStatusCode.OK, q, false);
            call.setCacheMode(ThriftyCacheUsageMode.USE_CACHE_ON_ERROR, EventPoolReply2.ADAPTER, false);
            call.setKeepInCacheCondition(r -> r.status == EventsStatusCode.OK);
            // A cached reply is used only if now minus the file's last-modified time is below the
            // validity window.
            call.setUseCachedObjectCondition(f -> (System.currentTimeMillis() - f.lastModified()) < DISK_CACHE_MAX_VALIDITY);
            return call;
        });
    }

    public ObservableThriftCall<EventPoolReply2> createOrGetObservableCall(EventPoolRequest2 req) {
        return observablesCache.get(req);
    }

    /**
     * Re-keys an existing cached call, so a later lookup with newReq returns it.
     */
    public void modifyKey(EventPoolRequest2 oldReq, EventPoolRequest2 newReq) {
        observablesCache.modifyKey(oldReq, newReq);
    }
}

/*
 * Builds and hands out observable Thrift calls that fetch localized food menus, reusing them
 * through a small in-memory cache keyed by the request. onCreate sets up the cache with a factory
 * that builds a call from a request, so createOrGetMenusCall works only after onCreate has run.
 * Each built call keeps only OK responses in its disk cache and uses a stored copy only while it
 * is younger than 30 days.
 */
package org.valrivik.plugin.food.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.io.File;

import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.food.thrift.FoodRequest;
import org.valrivik.plugin.food.thrift.FoodResponse2;
import org.valrivik.plugin.food.thrift.FoodStatusCode;
import org.valrivik.plugin.food.thrift.GetLocalizedFoodCall;

/**
 * FoodMainWorker
 * <p/>
 * Food plugin worker
 */


public class FoodMainWorker extends ValriVikWorker {

    private static final long DISK_CACHE_MAX_VALIDITY = 2592000000L; // 30 days
    private static final int MEMORY_CACHE_MAX_SIZE = 10;

    private GenericInMemoryCache<FoodRequest, ObservableThriftCall<FoodResponse2>> menusCallCache;

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

        menusCallCache = new GenericInMemoryCache<>(MEMORY_CACHE_MAX_SIZE,
                (FoodRequest req) -> {
                    // The predicate flags any response whose status code is not OK.
                    ObservableThriftCall<FoodResponse2> result = new ObservableThriftCall<>(getContext(),
                            new GetLocalizedFoodCall(req),
                            getRequestInfo(),
                            (FoodResponse2 resp) -> resp.statusCode != FoodStatusCode.OK,
                            req,
                            false);

                    result.setCacheMode(ThriftyCacheUsageMode.EMIT_TWICE, FoodResponse2.ADAPTER, false);

                    // Only OK responses are kept in the cache, so failed replies are never stored.
                    result.setKeepInCacheCondition((FoodResponse2 resp) -> resp.statusCode == FoodStatusCode.OK);
                    // Compares the file's age in milliseconds with the limit: a file written 31
                    // days ago is more than 2592000000 ms old, so its copy is not used.
                    result.setUseCachedObjectCondition((File f) -> System.currentTimeMillis() - f.lastModified() < DISK_CACHE_MAX_VALIDITY);

                    return result;
                }
        );
    }


    public ObservableThriftCall<FoodResponse2> createOrGetMenusCall(FoodRequest req) {
        // The cache field is assigned only in onCreate, so calling this before onCreate throws
        // NullPointerException.
        return menusCallCache.get(req);
    }
}

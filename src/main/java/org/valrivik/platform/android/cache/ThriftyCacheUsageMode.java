package org.valrivik.platform.android.cache;

/**
 * How an {@link org.valrivik.platform.android.io.ObservableThriftCall} uses its disk cache.
 */
public enum ThriftyCacheUsageMode {
    /**
     * Fetch first; when that fails, fail with a {@link FromCacheBecauseError} carrying the cached
     * reply, if there is a usable one.
     */
    USE_CACHE_ON_ERROR,
    /**
     * Emit the cached reply at once, then the fresh one; when the fetch fails after a cached reply,
     * fail with a {@link CacheRefreshError} carrying it.
     */
    EMIT_TWICE
}

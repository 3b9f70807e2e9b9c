package org.valrivik.platform.android.cache;

/**
 * The cached reply was shown, but fetching the fresh one failed.
 */
public class CacheRefreshError extends Exception {

    private final Object cached;

    public CacheRefreshError(Object cached, Throwable cause) {
        super(cause);
        this.cached = cached;
    }

    public Object getCached() {
        return cached;
    }
}

package org.valrivik.platform.android.cache;

/**
 * The server could not be reached or refused, and the cached reply stands in for its answer.
 */
public class FromCacheBecauseError extends Exception {

    private final Object cached;

    public FromCacheBecauseError(Object cached, Throwable cause) {
        super(cause);
        this.cached = cached;
    }

    public Object getCached() {
        return cached;
    }
}

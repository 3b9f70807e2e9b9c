package org.valrivik.platform.android.core;

/**
 * Notified whenever the number of ongoing requests changes.
 */
public abstract class RequestActivityListener {

    /**
     * @param requestCount number of ongoing requests.
     */
    public abstract void requestsChanged(int requestCount);
}

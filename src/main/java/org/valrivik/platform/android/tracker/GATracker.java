package org.valrivik.platform.android.tracker;

import timber.log.Timber;

/**
 * Stand-in for the analytics service, which is not rebuilt here: screen views and events are
 * written to the log under the tag "GATracker".
 */
public class GATracker {

    private static final GATracker INSTANCE = new GATracker();

    public static GATracker getInstance() {
        return INSTANCE;
    }

    public void sendScreen(String screenName) {
        Timber.tag("GATracker").i("screen %s", screenName);
    }

    public void sendEvent(String category, String action, String label, Long value) {
        Timber.tag("GATracker").i("event %s %s %s %s", category, action, label, value);
    }
}

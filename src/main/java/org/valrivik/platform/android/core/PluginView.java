package org.valrivik.platform.android.core;

import android.app.Activity;

import org.valrivik.platform.android.tracker.GATracker;

/**
 * Legacy: a plugin screen that is a plain activity.
 */
public abstract class PluginView extends Activity {

    /**
     * The screen name, with the variant as a prefix when there is one.
     */
    public abstract String screenNameWithVariant();

    /**
     * Whether the screen can still show something: it is neither finishing nor gone.
     */
    public boolean isRunning() {
        return !isFinishing() && !isDestroyed();
    }

    public void trackEvent(String action, String label) {
        GATracker.getInstance().sendEvent("UserAction", screenNameWithVariant() + "-" + action, label, null);
    }
}

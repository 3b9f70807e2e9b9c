package org.valrivik.plugin.isacademia.android;

import org.valrivik.platform.android.core.ValriVikStorage;

/**
 * Storage for IS-Academia: the tab the user was on when leaving the plugin.
 */
public class IsaStorage extends ValriVikStorage {

    private static final String LAST_SELECTED_TAB_KEY = "LAST_SELECTED_TAB_KEY";

    /**
     * -1 when no tab was stored yet.
     */
    public int getLastSelectedTab() {
        return storage.getInt(LAST_SELECTED_TAB_KEY, -1);
    }

    public void setLastSelectedTab(int tab) {
        storage.edit().putInt(LAST_SELECTED_TAB_KEY, tab).apply();
    }
}

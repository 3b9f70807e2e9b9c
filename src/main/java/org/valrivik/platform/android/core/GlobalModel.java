/*
 * Stores message ids in shared preferences; reads return a copy, and each add rewrites the whole
 * set.
 */
package org.valrivik.platform.android.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * App-wide state kept across runs: the ids of the server messages the user asked never to see
 * again.
 */
public class GlobalModel {

    private static final String APPEARED_MESSAGES_KEY = "APPEARED_MESSAGES_KEY";

    private final SharedPreferences prefs;

    public GlobalModel(Context context) {
        prefs = context.getSharedPreferences("GlobalModel", Context.MODE_PRIVATE);
    }

    public synchronized Set<String> getAllAppearedMessages() {
        // The stored set must not be changed in place, so callers get a fresh copy they may
        // modify.
        return new HashSet<>(prefs.getStringSet(APPEARED_MESSAGES_KEY, new HashSet<>()));
    }

    /**
     * Synchronized so two adds cannot both start from the old set and drop one id.
     */
    public synchronized void messageHasAppeared(String id) {
        Set<String> ids = getAllAppearedMessages();
        ids.add(id);
        prefs.edit().putStringSet(APPEARED_MESSAGES_KEY, ids).apply();
    }

    public boolean hasMessageAppeared(String id) {
        return getAllAppearedMessages().contains(id);
    }
}

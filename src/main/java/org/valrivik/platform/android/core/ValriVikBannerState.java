package org.valrivik.platform.android.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Banners for a plugin.
 * Each banner has a delay that is decremented every time the state is initialized;
 * a banner is displayed when its delay reaches 0, and -1 means hidden.
 */
public abstract class ValriVikBannerState extends ValriVikStorage {

    /**
     * Delay read at init for each banner. 0 means displayed, -1 means hidden, and a positive value
     * is still counting down.
     */
    private Map<String, Integer> banners = new HashMap<>();

    @Override
    protected void init(Context context, Bundle args) {
        super.init(context, args);

        Map<String, Integer> providedBanners = new HashMap<>();
        provideBanners(providedBanners);

        SharedPreferences.Editor editor = storage.edit();
        for (Map.Entry<String, Integer> e : providedBanners.entrySet()) {
            // transfer values to map, and update them in editor
            int delay = storage.getInt(e.getKey(), e.getValue()); // default is the given delay
            banners.put(e.getKey(), delay);
            // put the one-less value in editor
            if (delay > 0) {
                editor.putInt(e.getKey(), delay - 1);
            }
        }
        editor.apply();
    }

    protected abstract void provideBanners(Map<String, Integer> providedBanners);

    public Set<String> getBannersToDisplay() {
        Set<String> res = new HashSet<>();
        for (Map.Entry<String, Integer> e : banners.entrySet()) {
            if (e.getValue() == 0) {
                res.add(e.getKey());
            }
        }
        return res;
    }

    public void hideBanner(String banner) {
        // Updates memory and storage, so the banner disappears now and stays hidden.
        banners.put(banner, -1);
        storage.edit().putInt(banner, -1).apply();
    }
}

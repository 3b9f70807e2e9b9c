package org.valrivik.platform.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;
import org.valrivik.platform.android.R;
import org.valrivik.plugin.beacons.android.BeaconsUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * The application: holds the app-wide model, the plugins' storages, and routes links.
 */
public class GlobalContext extends Application {

    private GlobalModel model;
    private final Map<String, ValriVikStorage> storages = new HashMap<>();
    private String pushNotifToken;

    @Override
    public void onCreate() {
        super.onCreate();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        model = new GlobalModel(this);
        // Stand-in for the push-notification service, which is not rebuilt here: it registers this
        // device at once and hands its token in, as the service's callback would.
        setPushNotifToken("push-" + getDeviceId_2());
        BeaconsUtils.restoreMonitoring(this); // the beacon regions of the groups turned on
    }

    /**
     * Returns the same storage for the same class and variant for the life of the app.
     */
    public static synchronized <T extends ValriVikStorage> T createOrGetStorage(ValriVikActivity a, Class<T> c) {
        GlobalContext gc = (GlobalContext) a.getApplicationContext();
        Bundle args = new Bundle(); // used as UID, as in ValriVikFragment.createOrGetWorker
        String variant = a.getVariant();
        if (variant != null) {
            args.putString(ValriVikStorage.ARG_VARIANT_KEY, variant);
        }
        String key = c.getName() + "-" + args.toString();
        T storage = (T) gc.storages.get(key);
        if (storage == null) {
            try {
                storage = c.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e); // no default constructor
            }
            storage.init(gc, args);
            gc.storages.put(key, storage);
        }
        return storage;
    }

    /**
     * Links of the app's scheme open the app's own activities (their intent filters pick one);
     * any other link opens outside the app.
     */
    public void openUrl(Activity a, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (getString(R.string.pc_scheme).equals(uri.getScheme())) {
            intent.setPackage(getPackageName());
        }
        try {
            a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "Nothing can open %s", url);
        }
    }

    public GlobalModel getModel() {
        return model;
    }

    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A random id made on first use and kept, so it names this installation.
     */
    public String getDeviceId_2() {
        SharedPreferences prefs = getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    public Locale getCurrentLocale() {
        return getResources().getConfiguration().locale;
    }

    /**
     * Picks the current language from an object such as {"en": …, "fr": …}, else English, else
     * the first language it has.
     */
    public String getLocalizedStringFromJsonObject(JSONObject o) throws JSONException {
        String lang = getCurrentLocale().getLanguage();
        if (o.has(lang)) {
            return o.getString(lang);
        }
        if (o.has("en")) {
            return o.getString("en");
        }
        Iterator<String> keys = o.keys();
        return o.getString(keys.next());
    }

    /**
     * The token of the push-notification service, or null when this device has none.
     */
    public String getPushNotifToken() {
        return pushNotifToken;
    }

    /**
     * Called by the push-notification service when it registers this device, with null when it
     * cannot.
     */
    public void setPushNotifToken(String token) {
        pushNotifToken = token;
    }
}

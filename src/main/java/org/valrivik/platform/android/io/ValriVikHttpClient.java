package org.valrivik.platform.android.io;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the app, shared by all its server calls.
 */
public class ValriVikHttpClient {

    private static Context app;
    private static OkHttpClient client;

    public static synchronized OkHttpClient get(Context context) {
        // made once per app, so it trusts what the device trusts when the app starts
        if (client == null || app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            client = new OkHttpClient();
        }
        return client;
    }
}

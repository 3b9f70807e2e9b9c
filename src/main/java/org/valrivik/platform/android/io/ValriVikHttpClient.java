package org.valrivik.platform.android.io;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the app, shared by all its server calls.
 */
public class ValriVikHttpClient {

    private static OkHttpClient client;

    public static synchronized OkHttpClient get(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}

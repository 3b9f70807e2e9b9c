/*
 * Gives each subclass its own private preferences file, named from its class name and the variant
 * argument, and offers helpers that keep a string list as a length entry plus one entry per index.
 * init must run before any other member is used, because it sets both storage and globalContext.
 */
package org.valrivik.platform.android.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Each subclass gets a preferences file named from its class name and the variant in the arguments,
 * so each variant has its own file.
 */
public abstract class ValriVikStorage {

    public static final String ARG_VARIANT_KEY = "ARG_VARIANT_KEY";

    protected GlobalContext globalContext;
    protected SharedPreferences storage;

    protected void init(Context context, Bundle args) {
        // args must not be null. A missing variant becomes the text "null" in the file name, for
        // example "a.B-null".
        String tag = this.getClass().getName() + "-" + args.getString(ARG_VARIANT_KEY);
        storage = context.getSharedPreferences(tag, Context.MODE_PRIVATE);

        globalContext = (GlobalContext) context.getApplicationContext();
    }

    protected List<String> getStringList(String key, List<String> ifNotFound) {
        int length = storage.getInt(key + "_length", -1);
        // A length of -1 marks a list that was never stored or was stored as null. An index key
        // with no value reads back as null.
        if (length == -1) {
            return ifNotFound;
        } else {
            List<String> res = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                res.add(storage.getString(key + "_" + i, null));
            }
            return res;
        }
    }

    protected void putStringList(String key, List<String> stringList) {
        SharedPreferences.Editor editor = storage.edit();
        // A null list writes -1, so a later read returns ifNotFound. An empty list writes 0, so it
        // reads back as an empty list. Index keys left over from a longer list stay in the file,
        // but they are never read.
        int length = stringList == null ? -1 : stringList.size();
        editor.putInt(key + "_length", length);
        if (length > 0) {
            int i = 0;
            for (String s : stringList) {
                editor.putString(key + "_" + (i++), s);
            }
        }
        editor.apply();
    }
}

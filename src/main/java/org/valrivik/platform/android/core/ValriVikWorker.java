/*
 * Base for retained worker fragments. Each one logs its lifecycle steps and builds a RequestInfo
 * from its own class and the variant in its arguments. createOrGetWorker stores that variant under
 * ARG_VARIANT_KEY only when it is not null, so variant() can return null.
 */
package org.valrivik.platform.android.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import org.valrivik.platform.android.io.RequestInfo;
import org.valrivik.platform.android.utils.ValriVikUtils;

import timber.log.Timber;

/**
 * Worker fragment obtained through ValriVikFragment.createOrGetWorker. Its lifecycle steps are
 * logged.
 */
public abstract class ValriVikWorker extends Fragment {

    /**
     * Holds the same string as ValriVikStorage.ARG_VARIANT_KEY.
     */
    public static final String ARG_VARIANT_KEY = "ARG_VARIANT_KEY";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes such as rotation. onCreate and
        // onDestroy are then skipped across the recreation, so the CREATE and DESTROY logs appear
        // only once for the instance.
        setRetainInstance(true);
        Timber.v(" ==================================== CREATE " + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.v(" ==================================== START " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.v(" ==================================== STOP " + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.v(" ==================================== RESUME " + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.v(" ==================================== PAUSE " + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.v(" ==================================== DESTROY " + getClass().getSimpleName());
    }

    //region APIServerCalls

    protected RequestInfo getRequestInfo() {
        Bundle args = getArguments();
        final String pluginId = ValriVikUtils.pluginIdFromClass(this.getClass());
        // Without arguments, or without the key, the variant is null.
        final String variant = (args == null ? null : args.getString(ARG_VARIANT_KEY));
        // pluginId and variant are captured when this method runs, so the returned object keeps
        // those values even if the arguments change later.
        return new RequestInfo() {
            @Override
            public int id() {
                // Every RequestInfo built here reports id 0.
                return 0;
            }

            @Override
            public String pluginId() {
                return pluginId;
            }

            @Override
            public String variant() {
                return variant;
            }
        };
    }

    //endregion
}

/*
 * Reads the fragment class, its arguments and a headless flag from the intent, then adds that
 * fragment, or a GenericFragment that will host it, to the activity's content view.
 */
package org.valrivik.platform.android.core;

import android.os.Bundle;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Shows the fragment that {@link ValriVikActivity#startGenericActivity} names: as it is when
 * headless (it brings its own toolbar), otherwise inside a {@link GenericFragment}.
 */
public class GenericActivity extends ValriVikActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already added, so adding only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            Class<? extends ValriVikFragment> clazz =
                    (Class<? extends ValriVikFragment>) getIntent().getSerializableExtra("FRAGMENT_CLASS_KEY");
            Bundle args = getIntent().getBundleExtra("FRAGMENT_ARGS_KEY");
            if (args == null) {
                args = new Bundle();
            }
            // When not headless, the real class travels inside the same bundle and GenericFragment
            // is built instead.
            if (!getIntent().getBooleanExtra("IS_HEADLESS_KEY", false)) {
                args.putSerializable("SUBFRAGMENT_CLASS_KEY", clazz);
                clazz = GenericFragment.class;
            }
            try {
                ValriVikFragment frag = clazz.newInstance();
                frag.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commit();
            } catch (InstantiationException | IllegalAccessException e) {
                Timber.e(e, "can't instantiate fragment");
            }
        }
    }
}

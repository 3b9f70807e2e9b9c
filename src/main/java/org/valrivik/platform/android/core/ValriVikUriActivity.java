package org.valrivik.platform.android.core;

import android.net.Uri;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Activity started from a URI; when the URI path has two segments,
 * the first one is used as the variant.
 */
public abstract class ValriVikUriActivity extends ValriVikActivity {

    public static final String ARG_DATA_URI_KEY = "ARG_DATA_URI_KEY";
    public static final String ARG_EXTRAS_BUNDLE_KEY = "ARG_EXTRAS_BUNDLE_KEY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        Uri data = getIntent().getData();

        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding it again would show it twice.
        if (savedInstanceState == null) {
            Class<? extends ValriVikFragment> clazz = mainFragment(); // main fragment to be displayed
            // optionally inflate the fragment in the "generic fragment" framework
            Bundle args = new Bundle();
            // Unless headless, the main fragment is wrapped in GenericFragment, and its class is
            // passed through the arguments.
            if (!headless()) {
                args.putSerializable("SUBFRAGMENT_CLASS_KEY", clazz);
                clazz = GenericFragment.class;
            }
            // instantiate fragment
            ValriVikFragment frag = null;
            try {
                frag = clazz.newInstance();
            } catch (InstantiationException e) {
                Timber.e(e, "can't instantiate fragment");
            } catch (IllegalAccessException e) {
                Timber.e(e, "can't instantiate fragment, yo!");
            }
            // pass arguments
            if (frag != null) {
                if (data != null) {
                    args.putParcelable(ARG_DATA_URI_KEY, data);
                }
                if (extras != null) {
                    args.putBundle(ARG_EXTRAS_BUNDLE_KEY, extras);
                }
                frag.setArguments(args);
                // show fragment
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commit();
            }
        }
    }

    protected abstract Class<? extends ValriVikFragment> mainFragment();

    /**
     * Whether the main fragment is shown directly, without being wrapped in a {@link GenericFragment}.
     */
    protected boolean headless() {
        return true;
    }

    @Override
    protected String provideVariant() {
        // get variant from URI
        Uri data = getIntent().getData();
        // Only a two-segment path yields a variant. "/v/x" gives "v", while "/x" or "/a/b/c" give
        // null.
        return (data != null && data.getPathSegments().size() == 2 ? data.getPathSegments().get(0) : null);
    }
}

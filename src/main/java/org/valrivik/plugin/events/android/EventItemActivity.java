package org.valrivik.plugin.events.android;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.valrivik.platform.android.core.GenericFragment;
import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * EventItemActivity
 * <br/><br/>
 * This is the activity that displays the whole information about
 * one event
 *
 */

public class EventItemActivity extends ValriVikActivity {

    /** Url parameter for the host */
    private static final String OPEN_URL_HOST = "events.plugin.valrivik.org";

    /** Url parameter for the item id */
    private static final String OPEN_URL_QUERY_PARAMETER_ITEM_ID = "eventItemId";

    /** Id of the event item to display */
    private String itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the subfragment := event item fragment
        super.onCreate(savedInstanceState);

        // gets the data from the intent,
        // which should be passed
        Bundle extras = getIntent().getExtras();
        Uri data = getIntent().getData();

        // When the intent carries a URI, only its query parameter is read. Extras are then
        // ignored, even if the parameter is absent.
        if (data != null) {
            itemId = data.getQueryParameter(OPEN_URL_QUERY_PARAMETER_ITEM_ID);
        } else if (extras != null) {
            itemId = extras.getString("ARG_ITEM_ID_KEY");
        }

        // A missing id is passed on as an empty string, never null.
        itemId = (itemId == null) ? "" : itemId;

        // On re-creation the fragment manager restores the existing fragment. Adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new GenericFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ARG_ITEM_ID_KEY", itemId);
            arguments.putSerializable("SUBFRAGMENT_CLASS_KEY", EventItemFragment.class);
            fragment.setArguments(arguments);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }

    @Override
    protected String provideVariant() {
        Uri data = getIntent().getData();
        // The variant is the first path segment, and only for this host with exactly two segments.
        // For example, a path /a/b yields "a". Anything else yields null.
        if (data != null && OPEN_URL_HOST.equals(data.getHost()) && data.getPathSegments().size() == 2) {
            return data.getPathSegments().get(0);
        }
        return null;
    }
}

package org.valrivik.plugin.events.android;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * EventPoolActivity
 * <br/><br/>
 * This is the activity that displays the list of events, grouped into pools,
 * means through a set of tabs containing events matching certain criteria
 *
 */

public class EventPoolActivity extends ValriVikActivity {

    /** Url parameter for the host */
    private static final String OPEN_URL_HOST = "events.plugin.valrivik.org";

    /** Url parameter for the pool id */
    private static final String OPEN_URL_QUERY_PARAMETER_POOL_ID = "eventPoolId";

    /** Url parameter for the user ticket */
    private static final String OPEN_URL_QUERY_PARAMETER_TICKET = "userTicket";

    /** Url parameter for the category id */
    private static final String OPEN_URL_QUERY_PARAMETER_CATEG_ID = "categId";

    /** Url parameter for the tag ids, repeated as ?tagIds[]=tag1&tagIds[]=tag2 */
    private static final String OPEN_URL_QUERY_PARAMETER_TAG_IDS = "tagIds[]";

    /** Id of the event pool to display */
    private String poolId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the subfragment := event pool fragment
        super.onCreate(savedInstanceState);

        // gets the data from the intent,
        // which should be passed
        Bundle extras = getIntent().getExtras();
        Uri data = getIntent().getData();

        // When the intent carries a URI, only its query parameter is read. Extras are then
        // ignored, even if the parameter is absent.
        if (data != null) {
            poolId = data.getQueryParameter(OPEN_URL_QUERY_PARAMETER_POOL_ID);
        } else if (extras != null) {
            poolId = extras.getString("ARG_POOL_ID_KEY");
        }

        // A missing pool id becomes "-1".
        poolId = (poolId == null) ? "-1" : poolId;

        // Only on first creation. On re-creation the fragment manager restores the existing
        // fragment with its arguments.
        if (savedInstanceState == null) {
            Fragment fragment = new EventPoolFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ARG_POOL_ID_KEY", poolId);

            // for deep links configuration
            if ((data != null) && (data.getQueryParameter(OPEN_URL_QUERY_PARAMETER_TICKET) != null)) {
                // The ticket and category arguments are added only when present in the URI, so the
                // fragment can tell "absent" from "empty".
                arguments.putString("ARG_USER_TICKET_KEY", data.getQueryParameter(OPEN_URL_QUERY_PARAMETER_TICKET));
            }
            if ((data != null) && (data.getQueryParameter(OPEN_URL_QUERY_PARAMETER_CATEG_ID) != null)) {
                arguments.putString("ARG_CATEG_ID_KEY", data.getQueryParameter(OPEN_URL_QUERY_PARAMETER_CATEG_ID));
            }
            // The argument is added only when at least one tag is given. The values keep their URI
            // order and are copied into an ArrayList, which putStringArrayList requires.
            if ((data != null) && !data.getQueryParameters(OPEN_URL_QUERY_PARAMETER_TAG_IDS).isEmpty()) {
                arguments.putStringArrayList("ARG_TAG_IDS_KEY",
                        new ArrayList<>(data.getQueryParameters(OPEN_URL_QUERY_PARAMETER_TAG_IDS)));
            }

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
        // Anything else yields null.
        if (data != null && OPEN_URL_HOST.equals(data.getHost()) && data.getPathSegments().size() == 2) {
            return data.getPathSegments().get(0);
        }
        return null;
    }
}

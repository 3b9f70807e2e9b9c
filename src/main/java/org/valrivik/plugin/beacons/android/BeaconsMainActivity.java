package org.valrivik.plugin.beacons.android;

import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.core.ValriVikUriActivity;

/**
 * Main activity for the beacons plugin.
 * Shows the fragment for managing beacon regions.
 */
public class BeaconsMainActivity extends ValriVikUriActivity {
    @Override
    protected Class<? extends ValriVikFragment> mainFragment() {
        // The region management fragment is this plugin's entry screen.
        return BeaconsManageRegionsFragment.class;
    }

    @Override
    protected boolean headless() {
        // The activity shows a user interface rather than running headless.
        return false;
    }
}

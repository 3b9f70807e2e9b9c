/*
 * Supplies the fragment class that the base activity hosts as its main screen, so the plugin opens
 * on IsaMainFragment.
 */
package org.valrivik.plugin.isacademia.android;

import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.core.ValriVikUriActivity;

/**
 * ValriVik Academia Online launcher.
 */
public class IsaMainActivity extends ValriVikUriActivity {

    @Override
    protected Class<? extends ValriVikFragment> mainFragment() {
        return IsaMainFragment.class;
    }
}

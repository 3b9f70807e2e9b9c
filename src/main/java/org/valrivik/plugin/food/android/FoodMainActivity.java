package org.valrivik.plugin.food.android;

import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.core.ValriVikUriActivity;

/**
 * Food launcher.
 */
public class FoodMainActivity extends ValriVikUriActivity {

    /**
     * Only supplies FoodMainFragment, which holds the restaurants and meal types tabs.
     */
    @Override
    protected Class<? extends ValriVikFragment> mainFragment() {
        return FoodMainFragment.class;
    }
}

/*
 * Activity that hosts NewsListFragment as its main fragment and reports itself as not headless.
 */
package org.valrivik.plugin.news.android;

import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.core.ValriVikUriActivity;

public class NewsListActivity extends ValriVikUriActivity {
    @Override
    protected Class<? extends ValriVikFragment> mainFragment() {
        return NewsListFragment.class;
    }
    
    @Override
    protected boolean headless() {
        return false;
    }
}

package org.valrivik.plugin.isacademia.android;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.ui.NonSwipeableViewPager;
import org.valrivik.plugin.isacademia.R;

public class IsaMainFragment extends ValriVikFragment {

    private static final String SELECTEDTAB_SAVESTATE_KEY = "SELECTEDTAB_SAVESTATE_KEY";

    private static final String OPEN_URL_SCHEDULE_PATH_SEGMENT = "schedule";
    private static final String OPEN_URL_GRADES_PATH_SEGMENT = "grades";

    private TabLayout tabLayout;
    private NonSwipeableViewPager viewPager;
    private IsaStorage storage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValriVikFragment.createOrGetWorker(this, IsaMainWorker.class);
        // The cast requires the host to be a ValriVikActivity. Storage must be set here
        // because onCreateView reads it first thing.
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), IsaStorage.class); // Activity = Context
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The settings screen sets the action bar title, so it is not headless.
        MenuItem item = menu.add(R.string.isacademia_settings);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(c -> {
            safeCallOnParent(ValriVikActivity.class, a -> a.startGenericActivity(IsaSettingsFragment.class, new Bundle(), false));
            return true;
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Get the last selected tab from storage
        int selectedTab = storage.getLastSelectedTab();

        // If arguments are available
        Bundle args = getArguments();
        // Tab indexes follow the adapter below: 0 is schedule, 1 is grades. A URL ending in any
        // other segment keeps the stored tab.
        if (args != null) {

            // If there is some data from an openUrl
            Uri uri = args.getParcelable("ARG_DATA_URI_KEY");
            if (uri != null) {
                if (OPEN_URL_SCHEDULE_PATH_SEGMENT.equals(uri.getLastPathSegment())) {
                    selectedTab = 0;
                }
                if (OPEN_URL_GRADES_PATH_SEGMENT.equals(uri.getLastPathSegment())) {
                    selectedTab = 1;
                }
            }
        }

        // But if there is also a savedInstanceState, focus on the restoration
        if (savedInstanceState != null) {
            // A saved state overrides both the stored tab and the URL, so a recreated fragment
            // stays on the tab that was on screen.
            selectedTab = savedInstanceState.getInt(SELECTEDTAB_SAVESTATE_KEY);
        }

        // Inflate the layout for this fragment
        View ret = inflater.inflate(R.layout.isa_2_main, container, false);

        // Setup the toolbar
        Toolbar toolbar = ret.findViewById(R.id.isa_2_toolbar);
        safeCallOnParent(ValriVikActivity.class, activity -> {
            activity.setSupportActionBar(toolbar);
            activity.setupNavigationButton(toolbar);
        });

        // Bind the pager with the tabLayout
        viewPager = ret.findViewById(R.id.isa_2_main_pager);
        tabLayout = ret.findViewById(R.id.isa_2_main_tabs);
        PagerAdapter pa = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Any position other than 1 yields the schedule. getItem, getPageTitle and the tab
                // choices above must agree on this order.
                return position == 1 ? new IsaGradesFragment() : new IsaScheduleFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 1 ? R.string.isa_2_grades : R.string.isa_2_schedule);
            }
        };

        viewPager.setAdapter(pa);
        tabLayout.setupWithViewPager(viewPager);
        // Swiping is allowed only while the grades page (index 1) is current.
        viewPager.setAllowSwipe(pager -> pager.getCurrentItem() == 1);

        // Selects the tab the user was into when leaving the plugin
        if (selectedTab != -1) {
            // A stored value of -1 skips this and leaves the pager on its first page. Passing
            // false jumps without animation.
            viewPager.setCurrentItem(selectedTab, false);
        }

        return ret;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Store user preferences
        storage.setLastSelectedTab(viewPager.getCurrentItem());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current tab position
        outState.putInt(SELECTEDTAB_SAVESTATE_KEY, viewPager.getCurrentItem());
    }
}

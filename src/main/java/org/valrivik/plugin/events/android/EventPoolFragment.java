package org.valrivik.plugin.events.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ThriftySerializer;
import org.valrivik.plugin.events.R;
import org.valrivik.plugin.events.thrift.EventCateg2;

/**
 * Pool fragment of the Events plugin.
 *
 * It contains the tabs and the View Pager
 *
 */
public class EventPoolFragment extends ValriVikFragment {

    /**
     * Id for an {@link org.valrivik.plugin.events.thrift.EventPool} to be displayed.
     * Defaults to "-1" when not contained into the Bundle provided to this {@link EventPoolFragment}
     */
    public final static String ARG_POOL_ID_KEY = "ARG_POOL_ID_KEY";

    /**
     * Optional initial tag ids filtering to apply when displaying events.
     * <i>May</i> be contained into the Bundle provided to this {@link EventPoolFragment}
     */
    public final static String ARG_TAG_IDS_KEY = "ARG_TAG_IDS_KEY";

    /**
     * Optional initial categ id to display within this pool.
     * <i>May</i> be contained into the Bundle provided to this {@link EventPoolFragment}
     */
    public final static String ARG_CATEG_ID_KEY = "ARG_CATEG_ID_KEY";


    private final static String SELECTEDTAB_SAVESTATE_KEY = "SELECTEDTAB_SAVESTATE_KEY";
    private final static String TABS_SAVESTATE_KEY = "TABS_SAVESTATE_KEY";

    /** Optional user ticket, added to the storage when the fragment is first created */
    public final static String ARG_USER_TICKET_KEY = "ARG_USER_TICKET_KEY";

    // ---------------------------------------- UI Components
    private TabLayout tabLayout;
    private List<EventCateg2> tabs;
    private Toolbar toolbar;
    private ViewPager viewPager;


    // ---------------------------------------- Data
    private String poolId = "-1";
    private ArrayList<String> initialTagIds = null;


    private ViewPager.OnPageChangeListener onPageChange;

    public EventPoolFragment() {
        // Created here so the list exists before onCreate and keeps its identity when setTabs
        // refills it.
        tabs = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createOrGetWorker(this, EventPoolWorker.class);

        EventsStorage storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), EventsStorage.class);

        // Start with a single tab so that the pager has content before the list of tabs is set
        tabs.clear();
        // A null entry stands for ALL events: getItem passes a null categ id and getPageTitle a
        // null title for it.
        tabs.add(null); // First tab is ALL events

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Initialize the pool id and the filtering tags
            poolId = arguments.getString(ARG_POOL_ID_KEY, "-1");
            initialTagIds = arguments.getStringArrayList(ARG_TAG_IDS_KEY);

            String categId = arguments.getString(ARG_CATEG_ID_KEY);
            String userTicket = arguments.getString(ARG_USER_TICKET_KEY);

            if (categId != null) {
                tabs.clear();
                // Need to add an arbitrary tab otherwise the ViewPager has size 0
                tabs.add(new EventCateg2.Builder().id(categId).value("initial tab").build());
            }

            if (userTicket != null && savedInstanceState == null) {
                // A user ticket was passed as argument: we add it to the Storage.
                // We only do it if its a totally new instance of the Fragment
                // (not the result of a simple rotation that would destroy and rebuild the Fragment)
                storage.addTicket(userTicket);
                trackEvent("UserTicketInURL", userTicket);
            }
        }

        this.onPageChange = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips a position the current tab list does not hold.
                if (tabs == null || tabs.size() <= position) return;
                EventCateg2 tab = tabs.get(position);
                // Logs pool, tab id and title joined by dashes: pool "5" with tab id "3" titled
                // "Talks" gives "5-3-Talks", and the ALL tab gives "5-null-null".
                trackEvent("ShowTab", poolId + "-" + (tab == null ? null : tab.id) + "-" + (tab == null ? null : tab.value));
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.events_2_main, container, false);

        this.toolbar = rootView.findViewById(R.id.events_2_toolbar);

        safeCallOnParent(ValriVikActivity.class, (activity) -> {
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setTitle("");
            activity.setupNavigationButton(toolbar);
        });

        this.viewPager = rootView.findViewById(R.id.events_2_pool_pager);
        this.tabLayout = rootView.findViewById(R.id.events_2_pool_tabs);


        int selectedTab = -1;
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(SELECTEDTAB_SAVESTATE_KEY);

            ArrayList<?> savedArray = (ArrayList) savedInstanceState.getSerializable(TABS_SAVESTATE_KEY);
            if (savedArray != null) {
                ThriftySerializer<EventCateg2> serializer = new ThriftySerializer<>(EventCateg2.ADAPTER);
                // Restored tabs replace the list built in onCreate, in the saved order, so the
                // saved selected index still points at the same tab.
                tabs = Stream.of(savedArray)
                        .map(bytes -> serializer.fromByteArray((byte[]) bytes))
                        .collect(Collectors.toList());
            }
        }

        final PagerAdapter pa = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                EventPoolTabFragment fragment = new EventPoolTabFragment();

                Bundle args = new Bundle();
                EventCateg2 tab = tabs.get(position);
                args.putString(ARG_CATEG_ID_KEY, tab == null ? null : tab.id);
                // Every tab page gets the same initial tag ids and the pool id.
                args.putStringArrayList(ARG_TAG_IDS_KEY, initialTagIds);
                args.putString(ARG_POOL_ID_KEY, poolId);
                fragment.setArguments(args);

                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                EventCateg2 tab = tabs.get(position);
                return tab == null ? null : tab.value;
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so pages
                // made for the old tab list do not keep showing a stale categ id.
                return POSITION_NONE;
            }

        };

        viewPager.setAdapter(pa);
        tabLayout.setupWithViewPager(viewPager);

        // The selection is applied after the adapter is set, so the restored index refers to the
        // current tabs.
        configureTabLayout(pa, selectedTab);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreateView and applied once the adapter is set.
        outState.putInt(SELECTEDTAB_SAVESTATE_KEY, viewPager.getCurrentItem());

        ThriftySerializer<EventCateg2> serializer = new ThriftySerializer<>(EventCateg2.ADAPTER);
        // Each tab is stored as its serialized bytes and decoded the same way in onCreateView.
        outState.putSerializable(TABS_SAVESTATE_KEY,
                (ArrayList) Stream.of(tabs)
                        .map(tab -> serializer.toByteArray(tab))
                        .collect(Collectors.toList())
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only while resumed, so page changes are tracked only then;
        // onPause removes it.
        viewPager.addOnPageChangeListener(onPageChange);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.removeOnPageChangeListener(onPageChange);
    }

    @Override
    protected String provideScreenName() {
        return "/events/pool";
    }

    /**
     * Set the tabs to be shown in the {@link TabLayout}
     *
     * Also sets an arbitrary relevant tab as the current selected tab.
     *
     * @param t The tabs
     * @param selectedTabId The tab to be selected. Can be null, in which case we try to look for the last opened/selected tab to make it stay still
     * @return true iff some change has actually been made
     */
    public synchronized boolean setTabs(@Nullable List<EventCateg2> t, @Nullable String selectedTabId) {
        // A null or equal list changes nothing: the adapter is not refreshed and the current page
        // stays.
        if (t == null || tabs.equals(t)) return false;

        // Reads the selected tab from the old list before it is replaced. This needs viewPager, so
        // setTabs may only run after onCreateView.
        EventCateg2 lastSelectedTab = tabs.get(viewPager.getCurrentItem());
        String switchToTab = selectedTabId != null ? selectedTabId : (lastSelectedTab != null ? lastSelectedTab.id : null);

        tabs.clear();
        tabs.addAll(t);
        int selectedTab = -1;

        if (switchToTab != null) {
            // If several tabs share the id, the last match wins.
            for (int i = 0; i < tabs.size(); i++) {

                if (tabs.get(i) != null && switchToTab.equals(tabs.get(i).id)) {
                    selectedTab = i;
                }
            }
        }

        PagerAdapter pa = viewPager.getAdapter();
        pa.notifyDataSetChanged();
        configureTabLayout(pa, selectedTab);

        return true;
    }

    /**
     * Shows the tab bar only for two or more tabs and selects the given index; -1 keeps the
     * current page.
     */
    private void configureTabLayout(PagerAdapter pa, int selectedTab) {
        // If there is only one tab (the ALL events one), we hide the tab bar
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // With fewer than two tabs the bar is hidden and the scroll flags are cleared, so the
        // toolbar no longer scrolls away.
        if (pa.getCount() < 2) {
            tabLayout.setVisibility(View.GONE);
            params.setScrollFlags(0);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // With tabs shown, the toolbar scrolls off and comes back as soon as the user scrolls
            // up.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }

        if (selectedTab != -1) {
            // Switches without animation.
            viewPager.setCurrentItem(selectedTab, false);
        }
    }

}

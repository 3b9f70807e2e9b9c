/*
 * Shows a toolbar and a two-page pager of lunch lists for the device's current day. onCreate makes
 * sure the shared worker exists before any page is created. onCreateView then builds one argument
 * bundle, holding the day key, the lunch meal time and a readable date, and gives each page its
 * own copy of it.
 */
package org.valrivik.plugin.food.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.plugin.food.R;
import org.valrivik.plugin.food.thrift.MealTime;

/**
 * Today's lunch, as two tabs: the restaurants and the meal types.
 */
public class FoodMainFragment extends ValriVikFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs take this worker from their parent, so it must exist before they do.
        ValriVikFragment.createOrGetWorker(this, FoodMainWorker.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.food_2_main, container, false);

        Toolbar toolbar = ret.findViewById(R.id.food_2_main_toolbar);
        safeCallOnParent(ValriVikActivity.class, activity -> {
            activity.setSupportActionBar(toolbar);
            activity.setupNavigationButton(toolbar);
        });

        // The day is the device's own (local) date; the tabs send it to the server as that date.
        Date now = new Date();
        Bundle args = new Bundle();
        // Locale.US keeps the key in ASCII digits (four-digit year, then two-digit month and day,
        // joined by hyphens) whatever language the device uses.
        args.putString("ARG_MEAL_DAY_KEY", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        args.putInt("ARG_MEAL_TIME_KEY", MealTime.LUNCH.value);
        // Only this display label follows the device locale, in its longest date style.
        args.putString("ARG_DATE_STRING_KEY", DateFormat.getDateInstance(DateFormat.FULL).format(now));

        ViewPager viewPager = ret.findViewById(R.id.food_2_main_pager);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Position 1 gives the meal types page and any other position gives the
                // restaurants page, so this choice must stay in step with getPageTitle and the
                // count of 2.
                Fragment f = position == 1 ? new FoodTypesFragment() : new FoodRestaurantsFragment();
                // Each page gets a copy, so one page changing its arguments leaves the other page
                // and the shared bundle untouched.
                f.setArguments(new Bundle(args));
                return f;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 1 ? R.string.food_2_meal_types : R.string.food_2_restaurants);
            }
        });
        ((TabLayout) ret.findViewById(R.id.food_2_main_tabs)).setupWithViewPager(viewPager);

        return ret;
    }

    @Override
    protected String provideScreenName() {
        return "/food";
    }
}

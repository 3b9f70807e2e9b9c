/*
 * Robolectric tests of the restaurants tab of the food screen, run against the StandInServer and
 * JSON data set up by FoodScreens, which a test may edit before or between openings. Each test
 * opens the screen through FoodScreens helpers, reads the tab's row texts in order with texts(),
 * and compares them to a date header followed by each restaurant and its rating. Other tests shut
 * the server down to check error snackbars and saved menus, drag a row with raw touch events, or
 * mount both tabs with empty arguments. Saved menus and the banner preference carry over from one
 * openFood call to the next within a test.
 */
package org.valrivik.plugin.food.android;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valrivik.platform.android.R;
import org.valrivik.platform.android.core.ScreenFragment;
import org.valrivik.standin.StandInServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.awaitSnackbar;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;
import static org.valrivik.platform.android.Screens.pullToRefresh;
import static org.valrivik.platform.android.Screens.rowWith;
import static org.valrivik.platform.android.Screens.texts;

@RunWith(RobolectricTestRunner.class)
public class FoodRestaurantsTest extends FoodScreens {

    /**
     * The restaurants tab's RecyclerView, whose row texts every test here compares.
     */
    static RecyclerView list(FoodMainActivity a) {
        return restaurants(a).recyclerView;
    }

    @Test
    public void opensFromItsLinkOnTodaysLunchWithRatings() throws Exception {
        // the Lake serves lunch today only: the app must ask for today's lunch to see it
        data.getJSONObject("food").getJSONArray("restaurants").getJSONObject(1).getJSONArray("meals").getJSONObject(0)
                .put("days", new JSONArray().put(LocalDate.now().getDayOfWeek().getValue()));
        FoodMainActivity a = openFood();
        assertEquals(Arrays.asList(today(), "North", "4.0\u2605", "Lake"), texts(list(a)));
    }

    @Test
    public void noOpenRestaurantGivesItsRow() throws Exception {
        // The default server is replaced by one with no restaurants, so the tab shows only the
        // date row and the no-open-restaurants row.
        server.shutdown();
        server = new StandInServer(new JSONObject("{'food': {'languages': {'en': false}, 'typePictures': {}, 'restaurants': []}}")).start();
        FoodMainActivity a = openFood();
        assertEquals(Arrays.asList(today(), a.getString(org.valrivik.plugin.food.R.string.food_2_no_open_restaurants)), texts(list(a)));
    }

    @Test
    public void withNoServerNorSavedMenusTheErrorOffersARetry() throws Exception {
        // The server is down and this test has saved nothing yet, so the first load fails.
        server.shutdown();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher intent is recorded by the plain activity, and start() builds the
        // FoodMainActivity it resolves to.
        home.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(home, FoodMainActivity.class));
        FoodMainActivity a = (FoodMainActivity) start(home);
        assertEquals(a.getString(R.string.sdk_error), awaitSnackbar(a));
        // A new server on the same data starts before the retry, so the retried request can
        // succeed.
        server = new StandInServer(data).start();
        // both tabs fail, and the last error shown wins: its retry asks again and fills its tab
        clickSnackbarAction(a);
        // Either tab being filled passes the wait, since the test cannot tell which tab's error
        // came last.
        await(() -> texts(list(a)).contains("North") || texts(((FoodTypesFragment) page(a, 1)).recyclerView).contains("Meat"));
    }

    @Test
    public void refreshShowsNewMenusAndAFailedRefreshKeepsTheSavedOnes() throws Exception {
        FoodMainActivity a = openFood();
        // The name changes only in the served data, so "Lake Bar" can appear only through a new
        // request.
        data.getJSONObject("food").getJSONArray("restaurants").getJSONObject(1).getJSONObject("name").put("en", "Lake Bar");
        // The count is taken before the pull, so the check below demands exactly one request for
        // the refresh.
        int requests = server.requestCount();
        pullToRefresh(list(a));
        await(() -> texts(list(a)).contains("Lake Bar"));
        assertEquals(requests + 1, server.requestCount());
        // Kept to compare with what the next screen shows from its saved copy.
        List<String> shown = texts(list(a));

        // With the server down, the reopened screen must show the refresh error yet the same rows
        // as before.
        server.shutdown();
        FoodMainActivity b = openFood();
        assertEquals(a.getString(R.string.sdk_error_refreshing_cache), awaitSnackbar(b));
        assertEquals(shown, texts(list(b)));
    }

    /**
     * Sends one touch event at the horizontal centre of v and height y; passing the same downTime
     * for DOWN, each MOVE and UP makes them one gesture, and idling the main looper runs posted
     * handlers before the next event.
     */
    static void touch(View v, long downTime, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, v.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggedOrderIsKeptAndTheClosedBannerStaysClosed() throws Exception {
        // the app was opened before, so the reorder banner's delay is over
        SharedPreferences banner = RuntimeEnvironment.getApplication().getSharedPreferences(
                FoodRestaurantsFragment.RestaurantBanner.class.getName() + "-null", Context.MODE_PRIVATE);
        // Writing 0 under the banner's key makes it show at once; commit() writes synchronously,
        // so the value is in place before the screen opens.
        banner.edit().putInt("food_banner_restaurant_reorder", 0).commit();
        FoodMainActivity a = openFood();
        String text = a.getString(org.valrivik.plugin.food.R.string.food_banner_restaurant_reorder);
        // The banner's text and its Close button come before the date row.
        assertEquals(Arrays.asList(text, "Close", today(), "North", "4.0\u2605", "Lake"), texts(list(a)));

        // long-press the Lake and drag it over the North
        View lake = rowWith(list(a), "Lake");
        // y is the middle of the Lake row, measured inside the list.
        float y = lake.getTop() + lake.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list(a), down, MotionEvent.ACTION_DOWN, y);
        // Holding the press for a second makes it a long press, which starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten moves of 0.15 row height take the finger 1.5 rows up, e.g. with 100 px rows from y
        // to y - 150, past the middle of North's row.
        for (int i = 1; i <= 10; i++) {
            touch(list(a), down, MotionEvent.ACTION_MOVE, y - i * lake.getHeight() * 0.15f);
        }
        // Released at that same 1.5 rows up, then idled so the drop settles.
        touch(list(a), down, MotionEvent.ACTION_UP, y - lake.getHeight() * 1.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Lake now comes before North, and North's rating stays with North.
        assertEquals(Arrays.asList(text, "Close", today(), "Lake", "North", "4.0\u2605"), texts(list(a)));

        rowWith(list(a), "Close").findViewById(R.id.sdk_2_banner_close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(today(), "Lake", "North", "4.0\u2605"), texts(list(a)));
        // Closing stores -1 under the banner's key, which keeps the banner away from then on.
        assertEquals(-1, banner.getInt("food_banner_restaurant_reorder", 0));

        // A new screen reads the saved order and the banner preference, so it shows the dragged
        // order and no banner.
        assertEquals(Arrays.asList(today(), "Lake", "North", "4.0\u2605"), texts(list(openFood())));
    }

    @Test
    public void withNoMealDayBothTabsAskForTheDefaultDay() throws Exception {
        // the tabs as the main food screen holds them, but given no day
        android.support.v4.app.Fragment parent = ScreenFragment.start(FoodMainFragment.class, null, null)
                .getSupportFragmentManager().getFragments().get(0);
        // Each tab gets an empty Bundle, so neither has a day argument.
        FoodRestaurantsFragment restaurants = new FoodRestaurantsFragment();
        restaurants.setArguments(new Bundle());
        FoodTypesFragment types = new FoodTypesFragment();
        types.setArguments(new Bundle());
        // commitNow adds both tabs at once to the parent's child fragment manager.
        parent.getChildFragmentManager().beginTransaction().add(restaurants, "r").add(types, "t").commitNow();
        // Passes once both tabs hold a server response, that is, both made their request with no
        // day given.
        await(() -> restaurants.serverResponse != null && types.serverResponse != null);
    }
}

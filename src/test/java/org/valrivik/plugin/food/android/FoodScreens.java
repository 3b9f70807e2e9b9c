/*
 * Base class for the food tests: before each test it parses DATA into a fresh JSON object and
 * starts a StandInServer on it, and after each test it shuts that server down. Tests edit data
 * after start to change later answers, as the refresh test does. Static helpers open the food
 * screen through its link, find the pager's tab fragments, start the activities that Robolectric
 * only records, and build a meals screen from a real request. Most helpers idle or wait on
 * Robolectric's main looper so that posted work has run before the caller reads views.
 */
package org.valrivik.plugin.food.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.valrivik.platform.android.core.GenericActivity;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ScreenFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.io.RequestInfo;
import org.valrivik.plugin.food.thrift.FoodRequest;
import org.valrivik.plugin.food.thrift.FoodResponse2;
import org.valrivik.plugin.food.thrift.GetLocalizedFoodCall;
import org.valrivik.plugin.food.thrift.MealTime;
import org.valrivik.standin.StandInServer;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.rowWith;

/**
 * Test helper: the food data the stand-in server serves, and ways to open the food screens as a
 * user would (Screens reads and uses them).
 */
public abstract class FoodScreens {

    /**
     * JSON fragment spliced into each meal: served on days 1 to 7, at lunch.
     */
    static final String ALL_WEEK = "'days': [1, 2, 3, 4, 5, 6, 7], 'time': 'LUNCH'";
    /**
     * Single-quoted JSON, which org.json accepts; tests index restaurants by position, with 0 for
     * North (two meals) and 1 for Lake (one meal).
     */
    static final String DATA = "{'food': {'languages': {'en': false, 'fr': true},"
            + " 'typePictures': {'MEAT': 'stubs/server/food/meat.png', 'PASTA': 'stubs/server/food/pasta.png'},"
            + " 'restaurants': [{'id': 1, 'name': {'en': 'North', 'fr': 'Nord'}, 'location': 'https://maps.example.org/north',"
            + "  'picture': 'stubs/server/food/north.png', 'meals': ["
            + "   {'id': 1, " + ALL_WEEK + ", 'types': ['MEAT'], 'votes': [1, 0.5], 'name': {'en': 'Beef', 'fr': 'Boeuf'},"
            + "    'description': {'en': 'With rice', 'fr': 'Avec du riz'}, 'category': {'en': 'Daily', 'fr': 'Du jour'},"
            + "    'prices': {'STUDENT': 7, 'VISITOR': 11.5}},"
            + "   {'id': 2, " + ALL_WEEK + ", 'types': ['PASTA'], 'name': {'en': 'Lasagne', 'fr': 'Lasagnes'},"
            + "    'description': {'en': 'Salad', 'fr': 'Salade'}, 'prices': {'ALL': 8}}]},"
            + "  {'id': 2, 'name': {'en': 'Lake', 'fr': 'Lac'}, 'meals': ["
            + "   {'id': 3, " + ALL_WEEK + ", 'types': ['PASTA'], 'name': {'en': 'Penne', 'fr': 'Penne'},"
            + "    'description': {'en': 'Tomato', 'fr': 'Tomate'}, 'prices': {'VISITOR': 9}}]}]}}";

    /**
     * Parsed anew before each test, so one test's edits don't reach the next.
     */
    JSONObject data;
    /**
     * Tests may shut this down and replace it; stopServer shuts whichever server is current.
     */
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        data = new JSONObject(DATA);
        server = new StandInServer(data).start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The date row's text: today's date in the default locale's full style, taken when called.
     */
    static String today() {
        return DateFormat.getDateInstance(DateFormat.FULL).format(new Date());
    }

    /**
     * Opens the food link as another app would, and waits until its list is filled.
     */
    static FoodMainActivity openFood() throws Exception {
        // A plain activity acts as the app that opens the link.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((GlobalContext) home.getApplication()).openUrl(home, "valrivik://food.plugin.valrivik.org");
        // start() builds the activity that openUrl asked for.
        FoodMainActivity a = (FoodMainActivity) start(home);
        // Waits until the restaurants tab has at least one row, so the first load has answered.
        await(() -> restaurants(a).recyclerView.getChildCount() > 0);
        return a;
    }

    static FoodRestaurantsFragment restaurants(Activity a) {
        // Position 0 of the pager is the restaurants tab; the tests use position 1 for the types
        // tab.
        return (FoodRestaurantsFragment) page(a, 0);
    }

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", and pages are
     * found by that tag in the child fragment manager of the activity's first fragment.
     */
    static android.support.v4.app.Fragment page(Activity a, int position) {
        return ((FoodMainActivity) a).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + org.valrivik.plugin.food.R.id.food_2_main_pager + ":" + position);
    }

    /**
     * Starts the activity that the given one started last, as the system would.
     */
    static Activity start(Activity from) throws Exception {
        // Robolectric only records started intents; this takes the last one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Resolving the intent through the package manager checks the manifest's intent filters as
        // the system would.
        String name = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity a = Robolectric.buildActivity(Class.forName(name, true, FoodScreens.class.getClassLoader())
                .asSubclass(Activity.class), intent).setup().get();
        // Idling runs what the activity posted while being set up.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Clicks the item that shows the text, then starts the activity it opens.
     */
    static Activity open(Activity from, View list, String text) throws Exception {
        // performClick returns at once; start() then builds whatever activity the click asked for.
        rowWith(list, text).performClick();
        return start(from);
    }

    /**
     * The meals screen of a restaurant, for the menus of the given day.
     */
    static GenericActivity meals(LocalDate day, long restaurantId) throws Exception {
        // A lunch request for the given day, dated at midnight UTC in epoch milliseconds.
        FoodRequest req = new FoodRequest.Builder().mealTime(MealTime.LUNCH)
                .mealDate(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()).build();
        List<FoodResponse2> replies = new ArrayList<>();
        // The request goes through ObservableThriftCall with request info of id 0, plugin "food"
        // and no variant.
        new ObservableThriftCall<>(RuntimeEnvironment.getApplication(), new GetLocalizedFoodCall(req), new RequestInfo() {
            public int id() {
                return 0;
            }

            public String pluginId() {
                return "food";
            }

            public String variant() {
                return null;
            }
        }, r -> false, req, true).subscribeToData(new Observer<FoodResponse2>() {
            public void onCompleted() {
            }

            // Errors are dropped: a failed request leaves replies empty, so the wait below does
            // not pass.
            public void onError(Throwable e) {
            }

            public void onNext(FoodResponse2 r) {
                replies.add(r);
            }
        });
        // Only the first reply is used.
        await(() -> !replies.isEmpty());
        Bundle args = new Bundle();
        // The reply is stored in the arguments in the form FoodMealsFragment reads, next to the
        // restaurant id.
        args.putByteArray(FoodMealsFragment.ARG_SERVER_RESPONSE_KEY, FoodMealsFragment.SERVER_RESPONSE_SERIALIZER.toByteArray(replies.get(0)));
        args.putLong(FoodMealsFragment.ARG_RESTAURANT_ID_KEY, restaurantId);
        return ScreenFragment.start(FoodMealsFragment.class, null, args);
    }
}

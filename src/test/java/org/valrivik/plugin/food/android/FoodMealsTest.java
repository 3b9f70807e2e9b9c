/*
 * Checks the food screens under Robolectric: meal-type cards, a restaurant's meal list with its
 * map and menu language, and the answers to meal votes. It builds on FoodScreens, whose helpers
 * open the main screen and its pages and whose server and data fields these tests use. The local
 * helpers find the meal list, wait for pictures and toolbar actions, and run one vote from row
 * button to snackbar. Vote helpers idle the main looper long enough for the previous snackbar to
 * go, so each awaitSnackbar reads the answer to the latest vote.
 */
package org.valrivik.plugin.food.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valrivik.plugin.food.R;
import org.valrivik.standin.StandInServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.awaitSnackbar;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;
import static org.valrivik.platform.android.Screens.dialog;
import static org.valrivik.platform.android.Screens.rowWith;
import static org.valrivik.platform.android.Screens.texts;

@RunWith(RobolectricTestRunner.class)
public class FoodMealsTest extends FoodScreens {

    static View list(Activity a) {
        android.view.ViewGroup body = (android.view.ViewGroup) a.findViewById(R.id.food_2_restaurant_body);
        // The meal list is the body's first child, unless another view is placed ahead of it, in
        // which case it is the second.
        return body.getChildAt(body.getChildAt(0) instanceof RecyclerView ? 0 : 1);
    }

    static void awaitPicture(ImageView v) throws InterruptedException {
        // the picture loader delivers its pictures in batches, after a delay
        await(() -> {
            // Each poll advances the main looper by 100 ms, so the loader's delayed batches get
            // delivered while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 96;
        });
    }

    static View menuItem(Activity a, int title) {
        ArrayList<View> found = new ArrayList<>();
        // Toolbar actions are found by content description matching their title string; get(0)
        // throws if none matches.
        a.findViewById(R.id.food_2_restaurant_toolbar).findViewsWithText(found, a.getString(title), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    static String rate(Activity a, String meal, int button) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the last snackbar is gone
        // Opens the rating dialog from the row showing this meal, and the caller's button id picks
        // the vote.
        rowWith(list(a), meal).findViewById(R.id.food_2_meal_rate_button).performClick();
        dialog().findViewById(button).performClick();
        // Returns the text of the snackbar that answers the vote.
        return awaitSnackbar(a);
    }

    @Test
    public void mealTypeCardsShowPicturesAndOpenTheirMealsByRestaurant() throws Exception {
        FoodMainActivity a = openFood();
        ((ViewPager) a.findViewById(R.id.food_2_main_pager)).setCurrentItem(1);
        View grid = ((FoodTypesFragment) page(a, 1)).recyclerView;
        // Waits for both type cards before checking their order.
        await(() -> texts(grid).size() == 2);
        assertEquals(Arrays.asList("Meat", "Pasta"), texts(grid));
        awaitPicture((ImageView) rowWith(grid, "Pasta").findViewById(R.id.food_2_meal_type_image));

        Activity meals = open(a, grid, "Pasta");
        Toolbar toolbar = (Toolbar) meals.findViewById(R.id.food_2_restaurant_toolbar);
        assertEquals("Pasta", toolbar.getTitle());
        // Meals opened by type show the type as the title and today's date as the subtitle.
        assertEquals(today(), toolbar.getSubtitle());
        // Grouped by restaurant: each restaurant name is followed by its meals, and each meal row
        // shows name, description, price on two lines and a Rate button.
        assertEquals(Arrays.asList("North", "Lasagne", "Salad", "8.00\nCHF", "Rate", "Lake", "Penne", "Tomato", "9.00\nCHF", "Rate"),
                texts(list(meals)));
    }

    @Test
    public void restaurantShowsItsMealsMapAndMenuLanguages() throws Exception {
        FoodMainActivity a = openFood();
        Activity meals = open(a, restaurants(a).recyclerView, "North");
        AppBarLayout appBar = (AppBarLayout) meals.findViewById(R.id.food_2_restaurant_app_bar);
        // 250 dp converted to pixels with the screen density and rounded.
        assertEquals(Math.round(250 * meals.getResources().getDisplayMetrics().density), appBar.getLayoutParams().height);
        // the visitor's price, else the price for all
        assertEquals(Arrays.asList(today(), "Beef", "With rice", "Daily", "11.50\nCHF", "4.0\u2605", "Lasagne", "Salad", "8.00\nCHF", "Rate"),
                texts(list(meals)));
        awaitPicture((ImageView) rowWith(list(meals), "Beef").findViewById(R.id.food_2_meal_thumb));
        // Both the meal thumbnail and the restaurant's toolbar picture go through the delayed
        // loader.
        awaitPicture((ImageView) meals.findViewById(R.id.food_2_restaurant_toolbar_image));

        menuItem(meals, R.string.food_button_seemap_inline).performClick();
        Intent map = shadowOf(meals).getNextStartedActivity();
        assertEquals("https://maps.example.org/north", map.getDataString());

        menuItem(meals, org.valrivik.platform.android.R.string.sdk_settings).performClick();
        ListView languages = ((AlertDialog) dialog()).getListView();
        assertEquals("English", languages.getAdapter().getItem(0).toString());
        // Languages that are not original are labelled as automatically translated on a second
        // line.
        assertEquals("French\n(automatically translated)", languages.getAdapter().getItem(1).toString());
        languages.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        String translated = meals.getString(R.string.food_2_menus_machine_translated);
        // After choosing French, a machine-translation notice heads the list and the meals show
        // their translated texts.
        assertEquals(Arrays.asList(translated, today(), "Boeuf", "Avec du riz", "Du jour", "11.50\nCHF", "4.0\u2605"),
                texts(list(meals)).subList(0, 7));

        // the choice is kept, for the restaurants too
        FoodMainActivity again = openFood();
        // The restaurants list shows its own translated names, such as "Nord" for "North".
        assertEquals(Arrays.asList(today(), "Nord", "4.0\u2605", "Lac"), texts(restaurants(again).recyclerView));
        assertEquals("Boeuf", texts(list(open(again, restaurants(again).recyclerView, "Nord"))).get(2));
    }

    @Test
    public void votesShowTheServersAnswerAndAFailedVoteRetries() throws Exception {
        FoodMainActivity a = openFood();
        Activity meals = open(a, restaurants(a).recyclerView, "North");
        assertEquals(meals.getString(R.string.food_toast_thanksforvote), rate(meals, "Lasagne", R.id.food_2_rate_happy));
        // A second vote for the same meal is refused.
        assertEquals(meals.getString(R.string.food_toast_alreadyvoted), rate(meals, "Lasagne", R.id.food_2_rate_sad));
        // the vote counts in the next menus: 1.0 shows as 5 stars
        assertEquals("5.0\u2605", texts(rowWith(list(meals(LocalDate.now(), 1)), "Lasagne")).get(3));

        Activity tomorrow = meals(LocalDate.now().plusDays(1), 1);
        // A menu dated tomorrow cannot be rated yet.
        assertEquals(meals.getString(R.string.food_toast_tooearly), rate(tomorrow, "Beef", R.id.food_2_rate_neutral));
        Activity lastMonth = meals(LocalDate.now().minusDays(30), 1);
        // A menu dated 30 days back can no longer be rated.
        assertEquals(meals.getString(R.string.food_toast_toolate), rate(lastMonth, "Beef", R.id.food_2_rate_neutral));

        server.shutdown();
        // With the server down, the vote fails with the generic error and its retry action.
        assertEquals(meals.getString(org.valrivik.platform.android.R.string.sdk_error), rate(meals, "Beef", R.id.food_2_rate_neutral));
        // Reassigned so that requestCount below counts requests to the new server.
        server = new StandInServer(data).start();
        clickSnackbarAction(meals);
        // Exactly one request reaches the new server, the retried vote.
        await(() -> server.requestCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the error snackbar is gone
        assertEquals(meals.getString(R.string.food_toast_thanksforvote), awaitSnackbar(meals));
    }
}

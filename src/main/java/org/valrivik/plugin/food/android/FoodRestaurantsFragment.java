/*
 * Shows the restaurants open for one meal day and meal time as a reorderable, pull-to-refresh card
 * list, and opens a restaurant's meals on tap. Arguments read in onCreate fix the day, the meal
 * time and the optional header text. onResume and pull-to-refresh call updateDisplay, which
 * subscribes to a menus call from the parent's worker and rebuilds the adapter rows in onNext.
 * Every row is a Pair whose first value picks the cell type (0 restaurant, 1 banner, 2 no results,
 * 3 header) and whose second is a restaurant, real or placeholder. Dragging rows saves the
 * restaurant order to storage, and onNext reads it back on the next build.
 */
package org.valrivik.plugin.food.android;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.javatuples.Pair;
import org.valrivik.platform.android.cache.CacheRefreshError;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikBannerState;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.ReorderingTouchHelper;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.platform.android.utils.SimplerDateFormat;
import org.valrivik.plugin.food.R;
import org.valrivik.plugin.food.thrift.EpflRating;
import org.valrivik.plugin.food.thrift.EpflRestaurant;
import org.valrivik.plugin.food.thrift.FoodMenus;
import org.valrivik.plugin.food.thrift.FoodRequest;
import org.valrivik.plugin.food.thrift.FoodResponse2;
import org.valrivik.plugin.food.thrift.MealTime;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FoodRestaurantsFragment extends ValriVikFragment {

    /**
     * Bundle key under which the layout manager's scroll state is saved in onSaveInstanceState and
     * read back in onCreateView.
     */
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";
    /**
     * Meal days are parsed as midnight in UTC, so a day string maps to the same timestamp whatever
     * the device time zone is.
     */
    private static final TimeZone SERVER_TIMEZONE = TimeZone.getTimeZone("UTC");
    private String mealDay;
    private MealTime mealTime;
    /**
     * Optional header text: when null no type 3 row is added. It is also passed unchanged to the
     * meals screen.
     */
    String dateString;
    private SimplerDateFormat serverTzFormatter;

    /**
     * Taken from the parent fragment in onCreate; it supplies the menus call for each request.
     */
    private FoodMainWorker worker = null;
    /**
     * Activity-wide store for the preferred language and the restaurant order.
     */
    FoodStorage storage = null;
    /**
     * Activity-wide banner state that decides which banner rows appear.
     */
    RestaurantBanner banner = null;

    /**
     * Holds the working-state and data subscriptions of the current updateDisplay; cleared on each
     * new call and on pause so stale callbacks stop reaching the views.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    RecyclerView recyclerView = null;
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    /**
     * Last non-empty response shown; serialized whole into the meals screen arguments when a card
     * is clicked.
     */
    FoodResponse2 serverResponse = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serverTzFormatter = new SimplerDateFormat("yyyy-MM-dd", Locale.US, SERVER_TIMEZONE);

        {
            Bundle args = getArguments();
            // Missing arguments fall back to a fixed day and to lunch; a missing date string
            // leaves the header out.
            mealDay = args.getString("ARG_MEAL_DAY_KEY", "2016-09-16");
            mealTime = MealTime.findByValue(args.getInt("ARG_MEAL_TIME_KEY", MealTime.LUNCH.value));
            dateString = args.getString("ARG_DATE_STRING_KEY", null);
        }

        // The worker comes from the parent fragment, so this fragment must be hosted inside a
        // ValriVikFragment; storage and banner state come from the activity.
        worker = ValriVikFragment.createOrGetWorker((ValriVikFragment) getParentFragment(), FoodMainWorker.class);
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), FoodStorage.class);
        banner = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), FoodRestaurantsFragment.RestaurantBanner.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    /**
     * Turns a rating into one-decimal star text as round(ratingValue*40+10)/10, so ratingValue 0.9
     * gives 46/10 = 4.6★ and 0 gives 1.0★. With no votes it returns null, which leaves the label
     * empty, as happens for placeholder rows.
     */
    public static String ratingsToString(EpflRating rating) {
        return rating.voteCount > 0 ? (Math.round(rating.ratingValue * 40 + 10) / 10d) + "\u2605" : null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The list is built in code and wrapped in the swipe layout, which is the returned root
        // view; pulling forces a refresh.
        recyclerView = new RecyclerView(getContext());

        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        pullRefreshLayout.addView(recyclerView);
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        // Type 0 is the default cell: a restaurant card showing name and rating.
        RecyclerAdapter<Pair<Integer, EpflRestaurant>>  adapter = new RecyclerAdapter<>(

                ///// Non-header /////
                new CellDefiner<Pair<Integer, EpflRestaurant>>(Baker.of(R.layout.food_2_restaurant_card),
                        new int[]{
                                R.id.food_2_restaurant_name,
                                R.id.food_2_restaurant_rating,
                        },
                        (id, item, view) -> {
                            if (id == R.id.food_2_restaurant_name) {
                                ((TextView) view).setText(item.getValue1().rName);
                            } else if (id == R.id.food_2_restaurant_rating) {
                                EpflRating rating = item.getValue1().rRating;
                                ((TextView) view).setText(ratingsToString(rating));
                            }
                        },
                        item -> {

                            Timber.v("CLICKED " + item.getValue1().rName);

                            trackEvent("ShowRestaurant", item.getValue1().rName);

                            // Restaurant cards only exist after onNext has stored serverResponse,
                            // so the full response, the restaurant id and the header text can be
                            // handed to the meals screen.
                            byte[] serializedResp = FoodMealsFragment.SERVER_RESPONSE_SERIALIZER.toByteArray(serverResponse);

                            Bundle args = new Bundle();
                            args.putByteArray("ARG_SERVER_RESPONSE_KEY", serializedResp);
                            args.putLong("ARG_RESTAURANT_ID_KEY", item.getValue1().rId);
                            args.putString("ARG_DATE_STRING_KEY", dateString);

                            safeCallOnParent(ValriVikActivity.class, a -> a.startGenericActivity(FoodMealsFragment.class, args, true));
                        }));

        ///// Banners /////
        adapter.setCellDefinerForType(1, new CellDefiner<Pair<Integer, EpflRestaurant>>(Baker.of(R.layout.sdk_2_banner),
                new int[]{
                        R.id.sdk_2_banner_text,
                        R.id.sdk_2_banner_close_button,
                },
                (id, item, view) -> {
                    // Banner rows carry their HTML text in rName and their token in rLocationUri;
                    // closing hides that token and rebuilds the list without a forced refresh.
                    if (id == R.id.sdk_2_banner_text) {
                        ((TextView) view).setText(Html.fromHtml(item.getValue1().rName));
                    } else if (id == R.id.sdk_2_banner_close_button) {
                        view.setOnClickListener(v -> {
                            banner.hideBanner(item.getValue1().rLocationUri);
                            updateDisplay(false);
                        });
                    }
                }));

        ///// "No results" cell /////
        adapter.setCellDefinerForType(2, new CellDefiner<Pair<Integer, EpflRestaurant>>(Baker.of(R.layout.sdk_2_no_results),
                (item, view) -> {
                    TextView noRestaurantsLabel = (TextView) view;
                    noRestaurantsLabel.setText(item.getValue1().rName); // The message is in the name XD
                }));

        ///// Header /////
        adapter.setCellDefinerForType(3, new CellDefiner<Pair<Integer, EpflRestaurant>>(Baker.of(R.layout.food_2_meal_header),
                (item, view) -> {
                    // Header cells show the date string from the arguments.
                    TextView titleLabel = (TextView) view;
                    titleLabel.setText(item.getValue1().rName); // The text is in the name XD
                }));

        // The Pair's first value selects which cell definer renders the row.
        adapter.setViewTypeMapper((item) -> item.getValue0());

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (savedInstanceState != null) {
            // Restore previous state (including selected item index and scroll position)
            Parcelable listState = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }

        {
            // Passes saveUserOrder as the callback for drag reordering.
            ReorderingTouchHelper touchHelper = new ReorderingTouchHelper(adapter, this::saveUserOrder);
            ItemTouchHelper helper = new ItemTouchHelper(touchHelper);
            helper.attachToRecyclerView(recyclerView);
        }

        return pullRefreshLayout;
    }

    /**
     * Reads the adapter's current row order and keeps only type 0 rows, so banners, header and
     * no-results rows never enter the saved order; for example, rows [banner, header, A, B] save
     * as [A, B].
     */
    final void saveUserOrder() {
        @SuppressWarnings("unchecked")
        RecyclerAdapter<Pair<Integer, EpflRestaurant>> adapter = (RecyclerAdapter<Pair<Integer, EpflRestaurant>>) recyclerView.getAdapter();
        List<String> rNames = Stream.of(adapter.getItems())
                .filter(p -> p.getValue0() == 0)
                .map(p -> p.getValue1().rName)
                .collect(Collectors.toList());
        // Persist sort order!
        storage.setUserPreferredRestaurantOrder(rNames);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save list state
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, listState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner and drops the subscriptions so no result arrives while paused;
        // onResume subscribes again.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDisplay(false /* forceRefresh */);
    }

    /**
     * Rebuilds the list for the fragment's day and meal time; forceRefresh invalidates the cached
     * call before subscribing to data.
     */
    final void updateDisplay(boolean forceRefresh) {

        // Drops any earlier subscriptions first, so repeated calls (resume, pull, banner close,
        // retry) never leave two observers filling the list.
        subscriptions.clear();

        {
            FoodRequest req = new FoodRequest.Builder()
                    .mealTime(mealTime)
                    .mealDate(serverTzFormatter.parse(mealDay).getTime())
                    .build();
            Timber.v("req: " + req);

            ObservableThriftCall<FoodResponse2> observable = worker.createOrGetMenusCall(req);

            Observer<FoodResponse2> observer = new Observer<FoodResponse2>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Timber.w(e, "Failed to fetch restaurants");

                    // The cache is invalidated on every error, so a later retry or resume does not
                    // reuse it.
                    observable.invalidateCache();

                    if (e instanceof CacheRefreshError) {
                        // Notify user cache is stale.
                        safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRefreshingCacheSnackBar());
                        // A cache refresh error still carries the older response, which is shown
                        // through onNext after the stale-data notice.
                        onNext((FoodResponse2) ((CacheRefreshError) e).getCached());
                    }
                    else {
                        // Notify user and offer a retry.
                        safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> updateDisplay(false)));
                    }
                }

                @Override
                public void onNext(FoodResponse2 resp) {
                    Timber.v("resp: " + resp);

                    // menus maps languages to menus; with no language there is nothing to show,
                    // and the current rows stay as they are.
                    if (resp.menus.isEmpty()) {
                        Timber.e("You're kidding me!! I couldn't find any language for the menus");
                    }
                    else {

                        serverResponse = resp;
                        String lang = storage.getUserPreferredLanguageAmong(resp.menus.keySet()); // Preselect the user's preferred language
                        FoodMenus menus = resp.menus.get(lang);

                        List<Pair<Integer, EpflRestaurant>> adapterItems = new LinkedList<>();

                        // Rows are built in a fixed order: banners, then the optional header, then
                        // restaurants, then the no-results row. Each banner token is also a string
                        // resource name, looked up at runtime for its text.
                        for (String s : banner.getBannersToDisplay()) {
                            String text = getString(getResources().getIdentifier(s, "string", getContext().getPackageName()));
                            adapterItems.add(new Pair<>(1, buildDummyRestaurant(text, s)));
                        }

                        if (dateString != null) {
                            adapterItems.add(new Pair<>(3, buildDummyRestaurant(dateString, null)));
                        }

                        // Restaurants are keyed by name, and storage returns the names in the
                        // user's saved order, so rows follow the last drag.
                        Map<String, EpflRestaurant> restaurantMap = Stream.of(menus.menu).collect(Collectors.toMap(r -> r.rName, e -> e));
                        List<String> restaurantNames = new ArrayList<>(restaurantMap.keySet());

                        for (String rn : storage.getUserPreferredRestaurantOrder(restaurantNames)) {
                            adapterItems.add(new Pair<>(0, restaurantMap.get(rn)));
                        }

                        // An empty menu gives a single placeholder row instead of restaurant
                        // cards.
                        if (menus.menu.isEmpty()) {
                            adapterItems.add(new Pair<>(2, buildDummyRestaurant(getString(R.string.food_2_no_open_restaurants), null)));
                        }

                        @SuppressWarnings("unchecked")
                        RecyclerAdapter<Pair<Integer, EpflRestaurant>> adapter
                                = (RecyclerAdapter<Pair<Integer, EpflRestaurant>>) recyclerView.getAdapter();

                        adapter.setItems(adapterItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            };

            // Working-state changes drive the pull-to-refresh spinner.
            subscriptions.add(observable.subscribeToWorkingStateChange(refreshing -> pullRefreshLayout.setRefreshing(refreshing)));

            if (forceRefresh) {
                // Invalidation happens before the data subscription, so that subscription starts
                // from an emptied cache.
                observable.invalidateCache();
            }

            subscriptions.add(observable.subscribeToData(observer));
        }
    }

    /**
     * Makes a placeholder restaurant for non-restaurant rows. The title goes in rName and the
     * banner token (or null) in rLocationUri, with id 0, no meals and a zero-vote rating, so
     * ratingsToString gives null.
     */
    final EpflRestaurant buildDummyRestaurant(String title, String id) {

        EpflRating dummy = new EpflRating.Builder()
                .ratingValue(0d)
                .voteCount(0).build();

        return new EpflRestaurant.Builder()
                .rId(0L)
                .rName(title)
                .rLocationUri(id) // Hack!! for banner tokens
                .rMeals(new ArrayList<>())
                .rRating(dummy)
                .build();
    }

    /**
     * Declares the banners this screen can show; each key is a banner token that must also name a
     * string resource, since onNext looks up its text by that name.
     */
    public static class RestaurantBanner extends ValriVikBannerState {

        @Override
        protected void provideBanners(Map<String, Integer> bannersWithDelay) {
            bannersWithDelay.put("food_banner_restaurant_reorder", 1);
        }
    }
}

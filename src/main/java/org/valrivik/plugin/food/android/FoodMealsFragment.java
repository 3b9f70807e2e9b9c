/*
 * Shows a scrolling list of meals, either for the one restaurant whose id was passed in or, when
 * no restaurant matches, for one meal type across all restaurants, and lets the user rate a meal.
 * onCreate decodes the server response and the ids from the arguments, and onCreateView builds the
 * toolbar and a four-type adapter. processArgs then picks the menus in the preferred language and
 * the matching restaurant into shared fields. updateDisplay reads those fields on every resume to
 * rebuild the rows. The language option writes a new preference and reruns processArgs and
 * updateDisplay, and a rating goes from the dialog to sendRating, which asks the worker for a vote
 * call and shows its progress and result.
 */
package org.valrivik.plugin.food.android;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.javatuples.Pair;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.io.ThriftySerializer;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.platform.android.utils.DialogUtils;
import org.valrivik.platform.android.utils.DisplayUtils;
import org.valrivik.plugin.food.R;
import org.valrivik.plugin.food.thrift.EpflMeal;
import org.valrivik.plugin.food.thrift.EpflRating;
import org.valrivik.plugin.food.thrift.EpflRestaurant;
import org.valrivik.plugin.food.thrift.FoodMenus;
import org.valrivik.plugin.food.thrift.FoodResponse2;
import org.valrivik.plugin.food.thrift.MealType;
import org.valrivik.plugin.food.thrift.PriceTarget;
import org.valrivik.plugin.food.thrift.SubmitStatus;
import org.valrivik.plugin.food.thrift.VoteRequest;
import org.valrivik.plugin.food.thrift.VoteResponse;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FoodMealsFragment
        extends ValriVikFragment {

    /**
     * Argument keys a caller fills: the serialized response bytes, the restaurant id and the
     * integer value of the meal type.
     */
    public static final String ARG_SERVER_RESPONSE_KEY = "ARG_SERVER_RESPONSE_KEY";
    public static final String ARG_RESTAURANT_ID_KEY = "ARG_RESTAURANT_ID_KEY";
    public static final String ARG_MEAL_TYPE_ID_KEY = "ARG_MEAL_TYPE_ID_KEY";

    /**
     * Bundle key under which the layout manager's scroll state is saved and restored.
     */
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";

    /**
     * Decodes the FoodResponse2 bytes stored under ARG_SERVER_RESPONSE_KEY.
     */
    public static final ThriftySerializer<FoodResponse2> SERVER_RESPONSE_SERIALIZER = new ThriftySerializer<>(FoodResponse2.ADAPTER);

    /**
     * Cleared in onPause and at the start of each sendRating, so at most the latest vote call is
     * observed and nothing is observed while paused.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Picasso picasso;

    /**
     * Compared against each restaurant's rId in processArgs to choose restaurant mode.
     */
    private long restaurantId;
    private FoodMealsWorker worker = null;
    private FoodStorage storage = null;

    private RecyclerView recyclerView = null;
    /**
     * Holds the RecyclerView; swiping is turned off, so it only shows the spinner during vote
     * calls and anchors the vote Snackbars.
     */
    BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    /**
     * When null, updateDisplay leaves the list untouched.
     */
    private FoodResponse2 serverResponse = null;
    /**
     * Used only when no restaurant matched: it filters meals across restaurants and gives the
     * screen title.
     */
    private MealType mealType = null;
    /**
     * Shown as a header row in restaurant mode and as the action bar subtitle in meal-type mode.
     */
    private String dateString = null;

    private CollapsingToolbarLayout collapsingToolbar = null;
    private ImageView toolbarImage = null;

    /**
     * Both set by processArgs; a null restaurant means meal-type mode.
     */
    private EpflRestaurant restaurant = null;
    private FoodMenus foodMenus = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        // Read under a literal key; an absent entry leaves dateString null.
        dateString = args.getString("ARG_DATE_STRING_KEY", null);
        serverResponse = SERVER_RESPONSE_SERIALIZER.fromByteArray(args.getByteArray(ARG_SERVER_RESPONSE_KEY));
        restaurantId = args.getLong(ARG_RESTAURANT_ID_KEY);
        mealType = MealType.findByValue(args.getInt(ARG_MEAL_TYPE_ID_KEY));

        // The worker creates the vote calls and the storage holds the language, restaurant order
        // and price preferences.
        worker = createOrGetWorker(this, FoodMealsWorker.class);
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), FoodStorage.class);

        picasso = Picasso.with(getContext());

        // Needed so onCreateOptionsMenu runs and can add the map and language items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the adapter and child views of the RecyclerView that onCreateView created.
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.food_2_restaurant_main, container, false);

        Toolbar toolbar = mainView.findViewById(R.id.food_2_restaurant_toolbar);
        pullRefreshLayout = mainView.findViewById(R.id.food_2_restaurant_body);
        final AppBarLayout appBarLayout = mainView.findViewById(R.id.food_2_restaurant_app_bar);

        collapsingToolbar = mainView.findViewById(R.id.food_2_restaurant_collapsing_toolbar);
        toolbarImage = mainView.findViewById(R.id.food_2_restaurant_toolbar_image);

        // The toolbar must become the support action bar before processArgs sets its title through
        // getSupportActionBar.
        safeCallOnParent(ValriVikActivity.class, a -> {
            a.setSupportActionBar(toolbar);
            a.setupNavigationButton(toolbar);
        });

        // Runs after collapsingToolbar and toolbarImage are found, because it writes to them; its
        // restaurant result decides the app bar layout below.
        processArgs();

        // With no picture, the bar is collapsed without animation and the collapsing title is
        // disabled, so only the toolbar title shows.
        if (restaurant == null || restaurant.rPictureUrl == null) {
            appBarLayout.setExpanded(false, false);
            collapsingToolbar.setTitleEnabled(false);
        } else {
            // With a picture, the app bar is given a height of 250 dp, converted to pixels with
            // the screen density, to make room for the image.
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            lp.height = DisplayUtils.dp2px(getResources().getDisplayMetrics().density, 250);
            appBarLayout.setLayoutParams(lp);
        }

        // The list is built in code and replaces whatever children the refresh layout had in the
        // inflated layout.
        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout.removeAllViews();
        pullRefreshLayout.addView(recyclerView);

        pullRefreshLayout.setAllowSwipe(s -> false);

        // Each row is a Pair of view type and meal; the default definer fills the meal card's six
        // views from the meal in value1.
        RecyclerAdapter<Pair<Integer, EpflMeal>> adapter = new RecyclerAdapter<>(
                new CellDefiner<>(
                        Baker.of(R.layout.food_2_meal_card),
                        new int[]{R.id.food_2_meal_title, R.id.food_2_meal_subtitle, R.id.food_2_meal_thumb, R.id.food_2_meal_price, R.id.food_2_meal_ratings, R.id.food_2_meal_rate_button},
                        (viewId, item, view) -> {
                            if ( viewId == R.id.food_2_meal_title ) {
                                ((TextView) view).setText(item.getValue1().mName);
                            } else if ( viewId == R.id.food_2_meal_subtitle ) {
                                ((TextView) view).setText(item.getValue1().mDescription);
                            } else if ( viewId == R.id.food_2_meal_price ) {
                                ((TextView) view).setText(getMealPrice(item.getValue1().mPrices, null, "%s\nCHF", null));
                            } else if ( viewId == R.id.food_2_meal_thumb ) {
                                // The image comes from the meal's first type; a transparent
                                // drawable is shown while loading and on error.
                                picasso.load(getMealThumb(item.getValue1().mTypes)).placeholder(R.drawable.sdk_transparent).error(R.drawable.sdk_transparent).into((ImageView) view);
                            } else if ( viewId == R.id.food_2_meal_ratings ) {
                                ((TextView) view).setText(item.getValue1().mCategory);
                            } else if ( viewId == R.id.food_2_meal_rate_button ) {
                                // Uses the helper from the restaurants screen; when it returns
                                // null the button shows the plain vote label.
                                String ratings = FoodRestaurantsFragment.ratingsToString(item.getValue1().mRating);

                                if ( ratings == null ) {
                                    ratings = getString(R.string.food_button_vote);
                                }

                                ((TextView) view).setText(ratings);
                                // inflater and container are captured from this onCreateView call
                                // and reused to inflate the rating dialog.
                                view.setOnClickListener(c -> showRatingDialog(inflater, container, item.getValue1()));
                            }
                        }
                )
        );
        // Header rows show only the name of the dummy meal built for them.
        adapter.setCellDefinerForType(1, new CellDefiner<Pair<Integer, EpflMeal>>(
                Baker.of(R.layout.food_2_meal_header),
                (item, view) -> {
                    ((TextView) view).setText(item.getValue1().mName);
                }
        ));
        // The no-results row also shows its text from the dummy meal's name.
        adapter.setCellDefinerForType(2, new CellDefiner<Pair<Integer, EpflMeal>>(
                Baker.of(R.layout.sdk_2_no_results),
                (item, view) -> {
                    ((TextView) view).setText(item.getValue1().mName);
                }
        ));
        // The banner row binds its text view and close button, both looked up by id.
        adapter.setCellDefinerForType(3, new CellDefiner<Pair<Integer, EpflMeal>>(
                Baker.of(R.layout.sdk_2_banner),
                new int[]{R.id.sdk_2_banner_close_button, R.id.sdk_2_banner_text},
                (viewId, item, view) -> {
                    if ( viewId == R.id.sdk_2_banner_close_button ) {
                        view.setVisibility(View.GONE);
                    } else if ( viewId == R.id.sdk_2_banner_text ) {
                        ((TextView) view).setText(item.getValue1().mName);
                    }
                }
        ));
        // view types: 0 = meal, 1 = header, 2 = no results, 3 = banner
        adapter.setViewTypeMapper(o -> o.getValue0());

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Restores the scroll position saved by onSaveInstanceState, after the layout manager has
        // been set.
        if(savedInstanceState != null) {
            final Parcelable state = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }

        return mainView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the layout manager state so the scroll position survives recreation.
        final Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, state);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any spinner and unsubscribes, so a pending vote result no longer touches the
        // views.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the rows on each resume from the current fields.
        updateDisplay();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The map action is offered only when the restaurant has a location URI; it opens that URI
        // through the parent activity.
        if (restaurant != null && restaurant.rLocationUri != null) {
            MenuItem item = menu.add("dummy");
            item.setIcon(R.drawable.sdk_map_marker);
            item.setTitle(R.string.food_button_seemap_inline);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(c -> {
                trackEvent("ViewRestaurantOnMap", restaurant.rName);
                safeCallOnParent(ValriVikActivity.class, a -> a.openUrl(restaurant.rLocationUri));
                return true;
            });

        }

        // The language action appears only when menus exist in more than one language.
        if ( serverResponse != null && serverResponse.menus.size() > 1 ) {
            MenuItem item = menu.add("dummy");
            item.setIcon(R.drawable.sdk_settings);
            item.setTitle(R.string.sdk_settings);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(c -> {
                trackEvent("ShowMenusLocalizationOptions", null);
                // Maps each language code to its display name, with the machine-translation note
                // where it applies.
                final Map<String, CharSequence> map = Stream.of(serverResponse.menus).collect(Collectors.toMap(Map.Entry::getKey, kv -> getLanguageName(kv)));
                DialogUtils.showSingleChoiceDialog(getContext(), map,
                        getString(R.string.food_2_menus_available_in),
                        storage.getUserPreferredLanguageAmong(serverResponse.menus.keySet()),
                        lang -> {
                            trackEvent("SetMenuLocalizationOption", lang);
                            // Storing the choice first lets processArgs pick the new menus; the
                            // options menu is then rebuilt and the rows redrawn.
                            storage.setUserPreferredLanguage(lang);
                            processArgs();
                            safeCallOnParent(ValriVikActivity.class, a -> a.invalidateOptionsMenu());
                            updateDisplay();
                        }
                        );

                return true;
            });

        }
    }

    /**
     * Sends one vote for a meal; a failure offers a retry that calls sendRating again with the
     * same meal and rating.
     */
    final void sendRating(final EpflMeal meal, double rating) {
        trackEvent("RateMeal", meal.mId + "-" + meal.mName);

        // Drops observation of any earlier vote still in flight before starting this one.
        subscriptions.clear();

        VoteRequest req = new VoteRequest.Builder().mealId(meal.mId).rating(rating).build();
        Timber.v("req: " + req);
        final ObservableThriftCall<VoteResponse> observable = worker.createVoteObservableCall(req);
        Observer<VoteResponse> observer = new Observer<VoteResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to send rating");
                safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> sendRating(meal, rating)));
            }

            @Override
            public void onNext(VoteResponse resp) {
                Timber.v("resp: " + resp);
                // Three refusal statuses each get their own message; any other status is treated
                // as an accepted vote.
                if (resp.submitStatus == SubmitStatus.ALREADY_VOTED) {
                    Snackbar.make(pullRefreshLayout, getString(R.string.food_toast_alreadyvoted), Snackbar.LENGTH_SHORT).show();
                } else if (resp.submitStatus == SubmitStatus.TOO_EARLY) {
                    Snackbar.make(pullRefreshLayout, getString(R.string.food_toast_tooearly), Snackbar.LENGTH_SHORT).show();
                } else if (resp.submitStatus == SubmitStatus.MEAL_IN_DISTANT_PAST) {
                    Snackbar.make(pullRefreshLayout, getString(R.string.food_toast_toolate), Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(pullRefreshLayout, getString(R.string.food_toast_thanksforvote), Snackbar.LENGTH_SHORT).show();
                }
            }
        };

        // The call's working state drives the refresh spinner.
        subscriptions.add(observable.subscribeToWorkingStateChange(refreshing -> pullRefreshLayout.setRefreshing(refreshing)));

        subscriptions.add(observable.subscribeToData(observer));
    }

    /**
     * Rebuilds all rows: a date header and all meals in restaurant mode, or a header plus filtered
     * meals per restaurant in meal-type mode. For example, if restaurant A has two meals of the
     * chosen type and B has none, the rows are a header for A and its two meals. When menus are
     * machine-translated, a banner is inserted first, giving four rows.
     */
    private void updateDisplay() {
        if (serverResponse != null) {
            List<Pair<Integer, EpflMeal>> adapterItems = new LinkedList<>();

            if (restaurant != null) {
                if ( dateString != null ) {
                    adapterItems.add(new Pair<>(1, buildDummyMeal(dateString, null)));
                }

                for ( EpflMeal em : restaurant.rMeals ) {
                    adapterItems.add(new Pair<>(0, em));
                }
            } else if ( mealType != null && foodMenus != null ) {
                // Restaurants are keyed by name so they can be listed in the user's preferred
                // order, returned from storage below.
                final Map<String, EpflRestaurant> restaurantMap = Stream.of(foodMenus.menu).collect(Collectors.toMap(kv -> kv.rName, kv -> kv));
                final List<String> restaurantNames = new ArrayList<>(restaurantMap.keySet());

                for ( String rn : storage.getUserPreferredRestaurantOrder(restaurantNames) ) {
                    final EpflRestaurant er = restaurantMap.get(rn);

                    // Restaurants whose filtered list is empty get no header at all.
                    final List<EpflMeal> meals = Stream.of(er.rMeals).filter(m -> m.mTypes.contains(mealType)).collect(Collectors.toList());

                    if ( ! meals.isEmpty() ) {
                        adapterItems.add(new Pair<>(1, buildDummyMeal(er.rName, null)));

                        for (EpflMeal em : meals) {
                            adapterItems.add(new Pair<>(0, em));
                        }
                    }
                }
            }

            // Only type 0 rows count as meals; headers and dummy rows are ignored.
            final Long mealsCount = Stream.of(adapterItems).filter(x -> x.getValue0() == 0).collect(Collectors.counting());
            // With no meals, a single no-results row is appended; the translation banner is shown
            // only when there are meals.
            if ( mealsCount == 0 ) {
                adapterItems.add(new Pair<>(2, buildDummyMeal(getString(R.string.food_2_no_meals_found), null)));
            } else if ( foodMenus != null && foodMenus.machineTranslated ){
                adapterItems.add(0, new Pair<>(3, buildDummyMeal(getString(R.string.food_2_menus_machine_translated), null)));
            }

            // The cast is to the adapter installed in onCreateView.
            final RecyclerAdapter<Pair<Integer, EpflMeal>> adapter = (RecyclerAdapter<Pair<Integer, EpflMeal>>) recyclerView.getAdapter();

            adapter.setItems(adapterItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the menus for the preferred language, then searches them for a restaurant whose rId
     * equals restaurantId. The labelled block is left at the first match. The title becomes the
     * restaurant name, or the meal type's title when no restaurant is set.
     */
    private void processArgs() {
        BREAKOUT:
        {
            if (serverResponse != null && serverResponse.menus != null && !serverResponse.menus.isEmpty()) {
                // The storage call returns a language among the response's keys, and that key
                // selects the FoodMenus shown.
                foodMenus = serverResponse.menus.get(storage.getUserPreferredLanguageAmong(serverResponse.menus.keySet()));

                for (EpflRestaurant r : foodMenus.menu) {
                    if (r.rId == restaurantId) {
                        restaurant = r;
                        break BREAKOUT;
                    }
                }
            }
        }

        final String rName;
        if (restaurant != null) {
            rName = restaurant.rName;
        } else {
            rName = getMealTypeTitle();
        }
        collapsingToolbar.setTitle(rName);

        safeCallOnParent(ValriVikActivity.class, a -> {
            a.getSupportActionBar().setTitle(rName);
            // The date goes in the subtitle only in meal-type mode; restaurant mode shows it as a
            // header row instead.
            if ( restaurant == null && dateString != null ) {
                a.getSupportActionBar().setSubtitle(dateString);
            }
        });

        // The header picture is loaded only when there is a restaurant with a picture URL,
        // matching the expanded app bar set up in onCreateView.
        if (restaurant != null && restaurant.rPictureUrl != null) {
            picasso.load(restaurant.rPictureUrl).placeholder(R.drawable.sdk_transparent).error(R.drawable.sdk_transparent).into(toolbarImage);
        }
    }

    @Override
    protected String provideScreenName() {
        return "/food/restaurant";
    }

    /**
     * The language code becomes a name in the app's current locale; machine-translated menus get
     * an italic note on a second line, which Html.fromHtml renders.
     */
    final CharSequence getLanguageName(Map.Entry<String, FoodMenus> lang) {
        final GlobalContext gc = ((GlobalContext) getContext().getApplicationContext());
        String ret = new Locale(lang.getKey()).getDisplayLanguage(gc.getCurrentLocale());

        if ( lang.getValue().machineTranslated ) {
            ret += "<br><i>(" + getString(R.string.food_2_automatically_translated) + ")</i>";
        }

        return Html.fromHtml(ret);
    }

    /**
     * Offers three choices that send ratings of 1.0, 0.5 and 0.0; each sends its value and then
     * closes the dialog.
     */
    private void showRatingDialog(final LayoutInflater inflater, final ViewGroup container, final EpflMeal meal) {
        View dialogView = inflater.inflate(R.layout.food_2_rate, container, false);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.food_button_vote))
                .setView(dialogView)
                .create();

        TextView title = dialogView.findViewById(R.id.food_2_rate_title);
        TextView subtitle = dialogView.findViewById(R.id.food_2_rate_subtitle);

        title.setText(meal.mName);
        subtitle.setText(meal.mDescription);

        dialogView.findViewById(R.id.food_2_rate_happy).setOnClickListener(v -> {
            sendRating(meal, 1.0);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.food_2_rate_neutral).setOnClickListener(v -> {
            sendRating(meal, 0.5);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.food_2_rate_sad).setOnClickListener(v -> {
            sendRating(meal, 0.0);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Finds a string resource named "food_enum_" plus the meal type's text; a lookup result of 0
     * means no such resource, so null is returned, as it is for a null mealType.
     */
    private String getMealTypeTitle() {
        String s = null;
        if (mealType != null) {
            int resId = getResources().getIdentifier("food_enum_" + mealType.toString(), "string", getContext().getPackageName());
            if (resId != 0) {
                s = getString(resId);
            }
        }
        return s;
    }

    /**
     * With no target given, the server's user status is used, replaced by the stored preference
     * when one is set, and VISITOR when both are null. If that class has no price, the ALL entry
     * is tried. For example, 7.5 formats as "7.50", and with "%s\nCHF" gives "7.50\nCHF"; with no
     * price the retValIfNoPrice argument is returned.
     */
    private String getMealPrice(Map<PriceTarget, Double> prices, PriceTarget priceTarget, String format, String retValIfNoPrice) {
        if (priceTarget == null ) {
            priceTarget = serverResponse.userStatus;

            if ( storage.getPriceTarget() != null ) {
                priceTarget = storage.getPriceTarget();
            }
        }

        Double price =  prices.get( priceTarget == null ? PriceTarget.VISITOR : priceTarget );
        if (price == null) {
            price =  prices.get(PriceTarget.ALL);
        }
        if (price != null) {
            // Locale.US keeps the decimal point a dot whatever the device locale.
            String priceTag = String.format(Locale.US, "%1$.2f", price);
            retValIfNoPrice = String.format(format, priceTag);
        }
        return retValIfNoPrice;
    }

    /**
     * Returns the picture URL for the first meal type, or null when the list is null or empty.
     */
    private String getMealThumb(List<MealType> types) {
        return types == null || types.isEmpty() ? null :
                serverResponse.mealTypePictureUrls.get(types.iterator().next());
    }

    /**
     * Builds a placeholder meal for header, no-results and banner rows: its text goes in mName,
     * and every other field is filled with zero or empty values so the meal is complete.
     */
    private EpflMeal buildDummyMeal(String title, String id) {
        EpflRating dummy = new EpflRating.Builder().ratingValue(0.0).voteCount(0).build();
        return new EpflMeal.Builder().mId(0L).mName(title).mCategory(id).mDescription("").mPrices(new HashMap<>()).mTypes(new ArrayList<>()).mRating(dummy).build();
    }
}

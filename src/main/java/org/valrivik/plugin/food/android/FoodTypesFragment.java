/*
 * Shows a grid of meal-type cards for one meal day and meal time, and opens a meals screen for the
 * tapped type. onCreate reads the arguments and gets the worker through the parent fragment.
 * onCreateView builds the refresh layout, the recycler and its adapter. onResume and
 * pull-to-refresh call updateDisplay, which builds a request and subscribes to the worker's call;
 * each response rebuilds the cards and is kept for the click handler. onPause clears the
 * subscriptions so no callbacks arrive while paused.
 */
package org.valrivik.plugin.food.android;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.javatuples.Triplet;
import org.valrivik.platform.android.cache.CacheRefreshError;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.platform.android.utils.SimplerDateFormat;
import org.valrivik.plugin.food.R;
import org.valrivik.plugin.food.thrift.FoodRequest;
import org.valrivik.plugin.food.thrift.FoodResponse2;
import org.valrivik.plugin.food.thrift.MealTime;
import org.valrivik.plugin.food.thrift.MealType;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FoodTypesFragment extends ValriVikFragment {
    /**
     * Set in onCreate; supplies the observable call for a given request in updateDisplay.
     */
    private FoodMainWorker worker = null;

    private FoodStorage storage = null;
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";


    /**
     * Holds the working-state and data subscriptions made by the latest updateDisplay; cleared in
     * onPause and at the start of every updateDisplay, so only one pair is live.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and its child views drops the recycler's references to the bound
        // cards.
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    RecyclerView recyclerView = null;
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;
    private Picasso picasso;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are built in code with no layout file; the recycler is the only child of the
        // refresh layout.
        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());

        pullRefreshLayout.addView(recyclerView);
        // A pull passes true, so updateDisplay invalidates the cache before subscribing.
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        // Each item is a Triplet of view type, meal type and picture URL; the lambdas bind the
        // image and name ids and handle a click on a card.
        RecyclerAdapter<Triplet<Integer, MealType, String>> adapter = new RecyclerAdapter<>(
                new CellDefiner<>(Baker.of(R.layout.food_2_meal_type_card),
                new int[]{R.id.food_2_meal_type_image, R.id.food_2_meal_type_name },
                (id, item, view) -> {
                    if (id == R.id.food_2_meal_type_image) {
                        picasso.load(item.getValue2())
                                .placeholder(R.drawable.sdk_transparent)
                                .error(R.drawable.sdk_transparent)
                                .into(((ImageView) view));
                    } else if (id == R.id.food_2_meal_type_name) {
                        // The label is found by resource name, "food_enum_" followed by the enum's
                        // toString; an id of 0 means there is no such string, so the text is left
                        // blank.
                        int resId = getResources().getIdentifier("food_enum_" + item.getValue1().toString(), "string", getContext().getPackageName());
                        ((TextView) view).setText(resId != 0 ? getString(resId) : "");
                    }
                },
                c -> {
                    Timber.v("CLICKED " + c.getValue1());
                    trackEvent("ShowMenusForIngredient", c.getValue1().name());

                    // The whole shown response is serialized into the arguments so the meals
                    // screen gets it without refetching; cards exist only after onNext has set
                    // serverResponse.
                    byte[] serializedResp = FoodMealsFragment.SERVER_RESPONSE_SERIALIZER.toByteArray(serverResponse);

                    Bundle args = new Bundle();
                    args.putByteArray("ARG_SERVER_RESPONSE_KEY", serializedResp);
                    args.putInt("ARG_MEAL_TYPE_ID_KEY", c.getValue1().value);
                    args.putString("ARG_DATE_STRING_KEY", dateString);
                    safeCallOnParent(ValriVikActivity.class, a -> a.startGenericActivity(FoodMealsFragment.class, args, true));
                }
        ));
        // The view type is the Triplet's first value, which onNext always sets to 0, so all cards
        // share one type.
        adapter.setViewTypeMapper(t -> t.getValue0());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Column count is the screen width in dp divided by 120, e.g. 360dp gives 3 columns.
        recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), getResources().getConfiguration().screenWidthDp / 120));

        // Restores the scroll position that onSaveInstanceState stored under the same key.
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }

        return pullRefreshLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, state);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the subscriptions removes the working-state callback, so the spinner is stopped
        // here.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A normal resume does not force a refresh, so a cached response may be shown.
        updateDisplay(false);
    }

    private String dateString;
    private String mealDay;
    private MealTime mealTime;
    /**
     * Parsing the day in UTC makes a yyyy-MM-dd value map to midnight UTC.
     */
    private static final TimeZone SERVER_TIMEZONE = TimeZone.getTimeZone("UTC");
    private SimplerDateFormat serverTzFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serverTzFormatter = new SimplerDateFormat("yyyy-MM-dd", Locale.US, SERVER_TIMEZONE);

        Bundle args = getArguments();
        // The meal day arrives as yyyy-MM-dd text with a fixed fallback and the meal time defaults
        // to lunch; dateString is only passed on to the meals screen and may be null.
        mealDay = args.getString("ARG_MEAL_DAY_KEY", "2016-09-16");
        mealTime = MealTime.findByValue(args.getInt("ARG_MEAL_TIME_KEY", MealTime.LUNCH.value));
        dateString = args.getString("ARG_DATE_STRING_KEY", null);

        worker = createOrGetWorker((ValriVikFragment) getParentFragment(), FoodMainWorker.class);
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), FoodStorage.class);

        picasso = Picasso.with(getContext());
    }

    /**
     * Last response shown; the click handler serializes it.
     */
    FoodResponse2 serverResponse = null;

    final void updateDisplay(boolean forceRefresh) {
        // Dropping the previous subscriptions first keeps repeated refreshes from stacking
        // observers and spinner callbacks.
        subscriptions.clear();
        FoodRequest req = new FoodRequest.Builder()
                .mealTime(mealTime)
                .mealDate(serverTzFormatter.parse(mealDay).getTime())
                .build();
        ObservableThriftCall<FoodResponse2> observable = worker.createOrGetMenusCall(req);
        Observer<FoodResponse2> observer = new Observer<FoodResponse2>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch restaurants");
                // Any error invalidates the cache for this call, so the next subscription starts
                // from an empty cache.
                observable.invalidateCache();
                if (e instanceof CacheRefreshError) {
                    // Refresh failed: warn, then show the cached response
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRefreshingCacheSnackBar());
                    // A CacheRefreshError carries the previously cached response; passing it to
                    // onNext shows it exactly as a fresh one.
                    onNext((FoodResponse2) ((CacheRefreshError) e).getCached());
                } else {
                    // Retry reruns without forcing a refresh.
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> updateDisplay(false)));
                }
            }


            @Override
            public void onNext(FoodResponse2 resp) {
                Timber.v("resp: " + resp);
                serverResponse = resp;
                List<Triplet<Integer, MealType, String>> adapterItems = new LinkedList<>();
                List<MealType> types = new ArrayList<>(resp.mealTypePictureUrls.keySet());
                // Enum values sort by declaration order; UNKNOWN is left out of the cards.
                Collections.sort(types);
                for (MealType t : types) {
                    if (t != MealType.UNKNOWN) {
                        adapterItems.add(new Triplet<>(0, t, resp.mealTypePictureUrls.get(t)));
                    }
                }
                RecyclerAdapter<Triplet<Integer, MealType, String>> adapter = (RecyclerAdapter) recyclerView.getAdapter();
                // The item list is replaced whole and the full data set is redrawn.
                adapter.setItems(adapterItems);
                adapter.notifyDataSetChanged();
            }
        };
        // The spinner follows the call's working state for as long as this subscription lives.
        subscriptions.add(observable.subscribeToWorkingStateChange(s -> pullRefreshLayout.setRefreshing(s)));
        // Invalidation is done before subscribeToData so the forced refresh applies to this
        // subscription.
        if (forceRefresh)
            observable.invalidateCache();
        subscriptions.add(observable.subscribeToData(observer));
    }
}

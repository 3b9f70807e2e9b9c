/*
 * Shows the grades tab as one list: a header row per semester name, followed by one row per course
 * with its grade. onCreateView builds a RecyclerView inside a pull-to-refresh layout.
 * updateDisplay asks the worker shared with the parent fragment for the grades call, subscribes to
 * it, and turns each response into rows. Subscriptions live in one CompositeSubscription that is
 * cleared on pause and before each new subscription, so only the latest observer fills the list.
 * Scroll position survives recreation through the saved instance state.
 */
package org.valrivik.plugin.isacademia.android;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.javatuples.Pair;
import org.valrivik.platform.android.cache.CacheRefreshError;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.plugin.isacademia.R;
import org.valrivik.plugin.isacademia.thrift.IsaGradesResponse;
import org.valrivik.plugin.isacademia.thrift.IsaStatusCode;
import org.valrivik.plugin.isacademia.thrift.SemesterGrades;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The grades tab: each semester's name, then its grades by course name.
 */
public class IsaGradesFragment extends ValriVikFragment {

    /**
     * Bundle key for the layout manager's scroll state, written in onSaveInstanceState and read in
     * onCreateView.
     */
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";

    /**
     * First element of every list item; the view type mapper reads it to choose a row layout.
     */
    private static final int SEMESTER_VIEW_TYPE = 0;
    private static final int GRADE_VIEW_TYPE = 1;

    /**
     * Set in onCreate; updateDisplay depends on it, so it must not run before onCreate.
     */
    private IsaMainWorker worker = null;
    /**
     * Holds the working-state and data subscriptions of the latest updateDisplay call; clearing it
     * unsubscribes both.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    RecyclerView recyclerView = null;
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The worker of the parent is shared by both tabs.
        worker = ValriVikFragment.createOrGetWorker((ValriVikFragment) getParentFragment(), IsaMainWorker.class);
    }

    @Override
    protected String provideScreenName() {
        return "/isacademia/grades";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter and its rows, so the views bound by this fragment are released along
        // with it.
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        pullRefreshLayout.addView(recyclerView);
        // A pull passes true, which makes updateDisplay invalidate the cache before subscribing to
        // data.
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        // Items are (view type, (course or semester name, grade)) pairs.
        RecyclerAdapter<Pair<Integer, Pair<String, String>>> adapter = new RecyclerAdapter<>(
                new CellDefiner<Pair<Integer, Pair<String, String>>>(Baker.of(R.layout.isa_2_grade),
                        new int[]{
                                R.id.isa_2_grade_course,
                                R.id.isa_2_grade_value,
                        },
                        (id, item, view) -> ((TextView) view).setText(id == R.id.isa_2_grade_course
                                ? item.getValue1().getValue0()
                                : item.getValue1().getValue1())));
        // Only the semester type gets its own definer. It reads only the name, because the grade
        // part of a header item is null. Grade rows use the definer passed to the constructor.
        adapter.setCellDefinerForType(SEMESTER_VIEW_TYPE, new CellDefiner<Pair<Integer, Pair<String, String>>>(Baker.of(R.layout.isa_2_header),
                (item, view) -> ((TextView) view).setText(item.getValue1().getValue0())));
        // The view type is the Integer first element of each item: SEMESTER_VIEW_TYPE or
        // GRADE_VIEW_TYPE.
        adapter.setViewTypeMapper(Pair::getValue0);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (savedInstanceState != null) {
            // On recreation, the scroll state saved in onSaveInstanceState is handed back to the
            // layout manager.
            Parcelable listState = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }

        return pullRefreshLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, listState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner and drops both subscriptions, so no response touches the views while
        // paused; onResume subscribes again.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false, so a cached response may be shown instead of forcing a reload.
        updateDisplay(false);
    }

    final void updateDisplay(boolean forceRefresh) {
        // Clearing first ends any earlier subscription, so repeated calls never leave two
        // observers filling the list.
        subscriptions.clear();

        ObservableThriftCall<IsaGradesResponse> observable = worker.createOrGetGradesCall();

        Observer<IsaGradesResponse> observer = new Observer<IsaGradesResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch the grades");
                // The cache is invalidated on any failure, before either kind of error is
                // reported.
                observable.invalidateCache();
                // A CacheRefreshError carries the older cached response: the user is told the
                // refresh failed and still sees that response through onNext.
                if (e instanceof CacheRefreshError) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRefreshingCacheSnackBar());
                    onNext((IsaGradesResponse) ((CacheRefreshError) e).getCached());
                } else {
                    // Any other failure offers a retry that reruns updateDisplay without forcing a
                    // refresh.
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> updateDisplay(false)));
                }
            }

            @Override
            public void onNext(IsaGradesResponse resp) {
                Timber.v("resp: " + resp);
                // On an authentication error only a snackbar appears, and the list keeps whatever
                // it showed before.
                if (resp.statusCode == IsaStatusCode.AUTHENTICATION_ERROR) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorNotAuthenticatedSnackBar());
                    return;
                }

                // Example: a semester whose grades are {Physics: 5, Algebra: 4.5} gives three
                // rows: the semester header, then Algebra 4.5, then Physics 5.
                List<Pair<Integer, Pair<String, String>>> adapterItems = new LinkedList<>();
                for (SemesterGrades semester : resp.semesters) {
                    // Header items carry a null grade; only the name is read for them.
                    adapterItems.add(new Pair<>(SEMESTER_VIEW_TYPE, new Pair<>(semester.semesterName, null)));
                    // The map has no order: courses are shown by name.
                    for (Map.Entry<String, String> grade : new TreeMap<>(semester.grades).entrySet()) {
                        adapterItems.add(new Pair<>(GRADE_VIEW_TYPE, new Pair<>(grade.getKey(), grade.getValue())));
                    }
                }

                @SuppressWarnings("unchecked")
                RecyclerAdapter<Pair<Integer, Pair<String, String>>> adapter = (RecyclerAdapter<Pair<Integer, Pair<String, String>>>) recyclerView.getAdapter();
                adapter.setItems(adapterItems);
                // All rows are replaced at once, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
            }
        };

        // The spinner follows the call's working state and is subscribed before any cache
        // invalidation and before the data subscription.
        subscriptions.add(observable.subscribeToWorkingStateChange(refreshing -> pullRefreshLayout.setRefreshing(refreshing)));

        if (forceRefresh) {
            // Only a pull to refresh invalidates here; onResume and the retry pass false.
            observable.invalidateCache();
        }

        // Also added to subscriptions, so the next clear detaches this observer.
        subscriptions.add(observable.subscribeToData(observer));
    }
}

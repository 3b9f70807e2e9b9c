/*
 * Shows one week of the schedule. The list holds a week row with previous and next buttons, then
 * each day's title followed by its periods, or a no-classes line when the week is empty. weekStart
 * holds the Monday midnight of the shown week: onCreate sets it, onSaveInstanceState saves it, and
 * the week buttons move it. Each button press clears the list to the week row and calls
 * updateDisplay. updateDisplay builds a ScheduleRequest for weekStart, gets the matching call from
 * the worker shared with the parent, and passes each response's days to showDays. Subscriptions
 * are cleared on pause and before each new request.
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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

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
import org.valrivik.plugin.isacademia.thrift.IsaStatusCode;
import org.valrivik.plugin.isacademia.thrift.ScheduleRequest;
import org.valrivik.plugin.isacademia.thrift.ScheduleResponse;
import org.valrivik.plugin.isacademia.thrift.StudyDay;
import org.valrivik.plugin.isacademia.thrift.StudyPeriod;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The schedule tab: the days of one week with their periods, and buttons to go to the week before
 * or after.
 */
public class IsaScheduleFragment extends ValriVikFragment {

    /**
     * Bundle key for the layout manager's scroll state.
     */
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";
    /**
     * Bundle key for weekStart, so a recreated fragment shows the same week instead of the current
     * one.
     */
    private static final String STATE_WEEK_START_KEY = "STATE_WEEK_START_KEY";

    /**
     * First element of every item. Week row, day title (also used for the no-classes line) and
     * period each have their own type.
     */
    private static final int WEEK_VIEW_TYPE = 0;
    private static final int TITLE_VIEW_TYPE = 1;
    private static final int PERIOD_VIEW_TYPE = 2;

    /**
     * Set in onCreate; updateDisplay reads it, so it must not run before onCreate.
     */
    private IsaMainWorker worker = null;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    RecyclerView recyclerView = null;
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    /** Monday 00:00, local time, of the week shown. */
    long weekStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The worker of the parent is shared by both tabs.
        worker = ValriVikFragment.createOrGetWorker((ValriVikFragment) getParentFragment(), IsaMainWorker.class);
        // A restored fragment keeps its week; a new one starts on the Monday of the current week.
        weekStart = savedInstanceState != null
                ? savedInstanceState.getLong(STATE_WEEK_START_KEY)
                : startOfWeek(System.currentTimeMillis(), 0);
    }

    /**
     * Monday 00:00 of the week holding time, moved by the given number of weeks.
     */
    static long startOfWeek(long time, int weeks) {
        // Uses the default time zone and locale, so the result is local midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Monday must be the first day before DAY_OF_WEEK is set, because the day moves within the
        // week so defined. A Sunday then goes back six days to its own Monday, rather than forward
        // to the next one as a Sunday-first locale would give.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Example: a Wednesday at 15:30 with weeks 0 gives the Monday two days before at 00:00;
        // weeks 1 gives the Monday five days after; weeks -1 gives the Monday nine days before.
        c.add(Calendar.WEEK_OF_YEAR, weeks);
        return c.getTimeInMillis();
    }

    @Override
    protected String provideScreenName() {
        return "/isacademia/schedule";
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
        // A pull passes true, which invalidates the cache for the shown week before its data is
        // requested.
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        // Shared by every period row's time text, in the default locale.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());

        ///// Periods /////
        RecyclerAdapter<Pair<Integer, Object>> adapter = new RecyclerAdapter<>(
                new CellDefiner<Pair<Integer, Object>>(Baker.of(R.layout.isa_2_schedule_period),
                        new int[]{
                                R.id.isa_2_period_name,
                                R.id.isa_2_period_time,
                                R.id.isa_2_period_rooms,
                                R.id.isa_2_period_lecturers,
                        },
                        (id, item, view) -> {
                            // Period items carry a StudyPeriod as their second element.
                            StudyPeriod p = (StudyPeriod) item.getValue1();
                            String text;
                            if (id == R.id.isa_2_period_name) {
                                text = p.name;
                            } else if (id == R.id.isa_2_period_time) {
                                String type = p.periodType.name();
                                // Only the first letter of the enum name stays upper case, so a
                                // name ABCD shows as Abcd, followed by the start and end times.
                                // Locale.US keeps the lower-casing independent of the device
                                // language.
                                text = type.charAt(0) + type.substring(1).toLowerCase(Locale.US)
                                        + " · " + time.format(p.startTime) + " – " + time.format(p.endTime);
                            } else if (id == R.id.isa_2_period_rooms) {
                                // Rooms and lecturers are joined with ", "; an empty list gives
                                // empty text.
                                text = Stream.of(p.rooms).collect(Collectors.joining(", "));
                            } else {
                                text = Stream.of(p.lecturers).map(l -> l.firstName + " " + l.lastName).collect(Collectors.joining(", "));
                            }
                            ((TextView) view).setText(text);
                        }));

        ///// Week, with the buttons to the week before and after /////
        adapter.setCellDefinerForType(WEEK_VIEW_TYPE, new CellDefiner<Pair<Integer, Object>>(Baker.of(R.layout.isa_2_schedule_week),
                new int[]{
                        R.id.isa_2_schedule_previous,
                        R.id.isa_2_schedule_week,
                        R.id.isa_2_schedule_next,
                },
                (id, item, view) -> {
                    if (id == R.id.isa_2_schedule_week) {
                        // The label shows the date of weekStart, the Monday, read when the row is
                        // bound.
                        String day = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(weekStart);
                        ((TextView) view).setText(getString(R.string.isa_2_schedule_week, day));
                    } else {
                        // The previous button moves one week back, the next button one week
                        // forward.
                        int weeks = id == R.id.isa_2_schedule_next ? 1 : -1;
                        view.setOnClickListener(v -> {
                            // weekStart changes before showDays and updateDisplay. The old week's
                            // periods therefore vanish at once, the week row shows the new date,
                            // and the request is built for the new week.
                            weekStart = startOfWeek(weekStart, weeks);
                            showDays(null);
                            updateDisplay(false);
                        });
                    }
                }));

        ///// Day titles, and the "no classes" line /////
        adapter.setCellDefinerForType(TITLE_VIEW_TYPE, new CellDefiner<Pair<Integer, Object>>(Baker.of(R.layout.isa_2_header),
                (item, view) -> ((TextView) view).setText((String) item.getValue1())));

        // The view type is the Integer first element of each item.
        adapter.setViewTypeMapper(Pair::getValue0);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (savedInstanceState != null) {
            Parcelable listState = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }

        // Until a response arrives the list holds only the week row, so the buttons are usable at
        // once.
        showDays(null);
        return pullRefreshLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved next to the scroll state and read back in onCreate.
        outState.putLong(STATE_WEEK_START_KEY, weekStart);
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, listState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner and drops both subscriptions; onResume subscribes again.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false, so a cached response for the week may be shown.
        updateDisplay(false);
    }

    final void updateDisplay(boolean forceRefresh) {
        // Clearing first detaches the previous week's observer, so a late reply for it cannot
        // replace the new week's rows.
        subscriptions.clear();

        // The request carries only the week start, and the worker returns the call that matches
        // it.
        ScheduleRequest req = new ScheduleRequest.Builder().weekStart(weekStart).build();
        Timber.v("req: " + req);
        ObservableThriftCall<ScheduleResponse> observable = worker.createOrGetScheduleCall(req);

        Observer<ScheduleResponse> observer = new Observer<ScheduleResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch the schedule");
                // The cache is invalidated on any failure, before either kind of error is
                // reported.
                observable.invalidateCache();
                // A CacheRefreshError carries the older cached response: the user is told the
                // refresh failed and still sees those days.
                if (e instanceof CacheRefreshError) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRefreshingCacheSnackBar());
                    onNext((ScheduleResponse) ((CacheRefreshError) e).getCached());
                } else {
                    // Any other failure offers a retry for the same weekStart without forcing a
                    // refresh.
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> updateDisplay(false)));
                }
            }

            @Override
            public void onNext(ScheduleResponse resp) {
                Timber.v("resp: " + resp);
                if (resp.statusCode == IsaStatusCode.AUTHENTICATION_ERROR) {
                    // On an authentication error the list keeps its current rows and only a
                    // snackbar appears.
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorNotAuthenticatedSnackBar());
                } else {
                    showDays(resp.days);
                }
            }
        };

        // The spinner follows the call's working state and is subscribed before any cache
        // invalidation and before the data subscription.
        subscriptions.add(observable.subscribeToWorkingStateChange(refreshing -> pullRefreshLayout.setRefreshing(refreshing)));

        if (forceRefresh) {
            // Only a pull to refresh invalidates here; onResume, the week buttons and the retry
            // pass false.
            observable.invalidateCache();
        }

        // Also added to subscriptions, so the next clear detaches this observer.
        subscriptions.add(observable.subscribeToData(observer));
    }

    /**
     * The week line, then each day and its periods; null days show the week line only.
     */
    final void showDays(List<StudyDay> days) {
        List<Pair<Integer, Object>> adapterItems = new LinkedList<>();
        // The week row always comes first and has no payload; its definer reads weekStart instead.
        adapterItems.add(new Pair<>(WEEK_VIEW_TYPE, null));

        if (days != null) {
            // Day titles give the weekday name, day number and month name in the default locale.
            SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE d MMMM", Locale.getDefault());
            for (StudyDay day : days) {
                adapterItems.add(new Pair<>(TITLE_VIEW_TYPE, dayFormat.format(day.day)));
                for (StudyPeriod period : day.periods) {
                    adapterItems.add(new Pair<>(PERIOD_VIEW_TYPE, period));
                }
            }
            // Checked after the loop: an empty list gives the week row plus the no-classes line,
            // while a day with no periods still shows its title.
            if (days.isEmpty()) {
                adapterItems.add(new Pair<>(TITLE_VIEW_TYPE, getString(R.string.isa_2_schedule_no_classes)));
            }
        }

        @SuppressWarnings("unchecked")
        RecyclerAdapter<Pair<Integer, Object>> adapter = (RecyclerAdapter<Pair<Integer, Object>>) recyclerView.getAdapter();
        // All rows are replaced at once, so the whole list is redrawn.
        adapter.setItems(adapterItems);
        adapter.notifyDataSetChanged();
    }
}

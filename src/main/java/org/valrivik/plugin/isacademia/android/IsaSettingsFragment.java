/*
 * Shows one on/off setting for grade-change notifications in a pull-to-refresh list, read from and
 * written to the server through thrift calls that the worker builds. onResume and each pull call
 * updateDisplay, whose reply replaces isaSettings and lets showItems rebuild the adapter. Toggling
 * the switch copies isaSettings with the new flag, and saveSettings sends it and redraws from the
 * server's reply. Reads and writes share one CompositeSubscription, which is cleared before each
 * new call and on pause, so callbacks from an older call no longer reach the views.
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

import java.util.LinkedList;
import java.util.List;

import org.javatuples.Pair;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.BooleanSettingHolder;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.plugin.isacademia.R;
import org.valrivik.plugin.isacademia.thrift.IsaSettings;
import org.valrivik.plugin.isacademia.thrift.IsaSettingsRequest;
import org.valrivik.plugin.isacademia.thrift.IsaSettingsResponse;
import org.valrivik.plugin.isacademia.thrift.IsaStatusCode;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class IsaSettingsFragment extends ValriVikFragment {

    //
    // KEYS TO RESTORE INSTANCE STATE
    //

    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";

    //
    // FIELDS
    //

    private IsaSettingsWorker worker = null;
    private IsaStorage storage = null;

    /**
     * Holds the data and working-state subscriptions of the current read or write call; clear()
     * unsubscribes them all, so a reply arriving after a pause or after a newer call is ignored.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    //
    // UI INSTANCES
    //

    private RecyclerView recyclerView = null;
    /**
     * Its spinner follows the working state of whichever call is current, and a pull gesture
     * re-reads the settings.
     */
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    //
    // STATE IN MEMORY
    //

    /** local copy of the setings that we send to the server. */
    IsaSettings isaSettings = null;

    //
    // FRAGMENT LIFECYCLE
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The worker builds both the read and the write calls, so it must be set here before
        // onResume reaches updateDisplay.
        worker = ValriVikFragment.createOrGetWorker(this, IsaSettingsWorker.class);
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), IsaStorage.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        safeCallOnParent(ValriVikActivity.class, a -> a.getSupportActionBar().setTitle(getString(R.string.isacademia_settings)));

        // Create the view
        recyclerView = new RecyclerView(getContext());

        // Create the SwipeRefreshLayout
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        // The RecyclerView sits inside the refresh layout, and that layout is what this method
        // returns as the fragment's root view.
        pullRefreshLayout.addView(recyclerView);
        pullRefreshLayout.setOnRefreshListener(() -> {
            updateDisplay();
        });

        // initialize the adapter
        RecyclerAdapter<Pair<Integer, BooleanSettingHolder>> adapter = new RecyclerAdapter<>(BooleanSettingHolder.getCellDefiner(pair -> pair.getValue1()));
        // Each item is a pair: value0 is the view type and value1 is the holder that the cell
        // definer binds; showItems only adds type 0.
        adapter.setViewTypeMapper(pair -> pair.getValue0());
        recyclerView.setAdapter(adapter);

        // initialize the layoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // load state
        if (savedInstanceState != null) {
            // Restore the list's layout state.
            Parcelable state = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            // The scroll state is restored before any items are loaded, so the layout manager
            // applies it when rows are next laid out.
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }

        return pullRefreshLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save the list's layout state
        Parcelable state = recyclerView.getLayoutManager().onSaveInstanceState();
        // Stored under the same key that onCreateView reads back when the view is rebuilt.
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, state);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the spinner and drops the pending call's callbacks, so a paused fragment's views
        // are not updated; onResume fetches again.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Settings are read again from the server on each resume.
        updateDisplay();
    }

    //
    // VIEW LOGIC
    //

    final void updateDisplay() {
        // Clearing first cancels any read or save still in flight, so its late reply cannot
        // overwrite this one.
        subscriptions.clear();

        final ObservableThriftCall<IsaSettingsResponse> observable = worker.createReadSettingsCall();
        final Observer<IsaSettingsResponse> observer = new Observer<IsaSettingsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch isa settings");
                // The retry action simply runs this whole read again.
                safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> updateDisplay()));
            }

            @Override
            public void onNext(IsaSettingsResponse resp) {
                Timber.v("resp: " + resp);
                // On an authentication error, isaSettings and the list stay as they were.
                if (resp.status == IsaStatusCode.AUTHENTICATION_ERROR) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorNotAuthenticatedSnackBar());
                } else {
                    // showItems reads isaSettings, so the field must be set before it runs.
                    isaSettings = resp.settings;
                    showItems();
                }
            }
        };

        // Both subscriptions go into the shared composite, so the spinner binding is dropped
        // together with the data observer.
        subscriptions.add(observable.subscribeToWorkingStateChange(s -> pullRefreshLayout.setRefreshing(s)));
        subscriptions.add(observable.subscribeToData(observer));
    }

    final void showItems() {
        // Expects isaSettings to be non-null; it is only called after a reply has set the field.
        final List<Pair<Integer, BooleanSettingHolder>> adapterItems = new LinkedList<>();

        BooleanSettingHolder pushNotif = new BooleanSettingHolder()
                .setChecked(isaSettings.notifyOnGradeChange)
                .setTitle(getString(R.string.isa_2_settings_pushnotif_title))
                .setSubtitle(getString(R.string.isa_2_settings_pushnotif_subtitle));
        // The builder copies the current settings and changes only notifyOnGradeChange: with the
        // flag false, checking the switch yields a new object with true, which is sent at once.
        pushNotif.setOnCheckedChange((compoundButton, checked) -> {
            trackEvent("NotifyOnGradeChange", checked ? "YES" : "NO");
            isaSettings = new IsaSettings.Builder(isaSettings).notifyOnGradeChange(checked).build();
            saveSettings();
        });
        // Type 0 is the value the view-type mapper returns for this row.
        adapterItems.add(new Pair<>(0, pushNotif));

        // update the settings part
        RecyclerAdapter<Pair<Integer, BooleanSettingHolder>> adapter = (RecyclerAdapter<Pair<Integer, BooleanSettingHolder>>) recyclerView.getAdapter();
        // The whole list is replaced, and notifyDataSetChanged redraws every row.
        adapter.setItems(adapterItems);
        adapter.notifyDataSetChanged();
    }

    final void saveSettings() {
        // This also cancels a read still in flight, so its reply cannot undo the change being
        // sent.
        subscriptions.clear();
        final IsaSettingsRequest req = new IsaSettingsRequest.Builder().settings(isaSettings).build();
        final ObservableThriftCall<IsaSettingsResponse> observable = worker.createWriteSettingsCall(req);
        final Observer<IsaSettingsResponse> observer = new Observer<IsaSettingsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to save isa settings");
                // The retry resends whatever isaSettings holds at that moment, including the
                // change that failed.
                safeCallOnParent(ValriVikActivity.class, a -> a.showErrorRetrySnackBar(() -> saveSettings()));
            }

            @Override
            public void onNext(IsaSettingsResponse resp) {
                Timber.v("resp: " + resp);
                if (resp.status == IsaStatusCode.AUTHENTICATION_ERROR) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorNotAuthenticatedSnackBar());
                } else if (resp.status == IsaStatusCode.NO_PUSH_TOKEN) {
                    safeCallOnParent(ValriVikActivity.class, a -> a.showErrorNoPushTokenSnackBar());
                    // The server kept its settings: show them again, not the refused change.
                    updateDisplay();
                } else {
                    // The server's reply becomes the local copy, so the switch shows what the
                    // server stored rather than what was sent.
                    isaSettings = resp.settings;
                    showItems();
                }
            }
        };

        subscriptions.add(observable.subscribeToWorkingStateChange(s -> pullRefreshLayout.setRefreshing(s)));
        subscriptions.add(observable.subscribeToData(observer));
    }

    @Override
    protected String provideScreenName() {
        return "/isacademia/settings";
    }

}

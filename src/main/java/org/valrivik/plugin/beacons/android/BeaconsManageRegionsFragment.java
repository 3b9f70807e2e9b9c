/*
 * Shows a pull-to-refresh list with one switch per beacon group, followed by a fixed disclaimer
 * row. Each switch turns monitoring of that group's regions on or off. Every resume, pull or
 * toggle goes through updateDisplay. It asks the worker's call for the groups named in the launch
 * URI, and its observer rebuilds the adapter rows from the response. Turning a switch on runs
 * doAllChecks, which tests BLE support, push token, Bluetooth state and location permission in
 * that order. The Bluetooth and permission requests return through onActivityResult and
 * onRequestPermissionsResult, which call doAllChecks(null) or updateDisplay. The shared
 * CompositeSubscription is cleared before each load and on pause, so only the latest observer
 * updates the list.
 */
package org.valrivik.plugin.beacons.android;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.javatuples.Pair;
import org.valrivik.platform.android.cache.CacheRefreshError;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BooleanSettingHolder;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.plugin.beacons.R;
import org.valrivik.plugin.beacons.thrift.BeaconGroup;
import org.valrivik.plugin.beacons.thrift.BeaconRegionRequest;
import org.valrivik.plugin.beacons.thrift.BeaconRegionResponse;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class BeaconsManageRegionsFragment extends ValriVikFragment {

    /**
     * Bundle key for the layout manager's scroll state, written in onSaveInstanceState and read
     * back in onCreateView.
     */
    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";

    private BeaconsManageRegionsWorker worker = null;
    /**
     * Holds the working-state and data subscriptions of the current load only.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    RecyclerView recyclerView = null;
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    /**
     * Each repeated value of this query parameter becomes one group id in the request; with none,
     * groupIds stays empty.
     */
    private static final String OPEN_URL_QUERY_PARAMETER_GROUP_IDS = "groupIds[]";
    private Set<String> groupIds = new HashSet<>();

    /**
     * Request codes that route the permission and Bluetooth-enable results back to the two
     * callbacks at the end of the class.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 123;
    private static final int ENABLE_BLUETOOTH_REQUEST = 132;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Both flags are computed once in onCreate and do not change afterwards.
     */
    boolean missingBle;
    boolean missingPush;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worker = createOrGetWorker(this, BeaconsManageRegionsWorker.class);

        Bundle args = getArguments();
        if (args != null) {
            Uri intentData = args.getParcelable("ARG_DATA_URI_KEY");
            // The default empty set is replaced only when at least one value exists; for example,
            // ?groupIds[]=a&groupIds[]=b gives the set {a, b}.
            if (intentData != null && intentData.getQueryParameters(OPEN_URL_QUERY_PARAMETER_GROUP_IDS).size() > 0)
                groupIds = new HashSet<>(intentData.getQueryParameters(OPEN_URL_QUERY_PARAMETER_GROUP_IDS));
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        PackageManager pm = getContext().getPackageManager();
        // A null adapter sets missingBle, and every caller tests missingBle before
        // isBluetoothEnabled, so the null adapter is never dereferenced.
        missingBle = (bluetoothAdapter == null) || !pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        // Push counts as missing when the parent GlobalContext returns no token, or when there is
        // no such parent to call.
        missingPush = safeFunctionCallOnParent(GlobalContext.class,
                globalContext -> globalContext.getPushNotifToken()) == null;
    }

    @Override
    protected String provideScreenName() {
        return "/beacons/manage";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.setAdapter(null); // set empty adapter to ensure recyclerAdapter.onDettachedFromRecyclerView() is called
        recyclerView.removeAllViews();
    }

    /**
     * View type 0 renders a group switch and type 1 renders the static disclaimer; the first
     * element of each row Pair selects between them.
     */
    private static final int ENABLED_SETTING_VIEW_TYPE = 0;
    private static final int BLE_DESCRIPTION_VIEW_TYPE = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        safeCallOnParent(ValriVikActivity.class, activity ->
            activity.getSupportActionBar().setTitle(""));

        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        pullRefreshLayout.addView(recyclerView);

        // A pull forces a reload that invalidates the cached response before fetching.
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        // Switch rows are drawn from the Pair's second element; the disclaimer row is drawn only
        // from its layout, so its holder may be null.
        RecyclerAdapter<Pair<Integer, BooleanSettingHolder>> adapter = new RecyclerAdapter<>(BooleanSettingHolder.getCellDefiner(Pair::getValue1));
        adapter.setCellDefinerForType(BLE_DESCRIPTION_VIEW_TYPE, new CellDefiner<>(Baker.of(R.layout.beacons_ble_disclaimer)));
        adapter.setViewTypeMapper(Pair::getValue0);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Restores the scroll position saved by onSaveInstanceState after a configuration change.
        if (savedInstanceState != null) {
            // Restore state
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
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
        // The spinner is reset by hand because clearing the subscriptions stops working-state
        // updates from reaching it.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads without forcing, and onNext re-evaluates Bluetooth and permission state, which
        // may have changed while the fragment was paused.
        updateDisplay(false);
    }


    final void updateDisplay(boolean forceRefresh) {
        // Drops the previous load's subscriptions so that two observers never write to the
        // adapter.
        subscriptions.clear();
        BeaconRegionRequest req = new BeaconRegionRequest.Builder()
                .beaconGroupIds(groupIds)
                .build();

        Timber.v("req: " + req);
        ObservableThriftCall<BeaconRegionResponse> observable = worker.createOrGetRegionsCall(req);
        Observer<BeaconRegionResponse> observer = new Observer<BeaconRegionResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch beacons regions");
                // On either kind of error, the cache is invalidated so that the next load fetches
                // again.
                observable.invalidateCache();
                // A CacheRefreshError still carries the earlier response, which is rendered after
                // the snackbar; any other error offers a retry that reloads without forcing.
                if (e instanceof CacheRefreshError) {
                    safeCallOnParent(ValriVikActivity.class, activity ->
                        activity.showErrorRefreshingCacheSnackBar());
                    // use cached result
                    onNext((BeaconRegionResponse) ((CacheRefreshError) e).getCached());
                } else {
                    safeCallOnParent(ValriVikActivity.class, activity ->
                        activity.showErrorRetrySnackBar(() -> updateDisplay(false)));
                }
            }

            @Override
            public void onNext(BeaconRegionResponse resp) {
                Timber.v("resp: " + resp);
                List<Pair<Integer, BooleanSettingHolder>> adapterItems = new LinkedList<>();

                // One switch row is built per group, in response order.
                for (final BeaconGroup group : resp.beaconGroups) {
                    boolean enabled = BeaconsUtils.areRegionsMonitored((GlobalContext) getContext().getApplicationContext(),
                            group.id, group.regions);
                    // requiresNotifications is a nullable Boolean, and a null value counts as
                    // false.
                    boolean isPushMissing = (group.requiresNotifications != null && group.requiresNotifications && missingPush);

                    // A switch shows as checked only when its regions are stored as monitored and
                    // every prerequisite holds. For example, if a monitored group's location
                    // permission was revoked, the switch shows unchecked without changing what is
                    // stored.
                    if (enabled && !missingBle && !isPushMissing && isBluetoothEnabled() && haveLocationPermission()) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    BooleanSettingHolder groupSetting = new BooleanSettingHolder()
                            .setChecked(enabled)
                            .setTitle(group.name)
                            .setSubtitle(group.details);

                    // Turning a switch on stores the group's regions, then runs the checks.
                    // Turning it off stores an empty region set and reloads.
                    groupSetting.setOnCheckedChange((compoundButton, checked) -> {
                        trackEvent(checked ? "CheckedGroup" : "UncheckedGroup", group.id);
                        if (checked) {
                            BeaconsUtils.updateGroup((GlobalContext) getContext().getApplicationContext(), group.id, group.regions);
                            doAllChecks(group);
                        } else {
                            BeaconsUtils.updateGroup((GlobalContext) getContext().getApplicationContext(), group.id, new HashSet<>());
                            updateDisplay(false);
                        }
                    });

                    adapterItems.add(new Pair<>(ENABLED_SETTING_VIEW_TYPE, groupSetting));
                }

                // The disclaimer row is always last.
                adapterItems.add(new Pair<Integer,BooleanSettingHolder>(BLE_DESCRIPTION_VIEW_TYPE, null));
                RecyclerAdapter<Pair<Integer, BooleanSettingHolder>> adapter = (RecyclerAdapter<Pair<Integer, BooleanSettingHolder>>) recyclerView.getAdapter();
                adapter.setItems(adapterItems);
                adapter.notifyDataSetChanged();
            }

        };

        // Keeps the pull spinner in step with the call's working state.
        subscriptions.add(observable.subscribeToWorkingStateChange(s -> pullRefreshLayout.setRefreshing(s)));

        // The cache is invalidated before subscribing so that a forced refresh delivers fresh data
        // rather than the cached copy.
        if (forceRefresh)
            observable.invalidateCache();

        subscriptions.add(observable.subscribeToData(observer));
    }

    /**
     * Only the first failing check is handled. The BLE and push failures show a snackbar and
     * reload, and onNext then draws the switch unchecked. Bluetooth-off and missing-permission
     * start asynchronous requests whose results re-enter here with a null group. A null group
     * skips the push check, which already passed before the request was made.
     */
    final void doAllChecks(BeaconGroup group) {
        if (missingBle) {
            safeCallOnParent(ValriVikActivity.class, activity ->
                activity.showErrorNoBleSnackBar());
            updateDisplay(false);
        } else if (group != null && group.requiresNotifications != null && group.requiresNotifications && missingPush) {
            safeCallOnParent(ValriVikActivity.class, activity ->
                activity.showErrorNoPushTokenSnackBar());
            updateDisplay(false);
        } else if (!isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, ENABLE_BLUETOOTH_REQUEST);
        } else if (!haveLocationPermission()) {
            requestPermissions(
                new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
        } else {
            updateDisplay(false);
        }
    }

    /**
     * Needs a non-null adapter, so callers must rule out missingBle first.
     */
    final boolean isBluetoothEnabled() {
        return bluetoothAdapter.isEnabled();
    }

    final boolean haveLocationPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_COARSE_LOCATION: {
                // A grant re-runs the remaining checks; a denial or an empty result reloads, so
                // the switch shows unchecked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    doAllChecks(null);
                else
                    updateDisplay(false);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case ENABLE_BLUETOOTH_REQUEST:
                // If the user enables Bluetooth, the checks continue to location permission;
                // otherwise a reload shows the switch unchecked.
                if (resultCode == Activity.RESULT_OK) {
                    doAllChecks(null);
                } else {
                    updateDisplay(false);
                }
        }
    }

}

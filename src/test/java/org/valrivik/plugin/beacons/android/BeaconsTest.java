/*
 * Exercises the beacons screen against a StandInServer serving two groups. The Robolectric device
 * has BLE, Bluetooth and the location permission, and the AltBeacon BeaconService is bound in the
 * app's process. Tests open BeaconsMainActivity from the launcher or a link, read each row as text
 * with rows, flip switches with toggle, and check the regions BeaconManager monitors through
 * monitored. newProcess wipes the library's static state to mimic an app restart, and cross calls
 * the registered MonitorNotifiers to play region entry and exit. Some tests edit the JSON in data
 * to change what the server answers next.
 */
package org.valrivik.plugin.beacons.android;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.BeaconService;
import org.altbeacon.beacon.service.MonitoringStatus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.valrivik.platform.android.R;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.plugin.beacons.thrift.BeaconRegion;
import org.valrivik.standin.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.awaitSnackbar;
import static org.valrivik.platform.android.Screens.pullToRefresh;
import static org.valrivik.platform.android.Screens.texts;

@RunWith(RobolectricTestRunner.class)
public class BeaconsTest {

    /**
     * Every region uses this one UUID, so groups are told apart only by major and minor.
     */
    private static final String U = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
    /**
     * The library group needs notifications and has a region with no minor. The cafeteria group
     * does not need them, and its major 40000 lies above the short range.
     */
    private static final String DATA = "{'beacons': {'groups': ["
            + "{'id': 'library', 'name': 'Library', 'details': 'Hints', 'requiresNotifications': true, 'regions': [{'uuid': '" + U + "', 'major': 1}]},"
            + "{'id': 'cafeteria', 'name': 'Cafeteria', 'requiresNotifications': false, 'regions': [{'uuid': '" + U + "', 'major': 40000, 'minor': 7}]}]}}";

    /**
     * Robolectric's application, cast to the app's GlobalContext for its model and helpers.
     */
    private final GlobalContext app = (GlobalContext) RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can edit the groups; the refresh test shows the server answers with the edited
     * JSON.
     */
    private JSONObject data;
    private StandInServer server;

    /**
     * The device: BLE, Bluetooth on (Robolectric's adapter), location granted, and the library's
     * scanning service running in the app's process. The radio is not rebuilt: the tests play the
     * library's region callbacks.
     */
    @Before
    public void setUp() throws Exception {
        data = new JSONObject(DATA);
        server = new StandInServer(data).start();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // the library fetches no distance model from outside: this device reaches the stand-in only
        BeaconManager.setDistanceModelUpdateUrl(null);
        newProcess();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * What a new process of the app starts with: none of the library's state, a new scanning service.
     */
    private void newProcess() {
        // With the static client cleared, the next getInstanceForApplication cannot hand back the
        // old BeaconManager and its notifiers.
        ReflectionHelpers.setStaticField(BeaconManager.class, "client", null);
        // Nulling the MonitoringStatus singleton makes the library build it again on next use.
        ReflectionHelpers.setStaticField(MonitoringStatus.class, "sInstance", null);
        // Robolectric creates the service and runs its onCreate. Its binder is then registered, so
        // a bindService for that ComponentName connects to this instance.
        BeaconService service = Robolectric.setupService(BeaconService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class),
                service.onBind(new Intent(app, BeaconService.class)));
    }

    /**
     * The regions the library monitors, as "major/minor".
     */
    private Set<String> monitored() {
        // A region without a minor gives "1/null", since getId3 is null.
        return Stream.of(BeaconManager.getInstanceForApplication(app).getMonitoredRegions())
                .map(r -> r.getId2() + "/" + r.getId3()).collect(Collectors.toSet());
    }

    /**
     * Plays the radio, which is not rebuilt: calls the app's notifiers as the library's
     * BeaconIntentProcessor does when its scanner sees the region's beacons come or go.
     */
    private void cross(String majorMinor, boolean inside) {
        // Only a monitored region can be crossed; findFirst().get() throws when majorMinor names
        // none.
        Region region = Stream.of(BeaconManager.getInstanceForApplication(app).getMonitoredRegions())
                .filter(r -> majorMinor.equals(r.getId2() + "/" + r.getId3())).findFirst().get();
        for (MonitorNotifier notifier : BeaconManager.getInstanceForApplication(app).getMonitoringNotifiers()) {
            // Each notifier gets the region's state before the enter or exit call.
            notifier.didDetermineStateForRegion(inside ? MonitorNotifier.INSIDE : MonitorNotifier.OUTSIDE, region);
            if (inside) {
                notifier.didEnterRegion(region);
            } else {
                notifier.didExitRegion(region);
            }
        }
    }

    /**
     * As the system delivers the user's answer to a permission request, which ends the request.
     */
    private static void answer(Activity a, ShadowActivity.PermissionsRequest request, int result) {
        ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false);
        // One result is passed per requested permission, so each request is assumed to ask for a
        // single permission.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    private BeaconsMainActivity open(Intent intent) throws InterruptedException {
        BeaconsMainActivity a = Robolectric.buildActivity(BeaconsMainActivity.class, intent).setup().get();
        // The screen counts as open once its list has at least one row, that is, once the groups
        // were loaded and bound.
        await(() -> find(a.getWindow().getDecorView(), RecyclerView.class).getChildCount() > 0);
        return a;
    }

    private BeaconsMainActivity openLauncher() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Checks that the manifest offers BeaconsMainActivity as a launcher entry before opening
        // it.
        assertTrue(Stream.of(app.getPackageManager().queryIntentActivities(launcher, 0))
                .anyMatch(r -> r.activityInfo.name.equals(BeaconsMainActivity.class.getName())));
        // setClass names the activity for buildActivity and keeps the launcher action and
        // category.
        return open(launcher.setClass(app, BeaconsMainActivity.class));
    }

    /**
     * Searches depth-first, parents before children, and the first match wins; the result is null
     * when nothing in the tree has that class.
     */
    private static <V extends View> V find(View view, Class<V> clazz) {
        if (clazz.isInstance(view)) {
            return clazz.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), clazz);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each row's shown texts and its switch, e.g. "Library Hints on|".
     */
    private static String rows(Activity a) {
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            CompoundButton toggle = row.findViewById(R.id.sdk_2_settings_switch);
            // Rows without the switch, such as the disclaimer, get no on/off suffix; every row
            // ends with "|".
            s.append(String.join(" ", texts(row)).trim()).append(toggle == null ? "" : toggle.isChecked() ? " on" : " off").append("|");
        }
        return s.toString();
    }

    private static void toggle(Activity a, String title) {
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.sdk_2_settings_switch_title);
            if (t != null && t.getText().toString().equals(title)) {
                // Every row whose title matches is clicked, not only the first; idling afterwards
                // runs what the click posted.
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensFromLauncherAndLinkWithASwitchPerGroupAndTheDisclaimer() throws Exception {
        String disclaimer = app.getString(org.valrivik.plugin.beacons.R.string.beacons_ble_disclaimer);
        // The list shows two group rows, then the disclaimer row with its text alone. The library
        // row shows its details "Hints"; the cafeteria has none.
        assertEquals("Library Hints off|Cafeteria off|" + disclaimer + "|", rows(openLauncher()));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // groupIds%5B%5D is the encoded groupIds[] parameter, and the screen opened from it lists
        // only the cafeteria.
        app.openUrl(home, "valrivik://beacons.plugin.valrivik.org/?groupIds%5B%5D=cafeteria");
        Intent link = shadowOf(home).getNextStartedActivity();
        // The link must resolve, through the manifest, to the beacons screen.
        assertEquals(BeaconsMainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals("Cafeteria off|" + disclaimer + "|", rows(open(link)));
    }

    @Test
    public void withoutBleOrPushTokenSwitchingOnShowsTheirSnackbar() throws Exception {
        // Without the BLE feature, turning a group on is refused with the no-BLE snackbar, and the
        // row stays off.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        BeaconsMainActivity a = openLauncher();
        toggle(a, "Cafeteria");
        assertEquals(app.getString(R.string.sdk_error_no_ble), awaitSnackbar(a));
        assertTrue(rows(a).startsWith("Library Hints off|Cafeteria off|"));

        // the cafeteria, kept on, needs no notifications: only the library needs the push token
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.setPushNotifToken(null);
        a = openLauncher();
        assertTrue(rows(a).startsWith("Library Hints off|Cafeteria on|"));
        toggle(a, "Library");
        // The library's requiresNotifications is true, so with no push token it is refused with
        // its snackbar and stays off.
        assertEquals(app.getString(R.string.sdk_error_no_push_token), awaitSnackbar(a));
        assertTrue(rows(a).startsWith("Library Hints off|Cafeteria on|"));
    }

    @Test
    public void switchingOnAsksToTurnBluetoothOnThenForTheLocationPermission() throws Exception {
        // Bluetooth is off and location is denied, so switching on has to go through both steps.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BeaconsMainActivity a = openLauncher();
        toggle(a, "Cafeteria");
        // The first step is the system request to turn Bluetooth on, started for a result.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());

        // the user turns Bluetooth on, then refuses the location
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The location permission is asked for only after the Bluetooth result arrives.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        answer(a, request, PackageManager.PERMISSION_DENIED);
        // A refused permission leaves the group off.
        await(() -> rows(a).startsWith("Library Hints off|Cafeteria off|"));
        assertTrue(rows(a).startsWith("Library Hints off|Cafeteria off|"));

        // asked again, the user grants it
        toggle(a, "Cafeteria");
        ShadowActivity.PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        // The shadow grants the permission too, so a later permission check agrees with the
        // granted answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        answer(a, again, PackageManager.PERMISSION_GRANTED);
        await(() -> rows(a).startsWith("Library Hints off|Cafeteria on|"));
        assertTrue(rows(a).startsWith("Library Hints off|Cafeteria on|"));
    }

    @Test
    public void switchingOnMonitorsTheGroupAcrossAppStartsAndOffStopsIt() throws Exception {
        BeaconsMainActivity a = openLauncher();
        toggle(a, "Library");
        // The library group's one region has major 1 and no minor.
        await(() -> monitored().equals(Set.of("1/null")));
        assertEquals(Set.of("1/null"), monitored());
        assertTrue(rows(a).startsWith("Library Hints on|Cafeteria off|"));

        // A new process and a fresh onCreate bring the monitoring back before any screen is
        // opened, so onCreate alone restores it.
        newProcess();
        app.onCreate();
        await(() -> monitored().equals(Set.of("1/null")));
        assertEquals(Set.of("1/null"), monitored());
        BeaconsMainActivity b = openLauncher();
        assertTrue(rows(b).startsWith("Library Hints on|Cafeteria off|"));

        toggle(b, "Library");
        // Turning the only group off empties the monitored set.
        await(() -> monitored().isEmpty());
        assertEquals(Set.of(), monitored());
        assertTrue(rows(b).startsWith("Library Hints off|Cafeteria off|"));
    }

    @Test
    public void refreshFetchesAnewAndAFailedRefreshKeepsTheCachedGroups() throws Exception {
        BeaconsMainActivity a = openLauncher();
        SwipeRefreshLayout layout = find(a.getWindow().getDecorView(), SwipeRefreshLayout.class);
        // The edited name is what the next server reply carries.
        data.getJSONObject("beacons").getJSONArray("groups").getJSONObject(0).put("name", "Main library");
        pullToRefresh(layout);
        await(() -> rows(a).startsWith("Main library"));
        assertTrue(rows(a).startsWith("Main library Hints off|Cafeteria off|"));

        // With the server down, the refresh fails and shows the cache error snackbar, and the rows
        // keep the names from the last fetch.
        server.shutdown();
        pullToRefresh(layout);
        assertEquals(app.getString(R.string.sdk_error_refreshing_cache), awaitSnackbar(a));
        assertTrue(rows(a).startsWith("Main library Hints off|Cafeteria off|"));
    }

    @Test
    public void regionEntryAndExitAreReportedAndTheGroupTakesTheServersRegions() throws Exception {
        JSONArray regions = data.getJSONObject("beacons").getJSONArray("groups").getJSONObject(1).getJSONArray("regions");
        // updateGroup is called directly with the cafeteria's region, the one the server lists;
        // requestCount 0 shows that it sets up monitoring without asking the server.
        BeaconsUtils.updateGroup(app, "cafeteria", Set.of(new BeaconRegion.Builder().uuid(U).major((short) 40000).minor((short) 7).build()));
        await(() -> monitored().equals(Set.of("40000/7")));
        assertEquals(0, server.requestCount());

        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // The server prints what the app reports to System.out. It is captured here and restored
        // in finally, even if an assertion fails.
        System.setOut(new PrintStream(serverLog, true));
        try {
            // the server now gives the cafeteria one more region
            regions.put(new JSONObject().put("uuid", U).put("major", 3));
            // Entering reports the region and fetches the group's regions again; there are now
            // two, so both get monitored.
            cross("40000/7", true);
            await(() -> monitored().size() == 2);
            assertEquals(Set.of("40000/7", "3/null"), monitored());

            // and then only that one
            regions.remove(0);
            // Exiting the new region reports it and fetches again; 40000/7 is no longer listed, so
            // it stops being monitored.
            cross("3/null", false);
            await(() -> monitored().size() == 1);
            assertEquals(Set.of("3/null"), monitored());
        } finally {
            System.setOut(console);
        }
        // The server's BeaconRegion holds majors as short, so 40000 prints as 40000 − 65536 =
        // −25536, and a missing minor prints as null. Expecting exactly these two lines means the
        // server printed nothing else while the output was captured.
        assertEquals("stand-in beacons: enteredRegion BeaconRegion{uuid=" + U + ", major=-25536, minor=7}\n"
                + "stand-in beacons: exitedRegion BeaconRegion{uuid=" + U + ", major=3, minor=null}\n", serverLog.toString());
    }

    @Test
    public void groupsSharingARegionKeepItMonitoredUntilNoneHasIt() throws Exception {
        // Region a has major 1 and no minor, and b has major 2 and minor 7; g1 holds both, g2 only
        // b.
        BeaconRegion a = new BeaconRegion.Builder().uuid(U).major((short) 1).build();
        BeaconRegion b = new BeaconRegion.Builder().uuid(U).major((short) 2).minor((short) 7).build();
        BeaconsUtils.updateGroup(app, "g1", Set.of(a, b));
        BeaconsUtils.updateGroup(app, "g2", Set.of(b));
        await(() -> monitored().size() == 2);
        assertEquals(Set.of("1/null", "2/7"), monitored());

        BeaconsUtils.updateGroup(app, "g1", Set.of());
        await(() -> monitored().size() == 1);
        // b stays monitored because g2 still has it; a belonged only to g1.
        assertEquals(Set.of("2/7"), monitored());
        // g1 reports false though b is still monitored, so the check is made per group and not
        // only against the library's set.
        assertEquals(false, BeaconsUtils.areRegionsMonitored(app, "g1", Set.of(a, b)));
        assertEquals(true, BeaconsUtils.areRegionsMonitored(app, "g2", Set.of(b)));

        // nothing left stops the library; a group turned on again starts it anew
        BeaconsUtils.updateGroup(app, "g2", Set.of());
        await(() -> monitored().isEmpty());
        assertEquals(Set.of(), monitored());
        // With no region left, no consumer stays bound to the library.
        assertEquals(false, BeaconManager.getInstanceForApplication(app).isAnyConsumerBound());
        // Giving g2 a region again binds anew, and monitoring restarts with that region alone.
        BeaconsUtils.updateGroup(app, "g2", Set.of(a));
        await(() -> monitored().size() == 1);
        assertEquals(Set.of("1/null"), monitored());
    }
}


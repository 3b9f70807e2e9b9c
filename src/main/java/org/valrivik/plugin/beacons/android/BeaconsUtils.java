package org.valrivik.plugin.beacons.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.RegionBootstrap;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.plugin.beacons.thrift.BeaconRegion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Keeps each beacon group's regions in the app's preferences (an empty set is a group turned off)
 * and has the AltBeacon library monitor the regions of all groups, reporting to a BeaconsListener.
 */
public class BeaconsUtils {

    private static final String PREFS_NAME = "beacons_groups";

    /**
     * Null while no region is monitored.
     */
    private static RegionBootstrap bootstrap = null;

    /**
     * Called when the app starts: monitors again the regions kept for the groups turned on.
     */
    public static synchronized void restoreMonitoring(GlobalContext context) {
        List<Region> regions = Stream.of(monitoredIds(context)).map(BeaconsUtils::toRegion).collect(Collectors.toList());
        Timber.v("monitoring " + regions);
        // The bootstrap keeps this list and adds to it, so it must be a mutable one.
        bootstrap = regions.isEmpty() ? null : new RegionBootstrap(new BeaconsListener(context), new ArrayList<>(regions));
    }

    /**
     * Keeps these regions for the group, then starts or stops monitoring only the regions this
     * adds or drops over all groups, so an update that changes nothing restarts nothing.
     */
    public static synchronized void updateGroup(GlobalContext context, String groupId, Set<BeaconRegion> regions) {
        Set<String> before = monitoredIds(context);
        prefs(context).edit().putStringSet(groupId, Stream.of(regions).map(BeaconsUtils::toId).collect(Collectors.toSet())).apply();
        Set<String> after = monitoredIds(context);
        if (bootstrap == null) {
            restoreMonitoring(context);
            return;
        }
        Stream.of(before).filterNot(after::contains).forEach(id -> bootstrap.removeRegion(toRegion(id)));
        Stream.of(after).filterNot(before::contains).forEach(id -> bootstrap.addRegion(toRegion(id)));
        if (after.isEmpty()) {
            bootstrap.disable();
            bootstrap = null;
        }
    }

    /**
     * True while the group is turned on: its kept regions, which the server may have updated since
     * (see BeaconsListener), are monitored.
     */
    public static synchronized boolean areRegionsMonitored(GlobalContext context, String groupId, Set<BeaconRegion> regions) {
        return !prefs(context).getStringSet(groupId, new HashSet<>()).isEmpty();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Set<String> monitoredIds(Context context) {
        Set<String> ids = new HashSet<>();
        for (Object groupIds : prefs(context).getAll().values()) {
            ids.addAll((Set<String>) groupIds);
        }
        return ids;
    }

    /**
     * Also the region's unique id for the library, which tells regions apart by it alone.
     */
    private static String toId(BeaconRegion region) {
        return region.uuid + " " + region.major + " " + region.minor;
    }

    private static Region toRegion(String id) {
        String[] parts = id.split(" ");
        return new Region(id, Identifier.parse(parts[0]), toIdentifier(parts[1]), toIdentifier(parts[2]));
    }

    /**
     * A missing major or minor is a wildcard. The server's i16 holds the beacon's unsigned 16-bit
     * value, so 40000 arrives as -25536 and is read back with & 0xFFFF.
     */
    private static Identifier toIdentifier(String part) {
        return part.equals("null") ? null : Identifier.fromInt(Short.parseShort(part) & 0xFFFF);
    }
}

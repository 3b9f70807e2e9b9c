/*
 * Receives beacon region callbacks from the AltBeacon library and reports each region entry or
 * exit to the backend as a Thrift call. didEnterRegion and didExitRegion both pass the region's
 * three identifiers to reportBeacon, along with a factory for the matching call type. reportBeacon
 * builds a BeaconDiscoveryRequest, wraps the call in an ObservableThriftCall, and subscribes an
 * observer that logs failures and hands each response's updated group to BeaconsUtils. The
 * application context captured at construction is used by every call and is also returned to the
 * library.
 */
package org.valrivik.plugin.beacons.android;

import android.content.Context;

import com.annimon.stream.function.Function;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.io.RequestInfo;
import org.valrivik.platform.android.io.ThriftMethodCall;
import org.valrivik.platform.android.utils.ValriVikUtils;
import org.valrivik.plugin.beacons.thrift.BeaconDiscoveryRequest;
import org.valrivik.plugin.beacons.thrift.BeaconDiscoveryResponse;
import org.valrivik.plugin.beacons.thrift.BeaconRegion;
import org.valrivik.plugin.beacons.thrift.BeaconsStatusCode;
import org.valrivik.plugin.beacons.thrift.EnteredRegionCall;
import org.valrivik.plugin.beacons.thrift.ExitedRegionCall;

import rx.Observer;

import timber.log.Timber;

/**
 * Listener for region events as per the {@link BootstrapNotifier} pattern
 */
public class BeaconsListener implements BootstrapNotifier {

    private GlobalContext context;

    public BeaconsListener(Context context) {
        // The cast requires the application context to be a GlobalContext; any other type throws
        // ClassCastException when the listener is constructed.
        this.context = (GlobalContext) context.getApplicationContext();
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        // Only logged: the library calls it as each region's monitoring starts, with no crossing,
        // and along with didEnterRegion or didExitRegion for each crossing, which report it.
        if (state == MonitorNotifier.INSIDE) {
            Timber.v("didDetermineStateForRegion INSIDE "+region);
        } else if (state == MonitorNotifier.OUTSIDE) {
            Timber.v("didDetermineStateForRegion OUTSIDE "+region);
        }
    }

    @Override
    public void didEnterRegion(Region region) {
        Timber.v("didEnterRegion: "+region);
        // The first identifier must be set because it is rendered as a UUID string; the second and
        // third may be null wildcards, and they stay null in the request.
        reportBeacon(req -> new EnteredRegionCall(req),
                region.getId1().toUuid().toString(),
                transformIdentifier(region.getId2()),
                transformIdentifier(region.getId3()));
    }

    @Override
    public void didExitRegion(Region region) {
        Timber.v("didExitRegion: "+region);
        reportBeacon(req -> new ExitedRegionCall(req),
                region.getId1().toUuid().toString(),
                transformIdentifier(region.getId2()),
                transformIdentifier(region.getId3()));
    }

    /**
     * The call function chooses the Thrift method, entry or exit, so both events share one request
     * shape and one reporting path.
     */
    private void reportBeacon(Function<BeaconDiscoveryRequest,ThriftMethodCall<BeaconDiscoveryResponse>> call,
                              String uuid, Short major, Short minor) {

        BeaconDiscoveryRequest req = new BeaconDiscoveryRequest.Builder().region(new BeaconRegion.Builder().uuid(uuid)
                .major(major).minor(minor).build()).build();
        Timber.v("req: "+req);

        // The predicate given here is true for any response whose status code is not OK.
        ObservableThriftCall<BeaconDiscoveryResponse> observable =
                new ObservableThriftCall<>(context, call.apply(req), new RequestInfo() {
                    @Override
                    public int id() {
                        return 0;
                    }

                    @Override
                    public String pluginId() {
                        return ValriVikUtils.pluginIdFromClass(BeaconsListener.class);
                    }

                    @Override
                    public String variant() {
                        return null;
                    }
                }, resp -> resp.statusCode != BeaconsStatusCode.OK, req, false);

        Observer<BeaconDiscoveryResponse> observer = new Observer<BeaconDiscoveryResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Could not report beacon :-\\");
            }

            @Override
            public void onNext(BeaconDiscoveryResponse resp) {
                Timber.v("resp: "+resp);
                // updatedGroup is read without a null check, so a response without it throws
                // inside onNext.
                BeaconsUtils.updateGroup(context, resp.updatedGroup.id, resp.updatedGroup.regions);
            }
        };
        observable.subscribeToData(observer);
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    private static Short transformIdentifier(Identifier val) {
        // The narrowing cast keeps only the low 16 bits, so a major of 40000 becomes -25536.
        return val == null ? null : (short) val.toInt();
    }

}

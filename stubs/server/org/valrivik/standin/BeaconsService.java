package org.valrivik.standin;

import com.microsoft.thrifty.protocol.Protocol;

import org.json.JSONArray;
import org.json.JSONObject;
import org.valrivik.plugin.beacons.thrift.BeaconDiscoveryRequest;
import org.valrivik.plugin.beacons.thrift.BeaconDiscoveryResponse;
import org.valrivik.plugin.beacons.thrift.BeaconGroup;
import org.valrivik.plugin.beacons.thrift.BeaconRegion;
import org.valrivik.plugin.beacons.thrift.BeaconRegionRequest;
import org.valrivik.plugin.beacons.thrift.BeaconRegionResponse;
import org.valrivik.plugin.beacons.thrift.BeaconsStatusCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in server: the beacons service, from the "beacons" part of the data file: the groups
 * asked for with their regions, and the reports of region entry and exit.
 */
class BeaconsService implements StandInServer.Service {

    private final JSONObject data;

    BeaconsService(JSONObject data) {
        this.data = data;
    }

    @Override
    public void call(String method, Protocol in, Protocol out) throws IOException {
        if (method.equals("enteredRegion") || method.equals("exitedRegion")) {
            report(method, StandInServer.readRequest(in, BeaconDiscoveryRequest.ADAPTER), out);
            return;
        }
        if (!method.equals("getRegions")) {
            throw new IllegalArgumentException("unknown method " + method);
        }
        BeaconRegionRequest request = StandInServer.readRequest(in, BeaconRegionRequest.ADAPTER);
        List<BeaconGroup> groups = new ArrayList<>();
        JSONArray all = data.optJSONArray("groups");
        for (int i = 0; i < all.length(); i++) {
            BeaconGroup group = group(all.optJSONObject(i));
            // no group asked for (the screen opened without groupIds[]): all of them
            if (request.beaconGroupIds.isEmpty() || request.beaconGroupIds.contains(group.id)) {
                groups.add(group);
            }
        }
        StandInServer.writeResult(out, BeaconRegionResponse.ADAPTER, new BeaconRegionResponse.Builder()
                .statusCode(BeaconsStatusCode.OK).beaconGroups(groups).build());
    }

    /**
     * Records the report in the server's log and answers with the regions its data now gives the
     * first group that has the reported region, or UPSTREAM_FAILURE if no group has it.
     */
    private void report(String method, BeaconDiscoveryRequest request, Protocol out) throws IOException {
        System.out.println("stand-in beacons: " + method + " " + request.region);
        BeaconDiscoveryResponse.Builder reply = new BeaconDiscoveryResponse.Builder().statusCode(BeaconsStatusCode.UPSTREAM_FAILURE);
        JSONArray all = data.optJSONArray("groups");
        for (int i = 0; i < all.length(); i++) {
            BeaconGroup group = group(all.optJSONObject(i));
            if (group.regions.contains(request.region)) {
                reply.statusCode(BeaconsStatusCode.OK).updatedGroup(group);
                break;
            }
        }
        StandInServer.writeResult(out, BeaconDiscoveryResponse.ADAPTER, reply.build());
    }

    static BeaconGroup group(JSONObject g) {
        Set<BeaconRegion> regions = new HashSet<>();
        JSONArray rs = g.optJSONArray("regions");
        for (int i = 0; rs != null && i < rs.length(); i++) {
            JSONObject r = rs.optJSONObject(i);
            regions.add(new BeaconRegion.Builder().uuid(r.optString("uuid"))
                    .major(r.has("major") ? (short) r.optInt("major") : null)
                    .minor(r.has("minor") ? (short) r.optInt("minor") : null).build());
        }
        return new BeaconGroup.Builder().id(g.optString("id")).name(g.optString("name"))
                .requiresNotifications(g.optBoolean("requiresNotifications"))
                .details(g.optString("details", null)).regions(regions).build();
    }
}

package org.valrivik.plugin.beacons.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.beacons.thrift.BeaconRegionRequest;
import org.valrivik.plugin.beacons.thrift.BeaconRegionResponse;
import org.valrivik.plugin.beacons.thrift.BeaconsStatusCode;
import org.valrivik.plugin.beacons.thrift.GetRegionsCall;

/**
 * Keeps the regions calls of the manage-regions screen, one per request. Each shows the groups
 * kept on disk first, then the server's, or a CacheRefreshError carrying the kept ones.
 */
public class BeaconsManageRegionsWorker extends ValriVikWorker {

    private static final int MEMORY_CACHE_MAX_SIZE = 5;

    private GenericInMemoryCache<BeaconRegionRequest, ObservableThriftCall<BeaconRegionResponse>> regionsCallCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any status other than OK counts as an error, and only OK replies reach the disk cache.
        regionsCallCache = new GenericInMemoryCache<>(MEMORY_CACHE_MAX_SIZE, req -> {
            ObservableThriftCall<BeaconRegionResponse> ret = new ObservableThriftCall<>(getContext(),
                    new GetRegionsCall(req), getRequestInfo(),
                    resp -> resp.statusCode != BeaconsStatusCode.OK, req, false);
            ret.setCacheMode(ThriftyCacheUsageMode.EMIT_TWICE, BeaconRegionResponse.ADAPTER, false);
            return ret;
        });
    }

    public ObservableThriftCall<BeaconRegionResponse> createOrGetRegionsCall(BeaconRegionRequest req) {
        return regionsCallCache.get(req);
    }
}

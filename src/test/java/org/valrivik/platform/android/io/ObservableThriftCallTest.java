/*
 * Exercises ObservableThriftCall against a local server loaded with sample data. Each test builds
 * calls for a beacon-region request and subscribes a Seen observer. It runs the main looper until
 * the call completes or fails, then checks the replies, errors and server hits. The cases cover
 * delivery on the main thread, the working-state signal, reuse of a kept reply and its
 * invalidation, and error paths. They also cover the two cache modes that fall back to, or first
 * emit, a reply saved to file. A fresh server starts before each test and shuts down after it.
 */
package org.valrivik.platform.android.io;

import android.os.Looper;

import com.annimon.stream.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valrivik.platform.android.Screens;
import org.valrivik.platform.android.cache.CacheRefreshError;
import org.valrivik.platform.android.cache.FromCacheBecauseError;
import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.plugin.beacons.thrift.BeaconRegionRequest;
import org.valrivik.plugin.beacons.thrift.BeaconRegionResponse;
import org.valrivik.plugin.beacons.thrift.GetRegionsCall;
import org.valrivik.standin.StandInServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ObservableThriftCallTest {

    private StandInServer server;

    /** What an observer saw, and on which thread. */
    static class Seen<T> implements Observer<T> {
        final List<T> items = new ArrayList<>();
        Throwable error;
        boolean done;
        /**
         * Starts true and is ANDed for each item, so one item delivered off the main thread makes
         * it false for good.
         */
        boolean allOnMain = true;

        @Override
        public void onCompleted() {
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            // Also sets done, so await ends on either outcome.
            error = e;
            done = true;
        }

        @Override
        public void onNext(T t) {
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            items.add(t);
        }

        Seen<T> await() throws InterruptedException {
            Screens.await(() -> done);
            return this;
        }
    }

    /**
     * Identifies requests as coming from the beacons plugin, with id 0 and no variant.
     */
    static final RequestInfo BEACONS = new RequestInfo() {
        public int id() {
            return 0;
        }

        public String pluginId() {
            return "beacons";
        }

        public String variant() {
            return null;
        }
    };

    static BeaconRegionRequest request(String id) {
        return new BeaconRegionRequest.Builder().beaconGroupIds(Collections.singleton(id)).build();
    }

    /**
     * isError decides whether a reply that did arrive is treated as a failure.
     */
    static ObservableThriftCall<BeaconRegionResponse> call(BeaconRegionRequest req, Function<BeaconRegionResponse, Boolean> isError) {
        return new ObservableThriftCall<>(RuntimeEnvironment.getApplication(), new GetRegionsCall(req), BEACONS, isError, req, false);
    }

    static Seen<BeaconRegionResponse> fetch(ObservableThriftCall<BeaconRegionResponse> call) throws InterruptedException {
        Seen<BeaconRegionResponse> seen = new Seen<>();
        call.subscribeToData(seen);
        return seen.await();
    }

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.readData("stubs/server/sample-data.json")).start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void replyArrivesOnTheMainThreadWhileTheWorkingStateIsShown() throws Exception {
        ObservableThriftCall<BeaconRegionResponse> call = call(request("library"), r -> false);
        List<Boolean> states = new ArrayList<>();
        call.subscribeToWorkingStateChange(states::add);
        Seen<BeaconRegionResponse> seen = fetch(call);
        assertEquals(null, seen.error);
        assertTrue(seen.allOnMain);
        assertEquals("Library", seen.items.get(0).beaconGroups.get(0).name);
        assertEquals(1, seen.items.get(0).beaconGroups.size());
        // The working state is reported as false on subscribe, true while the request runs, and
        // false again once the reply is in.
        assertEquals(List.of(false, true, false), states);
        assertEquals("/beacons", server.takeRequest().getPath());
    }

    @Test
    public void equalRequestsShareOneKeptReplyUntilInvalidated() throws Exception {
        GenericInMemoryCache<BeaconRegionRequest, ObservableThriftCall<BeaconRegionResponse>> calls =
                new GenericInMemoryCache<>(1, q -> call(q, r -> false));
        ObservableThriftCall<BeaconRegionResponse> call = calls.get(request("library"));
        assertSame(call, calls.get(request("library")));
        fetch(call);
        // The second fetch is served from the reply the call kept, so the server still counted one
        // request.
        assertEquals(1, fetch(call).items.size());
        assertEquals(1, server.requestCount());
        call.invalidateCache();
        fetch(call);
        assertEquals(2, server.requestCount());
        // the least recently used call is dropped
        calls.get(request("cafeteria"));
        // A different object shows the earlier call was no longer held.
        assertTrue(call != calls.get(request("library")));
    }

    @Test
    public void rejectedReplyAndServerDownReachOnError() throws Exception {
        // The server replies, but isError marks every reply as an error, so onError fires.
        assertTrue(fetch(call(request("library"), r -> true)).error != null);
        server.shutdown();
        Seen<BeaconRegionResponse> seen = fetch(call(request("library"), r -> false));
        assertTrue(seen.error instanceof java.io.IOException);
    }

    @Test
    public void useCacheOnErrorFallsBackToAUsableFile() throws Exception {
        // One-element arrays let the lambdas below read values that the test changes later.
        long[] maxAge = {60000};
        boolean[] keep = {false};
        Function<BeaconRegionRequest, ObservableThriftCall<BeaconRegionResponse>> make = q -> {
            ObservableThriftCall<BeaconRegionResponse> c = call(q, r -> false);
            c.setCacheMode(ThriftyCacheUsageMode.USE_CACHE_ON_ERROR, BeaconRegionResponse.ADAPTER, false);
            c.setKeepInCacheCondition(r -> keep[0]);
            c.setUseCachedObjectCondition((File f) -> System.currentTimeMillis() - f.lastModified() < maxAge[0]);
            return c;
        };
        // Fetched while keep is false, so this reply is not kept on file.
        fetch(make.apply(request("cafeteria")));
        keep[0] = true;
        BeaconRegionResponse fresh = fetch(make.apply(request("library"))).items.get(0);
        server.shutdown();

        Seen<BeaconRegionResponse> seen = fetch(make.apply(request("library")));
        assertTrue(seen.items.isEmpty());
        // With the server down, no item is emitted; the saved reply arrives inside the error
        // instead, equal to the earlier fresh one.
        assertEquals(fresh, ((FromCacheBecauseError) seen.error).getCached());

        // not kept: no file to fall back on
        assertTrue(fetch(make.apply(request("cafeteria"))).error instanceof java.io.IOException);
        // too old to be used
        maxAge[0] = -1;
        // A file modified 5 ms ago gives 5 < -1, which is false, so no file passes and the plain
        // IOException surfaces.
        assertTrue(fetch(make.apply(request("library"))).error instanceof java.io.IOException);
    }

    @Test
    public void emitTwiceGivesTheCachedThenTheFreshReply() throws Exception {
        Function<BeaconRegionRequest, ObservableThriftCall<BeaconRegionResponse>> make = q -> {
            ObservableThriftCall<BeaconRegionResponse> c = call(q, r -> false);
            // With EMIT_TWICE and a saved reply, the call emits the saved reply first and then the
            // fresh one.
            c.setCacheMode(ThriftyCacheUsageMode.EMIT_TWICE, BeaconRegionResponse.ADAPTER, true);
            return c;
        };
        // No reply is saved yet, so only the fresh one arrives.
        assertEquals(1, fetch(make.apply(request("library"))).items.size());
        Seen<BeaconRegionResponse> twice = fetch(make.apply(request("library")));
        assertEquals(2, twice.items.size());
        assertEquals(twice.items.get(0), twice.items.get(1));

        server.shutdown();
        Seen<BeaconRegionResponse> failed = fetch(make.apply(request("library")));
        // The saved reply still arrives as an item, and the failed refresh carries it again in its
        // error.
        assertEquals(1, failed.items.size());
        assertEquals(failed.items.get(0), ((CacheRefreshError) failed.error).getCached());
    }
}

/*
 * Creates network calls for the grades and schedule screens and hands them out through two
 * in-memory caches, so callers reuse a call already stored for the same key. onCreate builds both
 * caches and their call factories, so it must run before either getter is used.
 */
package org.valrivik.plugin.isacademia.android;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.Arrays;

import org.valrivik.platform.android.cache.GenericInMemoryCache;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.isacademia.thrift.GetGradesCall;
import org.valrivik.plugin.isacademia.thrift.GetScheduleCall;
import org.valrivik.plugin.isacademia.thrift.IsaGradesResponse;
import org.valrivik.plugin.isacademia.thrift.IsaStatusCode;
import org.valrivik.plugin.isacademia.thrift.ScheduleRequest;
import org.valrivik.plugin.isacademia.thrift.ScheduleResponse;

public class IsaMainWorker extends ValriVikWorker {

	private static final int MEMORY_CACHE_MAX_SIZE = 10;
	/**
	 * Thirty days in milliseconds, 2,592,000,000; the L suffixes keep the product in long
	 * arithmetic, since it exceeds Integer.MAX_VALUE and would overflow as an int.
	 */
	private static final long DISK_CACHE_MAX_VALIDITY = 30L * 24L * 3600L * 1000L; // 30 days

	private GenericInMemoryCache<ScheduleRequest, ObservableThriftCall<ScheduleResponse>> scheduleCallCache;
	private GenericInMemoryCache<Void, ObservableThriftCall<IsaGradesResponse>> gradesCallCache;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Grades take no parameters, so the key type is Void and the only key used is null; the
		// predicate is true for any status other than AUTHENTICATION_ERROR or OK.
		gradesCallCache = new GenericInMemoryCache<>(MEMORY_CACHE_MAX_SIZE, request -> {
			ObservableThriftCall<IsaGradesResponse> ret = new ObservableThriftCall<>(getContext(),
					new GetGradesCall(), getRequestInfo(), resp -> !Arrays.asList(
					IsaStatusCode.AUTHENTICATION_ERROR,
					IsaStatusCode.OK
			).contains(resp.statusCode), request, false);
			ret.setCacheMode(ThriftyCacheUsageMode.EMIT_TWICE, IsaGradesResponse.ADAPTER, true);
			// Only responses with OK status are kept in the cache.
			ret.setKeepInCacheCondition(resp -> resp.statusCode == IsaStatusCode.OK);
			// A cached file is used only while younger than thirty days; one last modified 31 days
			// ago fails this check.
			ret.setUseCachedObjectCondition(file -> System.currentTimeMillis() - file.lastModified() < DISK_CACHE_MAX_VALIDITY);
			return ret;
		});

		scheduleCallCache = new GenericInMemoryCache<>(MEMORY_CACHE_MAX_SIZE, request -> {
			ObservableThriftCall<ScheduleResponse> ret = new ObservableThriftCall<>(getContext(),
					new GetScheduleCall(request), getRequestInfo(), resp -> !Arrays.asList(
					IsaStatusCode.AUTHENTICATION_ERROR,
					IsaStatusCode.OK
			).contains(resp.statusCode), request, false);
			ret.setCacheMode(ThriftyCacheUsageMode.EMIT_TWICE, ScheduleResponse.ADAPTER, true);
			ret.setKeepInCacheCondition(resp -> resp.statusCode == IsaStatusCode.OK);
			ret.setUseCachedObjectCondition(file -> System.currentTimeMillis() - file.lastModified() < DISK_CACHE_MAX_VALIDITY);
			return ret;
		});
	}

	/**
	 * Schedule calls are keyed by the request, so each distinct request gets its own cached call.
	 */
	public ObservableThriftCall<ScheduleResponse> createOrGetScheduleCall(ScheduleRequest req) {
		return scheduleCallCache.get(req);
	}

	public ObservableThriftCall<IsaGradesResponse> createOrGetGradesCall() {
		return gradesCallCache.get(null);
	}
}

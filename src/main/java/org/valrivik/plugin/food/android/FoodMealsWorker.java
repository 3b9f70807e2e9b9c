/*
 * Builds a new observable Thrift call that submits a meal vote for the given request; every call
 * creates a fresh one, with no caching.
 */
package org.valrivik.plugin.food.android;

import java.util.Arrays;

import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.food.thrift.SubmitStatus;
import org.valrivik.plugin.food.thrift.VoteCall;
import org.valrivik.plugin.food.thrift.VoteRequest;
import org.valrivik.plugin.food.thrift.VoteResponse;

/**
 * FoodMealsWorker
 * <p/>
 * Food plugin worker
 */


public class FoodMealsWorker extends ValriVikWorker {

    public ObservableThriftCall<VoteResponse> createVoteObservableCall(VoteRequest req) {
        return new ObservableThriftCall<>(getContext(),
                new VoteCall(req),
                getRequestInfo(),
                (VoteResponse response) -> !Arrays.asList(SubmitStatus.VALID, SubmitStatus.ALREADY_VOTED, SubmitStatus.MEAL_IN_DISTANT_PAST, SubmitStatus.TOO_EARLY).contains(response.submitStatus),
                req,
                true);
    }
}

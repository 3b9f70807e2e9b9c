package org.valrivik.plugin.isacademia.android;

import java.util.Arrays;

import org.valrivik.platform.android.core.ValriVikWorker;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.isacademia.thrift.IsaSettingsRequest;
import org.valrivik.plugin.isacademia.thrift.IsaSettingsResponse;
import org.valrivik.plugin.isacademia.thrift.IsaStatusCode;
import org.valrivik.plugin.isacademia.thrift.SetIsaSettingsCall;

/**
 * Reads and writes the ISA settings with setIsaSettings: a request without settings only reads
 * them. Every status the settings screen does not handle itself is an error, so a reply that
 * reaches its onNext carries settings.
 */
public class IsaSettingsWorker extends ValriVikWorker {

    public ObservableThriftCall<IsaSettingsResponse> createReadSettingsCall() {
        IsaSettingsRequest req = new IsaSettingsRequest.Builder().build();
        return new ObservableThriftCall<>(getContext(), new SetIsaSettingsCall(req), getRequestInfo(),
                resp -> !Arrays.asList(
                        IsaStatusCode.AUTHENTICATION_ERROR,
                        IsaStatusCode.OK
                ).contains(resp.status), req, false);
    }

    public ObservableThriftCall<IsaSettingsResponse> createWriteSettingsCall(IsaSettingsRequest req) {
        return new ObservableThriftCall<>(getContext(), new SetIsaSettingsCall(req), getRequestInfo(),
                resp -> !Arrays.asList(
                        IsaStatusCode.AUTHENTICATION_ERROR,
                        IsaStatusCode.NO_PUSH_TOKEN,
                        IsaStatusCode.OK
                ).contains(resp.status), req, true);
    }
}

package org.valrivik.plugin.events.android;

import org.valrivik.platform.android.ui.WorkingStateObserver;
import org.valrivik.plugin.events.thrift.EventPoolRequest2;

final /* synthetic */ class EventPoolTabFragment$$Lambda$23 implements WorkingStateObserver {
    private final EventPoolTabFragment arg$1;
    private final boolean arg$2;
    private final EventPoolRequest2 arg$3;

    /**
     * Field numbers do not follow parameter order: arg$2 holds the backup flag and arg$3 holds the
     * request.
     */
    private EventPoolTabFragment$$Lambda$23(EventPoolTabFragment fragment, EventPoolRequest2 request, boolean backup) {
        this.arg$1 = fragment;
        this.arg$3 = request;
        this.arg$2 = backup;
    }

    private static WorkingStateObserver get$Lambda(EventPoolTabFragment fragment, EventPoolRequest2 request, boolean backup) {
        return new EventPoolTabFragment$$Lambda$23(fragment, request, backup);
    }

    public static WorkingStateObserver lambdaFactory$(EventPoolTabFragment fragment, EventPoolRequest2 request, boolean backup) {
        return new EventPoolTabFragment$$Lambda$23(fragment, request, backup);
    }

    @Override // org.valrivik.platform.android.ui.WorkingStateObserver
    public void workingStateChanged(boolean isWorking) {
        // Passes the request first and the backup flag second, matching the target's order.
        // Reordering by field number would swap the types and fail to compile.
        this.arg$1._lambda$updateDisplay$87(this.arg$3, this.arg$2, isWorking);
    }
}

package org.valrivik.plugin.events.android;

import android.view.View;

import java.util.Deque;

import org.valrivik.platform.shared.utils.Holder;

/**
 * Click handler sharing a Holder and a Deque with its creator. Both are held by reference, so
 * updates made through either side are visible to the other.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$18 implements View.OnClickListener {
    private final EventPoolTabFragment arg$1;
    private final Holder arg$2;
    private final Deque arg$3;

    /**
     * Keeps the fragment alive while the view holds this listener.
     */
    private EventPoolTabFragment$$Lambda$18(EventPoolTabFragment fragment, Holder holder, Deque deque) {
        this.arg$1 = fragment;
        this.arg$2 = holder;
        this.arg$3 = deque;
    }

    private static View.OnClickListener get$Lambda(EventPoolTabFragment fragment, Holder holder, Deque deque) {
        return new EventPoolTabFragment$$Lambda$18(fragment, holder, deque);
    }

    public static View.OnClickListener lambdaFactory$(EventPoolTabFragment fragment, Holder holder, Deque deque) {
        return new EventPoolTabFragment$$Lambda$18(fragment, holder, deque);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1._lambda$showTree$67(this.arg$2, this.arg$3, view);
    }
}

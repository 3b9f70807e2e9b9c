/*
 * A click listener for the filter tree's back control. It passes the dialog holder, the back-stack
 * deque and the clicked view to showParentTree. The deque is the shared reference, not a copy, so
 * any change showParentTree makes to it is seen by every other holder.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import java.util.Deque;

import org.valrivik.platform.shared.utils.Holder;

final class FilterTreeBackListener implements View.OnClickListener {
    private final EventPoolTabFragment fragment;
    private final Holder holder;
    private final Deque deque;

    private FilterTreeBackListener(EventPoolTabFragment fragment, Holder holder, Deque deque) {
        this.fragment = fragment;
        this.holder = holder;
        this.deque = deque;
    }

    public static View.OnClickListener of(EventPoolTabFragment fragment, Holder holder, Deque deque) {
        return new FilterTreeBackListener(fragment, holder, deque);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.showParentTree(this.holder, this.deque, view);
    }
}

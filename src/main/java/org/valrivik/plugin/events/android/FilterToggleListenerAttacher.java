/*
 * A runnable that customizeToggle posts to the toggle view. When it runs, it asks the preparator
 * to attach the checked-change listener. It uses the back stack as it stands at that moment, not
 * as it was when posted. Holding the view and tag lets the listener be attached only after
 * setChecked has applied the restored state.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import java.util.Deque;

import org.valrivik.plugin.events.thrift.EventTag2;

final class FilterToggleListenerAttacher implements Runnable {
    private final FilterRowPreparator preparator;
    private final Deque backStack;
    private final EventTag2 node;
    private final View view;
    private final EventTag2 item;

    private FilterToggleListenerAttacher(FilterRowPreparator preparator, Deque backStack, EventTag2 node,
            View view, EventTag2 item) {
        this.preparator = preparator;
        this.backStack = backStack;
        this.node = node;
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        this.preparator.attachToggleListener(this.backStack, this.node, this.view, this.item);
    }

    public static Runnable of(FilterRowPreparator preparator, Deque backStack, EventTag2 node, View view,
            EventTag2 item) {
        return new FilterToggleListenerAttacher(preparator, backStack, node, view, item);
    }
}

/*
 * A callback that carries everything a row's toggle needs: the preparator, the row's tag, the
 * current tree node and the back stack. When called with the toggle view, it passes them to
 * customizeToggle. That method sets visibility and checked state, then posts the listener
 * attachment.
 */
package org.valrivik.plugin.events.android;

import android.view.View;

import java.util.Deque;

import org.valrivik.platform.android.utils.Callback;
import org.valrivik.plugin.events.thrift.EventTag2;

final class FilterToggleCustomizer implements Callback {
    private final FilterRowPreparator preparator;
    private final EventTag2 item;
    private final EventTag2 node;
    private final Deque backStack;

    private FilterToggleCustomizer(FilterRowPreparator preparator, EventTag2 item, EventTag2 node,
            Deque backStack) {
        this.preparator = preparator;
        this.item = item;
        this.node = node;
        this.backStack = backStack;
    }

    @Override
    public void callback(Object view) {
        this.preparator.customizeToggle(this.item, this.node, this.backStack, (View) view);
    }

    public static Callback of(FilterRowPreparator preparator, EventTag2 item, EventTag2 node, Deque backStack) {
        return new FilterToggleCustomizer(preparator, item, node, backStack);
    }
}

package org.valrivik.plugin.events.android;

import android.view.View;
import android.widget.AdapterView;

import java.util.Deque;
import java.util.List;

import org.valrivik.platform.shared.utils.Holder;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Item-click handler for a filter tree dialog. The items, the dialog Holder and the back-stack
 * Deque are shared references, so changes made by item clicks and by other holders of these
 * objects are visible to each other.
 */
final class FilterTreeItemClickListener implements AdapterView.OnItemClickListener {
    private final EventPoolTabFragment fragment;
    private final List items;
    private final Holder dialogHolder;
    private final Deque backStack;
    private final EventTag2 node;

    private FilterTreeItemClickListener(EventPoolTabFragment fragment, List items, Holder dialogHolder, Deque backStack, EventTag2 node) {
        this.fragment = fragment;
        this.items = items;
        this.dialogHolder = dialogHolder;
        this.backStack = backStack;
        this.node = node;
    }

    public static AdapterView.OnItemClickListener of(EventPoolTabFragment fragment, List items, Holder dialogHolder, Deque backStack, EventTag2 node) {
        return new FilterTreeItemClickListener(fragment, items, dialogHolder, backStack, node);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Forwards the captured values in constructor order, followed by the clicked position and
        // row id exactly as AdapterView supplies them.
        this.fragment.openTreeItem(this.items, this.dialogHolder, this.backStack, this.node, adapterView, view, position, id);
    }
}

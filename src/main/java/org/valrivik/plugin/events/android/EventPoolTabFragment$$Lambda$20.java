package org.valrivik.plugin.events.android;

import android.view.View;
import android.widget.AdapterView;

import java.util.Deque;
import java.util.List;

import org.valrivik.platform.shared.utils.Holder;
import org.valrivik.plugin.events.thrift.EventTag2;

/**
 * Item-click handler for a category list. The list, the selected-index Holder and the back-button
 * Deque are shared references, so changes made by item clicks and by other holders of these
 * objects are visible to each other.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$20 implements AdapterView.OnItemClickListener {
    private final EventPoolTabFragment arg$1;
    private final List arg$2;
    private final Holder arg$3;
    private final Deque arg$4;
    private final EventTag2 arg$5;

    private EventPoolTabFragment$$Lambda$20(EventPoolTabFragment fragment, List categories, Holder selectedCategoryIndex, Deque backButtonStack, EventTag2 child) {
        this.arg$1 = fragment;
        this.arg$2 = categories;
        this.arg$3 = selectedCategoryIndex;
        this.arg$4 = backButtonStack;
        this.arg$5 = child;
    }

    private static AdapterView.OnItemClickListener get$Lambda(EventPoolTabFragment fragment, List categories, Holder selectedCategoryIndex, Deque backButtonStack, EventTag2 child) {
        return new EventPoolTabFragment$$Lambda$20(fragment, categories, selectedCategoryIndex, backButtonStack, child);
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(EventPoolTabFragment fragment, List categories, Holder selectedCategoryIndex, Deque backButtonStack, EventTag2 child) {
        return new EventPoolTabFragment$$Lambda$20(fragment, categories, selectedCategoryIndex, backButtonStack, child);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Forwards the captured values in constructor order, followed by the clicked position and
        // row id exactly as AdapterView supplies them.
        this.arg$1._lambda$showTree$79(this.arg$2, this.arg$3, this.arg$4, this.arg$5, adapterView, view, i, j);
    }
}

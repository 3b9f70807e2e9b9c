/*
 * An ItemTouchHelper callback that lets rows be dragged up or down, never swiped, and dropped only
 * over rows of the same view type. Each step of a drag swaps two items in the adapter's own list
 * and notifies the move. A flag records that the order changed, so when the dragged view is
 * released onReordered runs once for the whole drag rather than once per step.
 */
package org.valrivik.platform.android.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;

import java.util.Collections;

/**
 * Lets the user reorder a list by long-pressing an item and dragging it up or down over items of
 * the same view type; when a drag that moved something ends, onReordered runs.
 */
public class ReorderingTouchHelper extends ItemTouchHelper.Callback {

    private final RecyclerAdapter<?> adapter;
    private final Runnable onReordered;
    /**
     * Set by onMove and cleared in clearView; a drag released without any move leaves it false, so
     * nothing is reported.
     */
    private boolean moved = false;

    public ReorderingTouchHelper(RecyclerAdapter<?> adapter, Runnable onReordered) {
        this.adapter = adapter;
        this.onReordered = onReordered;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so onSwiped is never reached by a gesture.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        Collections.swap(adapter.getItems(), from, to);
        adapter.notifyItemMoved(from, to);
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (moved) {
            // Cleared before the callback runs, so the next drag starts from false.
            moved = false;
            onReordered.run();
        }
    }
}

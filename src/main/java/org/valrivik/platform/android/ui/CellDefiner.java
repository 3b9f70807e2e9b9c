/*
 * Holds how one kind of list cell is made and filled: the baker builds the view, and bind runs the
 * per-id binder, then the whole-cell binder, then sets a tap listener, each only when given. The
 * constructors differ only in which parts they set through the protected setters.
 */
package org.valrivik.platform.android.ui;

import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.platform.android.utils.lambdas.Consumer3;

/**
 * Defines one kind of list cell: how its view is made, how the item is bound to the views of the
 * given ids (in that order) and then to the whole cell, and what a tap on the cell does.
 */
public class CellDefiner<T> {

    private final Baker.Iface baker;
    /**
     * Empty by default, so with no ids given the per-id binder is never called.
     */
    private int[] uiElementIds = new int[0];
    private Consumer3<Integer, T, View> binder;
    private Consumer2<T, View> mainCellViewBinder;
    private Consumer<T> onClickListener;

    public CellDefiner(Baker.Iface baker) {
        this.baker = baker;
    }

    public CellDefiner(Baker.Iface baker, Consumer2<T, View> mainCellViewBinder) {
        this(baker);
        setMainCellViewBinder(mainCellViewBinder);
    }

    public CellDefiner(Baker.Iface baker, int[] uiElementIds, Consumer3<Integer, T, View> binder) {
        this(baker);
        setUiElementIds(uiElementIds);
        setBinder(binder);
    }

    public CellDefiner(Baker.Iface baker, int[] uiElementIds, Consumer3<Integer, T, View> binder, Consumer<T> onClickListener) {
        this(baker, uiElementIds, binder);
        setOnClickListener(onClickListener);
    }

    public CellDefiner(Baker.Iface baker, int[] uiElementIds, Consumer3<Integer, T, View> binder, Consumer2<T, View> mainCellViewBinder) {
        this(baker, uiElementIds, binder);
        setMainCellViewBinder(mainCellViewBinder);
    }

    protected void setUiElementIds(int[] uiElementIds) {
        this.uiElementIds = uiElementIds;
    }

    protected void setBinder(Consumer3<Integer, T, View> binder) {
        this.binder = binder;
    }

    protected void setMainCellViewBinder(Consumer2<T, View> mainCellViewBinder) {
        this.mainCellViewBinder = mainCellViewBinder;
    }

    protected void setOnClickListener(Consumer<T> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public View createView(ViewGroup parent) {
        return baker.createView(parent);
    }

    public void bind(T item, View cell) {
        if (binder != null) {
            // For ids {a, b} the binder runs twice, first with a and its view, then with b and its
            // view; an id missing from the cell gives it a null view.
            for (int id : uiElementIds) {
                binder.accept(id, item, cell.findViewById(id));
            }
        }
        // Runs after the per-id binding, so whatever it sets on those views is what stays.
        if (mainCellViewBinder != null) {
            mainCellViewBinder.accept(item, cell);
        }
        if (onClickListener != null) {
            // The listener captures this item, so after a rebind a tap reports the new item.
            cell.setOnClickListener(v -> onClickListener.accept(item));
        }
    }
}

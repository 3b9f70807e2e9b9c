/*
 * Adapter that gives each item a view type through a replaceable mapper, and each view type a
 * CellDefiner that creates the cell view and later binds an item into it. A type with no definer
 * of its own falls back to the default one. With the default mapper, which gives 0 to every item,
 * all cells come from the default definer. The list is kept as given, so changes made through
 * getItems show up on the next bind.
 */
package org.valrivik.platform.android.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.annimon.stream.function.Function;

import org.valrivik.platform.android.ui.CellDefiner;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items, each in the cell its view type's {@link CellDefiner} defines; a view
 * type with no definer of its own uses the default one.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final CellDefiner<T> defaultDefiner;
    private final SparseArray<CellDefiner<T>> definers = new SparseArray<>();
    private Function<T, Integer> viewTypeMapper = item -> 0;
    private List<T> items = new ArrayList<>();

    public RecyclerAdapter(CellDefiner<T> defaultDefiner) {
        this.defaultDefiner = defaultDefiner;
    }

    public void setCellDefinerForType(int viewType, CellDefiner<T> definer) {
        definers.put(viewType, definer);
    }

    public void setViewTypeMapper(Function<T, Integer> viewTypeMapper) {
        this.viewTypeMapper = viewTypeMapper;
    }

    /**
     * The caller notifies the change.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    private CellDefiner<T> definerFor(int viewType) {
        // SparseArray.get with a fallback returns defaultDefiner for any type never put.
        return definers.get(viewType, defaultDefiner);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeMapper.apply(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(definerFor(viewType).createView(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's type, so binding goes to the same definer that created the view.
        definerFor(holder.getItemViewType()).bind(items.get(position), holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

package org.valrivik.platform.android.utils;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes objects on demand and keeps them, so that destroy() disposes of all of them at once.
 */
public class LifeCycler<T> {

    private final Supplier<T> creator;
    private final Consumer<T> disposer;
    private final List<T> created = new ArrayList<>();

    public LifeCycler(Supplier<T> creator, Consumer<T> disposer) {
        this.creator = creator;
        this.disposer = disposer;
    }

    public T create() {
        T t = creator.get();
        created.add(t);
        return t;
    }

    public void destroy() {
        for (T t : created) {
            disposer.accept(t);
        }
        created.clear();
    }
}

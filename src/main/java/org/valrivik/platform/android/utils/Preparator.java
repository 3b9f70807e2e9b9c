package org.valrivik.platform.android.utils;

import java.util.Map;

/**
 * Says how a {@link org.valrivik.platform.android.ui.adapter.LazyAdapter} fills a row for an item:
 * the ids of the row's views, the content of each, then a last look at the whole row.
 */
public interface Preparator<T> {
    int[] resources();

    Object content(int res, T item);

    /**
     * @param map the content given for each view, by the view id's resource name
     */
    void finalize(Map<String, Object> map, T item);
}

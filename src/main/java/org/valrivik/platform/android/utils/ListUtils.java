package org.valrivik.platform.android.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ListUtils {

    /**
     * A new list with the items of first in their order, then those of second that first lacks,
     * in their order; each item once.
     */
    public static <T> List<T> mergeKeepingOrder(List<T> first, List<T> second) {
        Set<T> merged = new LinkedHashSet<>(first);
        merged.addAll(second);
        return new ArrayList<>(merged);
    }
}

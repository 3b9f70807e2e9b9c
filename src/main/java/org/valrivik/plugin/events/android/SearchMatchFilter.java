/*
 * Predicate over search index entries: each Map.Entry goes to the fragment's matchesSearch, and
 * only entries it accepts pass the filter.
 */
package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Predicate;

import java.util.Map;

final class SearchMatchFilter implements Predicate {
    private final EventPoolTabFragment fragment;

    private SearchMatchFilter(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Predicate of(EventPoolTabFragment fragment) {
        return new SearchMatchFilter(fragment);
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object entry) {
        // An argument that is not a Map.Entry throws ClassCastException.
        return this.fragment.matchesSearch((Map.Entry) entry);
    }
}

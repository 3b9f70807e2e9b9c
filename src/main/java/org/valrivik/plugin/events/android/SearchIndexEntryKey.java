/*
 * Stateless Function shared as one instance: it maps a Map.Entry of the search index to what the
 * fragment's static eventIdOf gives for that entry.
 */
package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import java.util.Map;

final class SearchIndexEntryKey implements Function {
    private static final SearchIndexEntryKey instance = new SearchIndexEntryKey();

    private SearchIndexEntryKey() {
    }

    public static Function of() {
        return instance;
    }

    @Override // com.annimon.stream.function.Function
    public Object apply(Object entry) {
        return EventPoolTabFragment.eventIdOf((Map.Entry) entry);
    }
}

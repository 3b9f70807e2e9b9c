/*
 * Predicate keeping only the events whose id is in a captured set, which narrows the tab's list to
 * the search matches.
 */
package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Predicate;

import java.util.Set;

import org.valrivik.plugin.events.thrift.EventChild2;

final class EventIdsFilter implements Predicate {
    private final Set ids;

    private EventIdsFilter(Set ids) {
        this.ids = ids;
    }

    public static Predicate of(Set ids) {
        return new EventIdsFilter(ids);
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object item) {
        // An argument that is not an EventChild2 throws ClassCastException.
        return EventPoolTabFragment.isAmongIds(this.ids, (EventChild2) item);
    }
}

package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Predicate;

import java.util.Set;

import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Filter bound to a Set instead of the fragment. It holds the caller's set itself, so later
 * changes to that set change what passes.
 */
final /* synthetic */ class EventPoolTabFragment$$Lambda$15 implements Predicate {
    private final Set arg$1;

    private EventPoolTabFragment$$Lambda$15(Set set) {
        this.arg$1 = set;
    }

    private static Predicate get$Lambda(Set set) {
        return new EventPoolTabFragment$$Lambda$15(set);
    }

    public static Predicate lambdaFactory$(Set set) {
        return new EventPoolTabFragment$$Lambda$15(set);
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object obj) {
        return EventPoolTabFragment._lambda$showChildrenItems$64(this.arg$1, (EventChild2) obj);
    }
}

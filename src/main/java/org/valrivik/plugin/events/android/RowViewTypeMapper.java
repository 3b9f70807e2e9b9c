package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import org.valrivik.plugin.events.thrift.EventChild2;

/**
 * Captures nothing, so one shared instance serves every caller and of() always returns
 * that same object.
 */
final class RowViewTypeMapper implements Function {
    private static final RowViewTypeMapper instance = new RowViewTypeMapper();

    private RowViewTypeMapper() {
    }

    public static Function of() {
        return instance;
    }

    @Override // com.annimon.stream.function.Function
    public Object apply(Object item) {
        return EventPoolTabFragment.viewTypeOf((EventChild2) item);
    }
}

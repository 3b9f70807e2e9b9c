package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * Activity consumer bound to the fragment. The argument is cast to ValriVikActivity, so any
 * other object throws ClassCastException before the fragment code runs.
 */
final class FilterTreeOpener implements Consumer {
    private final EventPoolTabFragment fragment;

    private FilterTreeOpener(EventPoolTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer of(EventPoolTabFragment fragment) {
        return new FilterTreeOpener(fragment);
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object activity) {
        this.fragment.showFilterTreeOn((ValriVikActivity) activity);
    }
}

package org.valrivik.plugin.events.android;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;

/**
 * Consumer that passes the captured Bundle, along with the activity it receives, to
 * EventPoolTabFragment.openEventItem. The argument must be a ValriVikActivity, or the cast
 * throws.
 */
final class EventItemOpener implements Consumer {
    private final Bundle bundle;

    private EventItemOpener(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void accept(Object activity) {
        EventPoolTabFragment.openEventItem(this.bundle, (ValriVikActivity) activity);
    }

    public static Consumer of(Bundle bundle) {
        return new EventItemOpener(bundle);
    }
}

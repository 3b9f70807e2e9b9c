package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Function;

import org.valrivik.platform.android.core.ValriVikActivity;

final class ActivityWindowGetter implements Function {
    /**
     * Stateless, so one shared instance is returned by every of() call.
     */
    private static final ActivityWindowGetter instance = new ActivityWindowGetter();

    private ActivityWindowGetter() {
    }

    @Override
    public Object apply(Object activity) {
        // Maps an activity to its Window. The argument must be a ValriVikActivity.
        return ((ValriVikActivity) activity).getWindow();
    }

    public static Function of() {
        return instance;
    }
}

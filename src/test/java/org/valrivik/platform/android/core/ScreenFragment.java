package org.valrivik.platform.android.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a plain screen named "/test", shown by GenericActivity.
 */
public class ScreenFragment extends ValriVikFragment {

    @Override
    protected String provideScreenName() {
        return "/test";
    }

    /**
     * Starts GenericActivity with a fragment of the given class, headless, with the given variant.
     */
    public static GenericActivity start(Class<? extends ValriVikFragment> clazz, String variant, Bundle args) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("FRAGMENT_CLASS_KEY", clazz)
                .putExtra("FRAGMENT_ARGS_KEY", args)
                .putExtra("IS_HEADLESS_KEY", true)
                .putExtra("EXTRA_VARIANT_KEY", variant);
        GenericActivity a = Robolectric.buildActivity(GenericActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }
}

package org.valrivik.platform.android.utils;

import android.content.Context;
import android.util.TypedValue;

import org.valrivik.platform.android.R;

public class ThemeUtils {

    /**
     * The colorAccent of the context's theme.
     */
    public static int getThemeAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }

    /**
     * "#RRGGBB", the alpha left out, as HTML and CSS take it.
     */
    public static String colorToHex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}

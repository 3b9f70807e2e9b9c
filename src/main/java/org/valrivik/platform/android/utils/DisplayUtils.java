/*
 * Converts between pixels and dp; dp2px rounds, so 3 dp at density 1.5 gives 5.
 */
package org.valrivik.platform.android.utils;

public class DisplayUtils {

    public static float px2dp(float density, int px) {
        return px / density;
    }

    public static int dp2px(float density, int dp) {
        return Math.round(dp * density);
    }
}

package org.valrivik.plugin.events.android;

import com.annimon.stream.function.Consumer;

import org.valrivik.platform.android.core.ValriVikActivity;

final class UsedCacheSnackBarShower implements Consumer {
    /**
     * Stateless, so one shared instance is returned by every of() call.
     */
    private static final UsedCacheSnackBarShower instance = new UsedCacheSnackBarShower();

    private UsedCacheSnackBarShower() {
    }

    /**
     * The argument must be a ValriVikActivity. It shows that activity's used-cache snack bar.
     */
    public void accept(Object activity) {
        ((ValriVikActivity) activity).showUsedCacheSnackBar();
    }

    public static Consumer of() {
        return instance;
    }
}

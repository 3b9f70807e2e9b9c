package org.valrivik.platform.android.core;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valrivik.platform.android.R;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ValriVikActivityTest {

    static String snackbarText(ValriVikActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text.getText().toString();
    }

    static void clickSnackbarAction(ValriVikActivity a) {
        a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void errorSnackbarRetries() {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        AtomicInteger retries = new AtomicInteger();
        a.showErrorRetrySnackBar(retries::incrementAndGet);
        assertEquals(a.getString(R.string.sdk_error), snackbarText(a));
        clickSnackbarAction(a);
        assertEquals(1, retries.get());
    }

    @Test
    public void notAuthenticatedSnackbarOpensTheLoginLinkOfTheVariant() {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, "v", null);
        a.showErrorNotAuthenticatedSnackBar();
        assertEquals(a.getString(R.string.sdk_error_not_authenticated), snackbarText(a));
        clickSnackbarAction(a);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("valrivik://authentication.plugin.app.example/v/status", opened.getDataString());
        assertEquals(a.getPackageName(), opened.getPackage());
    }

    @Test
    public void otherSnackbarsShowTheirTexts() {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        a.showErrorNoPushTokenSnackBar();
        assertEquals(a.getString(R.string.sdk_error_no_push_token), snackbarText(a));
        a.showErrorNoBleSnackBar();
        assertEquals(a.getString(R.string.sdk_error_no_ble), snackbarText(a));
        a.showUsedCacheSnackBar();
        assertEquals(a.getString(R.string.sdk_error_but_cache), snackbarText(a));
        a.showErrorRefreshingCacheSnackBar();
        assertEquals(a.getString(R.string.sdk_error_refreshing_cache), snackbarText(a));
    }
}

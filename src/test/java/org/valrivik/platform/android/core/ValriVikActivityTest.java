/*
 * Checks the activity's snackbars on Robolectric: each shows its string resource, a retry
 * snackbar's action runs the given retry once, and the not-authenticated snackbar's action opens a
 * link that names the screen's variant.
 */
package org.valrivik.platform.android.core;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valrivik.platform.android.R;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.awaitSnackbar;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;

@RunWith(RobolectricTestRunner.class)
public class ValriVikActivityTest {

    @Test
    public void errorSnackbarRetries() throws Exception {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        AtomicInteger retries = new AtomicInteger();
        // incrementAndGet serves as the retry action, so the count shows how many times the click
        // ran it.
        a.showErrorRetrySnackBar(retries::incrementAndGet);
        assertEquals(a.getString(R.string.sdk_error), awaitSnackbar(a));
        clickSnackbarAction(a);
        assertEquals(1, retries.get());
    }

    @Test
    public void notAuthenticatedSnackbarOpensTheLoginLinkOfTheVariant() throws Exception {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, "v", null);
        a.showErrorNotAuthenticatedSnackBar();
        assertEquals(a.getString(R.string.sdk_error_not_authenticated), awaitSnackbar(a));
        clickSnackbarAction(a);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The variant "v" sits in the link's path, so each variant gets its own link.
        assertEquals("valrivik://authentication.plugin.app.example/v/status", opened.getDataString());
        // The intent is limited to the app's own package, so only this app can handle the link.
        assertEquals(a.getPackageName(), opened.getPackage());
    }

    @Test
    public void otherSnackbarsShowTheirTexts() throws Exception {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        a.showErrorNoPushTokenSnackBar();
        assertEquals(a.getString(R.string.sdk_error_no_push_token), awaitSnackbar(a));
        // Each new snackbar must become the newest one shown, because awaitSnackbar reads the last
        // one in layout order and returns at once if any snackbar is already up.
        a.showErrorNoBleSnackBar();
        assertEquals(a.getString(R.string.sdk_error_no_ble), awaitSnackbar(a));
        a.showUsedCacheSnackBar();
        assertEquals(a.getString(R.string.sdk_error_but_cache), awaitSnackbar(a));
        a.showErrorRefreshingCacheSnackBar();
        assertEquals(a.getString(R.string.sdk_error_refreshing_cache), awaitSnackbar(a));
    }
}

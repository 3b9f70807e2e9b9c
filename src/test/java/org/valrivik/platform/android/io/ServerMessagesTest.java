/*
 * Checks that a server message aimed at a screen's view name appears as a dialog, and that its
 * three buttons run their actions. Each test starts a StandInServer built from DATA, opens a
 * screen, gets the dialog from awaitDialog and presses a button with click. The server is shut
 * down after every test. ShadowAlertDialog.reset() is called before a second screen opens, so the
 * earlier dialog is not taken for a new one.
 */
package org.valrivik.platform.android.io;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.valrivik.platform.android.core.GenericActivity;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.PluginController;
import org.valrivik.platform.android.core.PluginView;
import org.valrivik.platform.android.core.ScreenFragment;
import org.valrivik.standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;

@RunWith(RobolectricTestRunner.class)
public class ServerMessagesTest {

    /**
     * One message, id m1, for view name "/test"; org.json accepts the single-quoted strings. The
     * positive button marks m1 never to show again, the neutral one opens a URL and the negative
     * one leaves the view. The tests expect the English texts.
     */
    private static final String DATA = "{'server_messages': [{'view_name': '/test', 'id': 'm1',"
            + " 'message': {'en': 'Hello', 'fr': 'Bonjour'},"
            + " 'positive_button': {'text': {'en': 'Never again'}, 'action': [{'command': 'never_show_again', 'args': ['m1']}]},"
            + " 'neutral_button': {'text': {'en': 'More'}, 'action': [{'command': 'open_url', 'args': ['https://example.org/more']}]},"
            + " 'negative_button': {'text': {'en': 'Leave'}, 'action': [{'command': 'exit_this_view'}]}}]}";

    private StandInServer server;

    /**
     * A PluginView whose name "/test" matches the message's view_name, so the older
     * MessageLoaderRequest path finds the same message.
     */
    public static class LegacyScreen extends PluginView {
        @Override
        public String screenNameWithVariant() {
            return "/test";
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(new JSONObject(DATA)).start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        // await is given a condition that holds once any AlertDialog has been shown; the latest
        // one is then returned.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as finishing the activity or
        // starting the link's intent, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void neverShowAgainIsOmittedNextTime() throws Exception {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        AlertDialog dialog = awaitDialog();
        assertEquals("Hello", message(dialog));
        // The first request carries the screen's view name URL-encoded, "/" becoming %2F.
        assertTrue(server.takeRequest().getPath().contains("view_name=%2Ftest"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Pressing the positive button records m1 in the app model as having appeared.
        assertTrue(((GlobalContext) a.getApplication()).getModel().hasMessageAppeared("m1"));

        ShadowAlertDialog.reset();
        ScreenFragment.start(ScreenFragment.class, null, null);
        // The second request lists m1 under omit[], so the server is asked to leave it out.
        assertTrue(server.takeRequest().getPath().contains("omit[]=m1"));
        // The pause gives the request time to be answered, and idling then runs any dialog it
        // would post; still finding no dialog means the omitted message is not shown.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void buttonsOpenTheLinkAndLeaveTheScreen() throws Exception {
        GenericActivity a = ScreenFragment.start(ScreenFragment.class, null, null);
        click(awaitDialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("https://example.org/more", opened.getDataString());
        // The intent names no package, so the link is not tied to one app.
        assertNull(opened.getPackage());
        // The neutral button opens the link but keeps the screen open.
        assertFalse(a.isFinishing());

        ShadowAlertDialog.reset();
        a = ScreenFragment.start(ScreenFragment.class, null, null);
        click(awaitDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void legacyRequestShowsTheSameDialog() throws Exception {
        LegacyScreen screen = Robolectric.buildActivity(LegacyScreen.class).setup().get();
        // The controller is an empty anonymous PluginController; the request still takes the view
        // name from the screen and shows the same message.
        new MessageLoaderRequest<PluginController>(screen).start(new PluginController() {
        });
        AlertDialog dialog = awaitDialog();
        assertEquals("Hello", message(dialog));
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }
}

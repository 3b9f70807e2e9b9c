package org.valrivik.platform.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: waits for the app on the main looper, and reads and uses its screens as a user
 * would: the texts shown, the rows of a list, snackbars, dialogs, the pull to refresh.
 */
public final class Screens {

    /** How long await waits, in real time. */
    private static final long TIMEOUT_MILLIS = 10000;

    /** How far await moves the main looper's clock at each turn. */
    private static final Duration STEP = Duration.ofMillis(100);

    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds, and fails if it does not within 10 seconds.
     * The stand-in server's replies arrive from other threads; the clock moves on in small steps so
     * that delayed work runs too (animations, a snackbar giving way to the next, the picture loaders).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * The shown views in and under the root, in layout order.
     */
    public static List<View> views(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View v, List<View> found) {
        if (v.isShown()) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /**
     * The texts shown in and under the root, in layout order, empty ones left out.
     */
    public static List<String> texts(View root) {
        return texts(root, false);
    }

    /**
     * The texts shown in the activity's window, in layout order, empty ones left out.
     */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView(), false);
    }

    /**
     * The texts of all the text views shown in the activity's window, empty ones too.
     */
    public static List<String> allTexts(Activity a) {
        return texts(a.getWindow().getDecorView(), true);
    }

    private static List<String> texts(View root, boolean withEmpty) {
        List<String> texts = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && (withEmpty || ((TextView) v).length() > 0)) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The direct child of the list (a row or an item) that shows the text.
     */
    public static View rowWith(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The newest of the shown views of that id in the activity's window, or null.
     */
    private static View newest(Activity a, int id) {
        View newest = null;
        for (View v : views(a.getWindow().getDecorView())) {
            if (v.getId() == id) {
                newest = v;
            }
        }
        return newest;
    }

    /**
     * The text of the newest snackbar shown, or null.
     */
    public static String snackbar(Activity a) {
        TextView text = (TextView) newest(a, android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Waits for a snackbar, and gives the newest one's text.
     */
    public static String awaitSnackbar(Activity a) throws InterruptedException {
        await(() -> snackbar(a) != null);
        return snackbar(a);
    }

    /**
     * Waits until the newest snackbar shows the text.
     */
    public static void awaitSnackbar(Activity a, String text) throws InterruptedException {
        await(() -> text.equals(snackbar(a)));
    }

    /**
     * Clicks the action of the newest snackbar shown, and runs what it posts.
     */
    public static void clickSnackbarAction(Activity a) {
        View action = newest(a, android.support.design.R.id.snackbar_action);
        if (action == null) {
            throw new AssertionError("no snackbar action shown");
        }
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls the SwipeRefreshLayout that is the view or holds it. The pull gesture ends in an
     * animation that Robolectric does not run: the layout's listener is called.
     */
    public static void pullToRefresh(View view) {
        View layout = view;
        while (!(layout instanceof SwipeRefreshLayout)) {
            if (!(layout.getParent() instanceof View)) {
                throw new AssertionError("no SwipeRefreshLayout holds " + view);
            }
            layout = (View) layout.getParent();
        }
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        listener.onRefresh();
    }

    /**
     * Waits for the latest dialog to be showing, and gives it.
     */
    public static Dialog dialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}

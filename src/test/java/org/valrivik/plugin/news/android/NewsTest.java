/*
 * Robolectric tests of the news list and item screens against a StandInServer serving DATA, with a
 * fresh copy parsed before each test. Tests open the list through the news link or launcher and
 * compare its texts in order, pull to refresh after editing the served data, and tap items to open
 * a GenericActivity with the item's content. They also check the retry snackbar when the server is
 * down and the error snackbar for an item id the server lacks. The last test runs StartApp with
 * system properties and checks what it prints and the picture it writes.
 */
package org.valrivik.plugin.news.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.valrivik.platform.android.core.GenericActivity;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.plugin.news.R;
import org.valrivik.standin.StandInServer;
import org.valrivik.standin.StartApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.DateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.awaitSnackbar;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;
import static org.valrivik.platform.android.Screens.pullToRefresh;
import static org.valrivik.platform.android.Screens.texts;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Feed "Campus" holds item 1, older and with a picture and HTML content, and item 2, newer and
     * without a picture; feed "Lab" holds none.
     */
    private static final String DATA = "{'news': {'feeds': ["
            + "{'id': 'campus', 'name': 'Campus', 'items': ["
            + "{'id': 1, 'title': 'Old', 'date': '2024-05-01T08:00:00Z', 'imageUrl': 'https://pictures.invalid/1.jpg',"
            + " 'link': 'https://example.org/1', 'content': '<p>Old <b>news</b></p>'},"
            + "{'id': 2, 'title': 'New', 'date': '2024-05-03T08:00:00Z', 'link': 'https://example.org/2', 'content': 'Fresh'}]},"
            + "{'id': 'lab', 'name': 'Lab', 'items': []}]}}";

    /**
     * Edited by refreshFetchesAnew after the list has loaded.
     */
    private JSONObject data;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        data = new JSONObject(DATA);
        server = new StandInServer(data).start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * An ISO instant formatted in the default locale's medium date style, as the list prints item
     * dates.
     */
    static String date(String iso) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(Instant.parse(iso).toEpochMilli()));
    }

    private NewsListActivity openLink() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((GlobalContext) home.getApplication()).openUrl(home, "valrivik://news.plugin.valrivik.org");
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The link's intent filters must lead to NewsListActivity.
        assertEquals(NewsListActivity.class.getName(), home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        // The feed name appearing means the first load has answered.
        await(() -> texts(a).contains("Campus"));
        return a;
    }

    static RecyclerView recycler(Activity a) {
        // The RecyclerView is the first child of that kind in the layout inside the generic
        // container, searched from index 0.
        ViewGroup layout = (ViewGroup) ((ViewGroup) a.findViewById(R.id.sdk_2_generic_container)).getChildAt(0);
        for (int i = 0; ; i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) layout.getChildAt(i);
            }
        }
    }

    /**
     * Opens the activity that from started last, and waits for the news item (or the snackbar).
     */
    private static GenericActivity opened(Activity from) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent names GenericActivity explicitly as its component.
        assertEquals(GenericActivity.class.getName(), intent.getComponent().getClassName());
        GenericActivity a = Robolectric.buildActivity(GenericActivity.class, intent).setup().get();
        // Ends when the item's link button is shown, i.e. it loaded, or when a snackbar exists,
        // i.e. it failed.
        await(() -> a.findViewById(R.id.news_content_link).isShown()
                || a.findViewById(android.support.design.R.id.snackbar_text) != null);
        return a;
    }

    @Test
    public void opensFromLauncherAndLinkAndListsFeedsWithItemsNewestFirst() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(home.getPackageName());
        boolean launcher = false;
        for (ResolveInfo r : home.getPackageManager().queryIntentActivities(main, 0)) {
            // |= keeps the flag true once any launcher activity is NewsListActivity.
            launcher |= r.activityInfo.name.equals(NewsListActivity.class.getName());
        }
        assertTrue(launcher);

        NewsListActivity a = openLink();
        // Title, feed, then its items newest first with each item's date after its title, then the
        // empty "Lab" feed with no item rows.
        assertEquals(List.of("News", "Campus", "New", date("2024-05-03T08:00:00Z"), "Old", date("2024-05-01T08:00:00Z"), "Lab"),
                texts(a));
        RecyclerView list = recycler(a);
        // Child 1 is the New row, which has no imageUrl, so its picture is hidden; child 2, Old,
        // has one.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.news_item_picture).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.news_item_picture).getVisibility());
    }

    @Test
    public void refreshFetchesAnew() throws Exception {
        NewsListActivity a = openLink();
        // The new item goes into Lab, the feed at index 1, after the list has loaded.
        data.getJSONObject("news").getJSONArray("feeds").getJSONObject(1).getJSONArray("items").put(new JSONObject(
                "{'id': 3, 'title': 'Newest', 'date': '2024-05-04T08:00:00Z', 'link': 'https://example.org/3', 'content': 'x'}"));
        pullToRefresh(recycler(a));
        await(() -> texts(a).contains("Newest"));
        // Newest appears right after Lab, under its feed, showing the refresh made a new request.
        assertEquals("Newest", texts(a).get(texts(a).indexOf("Lab") + 1));
    }

    @Test
    public void serverDownGivesTheRetrySnackbarAndRetryLoads() throws Exception {
        server.shutdown();
        // Built without a link while the server is down, so the first load fails.
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        assertEquals(a.getString(R.string.sdk_error), awaitSnackbar(a));
        server = new StandInServer(data).start();
        // The retry runs after a new server starts on the same data.
        clickSnackbarAction(a);
        await(() -> texts(a).contains("Campus"));
        assertTrue(texts(a).contains("Old"));
    }

    @Test
    public void tappingAnItemShowsItsContentAndPictureAndItsLinkOpens() throws Exception {
        NewsListActivity list = openLink();
        // Child 2 is the Old item, the one with a picture.
        recycler(list).getChildAt(2).performClick();
        GenericActivity a = opened(list);
        // The item screen's title is its feed's name.
        assertEquals("Campus", a.getSupportActionBar().getTitle());
        assertEquals("Old", ((TextView) a.findViewById(R.id.news_content_title)).getText().toString());
        // The HTML tags are dropped to plain text; trim() removes the line breaks the paragraph
        // leaves.
        assertEquals("Old news", ((TextView) a.findViewById(R.id.news_content_text)).getText().toString().trim());
        assertEquals(View.VISIBLE, a.findViewById(R.id.news_content_picture).getVisibility());
        a.findViewById(R.id.news_content_link).performClick();
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/1", link.getDataString());
        // No package is set, so any app that handles the link's ACTION_VIEW can open it.
        assertNull(link.getPackage());

        // an item without a picture
        recycler(list).getChildAt(1).performClick();
        a = opened(list);
        // Plain content is compared without trim().
        assertEquals("Fresh", ((TextView) a.findViewById(R.id.news_content_text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.news_content_picture).getVisibility());
    }

    @Test
    public void anItemTheServerDoesNotKnowGivesTheErrorSnackbar() throws Exception {
        NewsListActivity list = openLink();
        Bundle args = new Bundle();
        // Item 99 is in no feed of DATA.
        args.putInt(NewsItemFragment.ARG_ITEM_ID_KEY, 99);
        // NewsItemFragment is started directly with that id, not from a row.
        list.startGenericActivity(NewsItemFragment.class, args, false);
        GenericActivity a = opened(list);
        assertEquals(a.getString(R.string.sdk_error), awaitSnackbar(a));
        // The link button stays hidden because nothing loaded.
        assertTrue(!a.findViewById(R.id.news_content_link).isShown());
    }

    @Test
    public void theStartCommandOpensTheNewsScreen() throws Exception {
        File png = File.createTempFile("news", ".png");
        // deleteOnExit removes the temporary picture when the JVM exits.
        png.deleteOnExit();
        System.setProperty("open", "valrivik://news.plugin.valrivik.org");
        System.setProperty("png", png.getPath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured with auto-flush so everything StartApp prints is in the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            new StartApp().start();
        } finally {
            // Output and properties are restored in finally, even if StartApp throws.
            System.setOut(out);
            System.clearProperty("open");
            System.clearProperty("png");
        }
        // On failure the message shows everything StartApp printed.
        assertTrue(printed.toString(), printed.toString().contains("== " + NewsListActivity.class.getName()));
        assertTrue(printed.toString().contains("Campus news"));
        // A non-empty file means a picture was written.
        assertTrue(png.length() > 0);
    }
}

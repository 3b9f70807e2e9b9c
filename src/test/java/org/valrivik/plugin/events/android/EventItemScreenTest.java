/*
 * Drives the events item screen under Robolectric against a StandInServer built from DATA. It
 * checks what an item shows, where its rows lead, and how refresh, the cache and tickets behave.
 * It also covers how the favourite star and reminders respond. Each test parses its own copy of
 * DATA into data, so changes never carry over between tests. Several tests edit that object while
 * a screen is open and then expect the next fetch to show the edit, so the server answers from the
 * current contents of data. The helpers open the activity and wait for the nested
 * EventItemFragment to hold a response or show an error snackbar. The star helper presses the
 * toolbar's first menu item after checking its title.
 */
package org.valrivik.plugin.events.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.valrivik.platform.android.core.GenericFragment;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.plugin.events.R;
import org.valrivik.standin.StandInServer;

import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.awaitSnackbar;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;
import static org.valrivik.platform.android.Screens.dialog;
import static org.valrivik.platform.android.Screens.pullToRefresh;
import static org.valrivik.platform.android.Screens.rowWith;
import static org.valrivik.platform.android.Screens.snackbar;
import static org.valrivik.platform.android.Screens.texts;
import static org.valrivik.platform.android.Screens.views;

/**
 * Every test runs on a fixed 360 by 640 dp screen, so layout-dependent results such as which rows
 * are laid out stay the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EventItemScreenTest {

    /**
     * Opens item 1 through the variant path segment "v"; the tests expect that variant to reappear
     * in the request path "/events/v" and in EXTRA_VARIANT_KEY.
     */
    private static final String LINK = "valrivik://events.plugin.valrivik.org/v/item?eventItemId=1";

    /**
     * The single-quoted keys parse because org.json reads JSON leniently. The server message is
     * tied to the view name "v-/events/item", the same screen name the tracker logs. Item 2's
     * thumbnail style NONE hides the head thumbnail, and item 3 carries the ticket "member", which
     * the retry test has to store before the item can load.
     */
    private static final String DATA = "{'server_messages': [{'view_name': 'v-/events/item', 'id': 'm',"
            + " 'message': {'en': 'Hello'}, 'positive_button': {'text': {'en': 'OK'}}}],"
            + " 'events': {'items': [{'id': '1', 'title': 'Concert', 'subtitle': 'Tonight', 'barTitle': 'Events',"
            + " 'thumbnail': 'https://example.org/t.png', 'picture': 'https://example.org/p.png', 'htmlBody': '<p>Body</p>',"
            + " 'thumbnailConfig': {'thumbnailStyle': 'RECTANGLE', 'widthPercentage': 0.2, 'maxDimension': 60},"
            + " 'allowMarkFavorite': true, 'reminderLimitInSeconds': 3600,"
            + " 'details': [{'sectionTitle': 'Where', 'links': [{'text': 'Hall A'}, {'text': 'Map', 'url': 'https://example.org/map'}]}],"
            + " 'childrenPools': [{'id': 'p1', 'title': 'All concerts'},"
            + " {'id': 'x', 'title': 'Next', 'overrideLink': 'valrivik://events.plugin.valrivik.org/item?eventItemId=2'}]},"
            + " {'id': '2', 'title': 'Talk', 'thumbnail': 'https://example.org/t.png',"
            + " 'thumbnailConfig': {'thumbnailStyle': 'NONE', 'widthPercentage': 0.2, 'maxDimension': 60}},"
            + " {'id': '3', 'title': 'Rehearsal', 'ticket': 'member'}]}}";

    /**
     * The live tree served to the screen; item(i) and direct put calls change what the next
     * request returns.
     */
    private JSONObject data;
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        data = new JSONObject(DATA);
        // Started anew before each test and shut down after it, so no test sees another test's
        // server state.
        server = new StandInServer(data).start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static EventItemActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // and views exist once this returns.
        return Robolectric.buildActivity(EventItemActivity.class, intent).setup().get();
    }

    private static EventItemActivity openItem(String id) throws InterruptedException {
        // Opens by item id alone, with no link and so no variant.
        EventItemActivity a = open(new Intent().putExtra("ARG_ITEM_ID_KEY", id));
        // Waits for either outcome, so the error tests also get their activity back instead of
        // waiting forever.
        await(() -> fragment(a).serverResponse != null || snackbar(a) != null);
        return a;
    }

    private static EventItemFragment fragment(EventItemActivity a) {
        // The item fragment sits one level down, as the first child of the first GenericFragment;
        // a different nesting makes these casts fail.
        GenericFragment host = (GenericFragment) a.getSupportFragmentManager().getFragments().get(0);
        return (EventItemFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    /** The row of the item list that shows this text. */
    private static View row(EventItemActivity a, String text) {
        return rowWith(fragment(a).recyclerView, text);
    }

    /** Clicks the star of the menu, which must have the given title. */
    private static void star(EventItemActivity a, int title) {
        // Runs pending main-looper work first, so the toolbar menu reflects the latest favourite
        // state before its title is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = a.findViewById(org.valrivik.platform.android.R.id.sdk_2_generic_toolbar);
        // The title tells which action the star will perform, mark or remove, so a wrong favourite
        // state fails here before the click.
        assertEquals(a.getString(title), toolbar.getMenu().getItem(0).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        // Runs the work the click posted, such as the storage update and the snackbar, before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView reminderChoices() throws InterruptedException {
        return ((AlertDialog) dialog()).getListView();
    }

    private JSONObject item(int i) throws Exception {
        // Returns the object inside data itself, not a copy, so put on it changes later server
        // answers.
        return data.getJSONObject("events").getJSONArray("items").getJSONObject(i);
    }

    @Test
    public void linkOpensTheItemUnderTheToolbarWithItsVariant() throws Exception {
        // A plain activity stands in as the app's home screen, from which the link is opened the
        // way any other screen would open it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ((GlobalContext) home.getApplication()).openUrl(home, LINK);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Checks that the link resolves through the package manager to the item activity, not just
        // that some intent was started.
        assertEquals(EventItemActivity.class.getName(), home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        EventItemActivity a = open(intent);
        await(() -> fragment(a).serverResponse != null);

        // The order is the bar title, then title and subtitle, then the detail section with its
        // links, then the child pools by title.
        assertEquals(List.of("Events", "Concert", "Tonight", "Where", "Hall A", "Map", "All concerts", "Next"), texts(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.events_2_item_head_thumbnail_container).getVisibility());
        List<View> rows = views(fragment(a).recyclerView);
        // The picture must be a direct row of the list, not nested inside another row.
        assertTrue(rows.stream().anyMatch(v -> v instanceof ImageView && v.getParent() == fragment(a).recyclerView));
        WebView body = (WebView) rows.stream().filter(v -> v instanceof WebView).findFirst().get();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(body).getLastLoadDataWithBaseURL();
        // The HTML body is loaded with a fixed base URL and wrapped in a page that also carries a
        // style colour.
        assertEquals("http://app.example", page.baseUrl);
        assertTrue(page.data.contains("<body>\n<p>Body</p>\n</body>"));
        assertTrue(page.data.contains("color: #E65100;"));

        RecordedRequest first = server.takeRequest();
        RecordedRequest second = server.takeRequest();
        // Two requests are made and their order is not fixed, so either one may be the variant's
        // item fetch.
        assertTrue(first.getPath().equals("/events/v") || second.getPath().equals("/events/v"));
        assertTrue(ShadowLog.getLogsForTag("GATracker").stream().anyMatch(l -> l.msg.equals("screen v-/events/item")));
        // The server message for this view name shows as a dialog once the screen has loaded.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(views(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Hello")));
    }

    @Test
    public void rowsOpenTheirLinksAndPools() throws Exception {
        EventItemActivity a = open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        await(() -> fragment(a).serverResponse != null);

        // A detail link with a url opens it outside the app: the started intent has no package
        // set.
        row(a, "Map").performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("https://example.org/map", opened.getDataString());
        assertNull(opened.getPackage());
        // The tracked action carries the screen name, the item id and the link text, with null for
        // the last field.
        assertTrue(ShadowLog.getLogsForTag("GATracker").stream().anyMatch(l -> l.msg.equals("event UserAction v-/events/item-ShowLink 1-Map null")));
        // "Hall A" has no url, so its row must not react to clicks.
        assertFalse(row(a, "Hall A").hasOnClickListeners());

        row(a, "All concerts").performClick();
        opened = shadowOf(a).getNextStartedActivity();
        // A pool without an override link opens the pool screen with its id and carries the item's
        // variant along.
        assertEquals(EventPoolActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", opened.getStringExtra("ARG_POOL_ID_KEY"));
        assertEquals("v", opened.getStringExtra("EXTRA_VARIANT_KEY"));

        row(a, "Next").performClick();
        opened = shadowOf(a).getNextStartedActivity();
        // An override link pointing at the app's own scheme stays inside the app, pinned to its
        // package.
        assertEquals(a.getPackageName(), opened.getPackage());
        assertEquals(EventItemActivity.class.getName(), a.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        EventItemActivity next = open(opened);
        await(() -> fragment(next).serverResponse != null);
        // Item 2 has no bar title, subtitle, details or pools, so only its title is shown.
        assertEquals(List.of("Talk"), texts(next));
        // Thumbnail style NONE hides the head thumbnail container even though item 2 has a
        // thumbnail url.
        assertEquals(View.GONE, next.findViewById(R.id.events_2_item_head_thumbnail_container).getVisibility());
    }

    @Test
    public void pullToRefreshFetchesAnewAndTheCacheShowsWhenTheServerIsDown() throws Exception {
        EventItemActivity a = openItem("1");
        // Changed after the first load, so only a fresh fetch can show the new title.
        item(0).put("title", "Concert (moved)");
        pullToRefresh(fragment(a).recyclerView);
        await(() -> texts(a).contains("Concert (moved)"));

        // With the server gone, a newly opened screen can only show what the cache kept from the
        // refresh above.
        server.shutdown();
        EventItemActivity offline = openItem("1");
        awaitSnackbar(offline, offline.getString(R.string.sdk_error_but_cache));
        // The cache holds the refreshed title, not the one first loaded.
        assertTrue(texts(offline).contains("Concert (moved)"));
    }

    @Test
    public void withoutACacheRetryFetchesAgainWithTheStoredTickets() throws Exception {
        // Item 3 needs the ticket "member", and no ticket is stored yet, so this first fetch
        // fails.
        EventItemActivity a = openItem("3");
        awaitSnackbar(a, a.getString(R.string.sdk_error));
        // Nothing was cached for this item, so the error leaves the screen empty rather than
        // showing stale content.
        assertFalse(texts(a).contains("Rehearsal"));
        // The ticket is stored before the retry, and the refetch then includes it and gets the
        // item back.
        GlobalContext.createOrGetStorage(a, EventsStorage.class).addTicket("member");
        clickSnackbarAction(a);
        await(() -> texts(a).contains("Rehearsal"));
    }

    @Test
    public void starMarksTheFavouriteAndOffersTheReminderChoices() throws Exception {
        EventItemActivity a = openItem("1");
        EventsStorage storage = GlobalContext.createOrGetStorage(a, EventsStorage.class);
        star(a, R.string.events_mark_as_favorite);
        // Marking stores the item id as the only favourite.
        assertEquals(Set.of("1"), storage.getFavoriteItems());
        awaitSnackbar(a, a.getString(R.string.events_2_added_to_favs));
        clickSnackbarAction(a);
        // The snackbar action offers 15 reminder lengths, the shortest first.
        assertEquals(15, reminderChoices().getCount());
        assertEquals("5 minutes", reminderChoices().getItemAtPosition(0));
        shadowOf(reminderChoices()).performItemClick(0);
        awaitSnackbar(a, "Reminder set 5 minutes before the event.");
        // Choosing 5 minutes stores 300 seconds, 5 times 60, as the default for later favourites.
        assertEquals(Long.valueOf(300), storage.getDefaultReminder());

        // the refreshed item has the reminder, so unmarking offers to remove it
        pullToRefresh(fragment(a).recyclerView);
        // Waits until the refreshed response carries the reminder, since unmarking only offers to
        // remove a reminder that the item has.
        await(() -> fragment(a).serverResponse.eventItem.scheduledReminderInSeconds != null);
        star(a, R.string.events_remove_from_favorites);
        assertTrue(storage.getFavoriteItems().isEmpty());
        awaitSnackbar(a, a.getString(R.string.events_2_removed_from_favs));
        // The removed-from-favourites snackbar's action removes the reminder and confirms it with
        // its own snackbar.
        clickSnackbarAction(a);
        awaitSnackbar(a, a.getString(R.string.events_2_reminder_removed));
    }

    @Test
    public void aStoredDefaultIsSetAtOnceAndRefusalsAreShown() throws Exception {
        EventItemActivity a = openItem("1");
        EventsStorage storage = GlobalContext.createOrGetStorage(a, EventsStorage.class);
        // With a default already stored, marking sets the reminder at once: 3600 seconds shows as
        // 60 minutes, with no choice asked for.
        storage.setDefaultReminder(3600L);
        star(a, R.string.events_mark_as_favorite);
        awaitSnackbar(a, "Reminder set 60 minutes before the event.");
        clickSnackbarAction(a);
        // Once a reminder is set, the choice list starts with a "none" entry, which shifts the
        // lengths down by one; position 5 is 2 hours.
        assertEquals(a.getString(R.string.events_reminder_none), reminderChoices().getItemAtPosition(0));
        assertEquals("2 hours", reminderChoices().getItemAtPosition(5));
        shadowOf(reminderChoices()).performItemClick(0);
        awaitSnackbar(a, a.getString(R.string.events_2_reminder_removed));

        // no valid push token on the server's side
        data.getJSONObject("events").put("pushTokenValid", false);
        // The new default only counts on the next marking, so the item is unmarked and marked
        // again.
        storage.setDefaultReminder(600L);
        star(a, R.string.events_remove_from_favorites);
        star(a, R.string.events_mark_as_favorite);
        // The server refuses a reminder when it reports no valid push token, and the screen shows
        // that error rather than a confirmation.
        awaitSnackbar(a, a.getString(R.string.sdk_error_no_push_token));

        // over the item's limit: refused, and the retry goes again
        data.getJSONObject("events").put("pushTokenValid", true);
        // 7200 seconds is above the item's reminderLimitInSeconds of 3600, so the request is
        // refused.
        storage.setDefaultReminder(7200L);
        star(a, R.string.events_remove_from_favorites);
        star(a, R.string.events_mark_as_favorite);
        awaitSnackbar(a, a.getString(R.string.events_2_fail_set_reminder));
        // Raising the limit to match the request lets the retry action succeed: 7200 seconds shows
        // as 2 hours.
        item(0).put("reminderLimitInSeconds", 7200);
        clickSnackbarAction(a);
        awaitSnackbar(a, "Reminder set 2 hours before the event.");
    }
}

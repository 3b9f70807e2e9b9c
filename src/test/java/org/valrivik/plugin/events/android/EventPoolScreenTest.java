/*
 * Drives the events pool screen under Robolectric against a StandInServer built from DATA. It
 * covers how tabs follow the pool's categories, how cards open items or links, and how paging,
 * refresh, retry and the cache behave. It also covers text search, the tag filter tree and tickets
 * passed in a link. Each helper that opens the screen waits until the tab the pager shows has a
 * response and its card titles equal the expected list, so a test continues only once the screen
 * has settled. The tests edit data mid-test and expect later fetches to show the edit. The last
 * test runs StartApp with system properties instead of opening the screen directly.
 */
package org.valrivik.plugin.events.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.plugin.events.R;
import org.valrivik.standin.StandInServer;
import org.valrivik.standin.StartApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;
import static org.valrivik.platform.android.Screens.dialog;
import static org.valrivik.platform.android.Screens.pullToRefresh;
import static org.valrivik.platform.android.Screens.rowWith;
import static org.valrivik.platform.android.Screens.snackbar;
import static org.valrivik.platform.android.Screens.texts;
import static org.valrivik.platform.android.Screens.views;

/**
 * Every test runs on a 360 dp wide screen; the two-column assertion depends on that width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EventPoolScreenTest {

    /**
     * Opens pool p; tests append categId, tagIds[] and userTicket parameters, or a "2" that makes
     * the pool id unknown.
     */
    private static final String LINK = "valrivik://events.plugin.valrivik.org/pool?eventPoolId=p";

    /**
     * Pool p pages three children at a time, uses category b as its default tab, and has a tag
     * tree with the Genre branch holding Jazz and Rock, and Free as a top-level tag. Child 3 needs
     * the ticket "member", child x links out through overrideLink, and only Rock has a more-info
     * url.
     */
    private static final String DATA = "{'events': {'items': [{'id': '1', 'title': 'Concert'}], 'pools': [{'id': 'p',"
            + " 'title': 'Music', 'noResultText': 'Nothing', 'pageSize': 3, 'childrenConfig': {'thumbnailStyle': 'NONE', 'minWidth': 160},"
            + " 'categories': [{'id': 'a', 'value': 'Week'}, {'id': 'b', 'value': 'Later'}], 'defaultCategory': 'b',"
            + " 'tags': [{'id': 'g', 'value': 'Genre', 'children': [{'id': 'jazz', 'value': 'Jazz'},"
            + " {'id': 'rock', 'value': 'Rock', 'moreInfoUrl': 'https://example.org/rock'}]}, {'id': 'free', 'value': 'Free'}],"
            + " 'children': [{'id': '1', 'title': 'Concert', 'subtitle': 'Tonight', 'categories': ['a', 'b'], 'tags': ['jazz']},"
            + " {'id': '2', 'title': 'Gig', 'categories': ['b'], 'tags': ['rock', 'free']},"
            + " {'id': 'x', 'title': 'Tickets', 'overrideLink': 'https://example.org/t', 'categories': ['b']},"
            + " {'id': '3', 'title': 'Rehearsal', 'categories': ['b'], 'ticket': 'member'},"
            + " {'id': '4', 'title': 'Choir', 'categories': ['b']}]}]}}";

    /**
     * The live tree served to the screen; changing it changes what the next request returns.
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

    /** Opens the pool and waits until its current tab shows the given cards. */
    private static EventPoolActivity open(Intent intent, String... cards) throws InterruptedException {
        EventPoolActivity a = Robolectric.buildActivity(EventPoolActivity.class, intent).setup().get();
        // Comparing the whole list makes the wait also cover later pages, so a test does not start
        // on a half-loaded tab.
        await(() -> tab(a) != null && cards(a).equals(List.of(cards)));
        return a;
    }

    private static EventPoolActivity open(String link, String... cards) throws InterruptedException {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), cards);
    }

    /** The tab the pager shows. */
    private static EventPoolTabFragment tab(EventPoolActivity a) {
        Fragment pool = a.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : pool.getChildFragmentManager().getFragments()) {
            // The pager keeps neighbouring tabs alive, so the current one is picked by its
            // user-visible hint and only once it holds a response; null means none is ready yet.
            if (f instanceof EventPoolTabFragment && f.getUserVisibleHint() && ((EventPoolTabFragment) f).serverResponse != null) {
                return (EventPoolTabFragment) f;
            }
        }
        return null;
    }

    private static List<String> cards(EventPoolActivity a) {
        List<String> titles = new ArrayList<>();
        for (View v : views(tab(a).recyclerView)) {
            // Only views with the card title id count, so header, search and filter rows are left
            // out.
            if (v.getId() == R.id.events_2_child_title) {
                titles.add(((TextView) v).getText().toString());
            }
        }
        return titles;
    }

    /** The view of that id in the row of the current tab's list that shows this text. */
    private static View inRow(EventPoolActivity a, String text, int id) {
        View row = rowWith(tab(a).recyclerView, text);
        // An id of 0 asks for the row itself, for clicking a whole card.
        return id == 0 ? row : row.findViewById(id);
    }

    /** The rows of the filter dialog as "title/subtitle/toggle state", a bold title in stars. */
    private static List<String> filterRows() throws InterruptedException {
        ListView list = dialog().findViewById(R.id.events_2_filter_dialog_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            CharSequence title = ((TextView) row.findViewById(R.id.events_2_filter_title)).getText();
            // A title counts as bold only if it carries a StyleSpan; a plain String title has no
            // spans.
            boolean bold = title instanceof Spanned && ((Spanned) title).getSpans(0, title.length(), StyleSpan.class).length > 0;
            CompoundButton toggle = row.findViewById(R.id.events_2_filter_toggle);
            rows.add((bold ? "*" + title + "*" : title) + "/" + texts(row.findViewById(R.id.events_2_filter_subtitle))
                    + "/" + (toggle.isShown() ? toggle.isChecked() : "›"));
        }
        return rows;
    }

    private static void clickFilterRow(int position) throws InterruptedException {
        shadowOf((ListView) dialog().findViewById(R.id.events_2_filter_dialog_list)).performItemClick(position);
        // Runs the work the click posted, such as drilling in or starting the refetch, before the
        // caller looks at the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherAndLinkShowTheTabsOfThePoolAndTheCardsOpenTheirItemsOrLinks() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Limiting the query to the app's own package checks that the pool screen is one of its
        // launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(home.getPackageName());
        assertTrue(home.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(EventPoolActivity.class.getName())));

        // no pool id: the first pool, in the category the server chooses, on two columns
        EventPoolActivity a = open(new Intent(), "Concert", "Gig", "Tickets", "Choir");
        TabLayout tabs = a.findViewById(R.id.events_2_pool_tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        // With no category in the intent, the pool's defaultCategory b is selected, and its tab is
        // named "Later".
        assertEquals("Later", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertEquals("Music", ((Toolbar) a.findViewById(R.id.events_2_toolbar)).getTitle());
        // The data's minWidth is 160 and the screen is 360 dp wide, and the test expects two
        // columns.
        assertEquals(2, ((StaggeredGridLayoutManager) tab(a).recyclerView.getLayoutManager()).getSpanCount());

        inRow(a, "Concert", 0).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        // A plain card opens the item screen with the card's id.
        assertEquals(EventItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("ARG_ITEM_ID_KEY"));
        inRow(a, "Tickets", 0).performClick();
        // A card with an overrideLink opens that url instead of an item.
        assertEquals("https://example.org/t", shadowOf(a).getNextStartedActivity().getDataString());

        // the link's category comes first
        ((GlobalContext) home.getApplication()).openUrl(home, LINK + "&categId=a");
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(EventPoolActivity.class.getName(), home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Category a only holds Concert, so this also checks that the link's tab is the one
        // loaded.
        EventPoolActivity week = open(link, "Concert");
        TabLayout weekTabs = week.findViewById(R.id.events_2_pool_tabs);
        assertEquals("Week", weekTabs.getTabAt(weekTabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void pagesAppendAndRefreshFetchesAnewWithRetryOrCacheOnErrors() throws Exception {
        // pages of 3: the second is appended as the load-more row shows, the third is empty
        EventPoolActivity a = open(LINK, "Concert", "Gig", "Tickets", "Choir");
        // Four cards need two requests: 3 plus 1. The wait ends once the load-more row is gone, so
        // no page fetch is still pending when the data is edited below.
        await(() -> !texts(tab(a).recyclerView).contains(a.getString(R.string.events_2_loading_more)));

        // Renames the first child in the live data, so only a fresh fetch can show "Opera".
        data.getJSONObject("events").getJSONArray("pools").getJSONObject(0).getJSONArray("children").getJSONObject(0).put("title", "Opera");
        pullToRefresh(tab(a).recyclerView);
        await(() -> cards(a).get(0).equals("Opera"));

        EventPoolActivity unknown = Robolectric.buildActivity(EventPoolActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "2"))).setup().get();
        // Pool id "p2" is not in the data yet, so the first fetch fails with the plain error.
        await(() -> unknown.getString(R.string.sdk_error).equals(snackbar(unknown)));
        // Renaming the pool to p2 makes the retry find it.
        data.getJSONObject("events").getJSONArray("pools").getJSONObject(0).put("id", "p2");
        clickSnackbarAction(unknown);
        await(() -> tab(unknown) != null && cards(unknown).contains("Opera"));

        // The screen below asks for pool p again, which the server no longer has and which cannot
        // be reached anyway, so the list comes from the cache.
        server.shutdown();
        EventPoolActivity offline = Robolectric.buildActivity(EventPoolActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))).setup().get();
        await(() -> offline.getString(R.string.sdk_error_but_cache).equals(snackbar(offline)));
        // The cached list is the refreshed one, "Opera" first, across all of its pages.
        assertEquals(List.of("Opera", "Gig", "Tickets", "Choir"), cards(offline));
    }

    @Test
    public void searchNarrowsTheLoadedEventsByTheirText() throws Exception {
        EventPoolActivity a = open(LINK, "Concert", "Gig", "Tickets", "Choir");
        // The search row is found by its hint text, and the tests then reach into it by view id.
        EditText text = (EditText) inRow(a, a.getString(R.string.events_2_search), R.id.events_2_search_text);
        // The clear button stays hidden until a search is active.
        assertFalse(inRow(a, a.getString(R.string.events_2_search), R.id.events_2_search_clear).isShown());
        text.setText("TONIGHT");
        inRow(a, a.getString(R.string.events_2_search), R.id.events_2_search_button).performClick();
        // "TONIGHT" matches Concert's subtitle "Tonight" despite the different case, and no other
        // card.
        await(() -> cards(a).equals(List.of("Concert")));

        View clear = inRow(a, a.getString(R.string.events_2_search), R.id.events_2_search_clear);
        assertTrue(clear.isShown());
        clear.performClick();
        // Clearing brings back all four loaded cards.
        await(() -> cards(a).size() == 4);

        text = (EditText) inRow(a, a.getString(R.string.events_2_search), R.id.events_2_search_text);
        text.setText("nobody");
        // The keyboard's search action starts a search just as the button does.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the pool's noResultText is shown instead of cards.
        await(() -> cards(a).isEmpty() && texts(tab(a).recyclerView).contains("Nothing"));
    }

    @Test
    public void theFilterTreeDrillsInAndBackAndItsTogglesRefetchWithTheSelectedTags() throws Exception {
        // the link's tag starts selected
        EventPoolActivity a = open(LINK + "&categId=b&tagIds%5B%5D=free", "Gig");
        assertTrue(texts(tab(a).recyclerView).contains("1 " + a.getString(R.string.events_2_active_filters)));
        inRow(a, a.getString(R.string.events_2_filter), R.id.events_2_filters_button).performClick();
        assertEquals(List.of("Genre/[]/›", "Free/[]/true"), filterRows());
        // The back button is hidden at the root of the tree.
        assertFalse(dialog().findViewById(R.id.events_2_filter_dialog_back).isShown());

        clickFilterRow(0);
        assertEquals(List.of("Jazz/[]/false", "Rock/[]/false"), filterRows());
        ListView list = dialog().findViewById(R.id.events_2_filter_dialog_list);
        // Only tags with a moreInfoUrl show an info button; Jazz has none and Rock has one.
        assertFalse(list.getChildAt(0).findViewById(R.id.events_2_filter_info_button).isShown());
        list.getChildAt(1).findViewById(R.id.events_2_filter_info_button).performClick();
        assertEquals("https://example.org/rock", shadowOf(a).getNextStartedActivity().getDataString());

        clickFilterRow(0);
        // Selected tags match any of them: Concert has jazz and Gig has free, so both show.
        await(() -> cards(a).equals(List.of("Concert", "Gig")));
        clickFilterRow(1);
        // Each selected tag also shows as an active-filter row in the list; Rock adds none of its
        // own cards because Gig already shows.
        await(() -> cards(a).equals(List.of("Concert", "Gig")) && texts(tab(a).recyclerView).contains("Rock"));
        assertEquals(List.of("Jazz/[]/true", "Rock/[]/true"), filterRows());
        dialog().findViewById(R.id.events_2_filter_dialog_back).performClick();
        // Back at the root, a branch with selected children turns bold, and two selections show as
        // a count.
        assertEquals(List.of("*Genre*/[2 " + a.getString(R.string.events_2_active_filters) + "]/›", "Free/[]/true"), filterRows());
        clickFilterRow(1);
        clickFilterRow(0);
        // In order: Free off at the root, then into Genre, then Rock off, which leaves only Jazz.
        clickFilterRow(1);
        dialog().findViewById(R.id.events_2_filter_dialog_back).performClick();
        // A branch with a single selection shows that tag's name instead of a count.
        assertEquals(List.of("*Genre*/[Jazz]/›", "Free/[]/false"), filterRows());
        await(() -> cards(a).equals(List.of("Concert")));

        // an active filter's row removes it
        dialog().dismiss();
        // The active-filter row for Jazz has its own remove button, which drops the last tag and
        // shows every card again.
        inRow(a, "Jazz", R.id.events_2_active_filter_remove).performClick();
        await(() -> cards(a).equals(List.of("Concert", "Gig", "Tickets", "Choir")));
    }

    @Test
    public void aTicketOfTheLinkIsKeptAndSentLaterWithTheFavourites() throws Exception {
        EventPoolActivity a = open(LINK + "&userTicket=member", "Concert", "Gig", "Tickets", "Rehearsal", "Choir");
        EventsStorage storage = GlobalContext.createOrGetStorage(a, EventsStorage.class);
        // The ticket from the link is stored, and with it Rehearsal, which needs "member", joins
        // the cards.
        assertEquals(Set.of("member"), storage.getTickets());
        // Marked straight in storage, so the screen opened next has to read favourites from there.
        storage.addRemoveFavoriteItem("2", true);
        // The second link has no ticket, yet Rehearsal still loads because the stored ticket is
        // used. The favourite Gig shows with a star prefix.
        open(LINK, "Concert", "\u2605 Gig", "Tickets", "Rehearsal", "Choir");
    }

    @Test
    public void theStartCommandOpensAPoolLink() throws Exception {
        File png = File.createTempFile("pool", ".png");
        png.deleteOnExit();
        // StartApp reads the link to open and the file to write from these properties.
        System.setProperty("open", "valrivik://events.plugin.valrivik.org/pool?eventPoolId=pool-music");
        System.setProperty("png", png.getPath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures what StartApp prints so it can be checked below; autoflush makes every println
        // reach the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            new StartApp().start();
        } finally {
            // Restores the stream and clears the properties even if StartApp throws, so later
            // tests run without them.
            System.setOut(out);
            System.clearProperty("open");
            System.clearProperty("png");
        }
        // The printed output serves as the failure message, so a failing run shows what was
        // printed.
        assertTrue(printed.toString(), printed.toString().contains("== " + EventPoolActivity.class.getName()));
        // This text is not in DATA, so it comes from the data StartApp itself serves for
        // pool-music.
        assertTrue(printed.toString().contains("Spring concert"));
        // A non-empty file shows that an image was written to the path given.
        assertTrue(png.length() > 0);
    }
}

/*
 * Robolectric tests of IsaMainActivity on a 360x640 dp xhdpi screen, against a StandInServer that
 * each test starts with startServer, choosing whether the user is signed in and whether a push
 * token exists. open() launches the activity through a link or the launcher intent, first checking
 * that the intent resolves to IsaMainActivity. Tests then wait for texts on screen and check the
 * chosen tab, the schedule week, the order of grades, error snackbars, cached data and the
 * settings switch. Screens destroyed earlier in a test leave saved state, such as the last tab and
 * cached data, that later openings read. The last test runs StartApp with system properties and
 * captures its standard output.
 */
package org.valrivik.plugin.isacademia.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.valrivik.platform.android.core.GenericActivity;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.plugin.isacademia.R;
import org.valrivik.standin.StandInServer;
import org.valrivik.standin.StartApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.valrivik.platform.android.Screens.allTexts;
import static org.valrivik.platform.android.Screens.await;
import static org.valrivik.platform.android.Screens.clickSnackbarAction;
import static org.valrivik.platform.android.Screens.snackbar;
import static org.valrivik.platform.android.Screens.texts;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IsaTest {

    /**
     * Base link; tests append "grades" or "schedule" to choose a tab.
     */
    private static final String LINK = "valrivik://isacademia.plugin.valrivik.org/";
    /**
     * Monday of the current week, fixed once when the class loads; e.g. on a Thursday it is three
     * days back, and the week header and the exam date (MONDAY + 9 days) derive from it.
     */
    private static final LocalDate MONDAY = LocalDate.now().with(DayOfWeek.MONDAY);

    /**
     * Stays null in the test that starts no server, hence the check in stopServer.
     */
    private StandInServer server;

    /** Weekly "Algebra" on Tuesdays, one "Exam" next Wednesday, two semesters. */
    private void startServer(boolean signedIn, boolean pushToken) throws Exception {
        // signedIn and pushToken are spliced in as JSON booleans; weekday 2 is Tuesday, and
        // notifyOnGradeChange false makes the settings switch start off.
        server = new StandInServer(new JSONObject("{'isacademia': {'signedIn': " + signedIn
                + ", 'pushToken': " + pushToken + ", 'settings': {'notifyOnGradeChange': false}, 'periods': ["
                + "{'name': 'Algebra', 'type': 'LECTURE', 'weekday': 2, 'start': '08:15', 'end': '10:00',"
                + " 'rooms': ['CE 1', 'CE 2'], 'lecturers': [{'id': 'a', 'firstName': 'Ada', 'lastName': 'Lo'}]},"
                + "{'name': 'Exam', 'type': 'EXAM', 'date': '" + MONDAY.plusDays(9) + "', 'start': '14:00', 'end': '17:00',"
                + " 'rooms': ['PO'], 'lecturers': []}],"
                + " 'semesters': [{'name': 'Spring', 'grades': {'Physics': '4.5', 'Biology': '6'}},"
                + " {'name': 'Autumn', 'grades': {'Chemistry': '5'}}]}}")).start();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * findViewsWithText collects views whose text contains the given text, ignoring case; the
     * first one found is returned, and get(0) throws if none matches.
     */
    static View withText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Opens the link as the app does (its intent filters pick the activity) or, with null, the launcher. */
    static ActivityController<IsaMainActivity> open(String link) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher intent is limited to the app's own package.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(home.getPackageName());
        if (link != null) {
            ((GlobalContext) home.getApplication()).openUrl(home, link);
            intent = shadowOf(home).getNextStartedActivity();
            // The link's intent filters must lead to IsaMainActivity.
            assertEquals(IsaMainActivity.class.getName(), home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        } else {
            // Without a link, IsaMainActivity must be among the launcher activities; the intent is
            // then aimed at it explicitly.
            assertTrue(home.getPackageManager().queryIntentActivities(intent, 0).stream()
                    .anyMatch(r -> r.activityInfo.name.equals(IsaMainActivity.class.getName())));
            intent.setClassName(home, IsaMainActivity.class.getName());
        }
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(IsaMainActivity.class, intent).setup();
    }

    /**
     * Current pager page: 0 is the schedule, 1 the grades, as the tests below check.
     */
    static int tab(Activity a) {
        return ((ViewPager) a.findViewById(R.id.isa_2_main_pager)).getCurrentItem();
    }

    /**
     * Formats the local midnight of date with pattern in the default locale, the way the screen
     * prints dates.
     */
    static String day(LocalDate date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    @Test
    public void linkChoosesTheTabOtherwiseTheLastOneUsed() throws Exception {
        startServer(true, true);
        // The grades link opens tab 1.
        ActivityController<IsaMainActivity> grades = open(LINK + "grades");
        assertEquals(1, tab(grades.get()));
        // Destroying it first means only saved state can carry the tab to the next screen.
        grades.pause().stop().destroy();
        // Opened from the launcher with no tab in the link, the screen returns to the last tab
        // used, 1.
        ActivityController<IsaMainActivity> launcher = open(null);
        assertEquals(1, tab(launcher.get()));
        launcher.pause().stop().destroy();
        // A schedule link overrides the saved tab.
        assertEquals(0, tab(open(LINK + "schedule").get()));
    }

    @Test
    public void scheduleShowsTheWeekAndMovesToTheNext() throws Exception {
        startServer(true, true);
        IsaMainActivity a = open(LINK + "schedule").get();
        await(() -> texts(a).contains("Algebra"));
        List<String> shown = texts(a);
        // The header names the week's Monday, the Tuesday heading is MONDAY + 1, and the period
        // line joins type, start and end.
        assertTrue(shown.contains("Week of " + day(MONDAY, "d MMMM yyyy")));
        assertTrue(shown.contains(day(MONDAY.plusDays(1), "EEEE d MMMM")));
        assertTrue(shown.contains("Lecture · 08:15 – 10:00"));
        // Rooms are joined with ", "; the lecturer shows as first and last name.
        assertTrue(shown.contains("CE 1, CE 2"));
        assertTrue(shown.contains("Ada Lo"));
        // The exam falls in the following week, so it is not shown yet.
        assertFalse(shown.contains("Exam"));

        // "Next" moves the schedule one week on; the exam then shows under MONDAY + 9.
        withText(a, "Next").performClick();
        await(() -> texts(a).contains("Exam"));
        shown = texts(a);
        assertTrue(shown.contains("Week of " + day(MONDAY.plusWeeks(1), "d MMMM yyyy")));
        assertTrue(shown.contains(day(MONDAY.plusDays(9), "EEEE d MMMM")));
        assertTrue(shown.contains("Exam · 14:00 – 17:00"));
    }

    @Test
    public void gradesShowEachSemesterWithItsGradesByCourse() throws Exception {
        startServer(true, true);
        IsaMainActivity a = open(LINK + "grades").get();
        await(() -> texts(a).contains("Spring"));
        // every text view in order, empty ones too: nothing else shows between the grades
        List<String> shown = allTexts(a);
        // Eight texts from "Spring" on: each semester name, then course and grade pairs, with
        // Biology before Physics.
        int spring = shown.indexOf("Spring");
        assertEquals(List.of("Spring", "Biology", "6", "Physics", "4.5", "Autumn", "Chemistry", "5"),
                shown.subList(spring, spring + 8));
    }

    @Test
    public void notSignedInGivesTheLoginSnackbar() throws Exception {
        // Signed out, with a push token.
        startServer(false, true);
        IsaMainActivity a = open(LINK + "grades").get();
        await(() -> snackbar(a) != null);
        assertEquals(a.getString(R.string.sdk_error_not_authenticated), snackbar(a));
        // The snackbar's action starts the authentication plugin's status link.
        clickSnackbarAction(a);
        assertEquals("valrivik://authentication.plugin.app.example/status", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void serverDownGivesTheCacheWithItsSnackbarOrTheRetrySnackbar() throws Exception {
        startServer(true, true);
        // Shut down before any opening, so nothing is cached: the generic error, a retry button
        // and no grades.
        server.shutdown();
        IsaMainActivity a = open(LINK + "grades").get();
        await(() -> snackbar(a) != null);
        assertEquals(a.getString(R.string.sdk_error), snackbar(a));
        assertTrue(texts(a).contains(a.getString(R.string.sdk_retry)));
        assertFalse(texts(a).contains("Spring"));

        startServer(true, true);
        // Both tabs are waited for, so grades and schedule are both saved before this screen is
        // destroyed.
        ActivityController<IsaMainActivity> first = open(LINK + "grades");
        await(() -> texts(first.get()).contains("Spring") && texts(first.get()).contains("Algebra"));
        first.pause().stop().destroy();
        server.shutdown();
        // With the server down again, the reopened screen shows the refresh error above the saved
        // grades.
        IsaMainActivity b = open(LINK + "grades").get();
        await(() -> snackbar(b) != null);
        assertEquals(b.getString(R.string.sdk_error_refreshing_cache), snackbar(b));
        assertTrue(texts(b).contains("Spring"));
    }

    /** Opens the settings from the ISA screen's menu. */
    static GenericActivity openSettings() throws Exception {
        IsaMainActivity a = open(LINK + "grades").get();
        // The settings menu item is found by its text and clicked.
        withText(a, a.getString(R.string.isacademia_settings)).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The default true makes a missing extra fail too, so the extra must be present and false.
        assertFalse(intent.getBooleanExtra("IS_HEADLESS_KEY", true));
        GenericActivity s = Robolectric.buildActivity(GenericActivity.class, intent).setup().get();
        // Waits until the settings row with its switch is shown.
        await(() -> s.findViewById(R.id.sdk_2_settings_switch) != null);
        assertTrue(texts(s).contains(s.getString(R.string.isacademia_settings)));
        assertTrue(texts(s).contains(s.getString(R.string.isa_2_settings_pushnotif_title)));
        return s;
    }

    /** Flips the switch and waits for the server's answer to be shown. */
    static CompoundButton flip(GenericActivity s) throws Exception {
        // The switch sits in a row whose parent is the RecyclerView, which gives the adapter.
        CompoundButton toggle = s.findViewById(R.id.sdk_2_settings_switch);
        RecyclerAdapter<?> adapter = (RecyclerAdapter<?>) ((RecyclerView) toggle.getParent().getParent()).getAdapter();
        // The item list is kept by reference, so the wait below ends once the adapter holds a
        // different list object.
        Object shown = adapter.getItems();
        ((View) toggle.getParent()).performClick();
        await(() -> adapter.getItems() != shown);
        // Looked up again so the returned switch is the one bound to the new items.
        return s.findViewById(R.id.sdk_2_settings_switch);
    }

    @Test
    public void settingsSendTheSwitchAndShowTheServersAnswer() throws Exception {
        startServer(true, true);
        GenericActivity s = openSettings();
        // notifyOnGradeChange is false on the server, so the switch starts off.
        assertFalse(((CompoundButton) s.findViewById(R.id.sdk_2_settings_switch)).isChecked());
        assertTrue(flip(s).isChecked());
        // the server kept it: the screen opened again shows it on
        assertTrue(((CompoundButton) openSettings().findViewById(R.id.sdk_2_settings_switch)).isChecked());

        stopServer();
        // A new server without a push token, so turning the switch on is refused.
        startServer(true, false);
        GenericActivity refused = openSettings();
        // refused and read again: off
        assertFalse(flip(refused).isChecked());
        assertEquals(refused.getString(R.string.sdk_error_no_push_token), snackbar(refused));
    }

    @Test
    public void startCommandOpensTheIsaScreen() throws Exception {
        // StartApp gets the link to open and the picture's output path through these system
        // properties.
        File png = File.createTempFile("isa", ".png");
        System.setProperty("open", LINK + "schedule");
        System.setProperty("png", png.getPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Standard output goes to a buffer, with auto-flush, so the test can read what StartApp
        // prints.
        System.setOut(new PrintStream(out, true));
        try {
            new StartApp().start();
        } finally {
            // Restored in finally so later tests print normally and find no leftover properties.
            System.setOut(stdout);
            System.clearProperty("open");
            System.clearProperty("png");
        }
        // The printed output names the activity shown after "== ".
        assertTrue(out.toString().contains("== " + IsaMainActivity.class.getName()));
        // "Analysis I" is not in startServer's data, which this test never starts, so the screen
        // is filled with data from elsewhere.
        assertTrue(out.toString().contains("Analysis I"));
        // A non-empty file means a picture was written.
        assertTrue(png.length() > 0);
    }
}

/*
 * Robolectric tests that drive MainActivity through its spinner, with the match lists refilled by
 * matches timed against the real clock. They check each list's row texts, the screen a tap starts,
 * that intent's extras and what the detail shows. show picks a list, row asks the adapter for a
 * row, tap clicks it and takes the started intent, and opens starts that screen through
 * Start.open. The default time zone is pinned per test and restored afterwards.
 */
package com.cyronor.playing11;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.cyronor.playing11.activity.news_detail;
import com.cyronor.playing11.activity.vote_detail;
import com.cyronor.playing11.model.News_model;
import com.cyronor.playing11.model.preview_items_data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The six lists as the app joins them: MainActivity puts each adapter on its ListView, a row shows
 * its item, and a tap opens the item's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Minutes in a day (1440), since match() takes its offset in minutes.
     */
    private static final int DAY = 24 * 60;

    private TimeZone zone;

    /**
     * The adapters read the real clock. A zone whose local time is now 12:xx keeps every match of
     * these tests within today, and is the hour at which a 1-12 hour pattern is 12 hours off.
     */
    @Before
    public void noon() {
        zone = TimeZone.getDefault();
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is 12 minus the current UTC hour. For example, 03:40 UTC gives GMT+09:00 and
        // a local time of 12:40, and 23:10 UTC gives GMT-11:00. The offset stays within -11 to
        // +12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 12 - utc)));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    /** A match that starts the given minutes from now. */
    private static preview_items_data match(String id, int minutes) {
        // The L suffix makes the product a long before it is added to the clock.
        Date at = new Date(System.currentTimeMillis() + minutes * 60000L);
        // Every field derives from the id; for example, id 2 gives T2, U2, Team 2, Other 2,
        // 2a.png, 2b.png and views 200. Date and time are one instant formatted in the default
        // zone, so match() must run after noon().
        return new preview_items_data(id, "T" + id, "U" + id, "Team " + id, "Other " + id, id + "a.png",
                id + "b.png", new SimpleDateFormat("yyyy-MM-dd").format(at),
                new SimpleDateFormat("HH:mm:ss").format(at), id + "00");
    }

    /** Starts the app with these matches in place of the data file's and chooses a list. */
    private static MainActivity show(int list, preview_items_data... matches) {
        // create() runs onCreate, which loads the shipped file. The lists are replaced before the
        // rest of the lifecycle lets the spinner report its selection.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        // Both lists get the same matches, so row k is the same match in any list, and opens can
        // read main.cricket even for the football lists.
        main.cricket.clear();
        main.cricket.addAll(Arrays.asList(matches));
        main.football.clear();
        main.football.addAll(Arrays.asList(matches));
        ((Spinner) main.findViewById(R.id.lists)).setSelection(list);
        controller.start().resume().visible();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Row k of the list on screen, as the ListView asks its adapter for it. */
    private static View row(Activity main, int k) {
        ListView list = main.findViewById(R.id.list);
        // A null convertView asks for a fresh row on each call, so any position can be read, not
        // just the rows laid out on screen.
        return list.getAdapter().getView(k, null, list);
    }

    /** Taps row k and returns the intent of the screen that it opens. */
    private static Intent tap(MainActivity main, int k) {
        row(main, k).findViewById(R.id.re1).performClick();
        // Robolectric returns and removes the next started intent, or null if the tap started
        // nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps row k: the screen that opens must be the given one and show that match. */
    private static Activity opens(MainActivity main, int k, Class<?> screen, boolean dated) throws Exception {
        Intent intent = tap(main, k);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        preview_items_data m = main.cricket.get(k);
        // Joined so that one assertion checks both logo names; for match 2 that is 2a.png2b.png.
        assertEquals(m.getIcon1() + m.getIcon2(), intent.getStringExtra("i1") + intent.getStringExtra("i2"));
        Activity detail = Start.open(intent);
        // Detail texts come in layout order. A screen given no date extra shows an empty date, so
        // dated chooses "".
        assertEquals(Arrays.asList(m.getId(), m.getT1_name(), m.getFul_name1(), m.getT2_name(), m.getFul_name2(),
                dated ? m.getDatee() : ""), Start.texts(detail.findViewById(android.R.id.content)));
        return detail;
    }

    /**
     * This test uses the shipped data. setup runs the full lifecycle, so row 0 of the first list
     * appears without any selection call.
     */
    @Test
    public void theLauncherShowsTheShippedLists() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Spinner lists = main.findViewById(R.id.lists);
        assertEquals(6, lists.getCount());
        assertEquals(Arrays.asList("101", "IND", "AUS"), Start.texts(row(main, 0)).subList(0, 3));
        lists.setSelection(5);
        shadowOf(getMainLooper()).idle();
        assertEquals("Squad named for the home series", Start.texts(row(main, 0)).get(0));
    }

    @Test
    public void cricketPreviewsOpenThroughTheAdThenDirectly() throws Exception {
        // Both matches start three days from now. Tapping row 1 and then row 0 must each start the
        // detail screen.
        MainActivity main = show(0, match("1", 3 * DAY), match("2", 3 * DAY));
        assertEquals(Arrays.asList("2", "T2", "U2", "3 Days Remaining", "200"), Start.texts(row(main, 1)));
        opens(main, 1, cricket_preview_detail.class, true);
        opens(main, 0, cricket_preview_detail.class, true);
    }

    @Test
    public void footballPreviewsOpenTheirDetail() throws Exception {
        // Match 2 started an hour ago; football rows pass no date, so dated is false.
        MainActivity main = show(1, match("1", 90), match("2", -60));
        assertEquals(Arrays.asList("2", "T2", "U2", "Started!", "200"), Start.texts(row(main, 1)));
        opens(main, 1, football_preview_detail.class, false);
    }

    @Test
    public void safeMatchesOpenThroughTheAdThenDirectly() throws Exception {
        // Safe rows carry four texts, with no views count.
        MainActivity main = show(2, match("1", -DAY), match("2", -DAY));
        assertEquals(Arrays.asList("2", "T2", "U2", "Finished!"), Start.texts(row(main, 1)));
        opens(main, 1, safe_detail.class, true);
        opens(main, 0, safe_detail.class, true);
    }

    @Test
    public void safeFootballOpensItsDetail() throws Exception {
        MainActivity main = show(3, match("1", 90), match("2", -60));
        assertEquals(Arrays.asList("2", "T2", "U2", "Started!"), Start.texts(row(main, 1)));
        opens(main, 1, safe_football_detail.class, false);
    }

    @Test
    public void voteShowsTheStoredDateAndOpensItsDetail() throws Exception {
        // Match 2 is five days ahead, yet its row shows the stored date string itself.
        MainActivity main = show(4, match("1", 90), match("2", 5 * DAY));
        preview_items_data m = main.cricket.get(1);
        assertEquals(Arrays.asList("2", "T2", "U2", m.getDatee()), Start.texts(row(main, 1)));
        opens(main, 1, vote_detail.class, false);
    }

    @Test
    public void newsOpensThroughTheAdThenDirectly() throws Exception {
        // No matches are passed, so the news comes from the shipped file.
        MainActivity main = show(5);
        for (int k : new int[] {1, 0}) {
            News_model n = main.news.get(k);
            List<String> shown = Arrays.asList(n.getTittle(), n.getDes(), n.getTime());
            assertEquals(shown, Start.texts(row(main, k)));
            Intent intent = tap(main, k);
            assertEquals(news_detail.class.getName(), intent.getComponent().getClassName());
            assertEquals(n.getId(), intent.getStringExtra("id"));
            assertEquals(shown, Start.texts(Start.open(intent).findViewById(android.R.id.content)));
        }
    }

    @Test
    public void statusShowsDaysFinishedCountdownAndStarted() {
        preview_items_data now = match("5", 0);
        // Match 0 is 3 days ahead, 1 is a day past, 2 is 90 minutes ahead, 3 is an hour past and 4
        // is 23 hours ahead. Match 5 has a date but no time, and match 6 has a time but no date.
        preview_items_data[] matches = {match("1", 3 * DAY), match("2", -DAY), match("3", 90), match("4", -60),
                match("5", DAY - 60), new preview_items_data("6", "", "", "", "", "", "", now.getDatee(), "", ""),
                new preview_items_data("7", "", "", "", "", "", "", "", now.getTime(), "")};
        for (int list : new int[] {0, 1, 2, 3}) {
            MainActivity main = show(list, matches);
            if (list == 0 || list == 2) {
                assertEquals("3 Days Remaining", status(main, 0));
                assertEquals("Finished!", status(main, 1));
            } else {
                // Both minute values are allowed because seconds pass between building the match
                // and rendering the row.
                assertTrue("list " + list + ": " + status(main, 4), status(main, 4).matches("(22h:59|23h:0)m"));
            }
            assertTrue("list " + list + ": " + status(main, 2), status(main, 2).matches("01h:(29|30)m"));
            assertEquals("Started!", status(main, 3));
            assertEquals("", status(main, 5) + status(main, 6));
        }
    }

    private static String status(MainActivity main, int k) {
        // The status is the fourth text of a row, after the id and the two short names.
        return Start.texts(row(main, k)).get(3);
    }

    @Test
    public void aTapOpensTheDetailWhenTheAdFailsToShow() {
        int[] lists = {0, 2, 5};
        Class<?>[] screens = {cricket_preview_detail.class, safe_detail.class, news_detail.class};
        for (int k = 0; k < lists.length; k++) {
            MainActivity main = show(lists[k], match("1", DAY));
            // finish() marks the activity as finishing, and InterstitialAd.show reports a failed
            // show for such an activity. The tap must still start the detail screen.
            main.finish();
            assertEquals(screens[k].getName(), tap(main, 0).getComponent().getClassName());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logosShowTheServedImages() throws Exception {
        preview_items_data india = new preview_items_data("1", "IND", "AUS", "India", "Australia", "ind.png",
                "aus.png", "2027-01-01", "10:00:00", "1");
        MainActivity main = show(2, india);
        Activity detail = opens(main, 0, safe_detail.class, true);
        // Gives Picasso time to deliver both logos before their pixels are read.
        Start.settle();
        // The row logo and the detail logo are loaded on separate paths, and each must show its
        // file's expected colour.
        assertEquals(0x1565C0, colour(row(main, 0).findViewById(R.id.log1)));
        assertEquals(0xF9A825, colour(detail.findViewById(R.id.log2)));
    }

    /** The colour of a logo that Picasso has loaded: the placeholders are one colour each. */
    private static int colour(ImageView logo) {
        // The mask drops alpha so only RGB is compared. This fails if the view holds no loaded
        // bitmap.
        return ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF;
    }
}

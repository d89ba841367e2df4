/*
 * Each test resolves a stats link from a home activity, checks which activity class was started,
 * builds that activity with the started intent and waits for its loaded content. The push link
 * goes through a second NBAHomeActivity, whose setup starts the box score itself, so the box
 * score's intent is read from the second home's shadow. The player cards test instead builds the
 * home with another tab bar path through homeWithTabs, which AppTestBase's restoreHomeTabs resets
 * after the test.
 */
package com.belravel.nba.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.belravel.nba.mobile.calendar.LeagueCalendarActivity;
import com.belravel.nba.mobile.calendar.RedesignCalendarActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** Stats route variants with a branch of their own: a game push link, the college box score, the schedule's title bar logo, the league calendar and the player cards tab. */
public class StatsRouteVariantsTest extends AppTestBase {

    @After
    public void restoreHome() {
        // LAUNCH_BOX_ID is static and outlives a test. Nulling it after each test keeps a value
        // set while one test ran from reaching the next test's home.
        HomeActivity.LAUNCH_BOX_ID = null;
    }

    @Test
    public void pushGameLinkOpensTheHomeThenTheBoxScore() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // With push=true the resolver starts NBAHomeActivity rather than the box score, as the
        // assertion below checks.
        YCUrlResolver.get().resolveUrl("yc://feature/GT_BOX?push=true&id=0022400101", home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NBAHomeActivity.class.getName(), started.getComponent().getClassName());
        // The second home is built with the pushed intent, and the box score start is read right
        // after setup with no looper idling in between, so setup alone must have started it.
        NBAHomeActivity pushed = Robolectric.buildActivity(NBAHomeActivity.class, started).setup().get();
        Intent boxScore = shadowOf(pushed).getNextStartedActivity();
        assertEquals(BoxScoreActivity.class.getName(), boxScore.getComponent().getClassName());
        View root = Robolectric.buildActivity(BoxScoreActivity.class, boxScore).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(List.of("112", "104")));
        // waitFor gives up silently after its 400 polls, so this assertion is what fails when the
        // scores never load.
        assertTrue("texts shown: " + texts(root), texts(root).containsAll(List.of("112", "104")));
    }

    @Test
    public void ncaaGameLinkShowsTheCollegeBoxScore() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // The same game id with isNCAABasketball=true selects the college box score activity
        // instead of BoxScoreActivity.
        YCUrlResolver.get().resolveUrl("yc://feature/GT_BOX?isNCAABasketball=true&id=0022400101", home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NCAABoxScoreActivity.class.getName(), started.getComponent().getClassName());
        View root = Robolectric.buildActivity(NCAABoxScoreActivity.class, started).setup().get().findViewById(R.id.root);
        // texts returns nothing for a view that is not VISIBLE, so the test waits for the root to
        // become visible before reading the team names and scores.
        waitFor(() -> root.getVisibility() == View.VISIBLE);
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.containsAll(List.of("Chicago Bulls", "Cleveland Cavaliers", "112", "104")));
    }

    @Test
    public void scheduleLinkShowsItsLogoInTheTitleBar() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        String logo = server.getUrl() + "/Media/Images/story-1002-market.png";
        // Uri.encode keeps the logo URL's own ':' and '/' characters from splitting the link's
        // query. The logo comes from the content server, so the image loader can fetch it.
        YCUrlResolver.get().resolveUrl("yc://feature/SCHED?titlebarImageUrl=" + Uri.encode(logo), home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RedesignCalendarActivity.class.getName(), started.getComponent().getClassName());
        RedesignCalendarActivity schedule = Robolectric.buildActivity(RedesignCalendarActivity.class, started).setup().get();
        ImageView image = schedule.getWindow().getDecorView().findViewById(R.id.redesign_calendar_logo);
        // isShown is true only if the logo view and every ancestor up to the window are visible.
        assertTrue(image.isShown());
        // the image loader hands its results to the screen in batches, after a short delay
        for (int i = 0; i < 40 && image.getDrawable() == null; i++) {
            // Each pass sleeps 50 ms of real time for the loader's thread and advances the main
            // looper's clock 250 ms. Forty passes give about 10 s of looper time before the
            // drawable is checked.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull("the stand-in's logo is drawn", image.getDrawable());
    }

    @Test
    public void leagueCalendarLinkShowsTheLeagueGamesOfTheDay() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        YCUrlResolver.get().resolveUrl("yc://feature/SCHED?isLeagueCalendar=true", home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LeagueCalendarActivity.class.getName(), started.getComponent().getClassName());
        View root = Robolectric.buildActivity(LeagueCalendarActivity.class, started).setup().get().findViewById(R.id.detail_flinger);
        // The test waits for one team name from the loaded day, then asserts the other teams and
        // scores of that load.
        waitFor(() -> texts(root).contains("KNICKS"));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.containsAll(List.of("CAVALIERS", "BULLS", "112", "104", "CELTICS", "118")));
    }

    @Test
    public void playerCardsTabListsTheRosterWithItsSortTabs() throws Exception {
        // homeWithTabs sets WAISTBAND_PATH before building the home, so the home's tab bar is read
        // from the player cards path.
        View root = homeWithTabs("/Card/PlayerCards").findViewById(R.id.view_pager);
        waitFor(() -> texts(root).contains("Coby White"));
        List<String> texts = texts(root);
        // The sort tab titles and the section name are checked alongside a second player, so a
        // list that shows only one player fails.
        assertTrue("texts shown: " + texts, texts.containsAll(List.of("Name", "Number", "Position", "Guards", "Ayo Dosunmu")));
    }
}

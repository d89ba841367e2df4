/*
 * Opens the Chicago team page through the TEAM link and follows its buttons into other screens.
 * Each time it reads the intent the click started, checks its class name and builds that activity
 * from it. Screens fill from feeds, so every check first polls with waitFor until the expected
 * texts show, then asserts them and prints the texts on failure. tap finds a view by its text and
 * climbs to the nearest clickable ancestor. The injury test instead opens a card list through a
 * CARDS link and expands the report through two see-more buttons.
 */
package com.belravel.nba.mobile.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.calendar.CalendarActivity;
import com.belravel.nba.mobile.gamestats.schedule.GamestatsScheduleActivity;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.injury.InjuryActivity;
import com.belravel.nba.mobile.injury.redesigninjury.view.RedesignInjuriesActivity;
import com.belravel.nba.mobile.lines.LinesActivity;
import com.belravel.nba.mobile.roster.CoachRosterActivity;
import com.belravel.nba.mobile.statistics.team.TeamActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The team page's last games lead to the game tracker, which lists the stand-in's games, and its
 * schedule button to the team's calendar; its lines, coaches and injuries buttons open their lists; the
 * injury report card's "see more" opens the full report.
 */
public class TeamDetailScreensTest extends AppTestBase {

    @Test
    public void lastGamesGameTrackerListsTheTeamsGames() throws Exception {
        TeamActivity team = openTeamPage();
        View root = team.getWindow().getDecorView();
        String tracker = team.getString(R.string.game_tracker);
        waitFor(() -> texts(root).containsAll(List.of("CLE", "W 112-104", tracker)));
        // The assert repeats the waited-for check so that a failure prints the texts actually
        // shown.
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("CLE", "W 112-104", tracker)));

        // The tracker label comes from the string resource, so the tap matches whatever text the
        // app shows for it.
        tap(root, tracker);
        Intent started = shadowOf(team).getNextStartedActivity();
        assertEquals(GamestatsScheduleActivity.class.getName(), started.getComponent().getClassName());
        View list = Robolectric.buildActivity(GamestatsScheduleActivity.class, started).setup().get().getWindow().getDecorView();
        // Bucks is waited for because the schedule rows arrive after the screen is built. Then
        // both team names and both scores must show.
        waitFor(() -> texts(list).contains("Bucks"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("Bulls", "Bucks", "99", "108")));
    }

    /**
     * Resolves the TEAM link with Chicago's numeric id and tricode and builds TeamActivity from
     * the intent it started on the application.
     */
    private static TeamActivity openTeamPage() {
        YCUrlResolver.get().resolveUrl("yc://feature/TEAM?id=1610612741&tricode=CHI", RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(TeamActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Taps the clickable view holding the text. */
    private static void tap(View root, String text) {
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, and
        // the first match is used. If nothing matches, get(0) throws IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View button = found.get(0);
        // The matched view may be a plain label inside the button, so the loop climbs to the first
        // ancestor with a click listener.
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
    }

    @Test
    public void scheduleButtonShowsTheTeamsCalendar() throws Exception {
        TeamActivity team = openTeamPage();
        // The search is limited to the activity's menu frame rather than the whole window.
        View root = team.findViewById(R.id.yinz_menu_activity_frame);
        String schedule = team.getString(R.string.schedule);
        waitFor(() -> texts(root).contains(schedule));
        tap(root, schedule);
        Intent started = shadowOf(team).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), started.getComponent().getClassName());
        View calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get().getWindow().getDecorView();
        // The calendar shows team names in capitals. It must list both games, CLE and @MIL, with
        // the Bulls' 108 and the Bucks' 99.
        waitFor(() -> texts(calendar).contains("BUCKS"));
        assertTrue(texts(calendar).toString(), texts(calendar).containsAll(List.of("CLE", "@MIL", "BULLS", "108", "BUCKS", "99")));
    }

    @Test
    public void injuryCardSeeMoreOpensTheFullReport() throws Exception {
        // The CARDS link opens a card list for the path /Card/Injuries, and the intent it starts
        // is taken from the application's shadow.
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Injuries&title=Injuries", RuntimeEnvironment.getApplication());
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = cards.getWindow().getDecorView();
        // The card counts as ready once the see-more button exists and is on screen; before the
        // card is inflated, findViewById returns null.
        waitFor(() -> root.findViewById(R.id.seeMoreButton) != null && root.findViewById(R.id.seeMoreButton).isShown());
        List<String> card = texts(root);
        // The card shows a cut-down report, with Left foot soreness listed but Illness not.
        assertTrue(card.toString(), card.contains("Left foot soreness") && !card.contains("Illness"));

        root.findViewById(R.id.seeMoreButton).performClick();
        Intent started = shadowOf(cards).getNextStartedActivity();
        assertEquals(RedesignInjuriesActivity.class.getName(), started.getComponent().getClassName());
        RedesignInjuriesActivity report = Robolectric.buildActivity(RedesignInjuriesActivity.class, started).setup().get();
        View table = report.getWindow().getDecorView();
        waitFor(() -> texts(table).contains("Left foot soreness"));
        // The full report still holds some rows back: Left calf strain shows, but Illness needs a
        // second see-more.
        assertTrue(texts(table).toString(), texts(table).contains("Left calf strain") && !texts(table).contains("Illness"));
        table.findViewById(R.id.seeMoreButton).performClick();
        // The second click expands the table in place, so the new row is read straight after it
        // with no wait.
        assertTrue(texts(table).toString(), texts(table).contains("Illness"));
    }

    @Test
    public void linesCoachesAndInjuriesButtonsOpenTheirScreens() throws Exception {
        TeamActivity team = openTeamPage();
        View root = team.findViewById(R.id.yinz_menu_activity_frame);
        waitFor(() -> texts(root).contains("INJURIES"));
        // Each case gives a button label, the activity it must start and a text that activity must
        // show once loaded.
        Object[][] cases = {{"Lines", LinesActivity.class, "12 G"},
                {"Coaches", CoachRosterActivity.class, "Billy Donovan"}, {"INJURIES", InjuryActivity.class, "Right ankle sprain"}};
        for (Object[] c : cases) {
            // Every tap starts from the same team page, and each started intent is taken off the
            // shadow's queue in turn before the next button is tried.
            tap(root, (String) c[0]);
            Intent started = shadowOf(team).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), started.getComponent().getClassName());
            // The unchecked cast holds because the second entry of each case is an Activity class.
            View screen = Robolectric.buildActivity((Class<? extends Activity>) c[1], started).setup().get().getWindow().getDecorView();
            // The loop variable c is effectively final, so the lambda can capture it and read
            // c[2].
            waitFor(() -> texts(screen).contains(c[2]));
            assertTrue(texts(screen).toString(), texts(screen).contains(c[2]));
        }
    }
}

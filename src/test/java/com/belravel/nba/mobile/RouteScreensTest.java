/*
 * Each test opens a yc link through open. open resolves the link against the application context,
 * reads the intent that was started, builds the activity class the intent names with that intent,
 * waits until the expected text is among the shown texts, and returns all of them. The test then
 * checks more texts from the same load.
 */
package com.belravel.nba.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The scores, standings, draft, roster and venue calendar routes open their screens, which list the stand-in's feeds; the emoji route opens the picker. */
public class RouteScreensTest extends AppTestBase {

    /** Opens the link as a menu tap does and returns the texts of the screen once they include expected. */
    @SuppressWarnings("unchecked")
    private static List<String> open(String link, String expected) throws Exception {
        // The link is resolved against the application rather than an activity, so the started
        // intent is recorded on the application's shadow.
        YCUrlResolver.get().resolveUrl(link, RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class name comes from the intent, so any screen a route opens is built without
        // naming it here; the cast is unchecked.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        View root = Robolectric.buildActivity(screen, started).setup().get().getWindow().getDecorView();
        // The expected text marks the end of the screen's load. If it never appears, waitFor
        // returns after about 20 s and the caller's assertTrue reports the texts shown.
        waitFor(() -> texts(root).contains(expected));
        // The texts are read again after the wait, because rows added by the load are missing from
        // any earlier read.
        return texts(root);
    }

    @Test
    public void scoresListTheDaysGames() throws Exception {
        // The test waits for one team name, then asserts the other team, its score and the game
        // state from the same list.
        List<String> texts = open("yc://feature/SCORES", "Bucks");
        assertTrue("texts shown: " + texts, texts.contains("Bulls") && texts.contains("115") && texts.contains("Final"));
    }

    @Test
    public void standingsShowTheDivisionAndConferenceTables() throws Exception {
        List<String> texts = open("yc://feature/STAND", "CLE");
        assertTrue("texts shown: " + texts, texts.containsAll(List.of("DIVISION", "CONFERENCE", "MIL", ".571", "BOS")));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // room for the picks above the screen's banner
    public void draftResultsListThePicksMade() throws Exception {
        // open waits for a pick's name and returns only texts inside visible views, so the round
        // header and school line must also be visible.
        List<String> texts = open("yc://feature/DRAFT", "Marcus Ellery");
        assertTrue("texts shown: " + texts, texts.contains("ROUND 1") && texts.contains("G, Villanova"));
    }

    @Test
    public void rosterListsThePlayersBySection() throws Exception {
        List<String> texts = open("yc://feature/ROSTER", "Coby White");
        assertTrue("texts shown: " + texts, texts.contains("Guards"));
    }

    @Test
    public void venueCalendarListsTheMonthsEvents() throws Exception {
        List<String> texts = open("yc://feature/EVENT_CAL", "Chicago Bulls vs. Cleveland Cavaliers");
        assertTrue("texts shown: " + texts, texts.contains("Event"));
    }

    @Test
    public void emojiOpensThePickerWithTheConfigUrl() throws Exception {
        // The URL comes from the app's resources, and it serves both as the wait target and as a
        // text the picker must show.
        String configUrl = RuntimeEnvironment.getApplication().getString(R.string.config_base_url);
        List<String> texts = open("yc://feature/EMOJI", configUrl);
        assertTrue("texts shown: " + texts, texts.contains("Emoji picker") && texts.contains(configUrl));
    }
}

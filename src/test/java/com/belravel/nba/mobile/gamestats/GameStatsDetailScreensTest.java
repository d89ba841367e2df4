/*
 * Opens a game's box score tab through a GT_BOX link, moves to the second page and taps the game
 * flow or play-by-play button. It checks which screen the tap starts, builds it and waits for
 * known texts. A third test opens the college box score and its players screen. Each test runs
 * with the league override set to NBA, and the override is removed afterwards.
 */
package com.belravel.nba.mobile.gamestats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.gamestats.boxscore.NCAABoxScoreActivity;
import com.belravel.nba.mobile.gamestats.gameflow.GameFlowActivity;
import com.belravel.nba.mobile.gamestats.player.GamePlayerFragmentActivity;
import com.belravel.nba.mobile.gamestats.plays.PlayByPlayActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The box score tab's buttons open the game flow and play-by-play screens on the stand-in's feeds. */
public class GameStatsDetailScreensTest extends AppTestBase {

    @Before
    public void setUp() {
        // The push in setUp is matched by the pop in tearDown, so the override does not last past
        // this test.
        Config.pushLeagueOverride("NBA");
    }

    @After
    public void tearDown() {
        Config.popLeagueOverride("NBA");
    }

    /** Opens the game's box score tab, taps the button and builds the screen it starts. */
    private <T extends Activity> T tapBoxScoreButton(int button, Class<T> screen) throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/GT_BOX?id=0022400101", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameStatsTabActivity tabs = Robolectric.buildActivity(GameStatsTabActivity.class, started).setup().get();
        ViewPager pager = tabs.findViewById(R.id.tab_segmented_viewpager);
        // The pager must have at least two pages before page index 1 can be selected.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        // Page 1 holds the two buttons; passing false switches pages without scrolling.
        pager.setCurrentItem(1, false);
        // The button must exist and be shown before the click can reach it.
        waitFor(() -> pager.findViewById(button) != null && pager.findViewById(button).isShown());
        pager.findViewById(button).performClick();
        // The next started intent must name the expected screen, which is then built from that
        // intent.
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static List<String> waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Waits until every wanted text is shown; the assertion below repeats the check so a
        // timeout fails with the list of texts actually shown.
        waitFor(() -> texts(root).containsAll(Arrays.asList(wanted)));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.containsAll(Arrays.asList(wanted)));
        return texts;
    }

    @Test
    public void gameFlowButtonShowsTheGamesScoreFlow() throws Exception {
        // The left button opens the game flow screen, which must show both teams and both final
        // scores.
        GameFlowActivity flow = tapBoxScoreButton(R.id.box_button_left, GameFlowActivity.class);
        waitForTexts(flow, "CLE", "CHI", "112", "104");
    }

    @Test
    public void playByPlayButtonListsTheGamesPlays() throws Exception {
        // The right button opens play-by-play.
        PlayByPlayActivity plays = tapBoxScoreButton(R.id.box_button_right, PlayByPlayActivity.class);
        waitForTexts(plays, "Cavaliers", "Bulls", "Vucevic 8' driving layup");
    }

    @Test
    public void collegeBoxScorePlayersButtonListsThePlayersStats() throws Exception {
        // isNCAABasketball=true sends the same game id to NCAABoxScoreActivity instead of the tab
        // screen.
        YCUrlResolver.get().resolveUrl("yc://feature/GT_BOX?isNCAABasketball=true&id=0022400101", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NCAABoxScoreActivity box = Robolectric.buildActivity(NCAABoxScoreActivity.class, started).setup().get();
        View players = box.findViewById(R.id.gamestats_activity_titlebar_segmented_center);
        // The players segment is tapped only after it becomes enabled.
        waitFor(() -> players.isEnabled());
        players.performClick();
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(GamePlayerFragmentActivity.class.getName(), next.getComponent().getClassName());
        waitForTexts(Robolectric.buildActivity(GamePlayerFragmentActivity.class, next).setup().get(), "Chicago Bulls", "Starters", "N. Vucevic", "22");
    }
}

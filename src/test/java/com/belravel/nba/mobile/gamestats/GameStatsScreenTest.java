/*
 * Resolves a game deep link through the URL resolver, takes the intent it would start from the
 * application's shadow, and builds the stats tab activity from that intent under Robolectric. The
 * league override pushed in setUp is popped in tearDown, so each test runs with "NBA" forced and
 * the override does not carry into later tests. One test checks the tab labels, the title and the
 * page count, then turns to the second page and waits for its score cells. The other adds the
 * selected-type extra before building the activity and checks which page opens first.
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
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


/** A game link opens the box score screen on the game the content stand-in serves. */
public class GameStatsScreenTest extends AppTestBase {

    @Before
    public void setUp() {
        com.belravel.nba.mobile.util.config.Config.pushLeagueOverride("NBA");
    }

    @After
    public void tearDown() {
        com.belravel.nba.mobile.util.config.Config.popLeagueOverride("NBA");
    }

    /**
     * The link is resolved against the application context, so the started intent is recorded on
     * the application's shadow. Checking the target class before building makes a link routed
     * elsewhere fail here rather than in a later view lookup.
     */
    private GameStatsTabActivity open(String link) {
        YCUrlResolver.get().resolveUrl(link, RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameStatsTabActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GameStatsTabActivity.class, started).setup().get();
    }

    /**
     * Waits until every wanted string appears under the decor view, then takes a fresh snapshot so
     * the caller's assertion message shows what was on screen.
     */
    private static List<String> waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(java.util.Arrays.asList(wanted)));
        return texts(root);
    }

    @Test
    public void gameLinkShowsTheFinalGamesTabsAndItsScoreByPeriod() throws Exception {
        GameStatsTabActivity activity = open("yc://feature/GT_BOX?id=0022400101");
        List<String> texts = waitForTexts(activity, "Overview", "Box Score", "Players", "Shot Tracker");
        assertTrue("texts shown: " + texts, texts.contains("Players") && texts.contains("Shot Tracker"));
        assertEquals("CLE @ CHI", activity.getmTitle());

        ViewPager pager = activity.findViewById(R.id.tab_segmented_viewpager);
        // The adapter must report five pages, one more than the four labels waited for above.
        assertEquals(5, pager.getAdapter().getCount());
        // Index 1 is the second page; its cells must show 112, 104 and 30.
        pager.setCurrentItem(1);
        texts = waitForTexts(activity, "112", "104", "30");
        assertTrue("texts shown: " + texts, texts.contains("112") && texts.contains("104") && texts.contains("30"));
    }

    @Test
    public void selectedTypeOpensOnItsTab() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/GT_BOX?id=0022400101", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra goes onto the resolver's intent before the activity is built, so it is already
        // there when the activity is created.
        started.putExtra(GameStatsTabActivity.EXTRA_SELECTED_TYPE, GameStatsTabActivity.TYPE_PLAYS);
        GameStatsTabActivity activity = Robolectric.buildActivity(GameStatsTabActivity.class, started).setup().get();
        // Waiting for a tab label means the pager is built before its current item is read;
        // TYPE_PLAYS should land on index 3.
        waitForTexts(activity, "Shot Tracker");
        ViewPager pager = activity.findViewById(R.id.tab_segmented_viewpager);
        assertEquals(3, pager.getCurrentItem());
    }
}

/*
 * Opens the home activity, waits until the picks URL points at the test server, and then resolves
 * a CARDS link for the rewards path. It builds the card list activity from the intent that the
 * home started and waits until every leaderboard name, score and rank is on screen. The tall
 * qualifier gives the card list room to lay out every row the test looks for.
 */
package com.belravel.nba.mobile.picks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The rewards card list shows the picks game's leaderboard from the picks service: a row per player with rank, name and score. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class LeaderboardCardTest extends AppTestBase {

    @Test
    public void leaderboardCardsShowEachPlayersRankAndScore() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        // Waiting until Config.PICKS_URL points at the test server means the card list opened next
        // requests the leaderboard there.
        waitFor(() -> Config.PICKS_URL.startsWith(server.getUrl()));
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Rewards&title=Rewards", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();

        // Scores are expected with thousands separators and ranks as bare numbers; containsAll
        // ignores order, so this proves presence and not row order.
        List<String> expected = List.of("Morgan Lee", "12,450", "1", "Sam Ortiz", "11,980", "2", "Jordan Reyes", "10,320", "3");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }
}

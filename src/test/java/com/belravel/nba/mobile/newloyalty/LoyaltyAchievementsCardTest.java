package com.belravel.nba.mobile.newloyalty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.newloyalty.network.NewLoyaltyRequestUtil;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The rewards card list (yc://feature/CARDS?path=/Card/Rewards) shows the loyalty program's
 * achievements of the card's group, with the group's completion count, from the loyalty service.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class LoyaltyAchievementsCardTest extends AppTestBase {

    @Test
    public void achievementsCardShowsTheGroupsBadges() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        waitFor(() -> Config.NEW_LOYALTY_URL.startsWith(server.getUrl()));
        // The service client is made once a process, for the first server the app was pointed at;
        // each test class has a server of its own.
        setStatic(NewLoyaltyRequestUtil.class, "sInstance", new NewLoyaltyManager.APIHelper(Config.NEW_LOYALTY_URL).aPIService);
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Rewards&title=Rewards", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();

        List<String> expected = List.of("Game Day Badges", "1/3", "Early Bird", "Loud Crowd", "Sellout");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
        assertFalse(texts(root).contains("First Visit"));
    }
}

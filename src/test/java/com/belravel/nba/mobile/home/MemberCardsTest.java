package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.survey.SurveyManager;
import com.belravel.nba.mobile.survey.network.SurveyRequestUtil;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * From the app's start (the home loads the app config, which names the weather, media and sign-on
 * services), the member's card list (yc://feature/CARDS?path=/Card/Member) shows the venue weather
 * and the fan poll; the account rep and seats cards show once the user signs in.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class MemberCardsTest extends AccountTestBase {

    private static View openMemberCards() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        waitFor(() -> Config.WEATHER_URL.startsWith(server.getUrl()));
        // The survey client is made once a process, for the first server the app was pointed at;
        // each test class has a server of its own.
        setStatic(SurveyRequestUtil.class, "sInstance", new SurveyManager.APIHelper(Config.MEDIA_URL).aPIService);
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Member&title=Member", home);
        return Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
    }

    @Test
    public void weatherCardShowsTheVenueForecast() throws Exception {
        View root = openMemberCards();
        List<String> expected = List.of("Partly cloudy", "28\u00B0", "25\u00B0", "60%");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }

    @Test
    public void pollCardShowsItsChoices() throws Exception {
        View root = openMemberCards();
        List<String> expected = List.of("Fan Poll", "Who was the player of the game?", "Zach LaVine", "Coby White");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }

    @Test
    public void accountRepAndSeatsCardsShowOnceSignedIn() throws Exception {
        View root = openMemberCards();
        waitFor(() -> texts(root).contains("Partly cloudy"));
        assertFalse(texts(root).contains("Dana Brooks"));

        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, null,
                new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
        List<String> expected = List.of("Dana Brooks", "312-555-0142", "Chicago Bulls vs. Milwaukee Bucks", "101", "12", "8");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }
}

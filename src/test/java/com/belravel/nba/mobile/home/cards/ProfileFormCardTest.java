package com.belravel.nba.mobile.home.cards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * For a signed-in fan, the profile form card (H16) of yc://feature/CARDS?path=/Card/Profile shows the
 * form's fields filled from the user's profile segments on the account stand-in, and its progress.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class ProfileFormCardTest extends AppTestBase {

    @Before
    @After
    public void signedOut() {
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profileFormShowsTheFansProfileValues() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, null,
                new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
        waitFor(BelravelAccountManager::isUserAuthenticated);
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Profile&title=Profile", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        List<String> expected = List.of("Complete your fan profile", "Jordan", "fan@example.com", "CHI");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }
}

package com.belravel.nba.mobile.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.SSOLandingActivity;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The loyalty links of the home: the program's landing page, the hub, and the sponsor's hub page behind sign-in. */
public class LoyaltyRoutesTest extends AppTestBase {

    private Activity home;

    @Before
    @After
    public void signedOut() {
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        BelravelAccountManager.logoutSync(RuntimeEnvironment.getApplication());
    }

    /** Opens the link from the started home and returns the screen it starts. */
    private <T extends Activity> ActivityController<T> open(String link, Class<T> expected) {
        if (home == null) {
            home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        }
        YCUrlResolver.get().resolveUrl(link, home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup();
    }

    private static void signIn() throws InterruptedException {
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, null,
                new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
        waitFor(BelravelAccountManager::isUserAuthenticated);
    }

    @Test
    public void landingShowsTheProgramPromoAndOnceSignedInOpensTheHub() throws Exception {
        ActivityController<SSOLandingActivity> landing = open("yc://feature/LOYALTY_LAND", SSOLandingActivity.class);
        List<String> texts = texts(landing.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Fan Loyalty", "Sign In",
                "Sign in to collect points at every game and see your rewards.")));
        signIn();
        landing.pause().resume();
        Intent hub = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(LoyaltyHubWebActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(landing.get().isFinishing());
    }

    @Test
    public void userHubOpensTheHubUnderTheLinksTitle() {
        ActivityController<LoyaltyHubWebActivity> hub = open("yc://feature/LOYALTY_USER_HUB?title=My%20Points", LoyaltyHubWebActivity.class);
        List<String> texts = texts(hub.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("My Points"));
    }

    @Test
    public void amexPageAsksForSignInThenOpensTheHub() throws Exception {
        String link = "yc://feature/AMEX_LOYALTY_PAGE?featureID=MY_REWARDS";
        ActivityController<SSOLandingActivity> landing = open(link, SSOLandingActivity.class);
        List<String> texts = texts(landing.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Join United Center Rewards") && texts.contains("Create Account"));
        signIn();
        ActivityController<LoyaltyHubWebActivity> hub = open(link, LoyaltyHubWebActivity.class);
        texts = texts(hub.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("FAN LOYALTY"));
    }
}

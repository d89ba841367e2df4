/*
 * Checks where the loyalty links lead, using open: it builds one home activity per test on first
 * use, resolves the link from it, asserts the class of the screen that was started and builds that
 * screen. The landing test signs in through the base class and expects the landing to start the
 * hub and finish on resume. The user hub test expects the link's title on screen. The third test
 * expects the same link to give a sign-in page first and the hub once signed in.
 */
package com.belravel.nba.mobile.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.accounts.SSOLandingActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The loyalty links of the home: the program's landing page, the hub, and the sponsor's hub page behind sign-in. */
public class LoyaltyRoutesTest extends AccountTestBase {

    /**
     * JUnit makes a new test instance per method, so this starts null in each test and open
     * creates it once; every link in a test is then resolved from the same home.
     */
    private Activity home;

    /** Opens the link from the started home and returns the screen it starts. */
    private <T extends Activity> ActivityController<T> open(String link, Class<T> expected) {
        if (home == null) {
            home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        }
        YCUrlResolver.get().resolveUrl(link, home);
        // The resolver starts the screen from home, so the intent is read from home's shadow.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Returns the controller rather than the activity so callers can pause and resume it.
        return Robolectric.buildActivity(expected, started).setup();
    }

    @Test
    public void landingShowsTheProgramPromoAndOnceSignedInOpensTheHub() throws Exception {
        ActivityController<SSOLandingActivity> landing = open("yc://feature/LOYALTY_LAND", SSOLandingActivity.class);
        List<String> texts = texts(landing.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Fan Loyalty", "Sign In",
                "Sign in to collect points at every game and see your rewards.")));
        signInFan();
        // After sign-in, the landing is paused and resumed; the hub intent it starts is then read
        // from the landing's own shadow, and the landing must finish.
        landing.pause().resume();
        Intent hub = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(LoyaltyHubWebActivity.class.getName(), hub.getComponent().getClassName());
        assertTrue(landing.get().isFinishing());
    }

    @Test
    public void userHubOpensTheHubUnderTheLinksTitle() {
        ActivityController<LoyaltyHubWebActivity> hub = open("yc://feature/LOYALTY_USER_HUB?title=My%20Points", LoyaltyHubWebActivity.class);
        List<String> texts = texts(hub.get().getWindow().getDecorView());
        // The title comes from the link's URL-encoded title parameter, where My%20Points decodes
        // to My Points.
        assertTrue(texts.toString(), texts.contains("My Points"));
    }

    @Test
    public void amexPageAsksForSignInThenOpensTheHub() throws Exception {
        String link = "yc://feature/AMEX_LOYALTY_PAGE?featureID=MY_REWARDS";
        ActivityController<SSOLandingActivity> landing = open(link, SSOLandingActivity.class);
        List<String> texts = texts(landing.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Join United Center Rewards") && texts.contains("Create Account"));
        signInFan();
        // The same link resolved again after sign-in must now lead to the hub instead of the
        // sign-in page; texts is reassigned to the hub's texts.
        ActivityController<LoyaltyHubWebActivity> hub = open(link, LoyaltyHubWebActivity.class);
        texts = texts(hub.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("FAN LOYALTY"));
    }
}

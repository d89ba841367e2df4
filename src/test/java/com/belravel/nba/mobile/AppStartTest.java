/*
 * Checks that the app starts against the content server AppTestBase runs. The first test checks
 * that the application Robolectric built is UnitedCenterApplication, waits until the launcher home
 * draws the three tab titles the server returns, and checks that the config's base URL is that
 * server's. The second test resolves two yc links from a home activity and reads from its shadow
 * which activity each link started.
 */
package com.belravel.nba.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.belravel.integrations.ticketmaster.activity.TicketmasterTicketsLauncherActivity;
import com.belravel.nba.mobile.application.UnitedCenterApplication;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.rewards.LoyaltyHubWebActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The start: the manifest's application (UnitedCenterApplication) and the launcher, NBAHomeActivity,
 * against the content stand-in; the home shows the tabs of the waistband it serves.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsTheHomeTabsFromTheContentServer() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof UnitedCenterApplication);
        View root = Robolectric.buildActivity(NBAHomeActivity.class).setup().get().getWindow().getDecorView();
        // waitFor returns without failing once its 400 polls of 50 ms run out, so the assertTrue
        // below is the real check, and it prints what was shown.
        waitFor(() -> texts(root).containsAll(List.of("Home", "Events", "Arena")));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Home") && texts.contains("Events") && texts.contains("Arena"));
        // The URL matches only if the config read the system property that startContentServer set
        // before the application was created.
        assertEquals(server.getUrl(), com.belravel.nba.mobile.util.config.Config.BASE_CONFIG_URL);
    }

    /** Once the home is up, the event card's ticket link and the menu's loyalty entry reach their screens. */
    @Test
    public void homeRoutesReachTheTicketsLauncherAndTheLoyaltyHub() {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        YCUrlResolver.get().resolveUrl("yc://feature/TM_IGNITE?eventId=uc-ev-2001", home);
        // getNextStartedActivity removes the intent it returns, so the check after the loyalty
        // link sees that link's intent and not the ticket link's.
        assertEquals(TicketmasterTicketsLauncherActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        YCUrlResolver.get().resolveUrl("yc://feature/LOYALTY", home);
        assertEquals(LoyaltyHubWebActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

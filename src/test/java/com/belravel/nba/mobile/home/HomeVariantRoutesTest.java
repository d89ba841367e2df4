package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The venue app's other home links, CARDS_HOME and MHOME, lead back to its cards home and its tabs. */
public class HomeVariantRoutesTest extends AppTestBase {

    /** Opens the link from the started home's menu and returns the home it leads to, once its tabs show. */
    private static Intent openFromTheMenu(String link) throws Exception {
        Activity screen = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        YCUrlResolver.get().resolveUrl(link, screen);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NBAHomeActivity.class.getName(), started.getComponent().getClassName());
        View root = Robolectric.buildActivity(NBAHomeActivity.class, started).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(List.of("Home", "Events", "Arena")));
        assertTrue("texts shown: " + texts(root), texts(root).containsAll(List.of("Home", "Events", "Arena")));
        return started;
    }

    @Test
    public void cardsHomeLinkReturnsToTheHomeInPlace() throws Exception {
        Intent started = openFromTheMenu("yc://feature/CARDS_HOME");
        // The home below is brought back, with the screens above it closed, not stacked again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
    }

    @Test
    public void mhomeLinkOpensTheCardsHomeOfTheVenueApp() throws Exception {
        openFromTheMenu("yc://feature/MHOME");
    }
}

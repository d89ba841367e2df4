package com.belravel.nba.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.belravel.nba.mobile.application.UnitedCenterApplication;
import com.belravel.nba.mobile.home.NBAHomeActivity;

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
        waitFor(() -> texts(root).containsAll(List.of("Home", "Events", "Arena")));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Home") && texts.contains("Events") && texts.contains("Arena"));
        assertEquals(server.getUrl(), com.belravel.nba.mobile.util.config.Config.BASE_CONFIG_URL);
    }
}

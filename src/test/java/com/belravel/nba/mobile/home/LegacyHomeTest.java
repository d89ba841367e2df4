package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * In an app without the cards home (the base application), the home link opens the legacy home,
 * which shows the stand-in's home feed: the last game's box in the headline scroller and the
 * filter bar's lists.
 */
@org.robolectric.annotation.Config(application = LegacyHomeTest.LegacyHomeApp.class, qualifiers = "w400dp-h3000dp")
public class LegacyHomeTest extends AppTestBase {

    /** The base application, as an app without the cards home builds it. */
    public static class LegacyHomeApp extends NBAMobileApplication {
        @Override
        public void onCreate() {
            Config.cardsHomeActivity = false;
            super.onCreate();
        }
    }

    @Test
    public void homeLinkOpensTheLegacyHomeWithItsFeed() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/HOME", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        View root = Robolectric.buildActivity(HomeActivity.class, started).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("New bag policy starts this month") && texts(root).contains("112"));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("News") && texts.contains("Scores")
                && texts.contains("112") && texts.contains("New bag policy starts this month"));
    }
}

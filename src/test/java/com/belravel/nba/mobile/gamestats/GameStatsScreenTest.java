package com.belravel.nba.mobile.gamestats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.content.ContentServer;

/** A game link opens the box score screen on the game the content stand-in serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameStatsScreenTest.TestApp.class)
public class GameStatsScreenTest {

    public static class TestApp extends BaseApplication {
        @Override public void loadConfig() {
            com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
            com.belravel.nba.mobile.util.config.Config.loadContextConfig(this);
        }
        @Override public void overrideTextColor(TextView tv) {}
        @Override public void trackEvent(String event) {}
        @Override public void trackEventWithExtras(String event, ArrayList<String> extras) {}
        @Override public void trackMediaEvent(String type, String page, double minutes) {}
        @Override public void startTrackingMediaItem(String page, double totalMinutes, String id, String title) {}
        @Override public void setLocation(Location location) {}
    }

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinner("progress_spinner");
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
        server = ContentServer.start(0, new File("stubs/server/data"));
        System.setProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY, server.getUrl());
        com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
        com.belravel.nba.mobile.util.config.Config.pushLeagueOverride("NBA");
        YCUrlResolver.init(Activity.class, GameStatsTabActivity.class);
    }

    @After
    public void tearDown() {
        com.belravel.nba.mobile.util.config.Config.popLeagueOverride("NBA");
        System.clearProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY);
        server.stop();
    }

    private GameStatsTabActivity open(String link) {
        YCUrlResolver.get().resolveUrl(link, RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameStatsTabActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(GameStatsTabActivity.class, started).setup().get();
    }

    private static List<String> waitForTexts(Activity activity, String... wanted) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(activity.getWindow().getDecorView(), texts);
            boolean all = true;
            for (String w : wanted) {
                all &= texts.contains(w);
            }
            if (all) {
                break;
            }
            Thread.sleep(50);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void gameLinkShowsTheFinalGamesTabsAndItsScoreByPeriod() throws Exception {
        GameStatsTabActivity activity = open("yc://feature/GT_BOX?id=0022400101");
        List<String> texts = waitForTexts(activity, "Overview", "Box Score", "Players", "Shot Tracker");
        assertTrue("texts shown: " + texts, texts.contains("Players") && texts.contains("Shot Tracker"));
        assertEquals("CLE @ CHI", activity.getmTitle());

        ViewPager pager = activity.findViewById(R.id.tab_segmented_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        texts = waitForTexts(activity, "112", "104");
        assertTrue("texts shown: " + texts, texts.contains("112") && texts.contains("104") && texts.contains("30"));
    }

    @Test
    public void selectedTypeOpensOnItsTab() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/GT_BOX?id=0022400101", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        started.putExtra(GameStatsTabActivity.EXTRA_SELECTED_TYPE, GameStatsTabActivity.TYPE_PLAYS);
        GameStatsTabActivity activity = Robolectric.buildActivity(GameStatsTabActivity.class, started).setup().get();
        waitForTexts(activity, "Shot Tracker");
        ViewPager pager = activity.findViewById(R.id.tab_segmented_viewpager);
        assertEquals(3, pager.getCurrentItem());
    }
}

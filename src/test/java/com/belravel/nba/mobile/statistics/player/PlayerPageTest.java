package com.belravel.nba.mobile.statistics.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.application.BaseApplication;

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

/** A player's page shows his card and headline stats from the content stand-in's player feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerPageTest.TestApp.class)
public class PlayerPageTest {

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
    }

    @After
    public void tearDown() {
        System.clearProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void playerPageShowsHisCardAndHeadlineStats() throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.getIntent(RuntimeEnvironment.getApplication(), "202696")).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("Nikola Vucevic"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(activity.getWindow().getDecorView(), texts);
        }
        assertTrue("texts shown: " + texts, texts.contains("Nikola Vucevic"));
        assertTrue("texts shown: " + texts, texts.contains("PPG") && texts.contains("19.4"));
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
}

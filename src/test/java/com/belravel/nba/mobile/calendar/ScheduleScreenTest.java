package com.belravel.nba.mobile.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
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

import server.content.ContentServer;

/** The schedule calendar shows the month of the team's games from the content stand-in; a game opens its box score. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScheduleScreenTest.TestApp.class)
public class ScheduleScreenTest {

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
    public void calendarShowsTheMonthsGamesAndAGameOpensItsBoxScore() throws Exception {
        RedesignCalendarActivity activity = Robolectric.buildActivity(RedesignCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedesignCalendarActivity.class)).setup().get();
        RecyclerView games = activity.findViewById(R.id.redesign_calendar_recycler_view);
        for (int i = 0; i < 100 && games.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("November 2026", ((TextView) activity.findViewById(R.id.redesign_calendar_month)).getText().toString());
        assertEquals(2, games.getAdapter().getItemCount());

        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 1080, 1920);
        View first = games.getChildAt(0);
        assertEquals("Cavaliers @ Bulls", ((TextView) first.findViewById(R.id.card_schedule_new_team_names)).getText().toString());
        first.findViewById(R.id.card_parent_container).performClick();
        Intent boxScore = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameStatsTabActivity.class.getName(), boxScore.getComponent().getClassName());
        assertEquals("0022400101", boxScore.getStringExtra("YinzMenuActivity id param"));
        assertTrue(first.findViewById(R.id.card_schedule_new_final_indicator).getVisibility() == View.VISIBLE);
    }
}

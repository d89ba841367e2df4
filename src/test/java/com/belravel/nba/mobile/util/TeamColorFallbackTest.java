/*
 * Feeds a live-activity push through the messaging service, then follows it through to the
 * notification. The service it starts is built with that intent and run. The posted notification's
 * expanded view is then inflated and its scores are read. Each step that finishes off the main
 * thread is polled with await.
 */
package com.belravel.nba.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alletec.livenotifications.LiveActivitiesService;
import com.alletec.livenotifications.R;
import com.belravel.nba.mobile.AppTestBase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import yinzLiveActivities.LiveActivitiesHelper_impl;
import yinzLiveActivities.LiveActivitiesMessagingService;

/**
 * A scoreboard whose teams have no colour in the live activities config takes the team colours
 * from LogoFactory, whose single-league maps the application now loads (they were never set).
 */
public class TeamColorFallbackTest extends AppTestBase {

    /**
     * Polls up to 400 times, idling the main looper before each probe and sleeping 50 ms after
     * each null, so it gives up after about 20 seconds. It returns the first non-null value.
     */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void scoreboardWithoutTeamColoursIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LiveActivitiesHelper_impl(app); // as the application does at start
        Bundle data = new Bundle();
        // The payload carries only the id, the game state, both scores and the period. The home
        // score of 61 later shows as the right team's score and the away score of 58 as the left.
        data.putString("LIVE_ACTIVITY", "{\"Id\":\"uc-live-bulls-bucks\",\"ContentState\":{\"gameState\":\"LIVE\","
                + "\"homeTeamScore\":\"61\",\"awayTeamScore\":\"58\",\"playPeriod\":\"Q3\"}}");
        // The RemoteMessage is built from the bundle and handed to onMessageReceived directly on a
        // created service.
        Robolectric.buildService(LiveActivitiesMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        Intent started = await(() -> shadowOf(app).getNextStartedService());
        // startCommand(0, 1) passes no flags and start id 1, which runs onStartCommand with the
        // started intent.
        Robolectric.buildService(LiveActivitiesService.class, started).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = await(() -> {
            // The notification id is the hash code of the live activity's id string, so the lookup
            // uses that same hash.
            Notification n = shadowOf(manager).getNotification("uc-live-bulls-bucks".hashCode());
            // A notification found without its expanded layout counts as not ready yet, so polling
            // continues.
            return n != null && n.bigContentView != null ? n : null;
        });
        // The expanded RemoteViews are applied into a throwaway FrameLayout to get real views
        // whose text can be read.
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("61", ((TextView) expanded.findViewById(R.id.right_team_score)).getText().toString());
        assertEquals("58", ((TextView) expanded.findViewById(R.id.left_team_score)).getText().toString());
    }
}

/*
 * Hands one LIVE_ACTIVITY data message to FirebaseMessaging, waits for the service start it
 * causes, runs that service by hand and reads the expanded notification it posts. Robolectric
 * records a service start without running it, so the test creates LiveActivitiesService from the
 * captured intent and calls startCommand itself. The notification is found by an id derived from
 * the payload's Id.
 */
package com.belravel.nba.mobile.c2dm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alletec.livenotifications.LiveActivitiesService;
import com.alletec.livenotifications.R;
import com.belravel.nba.mobile.AppTestBase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push handed over by the push connection reaches the messaging service the manifest declares,
 * which shows it as the app's notification. (Nothing in the app puts pushes in the message centre.)
 */
public class PushMessageDeliveryTest extends AppTestBase {

    @Test
    public void aDeliveredPushShowsTheAppsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The payload's ContentState supplies the values checked at the end: homeTeamScore and
        // description.
        FirebaseMessaging.getInstance().deliverMessage(new RemoteMessage.Builder("device").setFrom("push")
                .addData("LIVE_ACTIVITY", "{\"Id\":\"uc-live-bulls-celtics\",\"ContentState\":{\"gameState\":\"LIVE\","
                        + "\"homeTeamScore\":\"60\",\"awayTeamScore\":\"58\",\"playPeriod\":\"Q3\",\"description\":\"Timeout\"}}")
                .build());
        Intent[] started = new Intent[1];
        // getNextStartedService removes the intent it returns, so the lambda keeps it in the
        // array.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // startCommand is called with flags 0 and start id 1.
        Robolectric.buildService(LiveActivitiesService.class, started[0]).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The id is String.hashCode of the payload's Id, so changing that Id means changing this
        // string too.
        int id = "uc-live-bulls-celtics".hashCode();
        // The wait also requires the expanded view to be set, not just the notification.
        waitFor(() -> shadowOf(manager).getNotification(id) != null && shadowOf(manager).getNotification(id).bigContentView != null);
        Notification notification = shadowOf(manager).getNotification(id);
        // Applying the RemoteViews under a throwaway FrameLayout inflates a real view tree that
        // findViewById can search.
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        // The home score "60" appears in the right-hand team score.
        assertEquals("60", ((TextView) expanded.findViewById(R.id.right_team_score)).getText().toString());
        assertEquals("Timeout", ((TextView) expanded.findViewById(R.id.light_small_text)).getText().toString());
    }
}

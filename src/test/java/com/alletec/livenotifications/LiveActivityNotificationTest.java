/*
 * Drives the whole path under Robolectric. Constructing LiveActivitiesHelper_impl starts the
 * manager, and the messaging service passes a push to LiveActivitiesManager. The test then runs
 * the service intent the push led to as LiveActivitiesService and inspects the posted
 * notification's RemoteViews. The work completes asynchronously, so every check goes through
 * await. The notification id is the activity id's String.hashCode, and each layout is applied into
 * a throwaway FrameLayout to read its text views.
 */
package com.alletec.livenotifications;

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

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.Callable;

import yinzLiveActivities.LiveActivitiesHelper_impl;
import yinzLiveActivities.LiveActivitiesMessagingService;

/**
 * Live activities against the content server: the app's start registers this device, and a push
 * carrying a live activity has the service load the config and post the scoreboard with the pushed score;
 * a pregame one shows the signed-in fan's seats.
 */
public class LiveActivityNotificationTest extends AppTestBase {

    /**
     * Polls up to 400 times. It idles the main looper before each probe and sleeps 50 ms after
     * each null, so it gives up after about 20 seconds. It returns the first non-null value.
     */
    private static <T> T await(Callable<T> probe) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void startRegistersThisDeviceWithTheServer() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Sends System.out into a buffer so the logged request line can be searched. The finally
        // restores the stream even when await times out.
        System.setOut(new PrintStream(log, true));
        try {
            // as the application does at start
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
            new LiveActivitiesHelper_impl(RuntimeEnvironment.getApplication());
            // Passes once a line logging a 200 reply to the register POST appears. The probe turns
            // false into null so that await keeps polling.
            await(() -> log.toString().contains("200 POST /LiveActivities/Register") ? true : null);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void pushedScoreShowsInTheScoreboardNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LiveActivitiesHelper_impl(app); // as the application does at start
        Bundle data = new Bundle();
        // The Id and ContentState travel as one JSON string under LIVE_ACTIVITY, the key without
        // which the messaging service drops the message.
        data.putString("LIVE_ACTIVITY", "{\"Id\":\"uc-live-bulls-celtics\",\"ContentState\":{\"gameState\":\"LIVE\","
                + "\"homeTeamScore\":\"54\",\"awayTeamScore\":\"49\",\"playPeriod\":\"Q3\",\"description\":\"Bulls ball\"}}");
        Robolectric.buildService(LiveActivitiesMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));

        // Robolectric records service starts without running them, so the test takes the recorded
        // intent and runs LiveActivitiesService with it itself.
        Intent started = await(() -> shadowOf(app).getNextStartedService());
        Robolectric.buildService(LiveActivitiesService.class, started).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = await(() -> {
            Notification n = shadowOf(manager).getNotification("uc-live-bulls-celtics".hashCode());
            // The probe accepts the notification only once it has an expanded view, because that
            // view is read next.
            return n != null && n.bigContentView != null ? n : null;
        });

        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        // the home team (Bulls) is on the right
        assertEquals("54", ((TextView) expanded.findViewById(R.id.right_team_score)).getText().toString());
        assertEquals("49", ((TextView) expanded.findViewById(R.id.left_team_score)).getText().toString());
        assertEquals("Bulls ball", ((TextView) expanded.findViewById(R.id.light_small_text)).getText().toString());
        View collapsed = notification.contentView.apply(app, new FrameLayout(app));
        // For this live push, the collapsed layout hides the additional buttons frame.
        assertEquals(View.GONE, collapsed.findViewById(R.id.additonal_buttons_frame).getVisibility());
    }

    @Test
    public void pregameActivityShowsTheSignedInFansSeats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LiveActivitiesHelper_impl(app); // as the application does at start
        // Points sign-in at the test's server. The finally logs out so the signed-in account does
        // not carry into later tests.
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, null,
                new AccountCredentials(AuthenticationType.BELRAVEL, "fan@example.com", "Secret123"));
        try {
            // Sign-in completes asynchronously. The service below is then started directly with an
            // activity id, with no push involved.
            await(() -> BelravelAccountManager.isUserAuthenticated() ? true : null);
            // the Celtics game is pregame in the config and names the fan's ticketed event
            Robolectric.buildService(LiveActivitiesService.class, new Intent(app, LiveActivitiesService.class)
                    .putExtra(LiveActivitiesService.EXTRA_ACTIVITY_ID, "uc-live-bulls-celtics")).create().startCommand(0, 1);
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            Notification notification = await(() -> {
                Notification n = shadowOf(manager).getNotification("uc-live-bulls-celtics".hashCode());
                return n != null && n.bigContentView != null ? n : null;
            });

            View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
            // The tickets list must hold exactly these six strings in this order, taken from the
            // signed-in account's tickets.
            assertEquals(List.of("114", "8", "3", "114", "8", "4"), texts(expanded.findViewById(R.id.tickets_list)));
        } finally {
            BelravelAccountManager.logoutSync(app);
        }
    }
}

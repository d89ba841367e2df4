/*
 * Opens home tabs by their label through the base class, waits for their asynchronously loaded
 * lists, then finds a row by its text and clicks it. Started intents queue on the application's
 * shadow, so each test drains that queue first and the intent read after the click is the one the
 * click started. The first test checks the player intent for a live stream; the second follows a
 * replay into the angle selection screen and waits for its angles.
 */
package com.belravel.nba.mobile.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.live.cameras.FencedCameraSelectionActivity;
import com.belravel.nba.mobile.video.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The served home's Cameras tab (LIVE) shows the stand-in's camera grid, and a camera opens the player on its stream; its Replays tab lists the highlights. */
public class LiveCamerasTest extends AppTestBase {

    @Test
    public void liveTabListsTheCamerasAndPlaysTheChosenOne() throws Exception {
        View root = homeTab("Cameras").getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Baseline"));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Courtside") && texts.contains("United Center live cameras"));

        View courtside = null;
        // Keeps the last touchable whose texts include the label; if none matches, the click below
        // throws on null.
        for (View v : root.getTouchables()) {
            if (texts(v).contains("Courtside")) courtside = v;
        }
        // Drains intents started while the tab loaded, so the queue holds only what the click
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        courtside.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The stream URL is built from the server's base URL, so the check holds whatever port the
        // server took.
        assertEquals(server.getUrl() + "/Media/Video/uc-video-2001.m3u8", player.getStringExtra("Video player activity extra url"));
        // The default is false, so a missing live extra fails the assertion.
        assertTrue(player.getBooleanExtra("Video player activity extra boolean is live", false));
    }

    @Test
    public void replaysTabListsTheHighlightsAndOpensTheChosenOnesAngles() throws Exception {
        View root = homeTab("Replays").getWindow().getDecorView();
        waitFor(() -> texts(root).contains("White alley-oop dunk"));
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "White alley-oop dunk", View.FIND_VIEWS_WITH_TEXT);
        View dunk = found.get(0);
        while (!(dunk.getParent() instanceof RecyclerView)) dunk = (View) dunk.getParent();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        dunk.performClick();
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FencedCameraSelectionActivity.class.getName(), replay.getComponent().getClassName());
        // The selection screen is built from the captured intent, so it receives the extras the
        // row put there.
        View angles = Robolectric.buildActivity(FencedCameraSelectionActivity.class, replay).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(angles).contains("Rim camera"));
        assertTrue(texts(angles).toString(), texts(angles).contains("Wide angle"));
    }
}

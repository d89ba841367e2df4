/*
 * Plays two videos in a row on one PRIMETIME CvpPlayer and checks, from request lines captured on
 * standard output, that a stream URL set by playConfigOverrides for the first video does not carry
 * over to the second. The player is set up as for an opened video: integrations initialised, the
 * video launcher called, then the player created in a FrameLayout and initialised.
 */
package com.valdano.android.player;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.media.MediaActivity;
import com.valdano.android.PlayerConstants;
import com.valdano.android.commons.beans.VideoXmlBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

/** The player engines on the content stand-in's stream playlists. */
public class CvpPlayerTest extends AppTestBase {

    @Test
    public void nextVideoPlaysItsOwnStreamAfterAnOverriddenOne() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // as the app sets the player up when a Turner video is opened
            new IntegrationInitializer().init(activity);
            MediaActivity.turnerVideoLauncher.launchVideo(activity, new MediaItem("uc-video-3001", MediaItem.Type.VIDEO), "Media", false);
            FrameLayout videoBase = new FrameLayout(activity);
            activity.setContentView(videoBase);
            CvpPlayer player = CvpPlayer.create(PlayerConstants.PlayerType.PRIMETIME, activity, videoBase);
            player.initPlayer();

            // a first video whose stream the play config overrides
            player.initMedia(video("/Media/Video/uc-video-2001.m3u8"), null, Collections.singletonMap("playConfigOverrides",
                    Collections.singletonMap("videoSrc", server.getUrl() + "/Media/Radio/uc-radio-live.m3u8")));
            waitFor(() -> log.toString().contains("GET /Media/Radio/uc-radio-live.m3u8"));
            // Clearing the buffer leaves only requests made after the second initMedia for the
            // checks below.
            log.reset();

            // the next video, without overrides
            player.initMedia(video("/Media/Video/uc-video-2001.m3u8"), null);
            // Any playlist request ends the wait, so the assertion shows which one the player
            // asked for: the video's own path, not the overridden radio playlist.
            waitFor(() -> log.toString().contains(".m3u8"));
            assertTrue(log.toString(), log.toString().contains("GET /Media/Video/uc-video-2001.m3u8"));
        } finally {
            System.setOut(out);
        }
    }

    /**
     * Builds a bean whose source is the given path on the test server, with actionType c3.
     */
    private static VideoXmlBean video(String path) {
        VideoXmlBean video = new VideoXmlBean();
        video.setVideoSrc(server.getUrl() + path);
        video.setData("actionType", "c3");
        return video;
    }
}

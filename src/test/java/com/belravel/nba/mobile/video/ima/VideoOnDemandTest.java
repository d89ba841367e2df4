package com.belravel.nba.mobile.video.ima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import android.location.Location;
import android.widget.TextView;

import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.MediaItem;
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
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;

import server.content.ContentServer;

/** A video link plays the stream in the IMA player once its pre-roll step is over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VideoOnDemandTest.TestApp.class)
public class VideoOnDemandTest {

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
        server = ContentServer.start(0, new File("stubs/server/data"));
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinner("progress_spinner");
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
        YCUrlResolver.init(ImaVideoPlayerActivity.class, ImaVideoPlayerActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void videoLinkPlaysTheStreamAfterThePreroll() throws Exception {
        String stream = server.getUrl() + "/Media/Video/uc-video-2001.m3u8";
        YCUrlResolver.get().resolveUrl("yc://feature/VOD?title=Inside&url=" + Uri.encode(stream),
                RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImaVideoPlayerActivity.class.getName(), started.getComponent().getClassName());

        ImaVideoPlayerActivity activity = Robolectric.buildActivity(ImaVideoPlayerActivity.class, started).setup().get();
        ShadowVideoView video = shadowOf((ImaVideoView) activity.findViewById(R.id.video_player_video));
        for (int i = 0; i < 200 && video.getVideoPath() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(stream, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void whenThePrerollCannotLoadTheContentStillPlays() throws Exception {
        PrerollConfig config = new PrerollConfig();
        config.default_interval = 1;
        ImaVideoPlayerActivity.initPreroll(config);
        ImaVideoPlayerActivity.PLAYS_SINCE_AD = 0;
        String stream = server.getUrl() + "/Media/Video/uc-video-2001.m3u8";
        MediaItem item = new MediaItem(stream);
        item.ad_tag_url = server.getUrl() + "/ads/preroll";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImaVideoPlayerActivity.class);
        intent.putExtra(ImaVideoPlayerActivity.EXTRA_ITEM, item);

        ImaVideoPlayerActivity activity = Robolectric.buildActivity(ImaVideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((ImaVideoView) activity.findViewById(R.id.video_player_video));
        for (int i = 0; i < 200 && video.getVideoPath() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(stream, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}

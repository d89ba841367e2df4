/*
 * Checks that the IMA player ends up playing the stream in two ways. In the first, a VOD link goes
 * through the URL resolver. In the second, the activity is started directly with a media item that
 * carries an ad tag. Both tests wait until the video view has a path, then check the path and that
 * playback started.
 */
package com.belravel.nba.mobile.video.ima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.belravel.common.android.ads.PrerollConfig;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** A video link plays the stream in the IMA player once its pre-roll step is over. */
public class VideoOnDemandTest extends AppTestBase {

    @Test
    public void videoLinkPlaysTheStreamAfterThePreroll() throws Exception {
        String stream = server.getUrl() + "/Media/Video/uc-video-2001.m3u8";
        // The stream URL is encoded with Uri.encode so that its own slashes and colon stay inside
        // the url parameter of the yc link.
        YCUrlResolver.get().resolveUrl("yc://feature/VOD?title=Inside&url=" + Uri.encode(stream),
                RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImaVideoPlayerActivity.class.getName(), started.getComponent().getClassName());

        ImaVideoPlayerActivity activity = Robolectric.buildActivity(ImaVideoPlayerActivity.class, started).setup().get();
        ShadowVideoView video = shadowOf((ImaVideoView) activity.findViewById(R.id.video_player_video));
        // The video path is polled for rather than read at once, since it is set only after the
        // pre-roll step.
        waitFor(() -> video.getVideoPath() != null);
        assertEquals(stream, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void whenThePrerollCannotLoadTheContentStillPlays() throws Exception {
        // initPreroll and PLAYS_SINCE_AD are static, so the test sets both before building the
        // activity: an interval of 1 and a counter starting from 0.
        PrerollConfig config = new PrerollConfig();
        config.default_interval = 1;
        ImaVideoPlayerActivity.initPreroll(config);
        ImaVideoPlayerActivity.PLAYS_SINCE_AD = 0;
        String stream = server.getUrl() + "/Media/Video/uc-video-2001.m3u8";
        MediaItem item = new MediaItem(stream);
        // The ad tag points at /ads/preroll on the local server, the ad the test expects to fail
        // to load.
        item.ad_tag_url = server.getUrl() + "/ads/preroll";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImaVideoPlayerActivity.class);
        // The media item is passed as the EXTRA_ITEM extra, so this path does not go through the
        // resolver.
        intent.putExtra(ImaVideoPlayerActivity.EXTRA_ITEM, item);

        ImaVideoPlayerActivity activity = Robolectric.buildActivity(ImaVideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((ImaVideoView) activity.findViewById(R.id.video_player_video));
        waitFor(() -> video.getVideoPath() != null);
        // The same stream path and START state as in the link test show that the failed ad did not
        // stop the content from playing.
        assertEquals(stream, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}

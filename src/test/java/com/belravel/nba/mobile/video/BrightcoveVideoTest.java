/*
 * Opens BRIGHTCOVE_VIDEO links through the URL resolver, builds the player activity from the
 * intent they start and waits for the player view to hold a video. One test passes the video as id
 * and checks its name, stream URL and play state. The other passes it as mediaId and checks that
 * the same video is found. Both links carry Account and Policy parameters alongside the video.
 */
package com.belravel.nba.mobile.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.VideoView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.brightcove.player.view.BrightcoveVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** A Brightcove link looks the video up in the account's catalog and plays its stream. */
public class BrightcoveVideoTest extends AppTestBase {

    @Test
    public void brightcoveLinkPlaysTheCatalogVideo() throws Exception {
        BrightcoveVideoView view = playerFor("yc://feature/BRIGHTCOVE_VIDEO?id=uc-bc-1001&title=Highlights"
                + "&Account=uc-account&Policy=uc-policy");
        assertEquals("Bulls vs Celtics: fourth quarter highlights", view.getCurrentVideo().getName());
        // The player's first child is the VideoView that plays the stream, and its shadow reports
        // the URI and state set on it.
        ShadowVideoView video = shadowOf((VideoView) view.getChildAt(0));
        // The expected URI is the test server's base URL followed by the stream path.
        assertEquals(server.getUrl() + "/Media/Video/uc-video-2001.m3u8", video.getVideoURIString());
        // START means playback was started on the view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void mediaIdLinkPlaysThatCatalogVideo() throws Exception {
        BrightcoveVideoView view = playerFor("yc://feature/BRIGHTCOVE_VIDEO?mediaId=uc-bc-1001&title=Highlights"
                + "&Account=uc-account&Policy=uc-policy");
        // A null current video here would mean the mediaId parameter found no catalog entry.
        assertNotNull("no video for the link's mediaId", view.getCurrentVideo());
        assertEquals("Bulls vs Celtics: fourth quarter highlights", view.getCurrentVideo().getName());
    }

    /** Opens the link as a tap would and waits for the player to look its video up. */
    private BrightcoveVideoView playerFor(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YCUrlResolver.get().resolveUrl(link, app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The route is checked before the activity is built, so a link that opens another screen
        // fails here rather than at findViewById.
        assertEquals(BrightcovePlayerActivity.class.getName(), started.getComponent().getClassName());

        BrightcovePlayerActivity activity = Robolectric.buildActivity(BrightcovePlayerActivity.class, started).setup().get();
        BrightcoveVideoView view = activity.findViewById(R.id.brightcove_video_view);
        // The catalog lookup finishes asynchronously, so the view is returned only once it holds a
        // current video.
        waitFor(() -> view.getCurrentVideo() != null);
        return view;
    }
}

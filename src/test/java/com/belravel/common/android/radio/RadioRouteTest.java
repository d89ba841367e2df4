/*
 * Resolves the same PLAY_RADIO link twice. After the first, the test runs the recorded
 * RadioService start itself and waits for the player to hold a media item. The second resolution
 * must request a stop of that service.
 */
package com.belravel.common.android.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The radio link (PLAY_RADIO, as a menu entry or a card carries it) starts RadioService on the stream it names, and stops it on a second tap. */
public class RadioRouteTest extends AppTestBase {

    @Test
    public void radioLinkStartsTheStreamAndASecondTapStopsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String stream = server.getUrl() + "/Media/Radio/uc-radio-live.m3u8";
        // The stream address is URI-encoded so that its slashes and colon stay inside a single
        // query value.
        String link = "yc://feature/PLAY_RADIO?id=uc-radio&url=" + android.net.Uri.encode(stream);

        YCUrlResolver.get().resolveUrl(link, app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RadioService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(RadioService.class, started).create().startCommand(0, 1);
        assertTrue(RadioService.RUNNING);
        waitFor(() -> RadioService.player.getCurrentMediaItem() != null);
        // The media item must point at exactly the decoded url parameter.
        assertEquals(stream, RadioService.player.getCurrentMediaItem().localConfiguration.uri.toString());

        YCUrlResolver.get().resolveUrl(link, app);
        assertEquals(RadioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Passes if the service is no longer running or is now playing a different stream id.
        assertFalse(RadioService.RUNNING && "uc-radio".equals(RadioService.streamId));
    }
}

/*
 * Resolves a WATCH_LISTEN link against the application context, which must start
 * WatchListenPopupActivity. The popup is built from that intent and, once its item container
 * fills, must list two channels under the header taken from the link's title. Clicking the first
 * item must start RadioService, set that service's static streamId and url to the station's stream
 * on the test server, and finish the popup.
 */
package com.belravel.nba.mobile.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.radio.RadioService;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The watch / listen link opens the pop-up on the game's channels; a tap on a station plays it. */
public class WatchListenPopupTest extends AppTestBase {

    @Test
    public void popupListsTheGamesChannelsAndPlaysTheTappedStation() throws Exception {
        // The title is URL-encoded, so %20%26%20 must come out as a space, an ampersand and a
        // space in the header asserted below.
        YCUrlResolver.get().resolveUrl("yc://feature/WATCH_LISTEN?path=/Game/WatchListen/0022400101&title=Watch%20%26%20Listen",
                RuntimeEnvironment.getApplication());
        // With the application as context, the started activity is recorded on the application's
        // shadow rather than on an activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WatchListenPopupActivity.class.getName(), started.getComponent().getClassName());

        WatchListenPopupActivity popup = Robolectric.buildActivity(WatchListenPopupActivity.class, started).setup().get();
        ViewGroup items = popup.findViewById(R.id.watch_listen_items_container);
        // Items are added after the channels load, so the test waits for the first one before
        // counting.
        waitFor(() -> items.getChildCount() > 0);
        assertEquals(2, items.getChildCount());
        assertEquals("Watch & Listen", ((TextView) popup.findViewById(R.id.watch_listen_header)).getText().toString());
        assertEquals("Bulls radio: 670 The Score",
                ((TextView) items.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

        items.getChildAt(0).performClick();
        // Starting the service is recorded on the application's shadow as well, so it is read from
        // there.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(RadioService.class.getName(), service.getComponent().getClassName());
        // streamId and url are static fields on RadioService, read directly to see which stream
        // the click handed over.
        assertEquals("radio-670", RadioService.streamId);
        assertEquals(server.getUrl() + "/Media/Radio/uc-radio-live.m3u8", RadioService.url);
        assertEquals(true, popup.isFinishing());
    }
}

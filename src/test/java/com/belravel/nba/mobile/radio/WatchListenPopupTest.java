package com.belravel.nba.mobile.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.radio.RadioService;
import com.belravel.nba.mobile.media.MediaFeedTest;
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

import java.io.File;

import server.content.ContentServer;

/** The watch / listen link opens the pop-up on the game's channels; a tap on a station plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MediaFeedTest.TestApp.class)
public class WatchListenPopupTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0, new File("stubs/server/data"));
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinner("progress_spinner");
        com.belravel.common.android.util.config.BaseConfig.setProgressSpinnerLogo("progress_spinner_logo");
        System.setProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY, server.getUrl());
        com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
        YCUrlResolver.init(WatchListenPopupActivity.class, WatchListenPopupActivity.class);
    }

    @After
    public void tearDown() {
        System.clearProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void popupListsTheGamesChannelsAndPlaysTheTappedStation() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/WATCH_LISTEN?path=/Game/WatchListen/0022400101&title=Watch%20%26%20Listen",
                RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WatchListenPopupActivity.class.getName(), started.getComponent().getClassName());

        WatchListenPopupActivity popup = Robolectric.buildActivity(WatchListenPopupActivity.class, started).setup().get();
        ViewGroup items = popup.findViewById(R.id.watch_listen_items_container);
        for (int i = 0; i < 100 && items.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, items.getChildCount());
        assertEquals("Watch & Listen", ((TextView) popup.findViewById(R.id.watch_listen_header)).getText().toString());
        assertEquals("Bulls radio: 670 The Score",
                ((TextView) items.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

        items.getChildAt(0).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(RadioService.class.getName(), service.getComponent().getClassName());
        assertEquals("radio-670", RadioService.streamId);
        assertEquals(true, popup.isFinishing());
    }
}

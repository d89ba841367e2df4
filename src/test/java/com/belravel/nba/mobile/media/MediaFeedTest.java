package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.MediaItem;
import com.facebook.FacebookSdk;
import com.belravel.nba.mobile.media.news.NewsActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity;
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
import java.util.ArrayList;
import java.util.List;

import server.content.ContentServer;

/** The media feed opened through the app's resolver lists the items the content stand-in serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MediaFeedTest.TestApp.class)
public class MediaFeedTest {

    public static class TestApp extends BaseApplication {
        @Override public void onCreate() {
            super.onCreate();
            // as UnitedCenterApplication does: the screens' share dialogs need the Facebook SDK
            if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this);
        }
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
        System.setProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY, server.getUrl());
        com.belravel.nba.mobile.util.config.Config.loadStaticConfig();
        YCUrlResolver.init(MediaActivity.class, MediaActivity.class);
    }

    @After
    public void tearDown() {
        System.clearProperty(com.belravel.nba.mobile.util.config.Config.SERVER_URL_PROPERTY);
        server.stop();
    }

    private MediaActivity openMedia() throws InterruptedException {
        YCUrlResolver.get().resolveUrl("yc://feature/MEDIA", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, started).setup().get();
        ListView list = activity.findViewById(R.id.media_listview);
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void mediaLinkListsTheFeedGroupsAndItems() throws Exception {
        MediaActivity activity = openMedia();
        ListView list = activity.findViewById(R.id.media_listview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            collectTexts(list.getAdapter().getView(i, null, list), texts);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("News", texts.get(0));
        assertTrue(texts.toString(), texts.contains("New bag policy starts this month"));
        assertTrue(texts.toString(), texts.contains("Inside the new concourse"));
        assertTrue(texts.toString(), texts.contains("Video and Photos"));
    }

    @Test
    public void tappingANewsItemOpensItsArticle() throws Exception {
        MediaActivity activity = openMedia();
        ListView list = activity.findViewById(R.id.media_listview);
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uc-news-1001", next.getStringExtra("YinzMenuActivity id param"));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        View root = news.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("New bag policy starts this month"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collectTexts(root, texts);
        }
        // The article's story, and the strip below it linking the next story.
        assertTrue(texts.toString(), texts.toString().contains("Doors open 90 minutes before each game."));
        assertTrue(texts.toString(), texts.contains("New bag policy starts this month"));
    }

    @Test
    public void tappingAVideoOpensThePlayerOnItsStream() throws Exception {
        MediaActivity activity = openMedia();
        ListView list = activity.findViewById(R.id.media_listview);
        list.performItemClick(null, 4, 4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImaVideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        MediaItem item = (MediaItem) next.getSerializableExtra(ImaVideoPlayerActivity.EXTRA_ITEM);
        assertEquals("uc-video-2001", item.id);
        assertTrue(item.url, item.url.endsWith("/Media/Video/uc-video-2001.m3u8"));
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), out);
    }
}

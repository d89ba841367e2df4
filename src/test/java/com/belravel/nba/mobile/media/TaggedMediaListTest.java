package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.application.BaseApplication;
import com.facebook.FacebookSdk;
import com.belravel.nba.mobile.media.filter.FilterMediaActivity;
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
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.ArrayList;

import server.content.ContentServer;

/** The tagged media list lists the served items, and a team chosen on its filter screen narrows it to that team's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedMediaListTest.TestApp.class)
public class TaggedMediaListTest {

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

    @Test
    public void teamFilterNarrowsTheListAndASavedPresetBringsItBack() throws Exception {
        FilterMediaActivity activity = openTaggedList();
        RecyclerView list = activity.findViewById(R.id.filter_video_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filter_button));
        shadowOf(Looper.getMainLooper()).idle();
        View filters = activity.findViewById(R.id.filter_container);
        findButton(filters, "Blackhawks").performClick();
        activity.findViewById(R.id.filter_button_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("blackhawks", ((TextView) activity.findViewById(R.id.filter_description)).getText().toString());

        // Bulls saved as a preset, the filters cleared, then the preset's row tapped
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filter_button));
        shadowOf(Looper.getMainLooper()).idle();
        filters = activity.findViewById(R.id.filter_container);
        activity.findViewById(R.id.filter_button_clear).performClick();
        findButton(filters, "Bulls").performClick();
        activity.addPreset("Bulls only");
        activity.findViewById(R.id.filter_button_clear).performClick();
        assertFalse(activity.filterDataContains("Team", "bulls"));
        assertFalse(findButton(filters, "Bulls").isSelected());
        RecyclerView presets = activity.findViewById(R.id.filter_video_preset_list);
        RecyclerView.ViewHolder row = presets.getAdapter().createViewHolder(presets, 0);
        presets.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        assertTrue(findButton(filters, "Bulls").isSelected());
        activity.findViewById(R.id.filter_button_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private FilterMediaActivity openTaggedList() throws InterruptedException {
        YCUrlResolver.get().resolveUrl("yc://feature/TAGGED_MEDIA_LIST?presetBucket=uc_media", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("uc_media", started.getStringExtra(FilterMediaActivity.EXTRA_PRESET_BUCKET));
        FilterMediaActivity activity = Robolectric.buildActivity(FilterMediaActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.filter_video_recycler_view);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()))
            return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}

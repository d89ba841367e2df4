package com.valdano.android.playerDefaultUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.media.MediaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * A Turner video opened from the app goes to the CVP player screen, whose NexPlayer engine stops at
 * the vendor licence check (no licence file ships) and says so on screen.
 */
public class TurnerVideoTest extends AppTestBase {

    @Test
    public void turnerVideoReachesThePlayerAndItsLicenceCheck() {
        // as the home screen does when it opens
        new IntegrationInitializer().init(Robolectric.buildActivity(Activity.class).create().get());
        MediaItem item = new MediaItem("uc-video-3001", MediaItem.Type.VIDEO);
        item.video_type = MediaItem.VideoType.TURNER;
        item.contentId = "nba/2026/12/18/bulls-celtics-recap";
        MediaActivity.playMediaItem(RuntimeEnvironment.getApplication(), item, "Media");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CvpPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(item.contentId, started.getStringExtra(CvpPlayerActivity.EXTRA_TURNER_VIDEO_ID));
        assertEquals("uc-video-3001", started.getStringExtra(CvpPlayerActivity.EXTRA_ANALYTICS_MINOR_RES));
        assertEquals("Media", started.getStringExtra(CvpPlayerActivity.EXTRA_ANALYTICS_MAJOR_RES));
        assertNotNull(started.getStringExtra(CvpPlayerActivity.EXTRA_TURNER_AD_SECTION));

        Robolectric.buildActivity(CvpPlayerActivity.class, started).setup();
        // the screen's toasts (another screen's late answer may toast too)
        List<String> toasts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            toasts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        assertTrue(toasts.toString(), toasts.stream().anyMatch(text -> text.contains("License_Turner.xml")));
    }
}

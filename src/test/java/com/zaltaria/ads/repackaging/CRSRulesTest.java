/*
 * Applies CRSRules to a fresh three-file ad asset for zone 12345, once as VOD and once as live,
 * and checks each file's source afterwards; apply changes the asset in place, so each case builds
 * its own.
 */
package com.zaltaria.ads.repackaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zaltaria.ads.core.AdSettings;
import com.zaltaria.ads.model.Asset;
import com.zaltaria.ads.model.media.MediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The "ads" rules of the TVSDK config (src/test/resources/AdobeTVSDKConfig.json): every zone puts
 * MP4 first; zone 12345 moves its ad host's VOD files to https.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CRSRulesTest {

    private static Asset asset() {
        return new Asset("ad-1", Arrays.asList(
                new MediaFile("http://ads.example/spot.m3u8", "application/x-mpegURL"),
                new MediaFile("http://www.ads.example/spot.mp4", "video/mp4"),
                new MediaFile("http://cdn.example/spot.webm", "video/webm")));
    }

    @Test
    public void zoneRulesRewriteTheAdHostOnlyForVod() {
        Asset vod = asset();
        CRSRules.getInstance().apply(vod, new AdSettings(12345, false));
        // The MP4 file, second in the list, becomes the asset's media file with https, and its old
        // http address is kept as the original source.
        assertEquals("https://www.ads.example/spot.mp4", vod.getMediaFile().getSource());
        assertEquals("http://www.ads.example/spot.mp4", vod.getMediaFile().getOriginalSource());
        // The m3u8 from ads.example, now at index 1, also gets https, while the webm from
        // cdn.example keeps http.
        assertEquals("https://ads.example/spot.m3u8", vod.getMediaFiles().get(1).getSource());
        assertEquals("http://cdn.example/spot.webm", vod.getMediaFiles().get(2).getSource());

        Asset live = asset();
        CRSRules.getInstance().apply(live, new AdSettings(12345, true));
        // Live content keeps its http source and records no original source.
        assertEquals("http://www.ads.example/spot.mp4", live.getMediaFile().getSource());
        assertNull(live.getMediaFile().getOriginalSource());
    }
}

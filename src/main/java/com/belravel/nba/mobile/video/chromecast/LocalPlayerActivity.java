/*
 * Plays one MediaItem, passed as a Serializable extra, on the phone in a VideoView centred in a
 * black frame with standard media controls. It closes at once when the item or its URL is missing,
 * pauses the video when the screen pauses, and reports its analytics names from the Intent's
 * extras.
 */
package com.belravel.nba.mobile.video.chromecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.model.MediaItem;

/**
 * The player the cast button hands a video to. Without a cast device to send it to, the item
 * plays here on the phone, with the standard media controls.
 */
public class LocalPlayerActivity extends YinzActivity {
    /**
     * Key of the Serializable MediaItem extra that callers must set.
     */
    public static final String EXTRA_MEDIA_ITEM = "chromecast plyaer activity media item extra";

    private MediaItem mediaItem;
    private String analyticsMajorRes, analyticsMinorRes;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mediaItem = (MediaItem) intent.getSerializableExtra(EXTRA_MEDIA_ITEM);
        analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
        analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
        super.onCreate(savedInstanceState);

        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(getResources().getColor(android.R.color.black));
        videoView = new VideoView(this);
        frame.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);

        // The content view is already set, so a missing item or URL just closes the screen with
        // nothing played.
        if (mediaItem == null || mediaItem.url == null) {
            finish();
            return;
        }
        if (mediaItem.title != null)
            setTitle(mediaItem.title);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(mediaItem.url);
        videoView.start();
    }

    @Override
    protected void onPause() {
        // Only pauses; no onResume override restarts playback.
        if (videoView != null)
            videoView.pause();
        super.onPause();
    }

    @Override
    public String getAnalyticsMajorString() {
        // Null when the opening Intent carried no such extra.
        return analyticsMajorRes;
    }

    @Override
    public String getAnalyticsMinorString() {
        return analyticsMinorRes;
    }
}

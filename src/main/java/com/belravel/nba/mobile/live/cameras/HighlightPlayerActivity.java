/*
 * Shows one replay's camera feed as video. The replay id comes from the launching intent, and the
 * base loading activity loads the cameras feed for that id into CameraData. populate then plays
 * the first camera's url on the layout's surface, or shows the feed's unavailable text when it has
 * no cameras. The MediaPlayer and the surface come into being independently, so whichever appears
 * second attaches the display. The spinner shown with the views is hidden once the player is
 * prepared or reports an error, and the player is released when the activity stops.
 */
package com.belravel.nba.mobile.live.cameras;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.live.cameras.data.CameraData;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.HighlightPlayerActivityBinding;

import java.io.IOException;

/**
 * Plays a highlight replay: loads the replay's camera feed by its id and plays the first camera
 * on the screen's surface.
 */
public class HighlightPlayerActivity extends LoadingActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    /**
     * Intent extra key holding the replay id; the activity reads it as a string.
     */
    public static final String EXTRA_REPLAY_ID = "Highlight Player extra replay id";

    private String replayId;
    private CameraData data;

    private HighlightPlayerActivityBinding binding;
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.onCreate so the id is already set if the base class asks for
        // getLoadingId or the analytics string during its own creation.
        replayId = intent.getStringExtra(EXTRA_REPLAY_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_CAMERAS;
    }

    @Override
    protected String getLoadingId() {
        return replayId;
    }

    @Override
    protected void loadWithNode(Node node) {
        data = new CameraData(node);
    }

    @Override
    protected void populateViews() {
        binding = HighlightPlayerActivityBinding.inflate(inflate);
        setContentView(binding.getRoot());
        // With this callback, play and surfaceCreated can attach the display in either order.
        binding.highlightPlayerSurface.getHolder().addCallback(this);
        showLoadingSpinner();
    }

    @Override
    protected void populate() {
        // An empty feed has no camera to play, so the popup takes the place of the video and no
        // player is created.
        if (data.size() == 0) {
            Popup.popup(this, getResources().getString(R.string.highlights), data.unavailable_text);
            return;
        }
        play(data.get(0).url);
    }

    /**
     * Only one player exists at a time, because any previous one is released first. Playback
     * starts in onPrepared after the asynchronous prepare. A data source that throws releases the
     * player, and nothing plays.
     */
    private void play(String url) {
        releasePlayer();
        DLog.v("Highlight url: " + url);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            DLog.e("Unable to play highlight (" + url + ")", e);
            releasePlayer();
            return;
        }
        // The surface may not exist yet; surfaceCreated attaches it later.
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        player.prepareAsync();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        hideSpinner();
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DLog.v("ON ERROR: what: " + what + " extra: " + extra);
        hideSpinner();
        // Returning false reports the error as not handled by this listener.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_video_replay_play;
    }

    @Override
    public String getAnalyticsMinorString() {
        return replayId;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }
}

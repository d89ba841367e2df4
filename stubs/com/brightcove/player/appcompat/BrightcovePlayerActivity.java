// Stand-in for com.brightcove.player.appcompat.BrightcovePlayerActivity (Brightcove Player SDK):
// an AppCompat activity that pauses its video view with the activity and stops it on destroy.
package com.brightcove.player.appcompat;

import androidx.appcompat.app.AppCompatActivity;

import com.brightcove.player.view.BaseVideoView;

public class BrightcovePlayerActivity extends AppCompatActivity {
    public static final String TAG = BrightcovePlayerActivity.class.getSimpleName();

    /** Set by the subclass once its layout is inflated. */
    protected BaseVideoView baseVideoView;

    @Override
    protected void onPause() {
        super.onPause();
        if (baseVideoView != null && baseVideoView.isPlaying()) {
            baseVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (baseVideoView != null) {
            baseVideoView.stopPlayback();
            baseVideoView.getEventEmitter().off();
        }
        super.onDestroy();
    }
}

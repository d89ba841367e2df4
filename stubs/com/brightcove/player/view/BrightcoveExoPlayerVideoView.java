// Stand-in for com.brightcove.player.view.BrightcoveExoPlayerVideoView (Brightcove Player SDK); see
// BaseVideoView for what it does.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plays through the framework VideoView, not ExoPlayer as the SDK's view does.
 */
public class BrightcoveExoPlayerVideoView extends BrightcoveVideoView {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

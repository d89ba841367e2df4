/*
 * Lets the video view report pauses, flagging whether the user caused them.
 */
package com.valdano.android.player.videoView;

public interface VideoViewCallback {
    void onVideoViewPaused(boolean isUserPause);
}

/*
 * Wraps the platform video view so that it alone handles the prepared, completion and error
 * events, and relays them to registered PlayerCallback objects. Each time a video is prepared it
 * builds a new media controller and moves that controller's container into the video's parent, at
 * the bottom edge. It also routes the player's seek-complete event through this view. A coarse
 * playback state decides when start() reports a fresh play: completion, error and stopPlayback
 * reset it to stopped, and only a start from stopped fires onPlay. Taps toggle the controller once
 * one exists.
 */
package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.YCMediaController;

import java.util.ArrayList;
import java.util.List;

public class ImaVideoView extends VideoView
        implements VideoPlayerInterface, MediaPlayer.OnSeekCompleteListener {
    /**
     * Starts as STOPPED in init; start() reads it to decide whether onPlay is due, and only a
     * previous STOPPED value triggers it.
     */
    private PlaybackState mPlaybackState;
    /**
     * Callbacks are notified in the order they were added; adding the same callback twice makes it
     * fire twice.
     */
    private final List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<>(1);
    /**
     * Stays null until the first onPrepared, and is replaced by a new controller on every later
     * prepare.
     */
    public YCMediaController mMediaController;
    /**
     * Always this view, assigned in init, so the anonymous listeners below can reach it.
     */
    ImaVideoView videoView;
    /**
     * Holds a single relay target for seek completion; setting a new one replaces the old.
     */
    public MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    public ImaVideoView(Context context) {
        super(context);
        init();
    }

    public ImaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImaVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this. The listeners go through super because this class's own
     * setters throw.
     */
    private void init() {
        mPlaybackState = PlaybackState.STOPPED;
        videoView=this;

        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {


                mMediaController = new YCMediaController(getContext());


                // Move the controller's container next to the video, pinned to its bottom
                if (videoView.getParent() instanceof RelativeLayout){
                    RelativeLayout rl = (RelativeLayout) videoView.getParent();
                    ViewGroup.LayoutParams rlLayoutParams = rl.getLayoutParams();
                    // Sets the RelativeLayout parent to the video's current height, so aligning to
                    // the parent's bottom puts the controller on the video's bottom edge.
                    rlLayoutParams.height = videoView.getHeight();
                    rl.setLayoutParams(rlLayoutParams);
                    // Casts the new controller's parent to FrameLayout. This relies on the
                    // controller already sitting inside a FrameLayout container that has a parent
                    // of its own.
                    FrameLayout fl= ((FrameLayout) mMediaController.getParent());
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, videoView.getId());
                    ((ViewGroup) fl.getParent()).removeView(fl);
                    rl.addView(fl, rlp);

                } else if (videoView.getParent() instanceof FrameLayout){
                    FrameLayout fl = (FrameLayout) videoView.getParent();
                    FrameLayout fl2= ((FrameLayout) mMediaController.getParent());
                    FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rlp.gravity= Gravity.BOTTOM;
                    ((ViewGroup) fl2.getParent()).removeView(fl2);
                    fl.addView(fl2,rlp);
                }



                mMediaController.setAnchorView(videoView);
                // The controller starts hidden; performClick shows it on the first tap.
                mMediaController.hide();
                videoView.setMediaController(mMediaController);



                // Registered on each newly prepared player, so seeks on that player reach
                // onSeekComplete below.
                player.setOnSeekCompleteListener(ImaVideoView.this);
                // Callbacks hear onPrepared only after the controller is attached, so they can
                // rely on it.
                for (PlayerCallback callback: mVideoPlayerCallbacks)callback.onPrepared();
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // reset returns the player to idle. The surface holder is set again so that later
                // playback renders into this view.
                player.reset();
                player.setDisplay(getHolder());
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback: mVideoPlayerCallbacks)callback.onCompleted();
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback: mVideoPlayerCallbacks)callback.onError();
                // Returning true marks the error as handled, so the platform view neither shows
                // its default error dialog nor calls the completion listener.
                return true;
            }
        });
    }

    /**
     * This is not the platform listener setter. It only stores the target that onSeekComplete
     * forwards to.
     */
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if(onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(mp);
        }
    }

    /**
     * This setter and the two below throw, so the internal listeners set in init cannot be
     * replaced; callers register a PlayerCallback instead.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void play() {
        // Goes through start() so the playback state and tracking apply.
        start();
    }

    @Override
    public void pause() {
        // mPlaybackState stays as it was, so a start after pause finds PLAYING and does not fire
        // onPlay again.
        super.pause();
        AdobeManager.trackHeartbeatVideoPause();
    }

    @Override
    public void start() {
        super.start();
        // The old state is captured before it is overwritten. For example, a start from STOPPED
        // fires onPlay, and a second start finds PLAYING and skips it.
        PlaybackState previousState = mPlaybackState;
        mPlaybackState = PlaybackState.PLAYING;
        switch (previousState){
            case STOPPED:
                for (PlayerCallback callback: mVideoPlayerCallbacks)callback.onPlay();
                break;
            case PLAYING:
                break;
            case PAUSED:
                break;
        }
        // A heartbeat play event is tracked on every start, including resumes.
        AdobeManager.trackHeartbeatVideoPlay();
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        // Back to STOPPED, so the next start counts as a fresh play.
        mPlaybackState = PlaybackState.STOPPED;
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.add(callback);
    }

    @Override
    public void removePlayerCallback(PlayerCallback callback) {
        if (mVideoPlayerCallbacks != null)
            mVideoPlayerCallbacks.remove(callback);
    }

    @Override
    public void removeAllPlayerCallbacks() {
        if (mVideoPlayerCallbacks != null)
            mVideoPlayerCallbacks.clear();
    }

    private enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    /**
     * Needs mMediaController set, which happens only in onPrepared; a click before preparation
     * only runs the default click handling.
     */
    @Override
    public boolean performClick() {
        // Runs the default click handling first. This method returns true whether or not a
        // controller exists.
        super.performClick();
        if (videoView.mMediaController == null) return true;
        // Toggles the controller's visibility on each tap.
        if (videoView.mMediaController.isShowing()) videoView.mMediaController.hide(); else videoView.mMediaController.show();
        return true;
    }
}

package com.belravel.nba.mobile.video.ima;

/**
 * A video player the IMA ad flow drives: play, pause and stop it, and hear when its content is
 * prepared, starts playing, completes or fails.
 */
public interface VideoPlayerInterface {

    /** Told of the player's playback events. */
    interface PlayerCallback {
        void onPlay();

        void onPrepared();

        void onCompleted();

        void onError();
    }

    void play();

    void pause();

    void stopPlayback();

    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);

    void removeAllPlayerCallbacks();
}

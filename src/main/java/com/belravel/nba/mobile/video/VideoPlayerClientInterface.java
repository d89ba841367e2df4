package com.belravel.nba.mobile.video;

import com.belravel.common.android.model.MediaItem;

/** A player fragment its host screen drives: play an item, ask what is playing, release it. */
public interface VideoPlayerClientInterface {

    boolean isPlaying();

    boolean isAdPlaying();

    void playMedia(MediaItem item);

    /** Stops playback and releases the player. */
    void cleanup();
}

package com.belravel.nba.mobile.video;

/** The screen holding a player fragment: told when the player goes full screen or its video ends. */
public interface VideoPlayerHostInterface {

    void fullScreenAction(boolean fullScreen);

    /** The video finished; the host may start the next one. */
    void onNextVideoRequested();
}

package com.valdano.android.player;

import com.valdano.android.CvpError;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Callback interface to notify listeners when certain events are triggered.
 */
public interface CvpPlayerCallback {

    /**
     * Triggered when CVP's audioOnly event is fired.
     */
    public void onAudioOnly(Boolean isAudioOnly);

    /**
     * Triggered when closed caption data is requested.
     */
    public void onClosedCaptionData(String playerId, List<ClosedCaptionTrack> ccTracks);

    /**
     * Callback invoked when cvp externally fires the 'creativeEnded' event.
     */
    public void onCvpAdCreativeEnded(String playerId, Map<String, Object> data);

    /**
     * Triggered when CVP adCreativeStart is called.
     */
    public void onCvpAdCreativeStarted(String playerId, Map<String, Object> data);

    /**
     * Callback invoked when cvp externally fires the 'adEnd' event.
     */
    public void onCvpAdEnded(String playerId);

    /**
     * Triggered when an ad-related event occurs within the ad-playback state of the player state
     * machine.
     */
    public void onCvpAdPlayhead(String playerId, double playSec, double currentPlayhead,
        double timeSpentPlaying, String contentId);

    /**
     * Callback invoked when cvp externally fires the 'adStart' event.
     */
    public void onCvpAdStarted(String playerId);

    /**
     * Triggered when the player's 'begin' event is fired.
     */
    public void onCvpBegin(String playerId, String contentId);

    /**
     * Triggered when a buffering state occurs within a playing state.
     */
    public void onCvpBuffering(String playerId, String contentId, int bufferingMs);

    /**
     * Triggered when the player's completed state is entered.
     */
    public void onCvpCompleted(String playerId, String contentId);

    /**
     * Callback invoked when a custom timing event is triggered.
     */
    public void onCvpCustomTimingEvent(CustomTimingEvent.CustomTimingEventResponse response);

    /**
     * Triggered when the player's error event is fired.
     */
    public void onCvpError(String playerId, String contentId, CvpError error);

    /**
     * Triggered when midroll list is received.
     */
    public void onCvpMidrollList(String playerId, ArrayList<Integer> midrolls);

    /**
     * Triggered when the player's paused event is fired.
     */
    public void onCvpPaused(String playerId, String contentId, boolean aborting);

    /**
     * Triggered when the player's play event is fired.
     */
    public void onCvpPlay(String playerId, String contentId);

    /**
     * Triggered when a playhead event occurs within a playing state.
     */
    public void onCvpPlayhead(String playerId, int playhead, int maxIndex, int currentIndex,
        int maxBw, int currentBw);

    /**
     * Triggered when the player's stop event is fired.
     */
    public void onCvpStop(String playerId, String contentId);

    /**
     * Callback invoked when the media is initialized.
     */
    public void onMediaInit(String playerId, String contentId, VideoXmlBean bean);

    /**
     * Callback invoked when the player is initialized and ready to be used.
     */
    public void onPlayerInit(String playerId);
}

/*
 * Stand-in for com.adobe.mediacore.MediaPlayer of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): the player API with its states, events and listener
 * interfaces. DefaultMediaPlayer.create makes one.
 */
package com.adobe.mediacore;

import android.view.ViewGroup;

import com.adobe.mediacore.metadata.TimedMetadata;
import com.adobe.mediacore.qos.LoadInfo;
import com.adobe.mediacore.timeline.advertising.Ad;
import com.adobe.mediacore.timeline.advertising.AdBreak;
import com.adobe.mediacore.timeline.advertising.AdClick;
import com.adobe.mediacore.utils.TimeRange;

/**
 * Declares the player contract only: state, event and visibility enums, an empty listener base
 * with four callback interfaces, and the calls for loading, playing, seeking and styling captions,
 * none of which carries behaviour here.
 */
public interface MediaPlayer {

    enum PlayerState {
        IDLE, INITIALIZING, INITIALIZED, PREPARING, PREPARED, READY, PLAYING, PAUSED, SUSPENDED, COMPLETE, RELEASED, ERROR
    }

    enum Event {
        PLAYBACK, AD_PLAYBACK, QOS, DRM
    }

    enum Visibility {
        VISIBLE, INVISIBLE
    }

    interface EventListener {
    }

    interface PlaybackEventListener extends EventListener {
        void onPrepared();

        void onUpdated();

        void onPlayStart();

        void onPlayComplete();

        void onSizeAvailable(long height, long width);

        void onStateChanged(PlayerState state, MediaPlayerNotification notification);

        void onReplaceMediaPlayerItem();

        void onTimedMetadata(TimedMetadata timedMetadata);

        void onTimelineUpdated();

        void onProfileChanged(long profile, long time);

        void onRatePlaying(float rate);

        void onRateSelected(float rate);
    }

    interface AdPlaybackEventListener extends EventListener {
        void onAdBreakStart(AdBreak adBreak);

        void onAdBreakComplete(AdBreak adBreak);

        void onAdBreakSkipped(AdBreak adBreak);

        void onAdStart(AdBreak adBreak, Ad ad);

        void onAdComplete(AdBreak adBreak, Ad ad);

        void onAdProgress(AdBreak adBreak, Ad ad, int percentage);

        void onAdClick(AdBreak adBreak, Ad ad, AdClick adClick);
    }

    interface QOSEventListener extends EventListener {
        void onBufferStart();

        void onBufferComplete();

        void onSeekStart();

        void onSeekComplete(long adjustedTime);

        void onLoadInfo(LoadInfo loadInfo);

        void onOperationFailed(MediaPlayerNotification.Warning warning);
    }

    interface DRMEventListener extends EventListener {
        void onDRMMetadata(DRMMetadataInfo drmMetadataInfo);
    }

    void addEventListener(Event event, EventListener listener);

    void removeEventListener(Event event, EventListener listener);

    void registerAdClientFactory(AdvertisingFactory factory);

    void replaceCurrentItem(MediaResource resource);

    void prepareToPlay();

    void play();

    void pause();

    void seek(long position);

    void reset();

    void release();

    ViewGroup getView();

    PlayerState getStatus();

    MediaPlayerItem getCurrentItem();

    long getCurrentTime();

    TimeRange getPlaybackRange();

    TimeRange getBufferedRange();

    void setABRControlParameters(ABRControlParameters parameters);

    void setBufferControlParameters(BufferControlParameters parameters);

    void setCCStyle(TextFormat textFormat);

    void setCCVisibility(Visibility visibility);
}

/*
 * Stand-in for com.adobe.mediacore.qos.PlaybackInformation of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): a snapshot of playback quality figures. Times
 * are in ms, the bitrate in bits per second.
 */
package com.adobe.mediacore.qos;

public class PlaybackInformation {

    private final long bitrate;
    private final float frameRate;
    private final long droppedFrameCount;
    private final long bufferLength;
    private final long bufferTime;
    private final long bufferingTime;
    private final long emptyBufferCount;
    private final long timeToLoad;
    private final long timeToStart;

    public PlaybackInformation(long bitrate, float frameRate, long droppedFrameCount, long bufferLength, long bufferTime, long bufferingTime,
                               long emptyBufferCount, long timeToLoad, long timeToStart) {
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.droppedFrameCount = droppedFrameCount;
        this.bufferLength = bufferLength;
        this.bufferTime = bufferTime;
        this.bufferingTime = bufferingTime;
        this.emptyBufferCount = emptyBufferCount;
        this.timeToLoad = timeToLoad;
        this.timeToStart = timeToStart;
    }

    public long getBitrate() {
        return bitrate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public long getDroppedFrameCount() {
        return droppedFrameCount;
    }

    /** ms of media buffered ahead of the playhead */
    public long getBufferLength() {
        return bufferLength;
    }

    /** ms the player keeps buffered while playing */
    public long getBufferTime() {
        return bufferTime;
    }

    /** ms spent buffering so far */
    public long getBufferingTime() {
        return bufferingTime;
    }

    public long getEmptyBufferCount() {
        return emptyBufferCount;
    }

    /** ms from replaceCurrentItem until the item was loaded */
    public long getTimeToLoad() {
        return timeToLoad;
    }

    /** ms from prepareToPlay until playback started */
    public long getTimeToStart() {
        return timeToStart;
    }
}

/*
 * Stand-in for com.adobe.mediacore.BufferControlParameters of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): buffer lengths in ms: what is buffered before
 * playback starts and what is kept ahead while playing.
 */
package com.adobe.mediacore;

public class BufferControlParameters {

    private final long initialBufferTime;
    private final long playBufferTime;

    private BufferControlParameters(long initialBufferTime, long playBufferTime) {
        this.initialBufferTime = initialBufferTime;
        this.playBufferTime = playBufferTime;
    }

    public static BufferControlParameters createDual(long initialBufferTime, long playBufferTime) {
        if (initialBufferTime < 0 || playBufferTime < initialBufferTime) {
            throw new IllegalArgumentException("invalid buffer times " + initialBufferTime + "/" + playBufferTime);
        }
        return new BufferControlParameters(initialBufferTime, playBufferTime);
    }

    long getPlayBufferTime() {
        return playBufferTime;
    }
}

/*
 * Stand-in for com.conviva.streamerProxies.adobe.PrimeTimeDefaultMediaPlayerProxy of the Conviva
 * LivePass SDK (vendor-distributed, not served by any registry): the streamer proxy that lets
 * LivePass watch an Adobe TVSDK MediaPlayer. It holds the player until Cleanup.
 */
package com.conviva.streamerProxies.adobe;

import com.adobe.mediacore.MediaPlayer;

public class PrimeTimeDefaultMediaPlayerProxy {

    private MediaPlayer mediaPlayer;

    public PrimeTimeDefaultMediaPlayerProxy(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            throw new IllegalArgumentException("mediaPlayer is null");
        }
        this.mediaPlayer = mediaPlayer;
    }

    public void Cleanup() {
        mediaPlayer = null;
    }
}

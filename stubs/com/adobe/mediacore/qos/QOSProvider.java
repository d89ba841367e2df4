/*
 * Stand-in for com.adobe.mediacore.qos.QOSProvider of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): gives playback quality figures of the attached player.
 */
package com.adobe.mediacore.qos;

import android.content.Context;

import com.adobe.mediacore.DefaultMediaPlayer;
import com.adobe.mediacore.MediaPlayer;

public class QOSProvider {

    private final Context context;
    private MediaPlayer mediaPlayer;

    public QOSProvider(Context context) {
        this.context = context;
    }

    public void attachMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void detachMediaPlayer() {
        mediaPlayer = null;
    }

    /** null while no player made by DefaultMediaPlayer.create is attached */
    public PlaybackInformation getPlaybackInformation() {
        MediaPlayer mp = mediaPlayer;
        if (mp instanceof DefaultMediaPlayer) {
            return ((DefaultMediaPlayer) mp).getPlaybackInformation();
        }
        return null;
    }
}

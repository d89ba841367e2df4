package com.belravel.nba.mobile.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Watches the HDMI port, through the system's sticky HDMI plug broadcast, from start until stop,
 * and tells its listener the port's state as the channel's text ("1" connected, "0" not).
 */
public class HardwareObserver {

    /** Told each time the watched switch changes state. */
    public interface HardwareStateChangeListener {
        void onHardwareStateChange(String channel);
    }

    private final Context context;
    private final BroadcastReceiver receiver;

    public HardwareObserver(Context context, final HardwareStateChangeListener listener) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onHardwareStateChange(String.valueOf(intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0)));
            }
        };
    }

    public void start() {
        context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
    }

    public void stop() {
        context.unregisterReceiver(receiver);
    }
}

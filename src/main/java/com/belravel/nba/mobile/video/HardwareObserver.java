package com.belravel.nba.mobile.video;

/**
 * Watches a hardware switch (such as the HDMI port) and tells its listener the switch's new state
 * as the channel's text ("1" connected, "0" not).
 */
public class HardwareObserver {

    /** Told each time the watched switch changes state. */
    public interface HardwareStateChangeListener {
        void onHardwareStateChange(String channel);
    }
}

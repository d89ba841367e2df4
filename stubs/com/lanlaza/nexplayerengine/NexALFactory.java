/*
 * Stand-in for the NexPlayer SDK class NexALFactory (renamed NexPlayer 6.x engine), which loads
 * the native audio/video adaptation layer for the device. The stand-in has no native layer; it
 * records that it was set up, and NexPlayer.init refuses to start without an initialized factory.
 */
package com.lanlaza.nexplayerengine;

import android.content.Context;

public class NexALFactory {

    private Context context;
    private String deviceModel;

    /** Fails for a missing context or model, as the native loader would. */
    public boolean init(Context context, String deviceModel, String strategy, int logLevel, int colorSpace) {
        if (context == null || deviceModel == null) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deviceModel = deviceModel;
        return true;
    }

    public void release() {
        context = null;
        deviceModel = null;
    }

    boolean isInitialized() {
        return context != null && deviceModel != null;
    }
}

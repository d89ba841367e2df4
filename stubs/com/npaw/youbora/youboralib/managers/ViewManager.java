/*
 * Stand-in for the Youbora library v5 class com.npaw.youbora.youboralib.managers.ViewManager (NPAW
 * analytics SDK, not served by any registry). It keeps the state of the current view (started,
 * joined, paused, buffering, seeking) and, while a view runs, samples the plugin every monitoring
 * interval: the sample is the ping the library would send, and the optional buffer and seek
 * monitors detect stalls and jumps from the playhead. Nothing is sent to the NPAW servers; the
 * events and pings go to the log.
 */
package com.npaw.youbora.youboralib.managers;

import com.npaw.youbora.plugins.PluginGeneric;
import com.npaw.youbora.youboralib.utils.YBLog;

import java.util.Timer;
import java.util.TimerTask;

public class ViewManager {

    private static long monitoringInterval = 5000L;

    public boolean isStarted;
    public boolean isJoined;
    public boolean isPaused;
    public boolean isBuffering;
    public boolean isSeeking;

    private final PluginGeneric plugin;
    private Timer timer;
    private boolean monitoringPaused;
    private Double lastPlayhead;
    private int stalledSamples;

    public ViewManager(PluginGeneric plugin) {
        this.plugin = plugin;
    }

    /** Interval between samples of every view, in ms. */
    public static void setMonitoringInterval(long interval) {
        if (interval > 0) {
            monitoringInterval = interval;
        }
    }

    public synchronized void sendStart() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        YBLog.debug("/start resource=" + plugin.getResource() + " live=" + plugin.getIsLive() + " duration=" + plugin.getMediaDuration()
                + " player=" + plugin.getPlayerVersion());
        startTimer();
    }

    public synchronized void sendJoin() {
        if (!isStarted || isJoined) {
            return;
        }
        isJoined = true;
        YBLog.debug("/joinTime playhead=" + plugin.getPlayhead());
    }

    public synchronized void sendPause() {
        if (!isStarted || isPaused) {
            return;
        }
        isPaused = true;
        YBLog.debug("/pause");
    }

    public synchronized void sendResume() {
        if (!isPaused) {
            return;
        }
        isPaused = false;
        YBLog.debug("/resume");
    }

    public synchronized void sendBufferStart() {
        if (!isJoined || isBuffering || isSeeking) {
            return;
        }
        isBuffering = true;
        YBLog.debug("/bufferStart");
    }

    public synchronized void sendBufferEnd() {
        if (!isBuffering) {
            return;
        }
        isBuffering = false;
        YBLog.debug("/bufferUnderrun");
    }

    public synchronized void sendSeekStart() {
        if (!isJoined || isSeeking) {
            return;
        }
        isSeeking = true;
        YBLog.debug("/seekStart");
    }

    public synchronized void sendSeekEnd() {
        if (!isSeeking) {
            return;
        }
        isSeeking = false;
        YBLog.debug("/seek playhead=" + plugin.getPlayhead());
    }

    public synchronized void sendError(String message, String code) {
        YBLog.debug("/error code=" + code + " msg=" + message);
    }

    public synchronized void sendStop() {
        if (!isStarted) {
            return;
        }
        YBLog.debug("/stop playhead=" + plugin.getPlayhead());
        stopTimer();
        isStarted = false;
        isJoined = false;
        isPaused = false;
        isBuffering = false;
        isSeeking = false;
        lastPlayhead = null;
        stalledSamples = 0;
    }

    /** Stops sampling until resumeMonitoring; the view stays open. */
    public synchronized void pauseMonitoring() {
        monitoringPaused = true;
    }

    public synchronized void resumeMonitoring() {
        monitoringPaused = false;
        lastPlayhead = null;
    }

    private void startTimer() {
        stopTimer();
        timer = new Timer("YouboraPing", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sample();
            }
        }, monitoringInterval, monitoringInterval);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void sample() {
        synchronized (this) {
            if (!isStarted || monitoringPaused) {
                return;
            }
        }
        Double playhead;
        try {
            playhead = plugin.getPlayhead();
        } catch (RuntimeException e) {
            YBLog.error(e);
            return;
        }
        YBLog.debug("/ping playhead=" + playhead + " bitrate=" + plugin.getBitrate() + " throughput=" + plugin.getThroughput()
                + " rendition=" + plugin.getRendition());
        synchronized (this) {
            if (playhead != null && lastPlayhead != null && isJoined && !isPaused) {
                double advanced = playhead - lastPlayhead;
                double expected = monitoringInterval / 1000.0;
                if (plugin.isSeekMonitorEnabled() && Math.abs(advanced - expected) > 2 * expected) {
                    sendSeekStart();
                    sendSeekEnd();
                } else if (plugin.isBufferMonitorEnabled()) {
                    if (advanced <= 0) {
                        stalledSamples++;
                        if (stalledSamples >= 2) {
                            sendBufferStart();
                        }
                    } else {
                        stalledSamples = 0;
                        sendBufferEnd();
                    }
                }
            }
            lastPlayhead = playhead;
        }
    }
}

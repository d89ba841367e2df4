/*
 * Stand-in for the NexPlayer SDK class NexStatisticsMonitor (renamed NexPlayer 6.x engine):
 * reports engine statistics to a listener. The stand-in reports what the engine really measures:
 * each HTTP transfer (STATISTICS_HTTP with the resource URL) and, while playing, the network
 * bandwidth of the last transfer (STATISTICS_GENERAL).
 */
package com.lanlaza.nexplayerengine;

import java.util.HashMap;

public class NexStatisticsMonitor {

    public static final int STATISTICS_GENERAL = 0;
    public static final int STATISTICS_INITIAL = 1;
    public static final int STATISTICS_HTTP = 2;

    public interface IStatistics {
    }

    public enum GeneralStatisticsMetric implements IStatistics {
        CUR_NETWORK_BW_BPS
    }

    public enum HttpStatisticsMetric implements IStatistics {
        CONNECT
    }

    public enum HttpStatisticsParamKey implements IStatistics {
        RESOURCE_URL, BYTES, ELAPSED_TIME_MS
    }

    public interface IStatisticsListener {
        void onUpdated(int statisticsType, HashMap<IStatistics, Object> map);
    }

    private IStatisticsListener listener;
    private volatile int lastBandwidthBps;

    public NexStatisticsMonitor(NexPlayer player) {
        player.addStatisticsMonitor(this);
    }

    public void setListener(IStatisticsListener listener) {
        this.listener = listener;
    }

    void onHttpTransfer(String url, long bytes, long elapsedMs) {
        if (elapsedMs > 0 && bytes > 0) {
            lastBandwidthBps = (int) Math.min(Integer.MAX_VALUE, bytes * 8L * 1000L / elapsedMs);
        }
        IStatisticsListener l = listener;
        if (l == null) {
            return;
        }
        HashMap<IStatistics, Object> params = new HashMap<IStatistics, Object>();
        params.put(HttpStatisticsParamKey.RESOURCE_URL, url);
        params.put(HttpStatisticsParamKey.BYTES, bytes);
        params.put(HttpStatisticsParamKey.ELAPSED_TIME_MS, elapsedMs);
        HashMap<IStatistics, Object> stats = new HashMap<IStatistics, Object>();
        stats.put(HttpStatisticsMetric.CONNECT, params);
        l.onUpdated(STATISTICS_HTTP, stats);
    }

    void onPlaybackTick() {
        IStatisticsListener l = listener;
        if (l == null || lastBandwidthBps <= 0) {
            return;
        }
        HashMap<IStatistics, Object> stats = new HashMap<IStatistics, Object>();
        stats.put(GeneralStatisticsMetric.CUR_NETWORK_BW_BPS, Integer.valueOf(lastBandwidthBps));
        l.onUpdated(STATISTICS_GENERAL, stats);
    }
}

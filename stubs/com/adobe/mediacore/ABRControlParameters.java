/*
 * Stand-in for com.adobe.mediacore.ABRControlParameters of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): adaptive bitrate limits in bits per second (0 means no
 * limit).
 */
package com.adobe.mediacore;

public class ABRControlParameters {

    public enum ABRPolicy {
        ABR_CONSERVATIVE, ABR_MODERATE, ABR_AGGRESSIVE
    }

    private final int initialBitRate;
    private final int minBitRate;
    private final int maxBitRate;
    private final ABRPolicy policy;

    public ABRControlParameters(int initialBitRate, int minBitRate, int maxBitRate, ABRPolicy policy) {
        this.initialBitRate = initialBitRate;
        this.minBitRate = minBitRate;
        this.maxBitRate = maxBitRate;
        this.policy = policy;
    }

    int getMaxBitRate() {
        return maxBitRate;
    }

    @Override
    public String toString() {
        return "ABR{initial=" + initialBitRate + ", min=" + minBitRate + ", max=" + maxBitRate + ", " + policy + "}";
    }
}

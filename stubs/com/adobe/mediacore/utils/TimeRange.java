/*
 * Stand-in for com.adobe.mediacore.utils.TimeRange of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): a time range in ms.
 */
package com.adobe.mediacore.utils;

public final class TimeRange {

    private final long begin;
    private final long duration;

    private TimeRange(long begin, long duration) {
        this.begin = begin;
        this.duration = Math.max(0, duration);
    }

    public static TimeRange createRange(long begin, long duration) {
        return new TimeRange(begin, duration);
    }

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return begin + duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "[" + begin + ", " + getEnd() + "]";
    }
}

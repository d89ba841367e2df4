/*
 * Measures whole seconds between two stamped instants: set the start, then the end, then read
 * getTime, and clear resets both. Default arguments stamp the current time.
 */
package com.dranotix.prepurchase.util

import com.dranotix.discoveryapi.utils.valueOrDefault
import java.util.Date

class TimeDuration {
    private var startTime: Date? = null
    private var endTime: Date? = null

    fun setStartTime(time: Date = Date()) {
        startTime = time
    }

    fun setEndTime(time: Date = Date()) {
        endTime = time
    }

    // Elapsed time between start and end, in seconds.
    fun getTime(): Long {
        val end = (endTime?.time).valueOrDefault(0L)
        val start = (startTime?.time).valueOrDefault(0L)
        // Integer division truncates, so 2500 ms gives 2.
        return (end - start) / SECONDS
    }

    companion object {
        private const val SECONDS = 1000
    }

    fun clear() {
        startTime = null
        endTime = null
    }
}

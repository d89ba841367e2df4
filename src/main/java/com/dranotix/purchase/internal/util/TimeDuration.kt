/*
 * Measures the elapsed whole seconds between two recorded Date instants. Call setStartTime and
 * setEndTime, then getTime, and clear resets both marks for reuse.
 */
package com.dranotix.purchase.internal.util

import com.dranotix.purchase.internal.extension.valueOrDefault
import java.util.Date

class TimeDuration {

    private var startTime: Date? = null
    private var endTime: Date? = null

    /**
     *   Start the time measurement
     */
    fun setStartTime(time: Date = Date()) {
        startTime = time
    }

    /**
     *   End the time measurement
     */
    fun setEndTime(time: Date = Date()) {
        endTime = time
    }

    /**
     *   Total time duration.
     *   @return  total time duration in seconds
     */
    fun getTime(): Long {
        // A missing mark counts as 0 ms, so having only a start set yields a large negative
        // result. With both set 4,500 ms apart, integer division gives 4.
        val endInMilliSeconds = (endTime?.time).valueOrDefault(0)
        val startInMilliSeconds = (startTime?.time).valueOrDefault(0)

        return (endInMilliSeconds - startInMilliSeconds) / SECONDS
    }

    fun clear() {
        startTime = null
        endTime = null
    }

    companion object {

        private const val SECONDS: Int = 1000
    }
}

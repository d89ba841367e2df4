/*
 * Exposes one shared Handler that republishes each analytics event through a LiveData, so host
 * code observing getLiveData receives what the SDK posts through sendAnalyticsEvent.
 */
package com.dranotix.tickets.eventanalytic

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Implementation of Action delegate, it's a bridge between our SDK & list of event's actions
 */
object UserAnalyticsDelegate {

    interface Handler {
        fun sendAnalyticsEvent(analyticsData: AnalyticsData?)

        fun getLiveData(): LiveData<AnalyticsData>
    }

    data class AnalyticsData(
        val actionName: String,
        val data: Bundle? = null
    )

    val handler: Handler = AnalyticsEventsActionsImpl()


    private class AnalyticsEventsActionsImpl : Handler {

        private val analyticsLiveData: MutableLiveData<AnalyticsData> = MutableLiveData()

        override fun sendAnalyticsEvent(analyticsData: AnalyticsData?) {
            // Uses setValue, which must be called on the main thread. A null argument is published
            // as null, and an observer that becomes active later sees only the latest value.
            analyticsLiveData.value = analyticsData
        }

        override fun getLiveData(): LiveData<AnalyticsData> {
            return analyticsLiveData
        }
    }
}

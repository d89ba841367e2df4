/*
 * Loads the event list through the event list repository and reports it to the listener given to
 * getEvents. The repository calls back into a single network listener. That listener hands a
 * response body to handleResponse for parsing, or forwards an error to the failure callback.
 */
package com.dranotix.tickets

import android.content.Context
import android.text.TextUtils
import com.dranotix.tickets.eventlist.TmxEventListRepo
import com.dranotix.tickets.eventlist.TmxEventListRepoImpl
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.Log

internal class EventsManager(val mContext: Context) {
    private lateinit var eventsListener: EventsListener
    private val TAG = EventsManager::class.java.simpleName

    private val eventListRepo: TmxEventListRepo = TmxEventListRepoImpl(mContext, TmxNetworkRequestQueue.getInstance(mContext))


    /**
     * The listener is stored before the fetch starts because both network callbacks read it.
     */
    fun getEvents(eventsListener: EventsListener) {
        this.eventsListener = eventsListener
        eventListRepo.getEventList(mEventsNetworkListener)
    }

    private fun handleResponse(response: String?) {
        val events = mutableListOf<TmxEventListResponseBody.TmEvent>()

        // If the body cannot be parsed, the method returns without calling either listener method.
        val listResponse = TmxEventListResponseBody.fromJson(response) ?: return
        for (event in listResponse.events) {
            // Every returned event is stamped with this literal filter value.
            event.memberIdFilter = "*HOST*"
            events.add(event)
        }

        eventsListener.onEventsSuccess(events)
    }

    private val mEventsNetworkListener = object : TmxNetworkRequestListener {
        override fun onResponse(response: String?) {
            Log.d(TAG, "onResponse() called with: response = [$response]")
            handleResponse(response)
        }

        override fun onError(statusCode: Int, error: String?) {
            Log.d(TAG, "onError() called with: statusCode = [$statusCode], error = [$error]")
            // This case is only logged; the failure is still reported with the empty or null
            // message.
            if (statusCode == -1 && TextUtils.isEmpty(error)) {
                Log.d(TAG, "Volley reports an empty error")
            }

            eventsListener.onEventsFailure(error)
        }
    }
}

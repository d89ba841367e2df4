/*
 * Receives the fetched event list, or a possibly null failure message.
 */
package com.dranotix.tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

interface EventsListener {
    fun onEventsFailure(error: String?)
    fun onEventsSuccess(events: List<TmxEventListResponseBody.TmEvent>)
}

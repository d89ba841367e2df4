/*
 * Holds what is shown for one event, such as name, venue, image link, date, ticket list and counts
 * of tickets, transfers and resales, all nullable so any may be absent.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.model

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

data class EventDetails(
    val eventName: String?,
    val eventImageLink: String?,
    val streamingEvent: Boolean?,
    val ticketCount: Int?,
    val transferCount: Int?,
    val transferCompleteCount: Int?,
    val transferSentCount: Int?,
    val resaleCount: Int?,
    val resaleSoldCount: Int?,
    val eventVenue: String?,
    val tickets: List<TmxEventTicketsResponseBody.EventTicket>?,
    val date: TmxEventListResponseBody.EventDate?
)

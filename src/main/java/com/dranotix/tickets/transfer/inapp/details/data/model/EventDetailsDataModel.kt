/*
 * Holds event details as the data layer returns them, ahead of mapping to the domain model.
 */
package com.dranotix.tickets.transfer.inapp.details.data.model

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * Every field is nullable; the date appears twice, as the eventDate string and the structured
 * date.
 */
data class EventDetailsDataModel(
    val eventName : String?,
    val eventImageLink : String?,
    val streamingEvent : Boolean?,
    val ticketCount : Int?,
    val transferCount : Int?,
    val transferCompleteCount : Int?,
    val transferSentCount : Int?,
    val resaleCount : Int?,
    val resaleSoldCount : Int?,
    val eventDate: String?,
    val eventVenue : String?,
    val tickets: List<TmxEventTicketsResponseBody.EventTicket>?,
    val date : TmxEventListResponseBody.EventDate?
)

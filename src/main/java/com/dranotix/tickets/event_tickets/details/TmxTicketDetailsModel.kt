/*
 * Holds one ticket and a column count, and picks its event id: discoEventId for HOST tickets and
 * eventId for every other source.
 */
package com.dranotix.tickets.event_tickets.details

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.EventSource

/** @suppress */
internal class TmxTicketDetailsModel(
    val ticketData: EventTicket,
    val columnCount: Int
) {
    fun getTicketEventID() = if (ticketData.source == EventSource.HOST) {
        ticketData.discoEventId
    }
    else {
        ticketData.eventId
    }
}

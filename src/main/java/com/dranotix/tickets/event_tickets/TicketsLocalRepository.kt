/*
 * Declares suspending storage for an event's tickets, keyed by event, optional order id, member id
 * and ticket type. persistTickets reports success as a Boolean and loadTickets returns the stored
 * list.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo

interface TicketsLocalRepository {
    suspend fun persistTickets(
        eventInfo: EventInfo,
        tickets: List<EventTicket>,
        orderId: String?,
        memberId: String,
        ticketType: String
    ): Boolean

    suspend fun loadTickets(
        eventInfo: EventInfo,
        orderId: String?,
        memberId: String,
        ticketType: String
    ): List<EventTicket>
}

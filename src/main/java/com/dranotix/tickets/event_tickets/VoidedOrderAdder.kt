/*
 * Functional interface, so a lambda can implement its single method.
 */
package com.dranotix.tickets.event_tickets

fun interface VoidedOrderAdder {
    fun setupTicketAsVoidedOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody)
}

/*
 * Keeps the current event in memory and edits its tickets by assigning a fresh list rather than
 * mutating the old one. saveEvent must run before any other call, because reading the lateinit
 * event first throws.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.EventCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.TicketCache

class TicketsSource {

    lateinit var event: EventCache
        private set

    fun add(ticket: TicketCache) {
        val tickets = event.tickets.toMutableList()
        tickets.add(ticket)
        event.tickets = tickets
    }

    /**
     * Matches the first ticket equal to the given one by data-class equality. A null argument
     * keeps that field's current value, and no match leaves the list untouched.
     */
    fun update(
        ticket: TicketCache,
        assignStatus: TicketCache.Status? = null,
        transferStatus: TicketCache.Status? = null,
        isScanned: Boolean? = null
    ) {
        val ticketIndex = event.tickets.indexOfFirst { it == ticket }
        if (ticketIndex != -1) {
            val tickets = event.tickets.toMutableList()
            val currTicket = tickets[ticketIndex]
            tickets[ticketIndex] = currTicket.copy(
                status = assignStatus ?: currTicket.status,
                transferStatus = transferStatus ?: currTicket.transferStatus,
                isScanned = isScanned ?: currTicket.isScanned
            )
            event.tickets = tickets
        }
    }

    fun getTickets() = event.tickets.toList()

    fun clear() {
        event.tickets = emptyList()
    }

    /**
     * Only empties the ticket list, and the saved event itself is kept.
     */
    fun clearAndLoadDefault() {
        clear()
    }

    fun saveEvent(event: EventCache) {
        this.event = event
    }
}

/*
 * Callbacks for updated events and tickets; both have empty defaults, so implementers override
 * only what they need.
 */
package com.dranotix.tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

interface TicketsOrderDelegate {
    fun didUpdateEvents(eventOrdersArray: MutableList<TmxEventListResponseBody.TmEvent?>) {
        //Optional Delegate
    }

    fun didUpdateTickets(eventOrders: EventOrders) {
        //Optional Delegate
    }
}

/*
 * Pairs one list-response event with its nullable list of orders.
 */
package com.dranotix.tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

data class EventOrders (
    val event : TmxEventListResponseBody.TmEvent?,
    val orders : List<TicketsModuleDelegate.Order>?
)

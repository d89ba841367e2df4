/*
 * Filters orders down to their tickets that are still eligible for transfer or resale, judged by
 * each ticket's status strings. Matching tickets go into a new OrderData with the same order, and
 * the input lists are left unchanged.
 */
package com.dranotix.tickets.event_tickets

internal fun List<OrderData>.filterByTransferElegible(): ArrayList<OrderData> {
    val result = arrayListOf<OrderData>()
    this.forEach { orderData ->
        val ticketList = arrayListOf<TmxEventTicketsResponseBody.EventTicket>()
        orderData.tickets.forEach { ticket ->
            if (ticket.mTransferStatus != "NOT AVAILABLE" && ticket.mTransferStatus != "TRANSFER COMPLETE") {
                ticketList.add(ticket)
            }
        }
        // An order left with no eligible tickets is dropped entirely. For example, an order whose
        // tickets are all "TRANSFER COMPLETE" disappears.
        if (ticketList.isNotEmpty()) {
            result.add(OrderData(orderData.order, ticketList))
        }
    }
    return arrayListOf(*result.toTypedArray())
}

internal fun List<OrderData>.filterByResaleElegible(): ArrayList<OrderData> {
    val result = arrayListOf<OrderData>()
    this.forEach { orderData ->
        val ticketList = arrayListOf<TmxEventTicketsResponseBody.EventTicket>()
        orderData.tickets.forEach {
            // A ticket is kept unless its posting status is exactly "NOT AVAILABLE" or "SOLD".
            if (it.mPostingStatus != "NOT AVAILABLE" && it.mPostingStatus != "SOLD") {
                ticketList.add(it)
            }
        }
        if (ticketList.isNotEmpty()) {
            result.add(OrderData(orderData.order, ticketList))
        }
    }
    // The result is returned as a new ArrayList holding the same OrderData elements.
    return arrayListOf(*result.toTypedArray())
}

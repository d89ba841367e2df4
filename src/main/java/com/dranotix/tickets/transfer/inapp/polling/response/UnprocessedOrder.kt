/*
 * Holds one order's event id, order id and the polling tickets it contains.
 */
package com.dranotix.tickets.transfer.inapp.polling.response

data class UnprocessedOrder(
        val eventId: String,
        val orderId: String,
        val tickets: List<PollingTicket>
)

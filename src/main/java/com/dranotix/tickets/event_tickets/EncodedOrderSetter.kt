package com.dranotix.tickets.event_tickets

/**
 * Interface to set the encoded order id to the host if need.
 */
interface EncodedOrderSetter {
    /**
     * Sets the encoded order id to the host order if needed.
     * @param eventTickets The TmxEventTicketsResponseBody for the event
     */
    fun setEncodedOrderIdToHostOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody)
}

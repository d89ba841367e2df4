package com.dranotix.tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * Configuration for event tickets action
 *
 * @property psdkEvent event data
 * @property orderId order ID assocaited with the tickets
 * @property eventTicketsListener optional event ticket listener
 */
class EventTicketsConfiguration private constructor(
    var psdkEvent: TmxEventListResponseBody.TmEvent?,
    var orderId: String?,
    var eventTicketsListener: EventTicketsListener?
) {

    /**
     * Builder starts with every field null and build() checks none of them, so a configuration can
     * hold a null event, order ID or listener.
     */
    data class Builder(
        var psdkEvent: TmxEventListResponseBody.TmEvent? = null,
        var orderId: String? = null,
        var eventTicketsListener: EventTicketsListener? = null
    ) {

        fun psdkEvent(psdkEvent: TmxEventListResponseBody.TmEvent) = apply {
            this.psdkEvent = psdkEvent
        }

        fun orderId(orderId: String) = apply {
            this.orderId = orderId
        }

        fun eventTicketsListener(eventTicketsListener: EventTicketsListener) = apply {
            this.eventTicketsListener = eventTicketsListener
        }

        /**
         * Each build() returns a new configuration holding the builder's current values; later
         * setter calls don't alter it.
         */
        fun build() = EventTicketsConfiguration(psdkEvent, orderId, eventTicketsListener)
    }
}

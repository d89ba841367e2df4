package com.dranotix.presencesdk

import com.dranotix.tickets.eventlist.PSDKEvent
import com.dranotix.tickets.EventTicketsListener

/**
 * Configuration holding the selected event, its order id and the tickets listener
 */
class EventTicketsConfiguration private constructor(
    var psdkEvent: PSDKEvent?,
    var orderId: String?,
    var eventTicketsListener: EventTicketsListener?
) {

    /**
     * Builds an [EventTicketsConfiguration] from a [PSDKEvent], an order id and an [EventTicketsListener]
     */
    data class Builder(
        var psdkEvent: PSDKEvent? = null,
        var orderId: String? = null,
        var eventTicketsListener: EventTicketsListener? = null
    ) {
        /**
         * Each setter returns this same Builder, so calls can be chained; unset fields stay null.
         */
        fun psdkEvent(psdkEvent: PSDKEvent) = apply { this.psdkEvent = psdkEvent }
        fun orderId(orderId: String) = apply { this.orderId = orderId }
        fun eventTicketsListener(eventTicketsListener: EventTicketsListener) =
            apply { this.eventTicketsListener = eventTicketsListener }

        /**
         * Produces a configuration from whatever was set so far; nothing is checked, so any field
         * may be null.
         */
        fun build() =
            EventTicketsConfiguration(psdkEvent, orderId, eventTicketsListener)
    }
}

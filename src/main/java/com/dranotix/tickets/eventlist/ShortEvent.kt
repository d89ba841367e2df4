/*
 * Reduces a TmEvent to the few fields read at construction; equality and copy depend only on the
 * wrapped event.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent

data class ShortEvent(
    private val event : TmEvent
) {
    val source = event.source
    /**
     * HOST uses the host id, ARCHTICS or MICROFLEX the Archtics id, any other source null.
     */
    val eventId = when(source){
        EventSource.HOST -> event.getHostEventId()
        EventSource.ARCHTICS , EventSource.MICROFLEX -> event.getArchticsEventId()
        else -> null
    }
    val isChild = event.isSeriesChild()
    /**
     * Kept only for series children.
     */
    val tapEventId = if(isChild) event.tapEventId else null
    val hostOrders = event.getHostOrders()
    val memberIdFilter = event.memberIdFilter
}

/*
 * Fills in missing encoded order ids on the event's host orders from a tickets response. Each host
 * order whose encoded id is null or blank takes one from the first matching voided order that has
 * a non-blank encoded id. If there is none, it takes one from the first matching ticket.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

class HostEncodedOrderSetter(val eventInfo: TmxEventListModel.EventInfo) : EncodedOrderSetter {

    override fun setEncodedOrderIdToHostOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody) {
        // If the event has no host orders, nothing is changed.
        val hostOrders = eventInfo.mHostOrders ?: return
        for (hostOrder in hostOrders.filter { it.mEncodedOrderId.isNullOrBlank() }) {
            hostOrder.mEncodedOrderId = eventTickets.voidedOrders?.firstOrNull {
                containsOrderId(
                    it.mOrderId,
                    hostOrder
                )
            }?.mEncodedOrderId?.takeIf { it.isNotBlank() }
                ?: eventTickets.tickets?.firstOrNull {
                    containsOrderId(it.mOrderId, hostOrder)
                }?.mEncodedOrderId
        }
    }

    /**
     * A match on either the order id or the legacy order id counts.
     */
    private fun containsOrderId(orderId: String?, hostOrder: TmxEventListResponseBody.HostOrder) =
        orderId == hostOrder.mOrderId || orderId == hostOrder.mLegacyOrderId
}

package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel

/**
 * Turns the voided (cancelled) orders of an event into the one card that lists them: a ticket
 * marked as a voided order, holding the display ids of the orders and the event's details.
 */
class VoidTicketMapper {

    fun map(
        voidedOrders: List<TmxEventTicketsResponseBody.HostVoidedOrder>,
        eventInfo: TmxEventListModel.EventInfo
    ): TmxEventTicketsResponseBody.EventTicket {
        val first = voidedOrders.firstOrNull()
        return TmxEventTicketsResponseBody.EventTicket(
            mEventId = eventInfo.mEventId,
            mEventName = eventInfo.mEventName,
            mOrderId = first?.mOrderId,
            mEncodedOrderId = first?.mEncodedOrderId,
            mRefOrderId = first?.refOrderId,
            mOrderStatus = first?.orderStatus,
            source = EventSource.HOST,
            mIsHostTicket = true,
            isVoidedOrder = true,
            voidedOrderIds = voidedOrders.mapNotNull { it.mDisplayOrderId ?: it.mOrderId }.toMutableList(),
            mEventDate = eventInfo.mEventDate,
            mVenue = eventInfo.mEventVenue,
            mVenueDetails = eventInfo.mEventVenueDetails,
            mEventImageLink = eventInfo.mEventImageLink,
            mArtistId = eventInfo.mArtistId,
            mArtistName = eventInfo.mArtistName,
            mIsPastEvent = eventInfo.mIsPastEvent,
            memberIdFilter = eventInfo.memberIdFilter,
            mUseTmtt = eventInfo.mUseTmtt,
            mPromoterBranding = eventInfo.mPromoterBranding
        )
    }
}

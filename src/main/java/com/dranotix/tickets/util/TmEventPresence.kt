package com.dranotix.tickets.util

import com.dranotix.tickets.Event
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * Maps the list response event to Event field by field; hostEvent is derived from the source, and
 * mManageUrl is null when ticketManagement is absent.
 */
fun TmxEventListResponseBody.TmEvent.toPresenceEvent(): Event {
    return Event(
            eventId = eventId,
            tapEventId = tapEventId,
            hostEventId = hostEventId,
            mEventName = eventName,
            mEventImage = mEventImage,
            mManageUrl = ticketManagement?.manageUrl,
            mArchticsEventCode = mArchticsEventCode,
            eventStatus = eventStatus,
            color = mColor,
            eventDate = eventDate,
            pastEvent = isPastEvent,
            hostEvent = source == EventSource.HOST,
            seriesChild = isSeriesChild,
            streamingEvent = isStreamingEvent,
            sportXREvent = isSportXREvent,
            promoterBranding = mPromoterBranding,
            healthCheck = mHealthCheck,
            mVenue = mVenue,
            mAttraction = mAttraction,
            mHostOrders = hostOrders,
            mEventOrderIds = eventOrderIds,
            ticketCount = mTicketCount,
            F2FExchangeEnabled = isF2FExchangeEnabled,
            ticketManagement = ticketManagement
    )
}

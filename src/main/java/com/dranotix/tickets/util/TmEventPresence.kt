/*
 * Converts one event-list response entry into the app's Event model field by field, mixing direct
 * properties with the entry's computed getters.
 */
package com.dranotix.tickets.util

import com.dranotix.tickets.Event
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * isHostEvent is true only for EventSource.HOST. url is null whenever ticketManagement is null,
 * and the whole ticketManagement object is also passed through unchanged.
 */
fun TmxEventListResponseBody.TmEvent.toPresenceEvent(): Event {
    return Event(
            identifier = eventId,
            uniqueIdentifier = tapEventId,
            hostIdentifier = getHostEventId(),
            name = getEventName(),
            imageInfo = mEventImage,
            url = ticketManagement?.manageUrl,
            code = mArchticsEventCode,
            status = getEventStatus(),
            color = mColor,
            dateInfo = getEventDate(),
            isPastEvent = isPastEvent(),
            isHostEvent = source == EventSource.HOST,
            isSeriesChild = isSeriesChild(),
            isStreaming = isStreamingEvent(),
            isSportXREvent = isSportXREvent,
            promoterBranding = mPromoterBranding,
            healthCheck = mHealthCheck,
            venue = mVenue,
            attraction = mAttraction,
            hostOrderInfos = getHostOrders(),
            hostOrderIDs = getEventOrderIds(),
            ticketCount = mTicketCount,
            isF2FExchangeEnabled = isF2FExchangeEnabled(),
            ticketManagement = ticketManagement
    )}

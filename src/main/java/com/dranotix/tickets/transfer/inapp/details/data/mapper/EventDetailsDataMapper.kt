/*
 * Copies data-layer event details into the domain EventDetails model.
 */
package com.dranotix.tickets.transfer.inapp.details.data.mapper

import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails

/**
 * Arguments are positional and must follow EventDetails' constructor order; eventDate is not
 * passed on, only date.
 */
fun EventDetailsDataModel.mapToDomain() : EventDetails{
    return EventDetails(
        eventName,
        eventImageLink,
        streamingEvent,
        ticketCount,
        transferCount,
        transferCompleteCount,
        transferSentCount,
        resaleCount,
        resaleSoldCount,
        eventVenue,
        tickets,
        date
    )
}

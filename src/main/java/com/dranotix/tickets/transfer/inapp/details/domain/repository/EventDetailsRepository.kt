/*
 * Declares a suspending lookup that builds an EventDetails for an event id, invite id and event
 * source.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.repository

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails

interface EventDetailsRepository {
    suspend fun getEventDetails(
        eventId: String,
        inviteId: String,
        source: EventSource
    ): EventDetails
}

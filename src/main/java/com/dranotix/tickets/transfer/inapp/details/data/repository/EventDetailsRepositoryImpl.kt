/*
 * Loads one event's details for an invite by waiting briefly, asking the remote source, and
 * mapping the response to the domain model; remote failures propagate to the caller.
 */
package com.dranotix.tickets.transfer.inapp.details.data.repository

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.details.data.mapper.mapToDomain
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails
import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import kotlinx.coroutines.delay

class EventDetailsRepositoryImpl (
    private val remote: EventDetailsRemote): EventDetailsRepository {

    override suspend fun getEventDetails(eventId: String, inviteId: String, source: EventSource): EventDetails {
        // Suspends for 300 ms before each fetch without blocking the thread; cancelling the caller
        // during this wait ends the call before any request is made.
        delay(300L)
        val response = remote.fetchEventDetails(eventId, inviteId, source)
        return response.mapToDomain()
    }
}

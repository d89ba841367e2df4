/*
 * Declares the remote source contract for loading one event's details.
 */
package com.dranotix.tickets.transfer.inapp.details.data.remote

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel

interface EventDetailsRemote {

    /**
     * Must be called from a coroutine, since it suspends.
     */
    suspend fun fetchEventDetails(eventId: String, inviteId : String, eventSource: EventSource): EventDetailsDataModel
}

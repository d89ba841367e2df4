package com.dranotix.tickets.event_tickets.modules.repository

import com.dranotix.tickets.event_tickets.modules.model.EventDetails
import com.dranotix.tickets.event_tickets.modules.next_home_game.model.EventSearchResults

/**
 * Both calls return null when the result is not available.
 */
public interface DiscoveryEventRepository {

    /**
     *
     * returns list of events
     */
    suspend fun searchEvents(params: Map<String, String>): EventSearchResults?

    /**
     *
     * returns details for a single event
     */
    suspend fun getEventDetails(eventId: String): EventDetails?
}

/*
 * Contract for storing resale posting items locally, tied to an optional event id; persisting is a
 * suspend call, so it must run inside a coroutine.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody

interface PostingLocalRepository {
    suspend fun persistTickets(
        tickets: List<TmxPostingDetailsResponseBody.TmxPostingItem>,
        eventId: String?
    )
}

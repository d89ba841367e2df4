/*
 * Declares a suspending fetch of an event's resale postings that yields an Either of a String or a
 * nullable posting list.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem
import com.dranotix.tickets.util.Either

interface TicketPostingsRepository {

    suspend fun fetchPostingTickets(eventId: String): Either<String, List<TmxPostingItem>?>
}

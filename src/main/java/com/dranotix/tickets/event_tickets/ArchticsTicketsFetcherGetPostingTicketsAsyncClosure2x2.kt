/*
 * Wraps a posting list as a data result, replacing a null list with an empty one so the result
 * never holds null.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.util.Either

internal object ArchticsTicketsFetcherGetPostingTicketsAsyncClosure2x2 :
    (List<TmxPostingDetailsResponseBody.TmxPostingItem>?) -> Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>> {
    override fun invoke(list: List<TmxPostingDetailsResponseBody.TmxPostingItem>?): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>> =
        Either.Data(list ?: listOf())
}

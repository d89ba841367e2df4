/*
 * Turns an error message into an error result typed for a list of posting items, so it can serve
 * as the error branch of a posting-list mapping.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.util.Either

internal object ArchticsTicketsFetcherGetPostingTicketsAsyncClosure2x1 :
    (String) -> Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>> {
    override fun invoke(it: String): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>> =
        Either.Error(it)
}

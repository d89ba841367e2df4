/*
 * Wraps an error message as an error result typed for a nullable ticket body.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.util.Either

internal object ArchticsTicketsFetcherGetTicketsAsyncClosure2x1 :
    (String) -> Either<String, TmxEventTicketsResponseBody?> {
    override fun invoke(it: String): Either<String, TmxEventTicketsResponseBody?> = Either.Error(it)
}

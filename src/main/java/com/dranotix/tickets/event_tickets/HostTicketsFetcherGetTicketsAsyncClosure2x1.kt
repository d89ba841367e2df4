/*
 * Wraps any failure message as an Either.Error whose success side is the ticket response.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.util.Either

internal object HostTicketsFetcherGetTicketsAsyncClosure2x1 : (String) -> Either<String, TmxEventTicketsResponseBody> {
    override fun invoke(input: String): Either<String, TmxEventTicketsResponseBody> = Either.Error(input)
}

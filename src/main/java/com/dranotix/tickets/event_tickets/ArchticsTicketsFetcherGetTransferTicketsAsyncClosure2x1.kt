/*
 * Wraps a transfer failure message, unchanged, as an Either error.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.util.Either

internal object ArchticsTicketsFetcherGetTransferTicketsAsyncClosure2x1 :
    (String) -> Either.Error<String> {
    override fun invoke(transferned: String) =
        Either.Error(transferned)
}

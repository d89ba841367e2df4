/*
 * Turns a possibly null list of transfer detail items into a data result. A null list becomes an
 * empty list, so callers always get a list and never an error.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either

internal object ArchticsTicketsFetcherGetTransferTicketsAsyncClosure2x2 :
    (List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>?) -> Either.Data<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
    override fun invoke(transferned: List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>?):
            Either.Data<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
        val details = transferned ?: listOf()
        return Either.Data(details)
    }
}

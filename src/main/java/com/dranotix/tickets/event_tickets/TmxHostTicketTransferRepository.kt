/*
 * Fetches transfer details for a list of strings by joining them into one argument for the
 * service's host call, returning the list in Either. A null reply becomes an empty list.
 * Exceptions go to the shared error handler and yield an Error with an empty message, while
 * cancellation is rethrown.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either
import kotlin.coroutines.cancellation.CancellationException

class TmxHostTicketTransferRepository(
    private val service: TicketTransferRepository.Service
) : TicketTransferRepository<List<String>> {

    override suspend fun fetchTransferTickets(input: List<String>): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
        return try {
            // joinToString uses its default ", " separator, so ["a", "b"] is sent as "a, b", and
            // an empty list as "".
            Either.Data(service.getHostTransferTickets(input.joinToString()).orEmpty())
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            HandlerErrorResponse.handlerError.sendErrorResponse(
                ErrorResponse(
                    err.cause.hashCode().toDouble(),
                    err.localizedMessage
                )
            )
            Either.Error("")
        }
    }
}

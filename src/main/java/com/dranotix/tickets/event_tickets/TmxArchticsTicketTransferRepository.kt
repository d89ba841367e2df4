/*
 * Fetches transfer details for one string input through the service's Archtics call and wraps the
 * outcome in Either. A null reply becomes an empty list. Failures go to the shared error handler
 * and return an Error with an empty message. Coroutine cancellation is rethrown rather than
 * reported.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class TmxArchticsTicketTransferRepository(
    private val service: TicketTransferRepository.Service
) : TicketTransferRepository<String> {

    override suspend fun fetchTransferTickets(input: String): Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> {
        try {
            return Either.Data(service.getArchticsTransferTickets(input).orEmpty())
        } catch (err: CancellationException) {
            // Rethrown before the general catch so cancellation still stops the coroutine instead
            // of being treated as a failed fetch.
            throw err
        } catch (err: Throwable) {
            // An HttpException gives its status code and message. Any other Exception gives the
            // hash of its cause, which is 0 when the cause is null, and its message or "". A
            // non-Exception Throwable gives 0.0 and "".
            val errorResponse = when (err) {
                is HttpException -> ErrorResponse(err.code().toDouble(), err.message())
                is Exception -> ErrorResponse(err.cause.hashCode().toDouble(), err.message ?: "")
                else -> ErrorResponse(0.0, "")
            }
            HandlerErrorResponse.handlerError.sendErrorResponse(errorResponse)
            // Callers get no error detail here; the detail goes only to the shared handler.
            return Either.Error("")
        }
    }
}

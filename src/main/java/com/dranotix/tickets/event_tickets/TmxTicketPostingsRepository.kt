/*
 * Fetches resale posting items for an event through a Retrofit suspend Service. A successful call
 * is wrapped in Either.Data, which may hold null. Other failures are reported to
 * HandlerErrorResponse as a numeric code and message, and the caller receives Either.Error
 * carrying an empty string.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.util.Either
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class TmxTicketPostingsRepository(private val service: Service) : TicketPostingsRepository {

    interface Service {
        @Headers("isArchtics: true")
        @GET("postings/postings")
        suspend fun getPostingTickets(
            @Query("event_id") eventId: String
        ): List<TmxPostingDetailsResponseBody.TmxPostingItem>?

    }

    override suspend fun fetchPostingTickets(eventId: String): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>?> =
        try {
            Either.Data(service.getPostingTickets(eventId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure is reported to the error handler and mapped to an empty error
            var code = 0
            val message: String = when (e) {
                is IOException -> {
                    // IOException has no status code, so the cause's hash code stands in, or 0
                    // without a cause.
                    code = e.cause?.hashCode() ?: 0
                    e.message ?: ""
                }
                is HttpException -> {
                    code = e.code()
                    e.message()
                }
                is Exception -> {
                    code = e.cause?.hashCode() ?: 0
                    e.message ?: ""
                }
                else -> ""
            }
            HandlerErrorResponse.handlerError.sendErrorResponse(ErrorResponse(code.toDouble(), message))
            Either.Error("")
        }
}

/*
 * Fetches an event's tickets through the Retrofit Service, tagging the request with an isArchtics
 * header, and wraps the parsed body in Either.Data.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal class ArchticsTicketsFetcherRepository(private val service: Service) :
    TicketsFetcherRepository {

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> {
        return try {
            Either.Data(
                service.getTickets(
                    eventId = eventInfo.mEventId.orEmpty()
                )
            )
        } catch (e: Exception) {
            // Every exception, whether from the network or from parsing, becomes the same error
            // with an empty message.
            Either.Error("")
        }
    }

    /**
     * Retrofit generates the implementation, and the relative URL resolves against the base URL of
     * the Retrofit instance that creates it.
     */
    interface Service {
        @Headers("isArchtics: true")
        @GET("events/securetickets/{eventId}.json")
        suspend fun getTickets(
            @Path("eventId") eventId: String
        ): TmxEventTicketsResponseBody
    }
}

/*
 * Defines a suspending transfer fetch that is generic over its input type, plus a Retrofit service
 * for the transfers.json endpoint, queried either by event id or by order ids.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem
import com.dranotix.tickets.util.Either

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TicketTransferRepository<I> {
    suspend fun fetchTransferTickets(
        input: I
    ): Either<String, List<TmxTransferDetailItem>>

    interface Service {
        // Only the event-id call sends the isArchtics header; the order-id call queries the same
        // path without it.
        @Headers("isArchtics: true")
        @GET("transfers.json")
        suspend fun getArchticsTransferTickets(
            @Query("eventId") eventId: String
        ): List<TmxTransferDetailItem>?

        @GET("transfers.json")
        suspend fun getHostTransferTickets(
            @Query("orderIds[]") orderIds: String
        ): List<TmxTransferDetailItem>?
    }
}

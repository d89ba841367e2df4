/*
 * Declares how transfer details are loaded for some input type and the Retrofit service behind
 * that loading. Results come back as an Either whose left type is String. Both service calls hit
 * the same transfers.json endpoint, with different query parameters.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem
import com.dranotix.tickets.util.Either
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TicketTransferRepository<in I> {
    suspend fun fetchTransferTickets(input: I): Either<String, List<TmxTransferDetailItem>>

    interface Service {

        // This call differs from the host call by the isArchtics header and by querying with
        // eventId instead of orderIds[].
        @Headers("isArchtics: true")
        @GET(value = "transfers.json")
        suspend fun getArchticsTransferTickets(@Query("eventId") eventId: String): List<TmxTransferDetailItem>

        // The order ids are sent as a single string value of the orderIds[] parameter.
        @GET(value = "transfers.json")
        suspend fun getHostTransferTickets(@Query("orderIds[]") orderIds: String): List<TmxTransferDetailItem>
    }
}

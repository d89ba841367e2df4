/*
 * Fetches an event's secure tickets through a Retrofit service and wraps the parsed body as
 * Either.Data. fetchTickets builds query options from NFC support and the optional device key
 * values, and sends the integrity token and package name as headers. Failures other than coroutine
 * cancellation are reported to the shared error handler. They then end as an error result with an
 * empty message.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

class ArchticsTicketsFetcherRepository(
    private val service: Service
) : TicketsFetcherRepository {
//region Public methods

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String?,
        isNfcSupported: Boolean,
        deviceKeyId: String?,
        deviceKeySignature: String?,
        packageName: String?,
        token: String?,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> {
        // Any thrown failure other than cancellation is caught here, reported through the shared
        // error handler, and then turned into an error result with an empty message.
        return runCatching {
            // nfcCapableDevice is always sent, as "true" or "false". The key id and signature are
            // added only when non-null, so missing values are left out of the query instead of
            // being sent blank.
            val options = mutableMapOf<String, String>().apply {
                put(
                    "nfcCapableDevice",
                    isNfcSupported.toString()
                )
                deviceKeyId?.let {
                    put("deviceKeyId", it)
                }
                deviceKeySignature?.let {
                    put("deviceKeySignature", it)
                }

            }
            Either.Data(
                service.getTickets(
                    globalId = globalId,
                    integrityToken = token,
                    packageName = packageName,
                    eventId = eventInfo.mEventId ?: "",
                    options = options
                )
            )
        }.getOrElse {
            // Rethrowing cancellation lets the caller's cancel propagate instead of being
            // swallowed and reported as an ordinary failure.
            if (it is CancellationException) throw it
            // A throwable that is neither an HttpException nor an Exception, such as an Error,
            // keeps code 0 and an empty message.
            var code = 0
            var message = ""
            when (it) {
                is HttpException -> {
                    // The HTTP status and its status message are reported; for example, a 404 is
                    // sent as statusCode 404.0.
                    code = it.code()
                    message = it.message()
                }

                is Exception -> {
                    // Here the code is the hash code of the cause. Kotlin's nullable hashCode
                    // gives 0 when there is no cause.
                    code = it.cause.hashCode()
                    message = it.message ?: ""
                }
            }
            HandlerErrorResponse.handlerError.sendErrorResponse(
                ErrorResponse(
                    statusCode = code.toDouble(),
                    description = message
                )
            )
            // This is a non-local return from fetchTickets out of the inline getOrElse block.
            return Either.Error("")
        }
    }

    //endregion
//region Service interface

    @SuppressWarnings("ktlint:standard:argument-list-wrapping")
    interface Service {
        /**
         * Every request carries the fixed isArchtics header. The event id fills the path, and the
         * options map becomes the query string.
         */
        @Headers("isArchtics: true")
        @GET("events/securetickets/{eventId}.json")
        suspend fun getTickets(
            @Header("X-Tmx-Global-User-Id") globalId: String?,
            @Header("x-play-integrity-token") integrityToken: String?,
            @Header("x-play-integrity-package-name") packageName: String?,
            @Path("eventId") eventId: String,
            @QueryMap options: Map<String, String>
        ): TmxEventTicketsResponseBody
    }
//endregion
}

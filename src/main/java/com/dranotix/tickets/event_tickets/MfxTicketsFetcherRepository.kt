/*
 * Loads one event's tickets from the Service endpoint and wraps the outcome in Either. The request
 * carries the MICROFLEX access token from tokenManager and the member id from userInfoManager as
 * headers. Any failure except cancellation is reported to the shared error handler and becomes an
 * Either.Error.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.Either

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class MfxTicketsFetcherRepository(
    private val service: Service,
    private val tokenManager: TokenManager,
    private val userInfoManager: UserInfoManager
) : TicketsFetcherRepository {
    /**
     * Retrofit leaves out a header whose value is null, so a missing token, global id or member id
     * sends no header at all rather than an empty one.
     */
    interface Service {
        @GET("events/securetickets/{eventId}.json")
        @Headers("X-Tmx-Service:MICROFLEX")
        suspend fun getTickets(
            @Header("X-Tmx-Global-User-Id") globalId : String?,
            @Header("Access-Token-Mfx") accessToken: String?,
            @Header("x-microflex-member-id") memberId: String?,
            @Path("eventId") eventId: String,
            @Query("nfcCapableDevice") nfcCapableDevice: Boolean
        ):TmxEventTicketsResponseBody
    }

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
        return try {
            // A null event id becomes an empty path segment.
            Either.Data(service.getTickets(globalId,tokenManager.getAccessToken(TMLoginApi.BackendName.MICROFLEX),userInfoManager.memberId,eventInfo?.mEventId?:"",isNfcSupported))
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a fetch error.
            throw cancellation
        } catch (throwable: Throwable) {
            // An HTTP 404 gives 404, sent on as 404.0. Throwables that are not Exceptions get
            // null, and for a non-HTTP exception with no cause the null-safe hashCode gives 0.
            val errorCode = when (throwable) {
                is HttpException -> throwable.code()
                is IOException, is Exception -> throwable.cause.hashCode()
                else -> null
            }

            // For HttpException this is Retrofit's HTTP status message, not the exception text.
            val errorMessage = when (throwable) {
                is HttpException -> throwable.message()
                is IOException, is Exception -> throwable.message
                else -> null
            }

            // Every failure other than cancellation of the calling coroutine is reported to the
            // shared error handler before returning.
            HandlerErrorResponse.handlerError.sendErrorResponse(
                ErrorResponse(
                    errorCode?.toDouble(),
                    errorMessage
                )
            )
            Either.Error("")
        }
    }

}

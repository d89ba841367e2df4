/*
 * Builds the query for one event's secure tickets from its host orders, device key and NFC
 * support, then calls the Retrofit service and wraps the body in Either.Data. Order ids and legacy
 * order ids go into separate lists, and each list is flattened into one comma-joined query value.
 * Any failure other than coroutine cancellation is reported through the shared
 * HandlerErrorResponse handler with a numeric code and a message, and the caller then gets an
 * Either.Error with an empty message.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

class HostTicketsFetcherRepository(private val service: Service) : TicketsFetcherRepository {

  interface Service {
    @GET("events/securetickets/{eventId}.json")
    suspend fun getTickets(
      @Header("X-Tmx-Global-User-Id") globalId: String?,
      @Header("x-play-integrity-token") integrityToken: String?,
      @Header("x-play-integrity-package-name") packageName: String?,
      @Path("eventId") eventId: String,
      @QueryMap options: Map<String, String>
    ): TmxEventTicketsResponseBody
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
    val mOptions = mutableMapOf<String, String>()
    val orderIDList: MutableList<String> = ArrayList()
    val legacyOrderID: MutableList<String> = ArrayList()
    val hostOrders = eventInfo.mHostOrders
    // An order with no id is left out of that list only, so the two lists can differ in length.
    hostOrders?.forEach {
      it.mOrderId?.let { orderIDList.add(it) }
      it.mLegacyOrderId?.let { legacyOrderID.add(it) }
    }

    // joinToString uses ", " as the separator, so ids A and B give "A, B", and no orders give an
    // empty string.
    mOptions["orderIds[]"] = orderIDList.joinToString()
    mOptions["tapOrderIds[]"] = legacyOrderID.joinToString()

    // Only series children send their tap event id; otherwise the literal "null" is sent
    val tapEventID = eventInfo.tapEventId
    mOptions["tapEventIds[]"] =
      if (!tapEventID.isNullOrBlank() && eventInfo.isSeriesChild()) {
        tapEventID
      } else {
        "null"
      }

    mOptions["nfcCapableDevice"] = "$isNfcSupported"

    // Device key fields are sent only when present; a missing one is left out of the query rather
    // than sent empty.
    deviceKeyId?.let {
      mOptions["deviceKeyId"] = it
    }
    deviceKeySignature?.let {
      mOptions["deviceKeySignature"] = it
    }
    return try {
      Either.Data(
        service.getTickets(
          globalId,
          token,
          packageName,
          eventInfo.mEventId ?: "",
          mOptions
        )
      )
    } catch (cancellation: CancellationException) {
      // Rethrown so that cancellation still propagates instead of being reported as an error.
      throw cancellation
    } catch (exception: Throwable) {
      // Every failure other than cancellation of the calling coroutine becomes an error result
      // here.
      var onCode = 0
      var message = ""
      when (exception) {
        is HttpException -> {
          onCode = exception.code()
          message = exception.message()
        }
        is IOException, is Exception -> {
          // Here the code is the hash of the cause, which is 0 when there is no cause. A Throwable
          // that is not an Exception keeps code 0 and an empty message.
          onCode = exception.cause.hashCode()
          message = exception.message.orEmpty()
        }
      }

      HandlerErrorResponse.handlerError.sendErrorResponse(
        ErrorResponse(
          onCode.toDouble(),
          message.orEmpty()
        )
      )

      return Either.Error("")
    }
  }
}

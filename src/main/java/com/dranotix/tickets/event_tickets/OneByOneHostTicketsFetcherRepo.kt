/*
 * Fetches an event's tickets by starting one concurrent getTickets request per host order in the
 * caller's coroutine scope, then awaiting them all and merging their tickets, voided orders and
 * polling orders into one body. Failed requests are reported through HandlerErrorResponse and left
 * out of the merge, so the combined result is always Either.Data.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import retrofit2.HttpException
import java.io.IOException

class OneByOneHostTicketsFetcherRepo(
    private val service: HostTicketsFetcherRepository.Service
) :
    TicketsFetcherRepository {
    // Fetches tickets with one request per host order and merges the results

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
        // The deferreds are collected first and awaited only after every request has started, so
        // the calls run concurrently rather than one after another.
        val results = mutableListOf<Deferred<Either<String, TmxEventTicketsResponseBody>>>()

        // A null order list leaves results empty, and the fold then returns the freshly built
        // default body.
        eventInfo.mHostOrders?.forEach { order ->
            val queries = mutableMapOf<String, String>()
            // A missing id is sent as an empty string rather than left out, so every request
            // carries these keys.
            queries["orderIds[]"] = order.mOrderId?: ""
            queries["tapOrderIds[]"] = order.mLegacyOrderId?: ""
            // The tap event id is sent only for a series child with a non-blank id; otherwise the
            // literal text "null" is sent.
            queries["tapEventIds[]"] = eventInfo.tapEventId?.takeIf { it.isNotBlank() && eventInfo.isSeriesChild() } ?: "null"
            queries["nfcCapableDevice"] = isNfcSupported.toString()

            // Unlike the order ids, device key fields are added only when present.
            deviceKeyId?.let { queries["deviceKeyId"] = it }
            deviceKeySignature?.let { queries["deviceKeySignature"] = it }

            results.add(
                makeGetTicketsCallAsync(
                    globalId, token, packageName,
                    eventInfo.mEventId ?: "", queries, coroutineScope
                )
            )
        }
        // The fold always returns the same accumulator and discards what wrap returns, so an Error
        // entry adds nothing, and the merged lists follow the order of the host orders.
        return results.awaitAll().fold(TmxEventTicketsResponseBody()) { acc, result ->
            result.wrap({}, {
                // Items are appended only when both the new list and the accumulator's list are
                // non-null.
                it.tickets?.let { newTickets -> acc.tickets?.addAll(newTickets) }
                it.voidedOrders?.let { newOrders -> acc.voidedOrders?.addAll(newOrders)  }
                it.pollingOrders?.let { newOrders -> acc.pollingOrders?.addAll(newOrders) }
                acc
            })
            acc
        }.let {
            return@let Either.Data(it)
        }
    }

    private suspend fun makeGetTicketsCallAsync(
        globalId: String?, token: String?, packageName: String?, eventId: String, queries: MutableMap<String, String>, coroutineScope: CoroutineScope
    ) : Deferred<Either<String, TmxEventTicketsResponseBody>> {
        return coroutineScope.async {
            try {
                val response = service.getTickets(globalId, token, packageName, eventId, queries)
                return@async Either.Data(
                    response
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so cancelling the scope still stops the requests
                // instead of being turned into an error result.
                throw e
            } catch (e: Throwable) {
                // Every other failure is reported and turned into Either.Error, so one failing
                // order never makes awaitAll throw.
                var code = 0
                var message = ""
                if (e is HttpException) {
                    code = e.code()
                    message = e.message()
                } else if (e is IOException || e is Exception) {
                    code = e.cause.hashCode()
                    message = e.message ?: ""
                }
                HandlerErrorResponse.handlerError
                    .sendErrorResponse(
                        ErrorResponse(
                            code.toDouble(),
                            message
                        )
                    )
                return@async Either.Error<String>("")
            }
        }
    }
}

/*
 * Builds the query URLs that request secure tickets, either for a list of events, for only the
 * tickets that failed earlier, or for one event. Each builder takes the base URL and config path
 * from TmxGlobalConstants and appends comma-separated id lists as query parameters. The
 * failed-ticket path asks TmxTicketsPrefetcher to map order and tap ids back to cached events.
 * countRepeatEntry uses the same filter as the failed-ticket URL builder, so its count matches the
 * failed tickets that URL can cover. Every id list is cut to at most MAX_URL_PARAMS entries on its
 * own.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

object GetTicketsUrlBuilder {
    /**
     * Service names compared against FailedTicket.service to pick how a failed ticket is turned
     * back into ids.
     */
    private const val RETRY_TYPE_ARCHTICS = "ARCHTICS"
    private const val RETRY_TYPE_HOST = "ORDERS_API"
    private const val RETRY_TYPE_TAP = "TAP"
    private const val RETRY_OPERATION_POSTING = "POSTING"
    private const val RETRY_OPERATION_TRANSFER = "TRANSFER"
    /**
     * Inclusive bounds of the 4xx client-error band; a POSTING or TRANSFER failure inside it is
     * not retried.
     */
    private const val MIN_RANGE_FAILED_TICKET_ERROR_CODE = 400
    private const val MAX_RANGE_FAILED_TICKET_ERROR_CODE = 499
    /**
     * Applied to each id list separately, so 25 order ids and 3 event ids become 20 and 3.
     */
    private const val MAX_URL_PARAMS = 20

    /**
     * A ticket is ignored only when its operation is POSTING or TRANSFER, it has a response body,
     * and that status is 400 to 499; a 503 POSTING or any other operation is kept.
     */
    private fun shouldFailedTicketBeIgnored(failedTicket: TmxEventTicketsResponseBody.FailedTicket): Boolean {
        val operationType: String? = failedTicket.operation
        if (RETRY_OPERATION_POSTING == operationType || RETRY_OPERATION_TRANSFER == operationType) {
            val responseBody: TmxEventTicketsResponseBody.ResponseBody? =
                failedTicket.responseBody
            // With no response body there is no status to judge, so the ticket falls through and
            // is kept.
            if (responseBody != null) {
                return (isClientError(responseBody.statusCode))
            }
        }
        return false
    }

    @JvmStatic
    private fun isClientError(responseCode: Int): Boolean {
        return responseCode in MIN_RANGE_FAILED_TICKET_ERROR_CODE..MAX_RANGE_FAILED_TICKET_ERROR_CODE
    }

    @JvmStatic
    fun buildGetAllTicketsUrl(
        events: List<TmxEventListResponseBody.TmEvent>,
        enabledBarcodeV2: Boolean,
        nfcCapableDevice: Boolean
    ): String {
        // Convert to the shorter event model
        val shortEvents: List<ShortEvent> = events.map { tmEvent -> ShortEvent(tmEvent) }
        // The endpoint has ".json" built in, so the query string follows it directly.
        val endpointUrl: String = TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG +
                GET_TICKETS_ENDPOINT
        return buildPrefetchUrlFromEventsCommaSeparated(
            endpointUrl,
            shortEvents,
            enabledBarcodeV2,
            nfcCapableDevice
        )
    }

    @JvmStatic
    fun countRepeatEntry(failed: List<TmxEventTicketsResponseBody.FailedTicket>): Int {
        // A ticket counts only when its service is set and it is not an ignored client error; with
        // an empty list the result is 0.
        return failed.filter { ticket ->
            !ticket.service.isNullOrEmpty()
            && !shouldFailedTicketBeIgnored(ticket)
        }.size
    }

    @JvmStatic
    fun buildGetAllTicketsUrlAndRequestOnlyFailedTickets(failedTickets: List<TmxEventTicketsResponseBody.FailedTicket>): String {
        // Same filter as countRepeatEntry, so the tickets counted there are the tickets used here.
        val failedTicketsList: List<TmxEventTicketsResponseBody.FailedTicket> = failedTickets.filter { ticket ->
            !ticket.service.isNullOrEmpty() && !shouldFailedTicketBeIgnored(ticket)
        }
        val orderIds: MutableList<String?> = mutableListOf()
        orderIds.apply {
            // Each kept ticket yields one id per event found for its order, so an order with three
            // cached events adds its id three times; a null lookup drops the ticket through
            // mapNotNull.
            addAll(failedTicketsList.mapNotNull { ticket ->
                when (ticket.service) {
                    RETRY_TYPE_TAP -> {
                        when (ticket.operation) {
                            RETRY_OPERATION_POSTING -> {
                                // For a TAP posting, the ref id is itself the order id.
                                TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                                    ?.map { ticket.refId }
                            }

                            RETRY_OPERATION_TRANSFER -> {
                                // For a TAP transfer, the ref id is a tap order id, so the order
                                // id is resolved first and events are looked up by it; an empty
                                // result is sent as the literal "null".
                                val orderId: String? =
                                    TmxTicketsPrefetcher.findOrderIdByOrderTapId(ticket.refId)
                                TmxTicketsPrefetcher.findEventsByOrder(orderId)
                                    ?.map { if (orderId.isNullOrEmpty()) "null" else orderId }
                            }

                            else -> null
                        }
                    }

                    RETRY_TYPE_HOST -> {
                        TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                            ?.map { ticket.refId }
                    }

                    else -> null
                }
            }.flatten())
        }
        val tapOrderIds: MutableList<String?> = mutableListOf()
        tapOrderIds.apply {
            // Tap order ids come from the ref id's tap mapping when one exists, falling back to
            // the ref id itself.
            addAll(failedTicketsList.mapNotNull { ticket ->
                when (ticket.service) {
                    RETRY_TYPE_TAP -> {
                        when (ticket.operation) {
                            RETRY_OPERATION_POSTING -> {
                                TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                                    ?.map {
                                        TmxTicketsPrefetcher.findTapOrderIdByOrderId(ticket.refId)
                                            .let { if (it.isNullOrEmpty()) ticket.refId else it }
                                    }
                            }

                            // For a transfer the ref id is already the tap order id, so it is sent
                            // unchanged, once per event found for it.
                            RETRY_OPERATION_TRANSFER -> {
                                TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                                    ?.map { ticket.refId }
                            }

                            else -> null
                        }
                    }

                    RETRY_TYPE_HOST -> {
                        TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                            ?.map {
                                TmxTicketsPrefetcher.findTapOrderIdByOrderId(ticket.refId)
                                    .let { if (it.isNullOrEmpty()) ticket.refId else it }
                            }
                    }

                    else -> null
                }
            }.flatten())
        }
        val tapEventIds: MutableList<String?> = mutableListOf()
        tapEventIds.apply {
            // One tap event id per event found, with the literal "null" in place of a missing one.
            addAll(failedTicketsList.mapNotNull { ticket ->
                when (ticket.service) {
                    RETRY_TYPE_TAP -> {
                        when (ticket.operation) {
                            RETRY_OPERATION_POSTING,
                            RETRY_OPERATION_TRANSFER -> {
                                TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                                    ?.map { if (it.tapEventId.isNullOrEmpty()) "null" else it.tapEventId }
                            }

                            else -> null
                        }
                    }

                    RETRY_TYPE_HOST -> {
                        TmxTicketsPrefetcher.findEventsByOrder(ticket.refId)
                            ?.map { if (it.tapEventId.isNullOrEmpty()) "null" else it.tapEventId }
                    }

                    else -> null
                }
            }.flatten())
        }
        val eventIds: MutableList<String?> = mutableListOf()
        eventIds.apply {
            // Archtics failures carry the event id in refId and need no lookup; other services add
            // nothing here.
            addAll(failedTicketsList.filter {
                return@filter RETRY_TYPE_ARCHTICS == it.service
            }.mapNotNull(TmxEventTicketsResponseBody.FailedTicket::refId))
        }
        val endpointUrl: String = TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG +
                GET_TICKETS_ENDPOINT

        // All four parameters are always written, even when a list is empty, and no
        // nfcCapableDevice flag is added.
        return (endpointUrl + "?" +
                "orderIds[]=" + orderIds.take(MAX_URL_PARAMS).joinToString(",") +
                "&tapOrderIds[]=" + tapOrderIds.take(MAX_URL_PARAMS).joinToString(",") +
                "&tapEventIds[]=" + tapEventIds.take(MAX_URL_PARAMS).joinToString(",") +
                "&eventIds[]=" + eventIds.take(MAX_URL_PARAMS).joinToString(",")
                )
    }

    /**
     * Builds the URL for one event's complete ticket data, using the event id as the path segment.
     */
    fun buildCompleteEventTicketsUrl(
        source: EventSource?,
        mEventId: String?,
        mHostOrders: List<TmxEventListResponseBody.HostOrder>?,
        tapEventId: String?,
        isSeriesChild: Boolean,
        orderId: String?,
        pollingUrl: String?,
        isBarcodeV2Enabled: Boolean,
        nfcCapableDevice: Boolean,
        hostEnvironment: TicketsSDKSingleton.HostEnvironment
    ): String {
        val ticketsUrl = StringBuilder().apply {
            append(
                TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG +
                        GET_TICKETS_ENDPOINT_COMPLETE
            )
            // The "?" is followed directly by parameters that each start with "&".
            append("/").append(mEventId).append(".json?")
            // UK hosts get no order, tap or event id parameters; only the NFC flag can follow.
            if (hostEnvironment !== TicketsSDKSingleton.HostEnvironment.UK) {
                when (source) {
                    EventSource.HOST -> {
                        // An empty order id leaves out orderIds, but tapOrderIds below is still
                        // written.
                        if (!orderId.isNullOrEmpty()) {
                            append("&orderIds[]=").append(orderId)
                        }
                        var tapOrderId = orderId
                        // Only a host order with a non-null id equal to orderId can swap in its
                        // legacy id; otherwise the tap order id stays orderId. If that is null,
                        // StringBuilder appends the text "null".
                        val hostOrder = mHostOrders?.firstOrNull { it.mOrderId != null && it.mOrderId == orderId }
                        hostOrder?.let {
                            val legacyOrderId = it.mLegacyOrderId
                            if (legacyOrderId != null) {
                                tapOrderId = legacyOrderId
                            }
                        }
                        append("&tapOrderIds[]=").append(tapOrderId)

                        // Only a series child sends its own tap event id; otherwise "null" is sent
                        var tapIdForUrl: String? = "null"
                        if (isSeriesChild && !tapEventId.isNullOrEmpty()) {
                            tapIdForUrl = tapEventId
                        }
                        append("&tapEventIds[]=").append(tapIdForUrl)
                        // An empty or null polling URL is sent as the literal "null" so the
                        // parameter is always present for host events.
                        if (pollingUrl.isNullOrEmpty()) {
                            append("&pollingUrl=").append("null")
                        } else {
                            append("&pollingUrl=").append(pollingUrl)
                        }
                    }

                    EventSource.ARCHTICS -> {
                        // Archtics events repeat their path event id as the eventIds parameter.
                        append("&eventIds[]=").append(mEventId)
                    }

                    else -> {}
                }
            }
            // The NFC flag depends only on barcode v2, not on the host environment or the source.
            if (isBarcodeV2Enabled) {
                append("&nfcCapableDevice=").append(nfcCapableDevice)
            }
        }.toString()

        return ticketsUrl
    }

    /**
     * Builds the prefetch URL from the order ids of host events and the event ids of all other events.
     */
    private fun buildPrefetchUrlFromEventsCommaSeparated(
        endpointUrl: String,
        shortEvents: List<ShortEvent>,
        enableBarcodeV2: Boolean,
        nfcCapableDevice: Boolean
    ): String {
        // We are concerned about host events
        val hostEvents: List<ShortEvent> = shortEvents.filter { it.source === EventSource.HOST }
        // Let's calculate uniqueness among orders of each event
        val uniqueWayHostEvents: List<List<TmxEventListResponseBody.HostOrder>> = hostEvents.mapNotNull {
            it.hostOrders?.distinctBy { order ->
                return@distinctBy Triple<String?, String?, String?>(
                    order.mOrderId,
                    if (order.mLegacyOrderId.isNullOrEmpty()) order.mOrderId else order.mLegacyOrderId,
                    it.tapEventId
                )
            }
        }
        // flat map across order group to generate our list of order ids and tap order ids
        val orderIds: List<String?> = uniqueWayHostEvents.flatten().map {
            return@map if (it.mOrderId.isNullOrEmpty()) "null" else it.mOrderId
        }

        // Unlike orderIds, a missing id here is not replaced with "null", so a null order id
        // without a legacy id is written as "null" by joinToString and an empty one as an empty
        // entry.
        val tapOrderIds: List<String?> = uniqueWayHostEvents.flatten().map {
            return@map if (it.mLegacyOrderId.isNullOrEmpty()) it.mOrderId else it.mLegacyOrderId
        }
        // We need to calculate uniqueness at the tap event id level
        val uniqueEventWayHostEvents: List<List<String?>> = hostEvents
            .map { shortEvent ->
                val uniqueHostOrders = shortEvent.hostOrders?.distinctBy {
                    return@distinctBy Triple<String?, String?, String?>(
                        it.mOrderId,
                        if (it.mLegacyOrderId.isNullOrEmpty()) it.mOrderId else it.mLegacyOrderId,
                        shortEvent.tapEventId
                    )
                }.orEmpty()
                // With the example above and tap event id T1, this yields T1,T1.
                uniqueHostOrders
                    .map { if (shortEvent.tapEventId.isNullOrEmpty()) "null" else shortEvent.tapEventId }
            }
        // One tap event id for every unique order
        val tapEventIds: List<String?> = uniqueEventWayHostEvents.flatten()

        // Non-host events are passed by their event id
        val eventIds: List<String?> = shortEvents
            .filter { it.source !== EventSource.HOST }
            .map(ShortEvent::eventId)

        return StringBuilder().apply {
            append(endpointUrl)
            append("?orderIds[]=").append(orderIds.take(MAX_URL_PARAMS)
                .joinToString(","))
            append("&tapOrderIds[]=").append(tapOrderIds.take(MAX_URL_PARAMS)
                .joinToString(","))
            append("&tapEventIds[]=").append(tapEventIds.take(MAX_URL_PARAMS)
                .joinToString(","))
            // Unlike the failed-ticket URL, eventIds is omitted when there are no non-host events.
            if (eventIds.isNotEmpty()) {
                append("&eventIds[]=").append(eventIds.take(MAX_URL_PARAMS)
                    .joinToString(","))
            }
            if (enableBarcodeV2) {
                append("&nfcCapableDevice=").append(nfcCapableDevice)
            }
        }.toString()
    }

    /**
     * Used by the list builders; the complete variant below gets "/<eventId>.json" appended
     * instead.
     */
    private const val GET_TICKETS_ENDPOINT = "/events/securetickets.json"
    private const val GET_TICKETS_ENDPOINT_COMPLETE = "/events/securetickets"
}

/*
 * Loads an event's tickets with a coroutine scope, starting the main ticket request, plus posting
 * and transfer requests when the marketplace enables them, and only then awaiting each. If the
 * ticket body needs device key binding, the config enables it, and the event has a binding id and
 * a source that maps to an auth source, binding info is fetched and the ticket request is repeated
 * with Base64 URL key data. Every path ends in processTicketsResponse.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64Url
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.toAuthSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.Either
import com.dranotix.tickets.util.isNativePostingEnabledInCurrentMarketPlace
import com.dranotix.tickets.util.isNativeTransferEnabledInCurrentMarketPlace
import kotlinx.coroutines.CoroutineScope

internal class ArchticsTicketsFetcherFetchTicketsClosure2(
    private val eventInfo: TmxEventListModel.EventInfo,
    private val fetcher: ArchticsTicketsFetcher,
    private val isNfcSupported: Boolean
) : suspend (CoroutineScope) -> Either<String, TicketsFetcher.Response> {

    override suspend fun invoke(scope: CoroutineScope): Either<String, TicketsFetcher.Response> {
        // A missing event id becomes an empty string, and that value is what the posting, transfer
        // and plain processing calls receive.
        val mEventId = eventInfo.mEventId ?: ""
        // All requests are started before any await, so they run at the same time rather than one
        // after another.
        val getTicketsAsync = fetcher.getTicketsAsync(
            fetcher.userInfoManager.globalUserId,
            eventInfo,
            isNfcSupported,
            scope
        )
        // When posting is disabled this stays null, so postingResponse is also null; transfer
        // below follows the same rule.
        val postTicketAsync =
            if (fetcher.configManager.isNativePostingEnabledInCurrentMarketPlace(eventInfo)) fetcher.getPostingTicketsAsync(
                mEventId,
                scope
            ) else null
        val transferTicketAsync =
            if (fetcher.configManager.isNativeTransferEnabledInCurrentMarketPlace(eventInfo)) fetcher.getTransferTicketsAsync(
                eventInfo,
                mEventId,
                scope
            ) else null

        val ticketResponse = getTicketsAsync.await()
        val postingResponse = postTicketAsync?.await()
        val transferResponse = transferTicketAsync?.await()
        // Only a Data result gives a body; an error leaves it null, which skips the binding path.
        val ticketBody: TmxEventTicketsResponseBody? =
            if (ticketResponse.isData()) (ticketResponse as Either.Data<TmxEventTicketsResponseBody?>).d else null

        val configManager = ConfigManager.getInstance(fetcher.context)
        if (ticketBody != null && ticketBody.isDeviceKeyBindingRequired() && configManager.isSafetixDeviceBindingEnabled()) {
            val deviceBindingId = eventInfo.deviceBindingId
            val mSource = eventInfo.mSource
            // If either the binding id or the source is missing, or the source has no auth
            // mapping, control falls through to the plain processing at the end.
            if (deviceBindingId != null && mSource != null) {
                val source = mSource.toAuthSource()
                if (source != null) {
                    // Fetch the tickets again, signed with the bound device key
                    val deviceKeyBindingResponse =
                        fetcher.fetchDeviceBindingInfo(deviceBindingId, source, scope).await()
                    // A failed binding fetch also falls through, using the first, unsigned ticket
                    // body.
                    if (deviceKeyBindingResponse is BaseResult.Success) {
                        val deviceKeyId =
                            deviceKeyBindingResponse.value.key.key.deviceKeyId.toBase64Url()
                        val signedKey = deviceKeyBindingResponse.value.toByteArray().toBase64Url()
                        val attestation =
                            deviceKeyBindingResponse.value.key.attestation.toBase64Url()
                        // The second request carries the device key id, the whole binding value
                        // and the attestation, each encoded as Base64 URL.
                        val footprintToken =
                            fetcher.getTicketsAsync(
                                fetcher.userInfoManager.globalUserId,
                                eventInfo,
                                isNfcSupported,
                                scope,
                                deviceKeyId,
                                signedKey,
                                attestation
                            ).await()
                        // An error from the signed request gives a null body here, and it is still
                        // processed on this path rather than reverting to the first body.
                        val boundTicketBody: TmxEventTicketsResponseBody? =
                            if (footprintToken.isData()) (footprintToken as Either.Data<TmxEventTicketsResponseBody?>).d else null
                        // Unlike the final call, this passes the binding id where the plain path
                        // passes the event id.
                        return fetcher.processTicketsResponse(
                            postingResponse,
                            transferResponse,
                            boundTicketBody,
                            deviceBindingId,
                            eventInfo,
                            fetcher,
                            scope
                        )
                    }
                }
            }
        }

        return fetcher.processTicketsResponse(
            postingResponse,
            transferResponse,
            ticketBody,
            mEventId,
            eventInfo,
            fetcher,
            scope
        )
    }
}

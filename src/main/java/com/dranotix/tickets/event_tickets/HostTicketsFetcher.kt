/*
 * Fetches a host event's tickets from the remote repository, may repeat the request with a signed
 * device key, then stores the tickets and reads them back locally before splitting out posting and
 * transfer tickets. fetchTickets runs on the IO dispatcher and drives the flow: a first
 * getTicketsAsync call, then fetchDeviceBindingInfo and a second getTicketsAsync call when binding
 * applies, then processTicketsResponse. Each async helper starts work in the scope that
 * fetchTickets passes in, and that work is awaited right away, so the steps run one after another.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.util.toBase64Url
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.toAuthSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Tickets fetching logic wih any additional pre- or post-processing.
 */
internal class HostTicketsFetcher(
    private val context: Context,
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val eventTicketMapper: EventTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    val secureEntryClock: SecureEntryClock,
    private val eventDescription: String,
    val encodedOrderSetter: EncodedOrderSetter,
    val voidedOrderAdder: VoidedOrderAdder,
    private val userInfoManager: UserInfoManager
) : TicketsFetcher {

    /**
     * Returns Either.Error("") when no tickets can be loaded locally; a failed remote fetch does
     * not by itself end in an error.
     */
    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, TicketsFetcher.Response> {
        return withContext(Dispatchers.IO) {
            // Any Either error is turned into null here, so later steps only see a body or null.
            var responseBody = getTicketsAsync(
                eventInfo,
                userInfoManager.globalUserId,
                isNfcSupported,
                coroutineScope = this
            )
                .await()
                .let { if (it.isData()) (it as Either.Data<TmxEventTicketsResponseBody>).d else null }

            val configManager = ConfigManager.getInstance(context)

            // Binding is tried only when the first response succeeded, asks for a device key, and
            // the config flag is on; otherwise the first response is used as is.
            if (responseBody != null &&
                responseBody.isDeviceKeyBindingRequired() &&
                configManager.isSafetixDeviceBindingEnabled()
            ) {

                // deviceBindingId, mSource and an AuthSource mapped from it must all be present;
                // if any is null, the first response is kept without a second request.
                eventInfo.deviceBindingId?.let { eventId ->
                    eventInfo.mSource?.let { mSource ->
                        mSource.toAuthSource()?.let { authSource ->
                            val signedDeviceKeyResult =
                                fetchDeviceBindingInfo(eventId, authSource, this).await()

                            // A null result (no authentication instance) or a non-success result
                            // skips the second request and keeps the first response.
                            if (signedDeviceKeyResult is BaseResult.Success) {
                                val signedDeviceKey = signedDeviceKeyResult.value
                                // All three values are sent Base64url-encoded: the key id, the
                                // whole serialized signed key, and the attestation used as the
                                // token.
                                val deviceKeyIdBase64 =
                                    signedDeviceKey.key.key.deviceKeyId.toBase64Url()
                                val deviceKeyBase64 = signedDeviceKey.toByteArray().toBase64Url()
                                val tokenBase64 = signedDeviceKey.key.attestation.toBase64Url()

                                // The second response replaces the first even when it fails, in
                                // which case responseBody becomes null and processing starts from
                                // an empty list.
                                responseBody = getTicketsAsync(
                                    eventInfo,
                                    userInfoManager.globalUserId,
                                    isNfcSupported,
                                    deviceKeyIdBase64,
                                    deviceKeyBase64,
                                    tokenBase64,
                                    this
                                )
                                    .await()
                                    .let { if (it.isData()) (it as Either.Data<TmxEventTicketsResponseBody>).d else null }
                            }
                        }

                    }
                }
            }
            processTicketsResponse(
                responseBody,
                eventInfo,
                this@HostTicketsFetcher,
                this
            )
        }
    }

    private suspend fun processTicketsResponse(
        ticketsResponseBody: TmxEventTicketsResponseBody?,
        eventInfo: TmxEventListModel.EventInfo,
        hostTicketsFetcher: HostTicketsFetcher,
        coroutineScope: CoroutineScope
    ): Either<String, TicketsFetcher.Response> {
        // A null body or null ticket list becomes an empty mutable list, so the mapper and
        // persistence always get a list.
        val ticketList = ticketsResponseBody?.tickets?.toMutableList() ?: mutableListOf()
        eventTicketMapper.map(ticketList, eventInfo, eventDescription)
        // Uses the first host order's id; a null order list, an empty list, a null first order or
        // a null id all give "".
        val orderId = eventInfo.mHostOrders?.let {
            if (it.isNotEmpty()) {
                it.first()?.mOrderId
            } else {
                ""
            }
        } ?: ""
        // Empty lists are skipped, so a failed fetch leaves whatever the local store already holds
        // for this event and order.
        hostTicketsFetcher.persistTickets(
            ticketList,
            eventInfo,
            orderId,
            TicketsFetcher.ticketInfoListName
        )
        // The result comes from the local store rather than from ticketList, so tickets stored
        // earlier under the same event, order id and list name can still be returned after a
        // failed fetch.
        val finalTicketList = hostTicketsFetcher.loadLocalTicketsAsync(
            eventInfo,
            orderId,
            TicketsFetcher.ticketInfoListName,
            coroutineScope
        ).await()
        // Both null and empty local results end here as an error with an empty message.
        if (finalTicketList.isNullOrEmpty()) return Either.Error("")
        // Posting and transfer tickets come from the freshly fetched list, not the loaded one;
        // after a failed fetch both are worked out from an empty list.
        val availablePostingTransferTickets =
            availablePostingTransferMapper.getAvailablePostingTransferTickets(ticketList)
        return Either.Data(
            TicketsFetcher.Response(
                eventInfo,
                finalTicketList,
                availablePostingTransferTickets.postingTickets,
                availablePostingTransferTickets.transferTickets
            )
        )
    }

    /**
     * The three key arguments default to null for the first, unbound request; the app's package
     * name is always sent along.
     */
    private suspend fun getTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        deviceKeyId: String? = null,
        deviceKeySignature: String? = null,
        token: String? = null,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> =
        coroutineScope.async {
            ticketsFetcherRepository.fetchTickets(
                eventInfo,
                globalId,
                isNfcSupported,
                deviceKeyId,
                deviceKeySignature,
                context.packageName,
                token,
                this
            ).wrap(
                HostTicketsFetcherGetTicketsAsyncClosure2x1,
                HostTicketsFetcherGetTicketsAsyncClosure2x2(this@HostTicketsFetcher, eventInfo)
            ) as Either<String, TmxEventTicketsResponseBody>
        }

    /**
     * A null or empty list stores nothing; the empty string passed to the repository matches the
     * one loadLocalTicketsAsync reads with.
     */
    private suspend fun persistTickets(
        ticketList: List<TmxEventTicketsResponseBody.EventTicket>?,
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        ticketType: String
    ) {
        ticketList?.takeIf { it.isNotEmpty() }?.let { listToPersist ->
            ticketsLocalRepository.persistTickets(
                eventInfo,
                listToPersist,
                orderId,
                "",
                ticketType
            )
        }
    }

    /**
     * Reads with the same "" argument and ticket type that persistTickets writes with, so both
     * refer to the same stored list.
     */
    internal suspend fun loadLocalTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        ticketType: String,
        coroutineScope: CoroutineScope
    ) = coroutineScope.async {
        ticketsLocalRepository.loadTickets(
            eventInfo,
            orderId,
            "",
            ticketType
        )
    }

    /**
     * Yields null when TicketsSDKSingleton has no authentication instance; fetchTickets treats
     * that like a failed binding.
     */
    private suspend fun fetchDeviceBindingInfo(
        eventId: String,
        source: AuthSource,
        coroutineScope: CoroutineScope
    ): Deferred<BaseResult<SignedDeviceKey, DeviceBindingError>?> = coroutineScope.async {
        TicketsSDKSingleton.getTMAuthentication()
            ?.boundDeviceIdSignature(context, source, eventId, context.packageName)
    }

}

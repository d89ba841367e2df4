/*
 * Fetches an event's host tickets and, when native transfer applies, its transfer details
 * concurrently on the IO dispatcher. It merges both lists, writes them to local storage and
 * returns what storage then yields. fetchTickets drives the flow: getTicketsAsync and
 * getTransferTicketsAsync start in the same scope, additional info is added, mapped transfer
 * tickets go first, persistTickets writes the list and loadLocalTicketsAsync reads it back. A
 * failed fetch becomes null data rather than an error; only an empty or missing local read yields
 * an error.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem
import com.dranotix.tickets.util.Either
import com.dranotix.tickets.util.isNativeTransferEnabledInCurrentMarketPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.dranotix.tickets.event_tickets.AvailablePostingTransferMapper
import com.dranotix.tickets.event_tickets.EventTicketMapper
import com.dranotix.tickets.event_tickets.TicketTransferMapper
import com.dranotix.tickets.event_tickets.TicketsLocalRepository
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.VoidTicketMapper

/**
 * eventDescription is handed to eventTicketMapper on every fetch, and configManager decides per
 * event whether transfer details are requested at all.
 */
internal class HostTicketsFetcher(
    internal val ticketsFetcherRepository: TicketsFetcherRepository,
    private val transferRepository: TicketTransferRepository<List<String>>,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val ticketTransferMapper: TicketTransferMapper,
    private val eventTicketMapper: EventTicketMapper,
    internal val voidMapper: VoidTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val additionalInfoFetcher: AdditionalInfoFetcher,
    internal val secureEntryClock: SecureEntryClock,
    private val eventDescription: String,
    private val configManager: ConfigManager,
) : TicketsFetcher {

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, TicketsFetcher.Response?> {
        // Both async calls are children of this scope, so they run side by side and withContext
        // returns only after they finish; an exception thrown in one cancels the other.
        return withContext(Dispatchers.IO) {
            val ticketsAsync: Deferred<Either<String, TmxEventTicketsResponseBody>> =
                getTicketsAsync(eventInfo, isNfcSupported, coroutineScope = this)
            // Null here means no transfer request was started; getTransferTicketsAsync also
            // returns null itself when the event has mUseTmtt set.
            val transferTicketsAsync: Deferred<Either<String, List<TmxTransferDetailItem>>>? =
                if (configManager.isNativeTransferEnabledInCurrentMarketPlace(eventInfo)) {
                    getTransferTicketsAsync(eventInfo, coroutineScope = this)
                } else {
                    null
                }
            val tickets = ticketsAsync.await()
            val transferTickets = transferTicketsAsync?.await()
            // An error result is dropped at this point, so a failed ticket fetch carries on with
            // null data instead of ending the call.
            val ticketsData = if (tickets.isData) {
                (tickets as Either.Data<TmxEventTicketsResponseBody>).d
            } else {
                null
            }
            val transferTicketsData = if (transferTickets != null && transferTickets.isData) {
                (transferTickets as Either.Data<List<TmxTransferDetailItem>>).d
            } else {
                null
            }
            val eventId = eventInfo.mEventId ?: ""
            val ticketsWithAdditionalInfo =
                additionalInfoFetcher.getTicketsWithAdditionalInfo(
                    eventInfo,
                    eventId,
                    ticketsData
                )
            val transferTicketList: List<TmxEventTicketsResponseBody.EventTicket> =
                transferTicketsData?.let {
                    ticketTransferMapper.map(eventInfo, it)
                }.orEmpty()
            // Copied to a mutable list so transfer tickets can be inserted at the front.
            val ticketList = ticketsWithAdditionalInfo.toMutableList()

            // Transfer tickets are placed ahead of the regular tickets
            transferTicketList.forEach {
                ticketList.add(0, element = it)
            }

            eventTicketMapper.map(ticketList, eventInfo, eventDescription)
            // Only the first host order's id is used; null or empty orders give an empty id.
            val orderId = eventInfo.mHostOrders?.takeIf { it.isNotEmpty() }?.first()?.mOrderId ?: ""
            val type = TicketsFetcher.ticketInfoListName
            // Must finish before the load below, since the response's ticket list is read back
            // from storage rather than taken from ticketList.
            persistTickets(ticketList, eventInfo, orderId, type)
            val localTickets =
                loadLocalTicketsAsync(eventInfo, orderId, type, coroutineScope = this).await()
            // A null or empty local read gives an error even when the network fetch succeeded.
            if (!localTickets.isNullOrEmpty()) {
                val availablePostingTransferTickets =
                    availablePostingTransferMapper.getAvailablePostingTransferTickets(ticketList)
                Either.Data(
                    TicketsFetcher.Response(
                        eventInfo = eventInfo,
                        ticketList = localTickets,
                        postingTickets = availablePostingTransferTickets.postingTickets,
                        transferTickets = availablePostingTransferTickets.transferTickets
                    )
                )
            } else {
                Either.Error("")
            }
        }
    }

    internal suspend fun getTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> {
        return coroutineScope.async {
            ticketsFetcherRepository.fetchTickets(eventInfo, isNfcSupported)
        }
    }

    internal suspend fun getTransferTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, List<TmxTransferDetailItem>>>? {
        // Events with mUseTmtt skip the transfer request entirely.
        return if (eventInfo.mUseTmtt) null
        else {
            return coroutineScope.async {
                val orderIdsGeneral = eventInfo.mHostOrders ?: emptyList()
                // For each host order a non-blank legacy id wins, then the order id, else an empty
                // string: legacy "  " with order "A1" gives "A1".
                val legacyOrderIds = orderIdsGeneral.map {
                    it.mLegacyOrderId?.takeIf { it.isNotBlank() } ?: it.mOrderId ?: ""
                }
                val transferTicketsBody = transferRepository.fetchTransferTickets(legacyOrderIds)
                // wrap is given identity functions for both sides, and the result is cast to the
                // Either type the caller awaits.
                transferTicketsBody.wrap({ it }, { it }) as Either<String, List<TmxTransferDetailItem>>
            }
        }
    }

    internal suspend fun persistTickets(
        ticketList: List<EventTicket>?,
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        ticketType: String
    ) {
        // A null or empty list writes nothing, so the following load sees whatever the store
        // already held.
        ticketList?.takeIf { it.isNotEmpty() }?.let {
            ticketsLocalRepository.persistTickets(
                eventInfo,
                it,
                orderId,
                apiKey = "",
                ticketType
            )
        }
    }

    internal suspend fun loadLocalTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        type: String,
        coroutineScope: CoroutineScope
    ): Deferred<List<EventTicket>?> {
        // Runs in the caller's scope; fetchTickets awaits it immediately.
        return coroutineScope.async {
            ticketsLocalRepository.loadTickets(eventInfo, orderId, apiKey = "", ticketType = type)
        }
    }
}

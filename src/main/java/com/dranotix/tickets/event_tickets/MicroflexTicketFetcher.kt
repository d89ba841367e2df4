/*
 * Fetches an event's tickets from the remote repository on the IO dispatcher, adjusts them, stores
 * them locally, and returns what is read back from local storage along with posting and transfer
 * subsets. fetchTickets runs the steps in order: getTicketsAsync post-processes the remote
 * response, the mapper enriches it, persistTickets saves it, and loadLocalTicketsAsync reads it
 * back. A failed fetch becomes an empty list, so the result then depends only on tickets stored
 * earlier.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MicroflexTicketFetcher(
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val eventTicketMapper: EventTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val secureEntryClock: SecureEntryClock,
    private val eventDescription: String,
    private val encodedOrderSetter: EncodedOrderSetter,
    private val voidedOrderAdder: VoidedOrderAdder,
    private val userInfoManager: UserInfoManager
) : TicketsFetcher {

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, TicketsFetcher.Response> = withContext(Dispatchers.IO) {
        // The error branch becomes null and then an empty list, so a remote failure does not stop
        // the flow.
        val tickets = getTicketsAsync(
            eventInfo,
            userInfoManager.globalUserId,
            isNfcSupported,
            this
        ).let { if (it.isData()) (it as Either.Data<TmxEventTicketsResponseBody>).d else null }
            ?.tickets ?: listOf()

        // The mapper works in place on this mutable copy, and any value it returns is discarded.
        val eventTickets = tickets.toMutableList().also {
            eventTicketMapper.map(it, eventInfo, eventDescription)
        }
        
        // Only the first host order's id is used, and null or empty host orders give an empty id
        // for both storing and loading.
        val orderId = eventInfo.mHostOrders?.takeIf { it.isNotEmpty() }?.first()?.mOrderId ?: ""
        persistTickets(eventTickets, eventInfo, orderId,TicketsFetcher.ticketInfoListName)

        val localTickets = loadLocalTicketsAsync(
            eventInfo,
            orderId,
            TicketsFetcher.ticketInfoListName,
            this
        ).await()
        
        // An empty local read, for example after a failed fetch with nothing stored before, ends
        // with an error that has an empty message.
        if (localTickets.isNullOrEmpty()) {
            return@withContext Either.Error("")
        }

        // These subsets come from the freshly mapped remote list, not from local tickets, so after
        // a failed fetch they are empty even when localTickets is not.
        val availableTickets = availablePostingTransferMapper
            .getAvailablePostingTransferTickets(eventTickets)
        Either.Data(
            TicketsFetcher.Response(
                eventInfo,
                localTickets,
                availableTickets.postingTickets,
                availableTickets.transferTickets
            )
        )
    }

    private suspend fun getTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody> {
        return ticketsFetcherRepository
            .fetchTickets(
                eventInfo,
                globalId,
                isNfcSupported,
                coroutineScope = coroutineScope
            ).wrap(
                fnE = { Either.Error(it) },
                fnD = {
                    if (it.hasRotatingEntryTicket()) {
                        // The secure entry clock is synced only when the response holds a rotating
                        // entry ticket.
                        secureEntryClock.syncTime()
                    }

                    encodedOrderSetter.setEncodedOrderIdToHostOrderIfNeeded(it)
                    it.tickets?.let { list -> eventInfo.mTicketCount = list.size }

                    it.tickets?.forEach { ticket ->
                        if (ticket.mTransferStatus == "TRANSFER PENDING") {
                            // Only an exact status match sets the count; eventInfo.mTicketCount
                            // above stays unchanged when tickets is null.
                            ticket.mTransferSentCount = 1
                        }
                    }

                    voidedOrderAdder.setupTicketAsVoidedOrderIfNeeded(it)
                    return@wrap Either.Data(it)
                }
            ) as Either<String, TmxEventTicketsResponseBody>
    }

    private suspend fun persistTickets(
        ticketList: List<TmxEventTicketsResponseBody.EventTicket>?,
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        ticketType: String?
    ) {
        // A null or empty list skips the write, leaving previously stored tickets in place.
        ticketList?.takeIf { it.isNotEmpty() }?.let { list ->
            ticketsLocalRepository.persistTickets(eventInfo, list, orderId, "", ticketType.orEmpty())
        }
    }

    private suspend fun loadLocalTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        ticketType: String?,
        coroutineScope: CoroutineScope
    ): Deferred<List<TmxEventTicketsResponseBody.EventTicket>> {
        // The load starts in the caller's scope and begins only after persistTickets has returned.
        return coroutineScope.async {
            ticketsLocalRepository.loadTickets(eventInfo, orderId, "", ticketType.orEmpty())
        }
    }
}

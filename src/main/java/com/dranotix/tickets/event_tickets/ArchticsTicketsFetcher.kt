/*
 * Fetches an Archtics member's tickets for one event by merging the main ticket list with the
 * member's resale postings and transfers. It then stores the merged list locally and reads it back
 * to build the response. fetchTickets hands the work to a closure on the IO dispatcher. The async
 * helpers each start one request in a caller-supplied scope and return a Deferred: the main list,
 * postings, transfers, device binding and the local load. processTicketsResponse takes the network
 * results, merges them, persists them through persistTickets and then reloads them with
 * loadLocalTicketsAsync, so the saved database copy is what callers receive.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.cache.AssignCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignsRepository
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.AssignService
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Each call uses the repositories and mappers passed in here. archticsMember may be null; then no
 * posting or transfer fetch is started, and tickets are stored and loaded under an empty member
 * id.
 */
class ArchticsTicketsFetcher (
    internal val context: Context,
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val postingsRepository: TicketPostingsRepository,
    private val transferRepository: TicketTransferRepository<String>,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val ticketTransferMapper: TicketTransferMapper,
    private val ticketPostingMapper: TicketPostingMapper,
    private val eventTicketMapper: EventTicketMapper,
    internal val voidMapper: VoidTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    internal val secureEntryClock: SecureEntryClock,
    internal val archticsMember: UserInfoManager.MemberInfo?,
    private val eventDescription: String,
    internal val configManager: ConfigManager,
    internal val userInfoManager: UserInfoManager,
    private val assignService: AssignService
) : TicketsFetcher {

    /**
     * Fetches tickets for current event on the IO dispatcher.
     */
    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, TicketsFetcher.Response> {
        // The closure gets this fetcher and the call's arguments, and the caller suspends until it
        // returns on Dispatchers.IO.
        return withContext(
            Dispatchers.IO,
            ArchticsTicketsFetcherFetchTicketsClosure2(eventInfo, this, isNfcSupported)
        )
    }

    /**
     * A null response or an Either.Error for postings or transfers counts as having none of them,
     * so the main tickets are still processed.
     */
    internal suspend fun processTicketsResponse(
        postingsResponse: Either<String, List<TmxPostingItem>>?,
        transferResponse: Either<String, List<TmxTransferDetailItem>>?,
        ticketsResponseBody: TmxEventTicketsResponseBody?,
        eventId: String,
        eventInfo: TmxEventListModel.EventInfo,
        archticsTicketsFetcher: ArchticsTicketsFetcher,
        coroutineScope: CoroutineScope
    ): Either<String, TicketsFetcher.Response> {

        // The safe cast turns both null and non-Data results into null, which the later let chains
        // map to an empty list.
        val postingTmxTickets = (postingsResponse as? Either.Data<List<TmxPostingItem>>)?.d
        val transferTmxTickets = (transferResponse as? Either.Data<List<TmxTransferDetailItem>>)?.d
        // A missing body gives an empty list, so the assign and merge steps still run, on resale
        // and transfer tickets only.
        val fetchedTickets: List<EventTicket> = ticketsResponseBody?.tickets ?: emptyList()
        // A new repository and cache are built on every call, so no assign data is kept between
        // fetches.
        val scureAssignsRepository = AssignsRepository(
            assignService, AssignCacheImpl(), fetchedTickets
        )
        // Assigns are fetched and stored before the secure assignments are updated from them, so
        // this order must be kept.
        scureAssignsRepository.fetchAndStoreArchticsAssigns(eventId)
        scureAssignsRepository.updateSecureTicketAssignments()
        val reselingTickets: List<EventTicket> = postingTmxTickets
            ?.let(ticketPostingMapper::map)
            ?: emptyList()

        val transferTickets: List<EventTicket> = transferTmxTickets
            ?.let { ticketTransferMapper.map(eventInfo, it) }
            ?: emptyList()


        // A resale ticket is added only if no ticket has the same id, ignoring case. Each one goes
        // in at index 0, so new resale tickets end up in reverse order ahead of the fetched ones.
        // Example: fetched [A1] with resale [a1, B2, C3] gives [C3, B2, A1].
        val eventTicketsWithResealed = ArrayList(fetchedTickets)
        for (reseledTicket in reselingTickets) {
            val isTicketAlreadyAdded = eventTicketsWithResealed.any {
                it.mTicketId.equals(reseledTicket.mTicketId, ignoreCase = true)
            }
            if (!isTicketAlreadyAdded) {
                eventTicketsWithResealed.add(0, reseledTicket)
            }
        }
        // Transfer tickets are put at the front with no id check, so the last transfer ends up
        // first.
        val eventTicketsWithResealedAndTransfered =
            ArrayList(eventTicketsWithResealed)
        transferTickets.forEach {
            eventTicketsWithResealedAndTransfered.add(0, it)
        }

        // The returned value is not kept, so only changes made in place to this list or its
        // tickets reach storage.
        eventTicketMapper.map(
            eventTicketsWithResealedAndTransfered,
            eventInfo,
            eventDescription
        )
        // Without a member, an empty id is used both to store and to load, so the two calls still
        // match.
        val currentMember: String = archticsMember?.localId ?: ""
        val ticketsListType = TicketsFetcher.ticketInfoListName

        // update ticket list in LocalRepository
        archticsTicketsFetcher.persistTickets(
            eventTicketsWithResealedAndTransfered,
            eventInfo,
            currentMember,
            ticketsListType
        )

        //use DB data
        val localEventTickets =
            archticsTicketsFetcher.loadLocalTicketsAsync(
                eventInfo,
                currentMember,
                TicketsFetcher.ticketInfoListName,
                coroutineScope
            ).await()

        // The response is built from what the local repository returns, not from the merged list.
        // If nothing is stored, the result is an Error with an empty message.
        return if (!localEventTickets.isNullOrEmpty()) {
            // Posting and transfer candidates are chosen from the stored tickets, not from the
            // network lists.
            val postingTransfer = availablePostingTransferMapper
                .getAvailablePostingTransferTickets(localEventTickets)
            Either.Data(
                TicketsFetcher.Response(
                    eventInfo,
                    localEventTickets,
                    postingTransfer.postingTickets,
                    postingTransfer.transferTickets
                )
            )
        } else {
            Either.Error("")
        }
    }

    /**
     * The request starts at once in coroutineScope, and callers await the Deferred. The device key
     * fields and token default to null for calls without device binding.
     */
    internal suspend fun getTicketsAsync(
        globalId: String,
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope,
        deviceKeyId: String? = null,
        deviceKeySignature: String? = null,
        token: String? = null
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> =
        coroutineScope.async {
            // The app's package name and this async scope are passed along with the event and NFC
            // flag.
            val ticketsResult = ticketsFetcherRepository.fetchTickets(
                eventInfo,
                globalId, isNfcSupported,
                deviceKeyId,
                deviceKeySignature,
                context.packageName,
                token,
                this
            )
            // The wrapped result is cast to the Either type that callers await.
            ticketsResult.wrap(
                ArchticsTicketsFetcherGetTicketsAsyncClosure2x1,
                ArchticsTicketsFetcherGetTicketsAsyncClosure2x2(this@ArchticsTicketsFetcher, eventInfo)
            ) as Either<String, TmxEventTicketsResponseBody>
        }

    internal suspend fun getPostingTicketsAsync(
        eventId: String,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, List<TmxPostingItem>>>? {
        // A null member or a false canResell gives null instead of a Deferred, so no posting
        // request is made.
        return if (archticsMember?.canResell == true) {
            coroutineScope.async {
                val tickets = postingsRepository.fetchPostingTickets(eventId)
                tickets.wrap(
                    ArchticsTicketsFetcherGetPostingTicketsAsyncClosure2x1,
                    ArchticsTicketsFetcherGetPostingTicketsAsyncClosure2x2
                ) as Either<String, List<TmxPostingItem>>
            }
        } else {
            null
        }
    }

    /**
     * Returns a Deferred object to be used for fetching the member's transfer tickets.
     *
     * Returns null when the member can't transfer or the event uses TMTT.
     */
    internal suspend fun getTransferTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        eventId: String,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, List<TmxTransferDetailItem>>>? {

        if (archticsMember?.canTransfer == true) {

            // TMTT events skip the transfer request even for members who can transfer.
            if (eventInfo.mUseTmtt) {
                return null
            }

            return coroutineScope.async {
                with(transferRepository.fetchTransferTickets(eventId)) {
                    wrap(
                        ArchticsTicketsFetcherGetTransferTicketsAsyncClosure2x1,
                        ArchticsTicketsFetcherGetTransferTicketsAsyncClosure2x2
                    ) as Either<String, List<TmxTransferDetailItem>>
                }
            }
        } else {
            return null
        }
    }

    private suspend fun persistTickets(
        ticketList: List<EventTicket>?,
        eventInfo: TmxEventListModel.EventInfo,
        currentMember: String,
        ticketsListType: String
    ) {
        // A null or empty list is not written, so the reload that follows returns whatever was
        // stored before for this event and member.
        ticketList?.takeUnless { it.isEmpty() }?.let {
            ticketsLocalRepository.persistTickets(
                eventInfo,
                it,
                "",
                currentMember,
                ticketsListType
            )
        }
    }

    internal suspend fun loadLocalTicketsAsync(
        eventInfo: TmxEventListModel.EventInfo,
        memberId: String,
        ticketType: String,
        coroutineScope: CoroutineScope
    ) = coroutineScope.async {
        // It uses the same member id and list type that processTicketsResponse passes to
        // persistTickets, so the rows just written are the ones read.
        ticketsLocalRepository.loadTickets(eventInfo, "", memberId, ticketType)
    }

    internal suspend fun fetchDeviceBindingInfo(
        eventId: String,
        source: AuthSource,
        coroutineScope: CoroutineScope
    ): Deferred<BaseResult<SignedDeviceKey, DeviceBindingError>?> {
        // If TicketsSDKSingleton has no authentication object, the Deferred completes with null
        // rather than a result.
        return coroutineScope.async {
            val tmAuthentication = TicketsSDKSingleton.getTMAuthentication()
            return@async tmAuthentication?.boundDeviceIdSignature(context, source, eventId, context.packageName)
        }
    }

}

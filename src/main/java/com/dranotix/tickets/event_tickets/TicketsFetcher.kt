/*
 * Builds the object that loads an event's tickets, choosing an implementation by the event's
 * source system. Factory.create first gets a network repository from
 * TicketsFetcherRepository.Factory for the same event, so the repository and the fetcher always
 * match on source. It also creates a Retrofit transfer service, a file-backed local ticket store,
 * several mappers, a secure-entry clock and host order helpers. It then passes the relevant subset
 * to ArchticsTicketsFetcher, MicroflexTicketFetcher or HostTicketsFetcher. Callers get back only
 * the interface and call its suspend fetchTickets, which yields either a String or a Response.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.AssignService
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Either
import retrofit2.Retrofit

/**
 * Contract shared by every source-specific ticket fetcher, together with the result types they
 * return and the factory that builds them.
 */
interface TicketsFetcher {

    companion object {
        /**
         * The value equals the name of Response's ticketInfoList property and can be read through
         * the interface's companion without an instance.
         */
        val ticketInfoListName: String = "ticketInfoList"
    }

    /**
     * This is a suspend function, so it must be called from a coroutine; isNfcSupported is given
     * by the caller on each fetch rather than fixed when the fetcher is built.
     */
    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, Response>

    /**
     * Every property is nullable and defaults to null, so an implementation can fill any subset;
     * readers must handle a missing list separately from an empty one.
     */
    data class Response(
        val eventInfo: TmxEventListModel.EventInfo? = null,
        val ticketInfoList: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        /**
         * Hold information about tickets that can be reselled.
         */
        val resealableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        /**
         * Hold information about tickets that can be reassigned.
         */
        val transferableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val ticketToSelect: TmxEventTicketsResponseBody.EventTicket? = null
    )

    /**
     * Unlike Response, both lists default to empty rather than null, so readers can iterate them
     * without null checks.
     */
    data class PostingTransferTickets(
        val postingTickets: List<TmxEventTicketsResponseBody.EventTicket> = emptyList(),
        val transferTickets: List<TmxEventTicketsResponseBody.EventTicket> = emptyList()
    )

    /**
     * The ConfigManager given here is passed on to the repository factory and to
     * ArchticsTicketsFetcher.
     */
    class Factory(private val configManager: ConfigManager) {

        fun create(
            eventInfo: TmxEventListModel.EventInfo,
            retrofit: Retrofit,
            context: Context,
            eventDescription: String
        ): TicketsFetcher {
            // The repository factory branches on the same eventInfo.mSource as the when below, so
            // an Archtics event gets an Archtics repository and an Archtics fetcher.
            val ticketsFetcherRepository = TicketsFetcherRepository.Factory(configManager).create(
                eventInfo,
                retrofit,
                TokenManager.getInstance(context),
                UserInfoManager.getInstance(context)
            )
            val ticketTransferService =
                retrofit.create(TicketTransferRepository.Service::class.java)
            // The storage is typed to EventTicket, so the local repository built on it saves and
            // loads lists of that type only.
            val dataStorage = TmxListDataStorage(
                context,
                TmxEventTicketsResponseBody.EventTicket::class.java
            )
            val ticketsLocalRepository = FileTicketsLocalRepository(dataStorage)
            val ticketTransferMapper = TicketTransferMapper()
            val eventTicketMapper = EventTicketMapper()
            val voidTicketMapper = VoidTicketMapper()
            val availablePostingTransferMapper = AvailablePostingTransferMapper()
            val secureEntryClock = CommonUtils.getSecureEntryClock(context)
            // Both host order helpers are bound to this eventInfo, so a created fetcher serves one
            // event only.
            val encodedOrderSetter = HostEncodedOrderSetter(eventInfo)
            val voidedOrderAdder = HostVoidedOrderAdder(eventInfo, voidTicketMapper)
            val userInfoManager = UserInfoManager.getInstance(context)

            // Any source other than ARCHTICS or MICROFLEX falls to the host fetcher.
            return when (eventInfo.mSource) {
                EventSource.ARCHTICS -> {
                    createForArchtics(
                        ticketsFetcherRepository,
                        ticketTransferService,
                        ticketsLocalRepository,
                        ticketTransferMapper,
                        eventTicketMapper,
                        voidTicketMapper,
                        availablePostingTransferMapper,
                        secureEntryClock,
                        eventDescription,
                        context,
                        retrofit,
                        userInfoManager
                    )
                }

                EventSource.MICROFLEX -> {
                    createForMicroflex(
                        ticketsFetcherRepository,
                        ticketsLocalRepository,
                        eventTicketMapper,
                        availablePostingTransferMapper,
                        secureEntryClock,
                        eventDescription,
                        encodedOrderSetter,
                        voidedOrderAdder,
                        userInfoManager
                    )
                }

                else -> {
                    createForHost(
                        context,
                        ticketsFetcherRepository,
                        ticketsLocalRepository,
                        eventTicketMapper,
                        availablePostingTransferMapper,
                        secureEntryClock,
                        eventDescription,
                        encodedOrderSetter,
                        voidedOrderAdder,
                        userInfoManager
                    )
                }
            }
        }

        // Only the Archtics variant gets a transfer repository, a postings repository with its
        // mapper, an AssignService and a stored member id. It takes the Retrofit instance so that
        // it can create those extra services itself.
        private fun createForArchtics(
            ticketsFetcherRepository: TicketsFetcherRepository,
            ticketTransferService: TicketTransferRepository.Service,
            ticketsLocalRepository: TicketsLocalRepository,
            ticketTransferMapper: TicketTransferMapper,
            eventTicketMapper:EventTicketMapper,
            voidTicketMapper: VoidTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            context: Context,
            retrofit: Retrofit,
            userInfoManager: UserInfoManager
        ): TicketsFetcher {
            val ticketTransferRepository =
                TmxArchticsTicketTransferRepository(ticketTransferService)

            val ticketPostingsService =
                retrofit.create(TmxTicketPostingsRepository.Service::class.java)

            val ticketPostingsRepository = TmxTicketPostingsRepository(
                ticketPostingsService
            )
            val ticketPostingMapper = TicketPostingMapper()

            // The member info is read from storage once, when the fetcher is built, so it does not
            // change across later fetchTickets calls on the same fetcher.
            val globalId = UserInfoManager.getInstance(context)
                .getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)

            val assignService = retrofit.create(AssignService::class.java)

            return ArchticsTicketsFetcher(
                context,
                ticketsFetcherRepository,
                ticketPostingsRepository,
                ticketTransferRepository,
                ticketsLocalRepository,
                ticketTransferMapper,
                ticketPostingMapper,
                eventTicketMapper,
                voidTicketMapper,
                availablePostingTransferMapper,
                secureEntryClock,
                globalId,
                eventDescription,
                configManager,
                userInfoManager,
                assignService
            )
        }

        // The host variant is the only one besides Archtics that receives the Context.
        private fun createForHost(
            context: Context,
            ticketsFetcherRepository: TicketsFetcherRepository,
            ticketsLocalRepository: TicketsLocalRepository,
            eventTicketMapper: EventTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            encodedOrdersSetter: EncodedOrderSetter,
            voidedOrdersAdder: VoidedOrderAdder,
            userInfoManager: UserInfoManager
        ): TicketsFetcher {
            return HostTicketsFetcher(
                context,
                ticketsFetcherRepository,
                ticketsLocalRepository,
                eventTicketMapper,
                availablePostingTransferMapper,
                secureEntryClock,
                eventDescription,
                encodedOrdersSetter,
                voidedOrdersAdder,
                userInfoManager
            )
        }

        // The Microflex variant gets the same collaborators as the host variant except the
        // Context.
        private fun createForMicroflex(
            ticketsFetcherRepository: TicketsFetcherRepository,
            ticketsLocalRepository: TicketsLocalRepository,
            eventTicketMapper: EventTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            encodedOrdersSetter: EncodedOrderSetter,
            voidedOrdersAdder: VoidedOrderAdder,
            userInfoManager: UserInfoManager
        ): TicketsFetcher {
            return MicroflexTicketFetcher(
                ticketsFetcherRepository,
                ticketsLocalRepository,
                eventTicketMapper,
                availablePostingTransferMapper,
                secureEntryClock,
                eventDescription,
                encodedOrdersSetter,
                voidedOrdersAdder,
                userInfoManager
            )
        }
    }
}

/*
 * Sets out how tickets for one event are fetched and wires up the concrete fetcher. Factory.create
 * builds the shared dependencies once per call: a network repository, one transfer Retrofit
 * service, a file-backed ticket cache, an additional-info fetcher, four mappers and a secure entry
 * clock. It then hands them to HostTicketsFetcher when eventInfo.mIsHostEvent is true, and to
 * ArchticsTicketsFetcher otherwise. The Archtics path also builds a postings repository and a
 * posting mapper, and reads the stored Archtics member info.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.presencesdk.event_tickets.details.additional_info.AdditionalInfoRepository
import com.dranotix.presencesdk.event_tickets.details.additional_info.TmxAdditionalInfoRepository
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Either
import retrofit2.Retrofit
import com.dranotix.tickets.event_tickets.ArchticsTicketsFetcher
import com.dranotix.tickets.event_tickets.AvailablePostingTransferMapper
import com.dranotix.tickets.event_tickets.EventTicketMapper
import com.dranotix.tickets.event_tickets.FileTicketsLocalRepository
import com.dranotix.tickets.event_tickets.TicketPostingMapper
import com.dranotix.tickets.event_tickets.TicketTransferMapper
import com.dranotix.tickets.event_tickets.TicketsLocalRepository
import com.dranotix.tickets.event_tickets.TmxArchticsTicketTransferRepository
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.TmxHostTicketTransferRepository
import com.dranotix.tickets.event_tickets.TmxTicketPostingsRepository
import com.dranotix.tickets.event_tickets.VoidTicketMapper

/**
 * Implementations return an Either with String on its left side and a Response on its right.
 */
interface TicketsFetcher {

    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, Response>

    /**
     * Every field is nullable and defaults to null, so callers must handle a Response with any
     * list absent.
     */
    data class Response(
        val eventInfo: TmxEventListModel.EventInfo? = null,
        val ticketInfoList: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val resealableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val transferableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null,
        val ticketToSelect: TmxEventTicketsResponseBody.EventTicket? = null,
    )

    /**
     * Unlike Response, both lists default to empty rather than null.
     */
    data class PostingTransferTickets(
        val postingTickets: List<TmxEventTicketsResponseBody.EventTicket> = emptyList(),
        val transferTickets: List<TmxEventTicketsResponseBody.EventTicket> = emptyList()
    )

    /**
     * The constructor's configManager is used only for TicketsFetcherRepository.Factory in create,
     * because the local of the same name declared further down shadows it after that point.
     */
    class Factory(private val configManager: ConfigManager) {
        fun create(
            eventInfo: TmxEventListModel.EventInfo,
            retrofit: Retrofit,
            context: Context,
            eventDescription: String
        ): TicketsFetcher {
            // Built per create call from this event and Retrofit instance, and shared by whichever
            // fetcher is returned.
            val ticketsFetcherRepository =
                TicketsFetcherRepository.Factory(configManager).create(eventInfo, retrofit)
            // One service instance serves both branches; the host or Archtics transfer repository
            // decides which endpoint method it calls.
            val ticketsTransferService = retrofit.create(TicketTransferRepository.Service::class.java)

            // The cache is backed by TmxListDataStorage typed to EventTicket, so it holds lists of
            // that ticket type.
            val ticketsLocalRepository = FileTicketsLocalRepository(
                TmxListDataStorage(context, TmxEventTicketsResponseBody.EventTicket::class.java)
            )

            val additionalInfoRepository: AdditionalInfoRepository = TmxAdditionalInfoRepository(
                retrofit.create(TmxAdditionalInfoRepository.Service::class.java)
            )

            // The additional-info repository is wrapped here so that both fetchers get the same
            // AdditionalInfoFetcher.
            val additionalInfoFetcher = AdditionalInfoFetcher(additionalInfoRepository)

            // A new set of mapper instances is made on every create call, so fetchers from
            // separate calls never share mappers.
            val ticketTransferMapper = TicketTransferMapper()
            val eventTicketMapper = EventTicketMapper()
            val voidTicketMapper = VoidTicketMapper()
            val availablePostingTransferMapper = AvailablePostingTransferMapper()
            val secureEntryClock = CommonUtils.getSecureEntryClock(context)
            // This shadows the factory's property. From here on, the host branch receives
            // ConfigManager.getInstance(context) rather than the value given to the Factory
            // constructor.
            val configManager = ConfigManager.getInstance(context)

            // mIsHostEvent alone picks the implementation. Both branches receive the same shared
            // repository, cache, mappers, additional-info fetcher, clock and description.
            return if (eventInfo.mIsHostEvent) {
                createForHost(
                    ticketsFetcherRepository = ticketsFetcherRepository,
                    transferService = ticketsTransferService,
                    ticketsLocalRepository = ticketsLocalRepository,
                    ticketTransferMapper = ticketTransferMapper,
                    eventTicketMapper = eventTicketMapper,
                    voidTicketMapper = voidTicketMapper,
                    availablePostingTransferMapper = availablePostingTransferMapper,
                    additionalInfoFetcher = additionalInfoFetcher,
                    secureEntryClock = secureEntryClock,
                    eventDescription = eventDescription,
                    configManager = configManager
                )
            } else {
                // The Archtics branch gets context and retrofit instead of a ConfigManager,
                // because it creates the postings service, the member info and its own
                // ConfigManager from them.
                createForArchtics(
                    ticketsFetcherRepository = ticketsFetcherRepository,
                    transferService = ticketsTransferService,
                    ticketsLocalRepository = ticketsLocalRepository,
                    ticketTransferMapper = ticketTransferMapper,
                    eventTicketMapper = eventTicketMapper,
                    voidTicketMapper = voidTicketMapper,
                    availablePostingTransferMapper = availablePostingTransferMapper,
                    additionalInfoFetcher = additionalInfoFetcher,
                    secureEntryClock = secureEntryClock,
                    eventDescription = eventDescription,
                    context = context,
                    retrofit = retrofit
                )
            }
        }

        // Needs only the host transfer repository on top of the shared dependencies; no postings
        // repository or member info is built.
        private fun createForHost(
            ticketsFetcherRepository: TicketsFetcherRepository,
            transferService: TicketTransferRepository.Service,
            ticketsLocalRepository: TicketsLocalRepository,
            ticketTransferMapper: TicketTransferMapper,
            eventTicketMapper: EventTicketMapper,
            voidTicketMapper: VoidTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            additionalInfoFetcher: AdditionalInfoFetcher,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            configManager: ConfigManager
        ): TicketsFetcher {
            // Wraps the shared service so that host events use the host transfer call.
            val ticketTransferRepository = TmxHostTicketTransferRepository(transferService)
            return HostTicketsFetcher(
                ticketsFetcherRepository = ticketsFetcherRepository,
                ticketsTransferRepository = ticketTransferRepository,
                ticketsLocalRepository = ticketsLocalRepository,
                ticketTransferMapper = ticketTransferMapper,
                eventTicketMapper = eventTicketMapper,
                voidTicketMapper = voidTicketMapper,
                availablePostingTransferMapper = availablePostingTransferMapper,
                additionalInfoFetcher = additionalInfoFetcher,
                secureEntryClock = secureEntryClock,
                eventDescription = eventDescription,
                configManager = configManager
            )
        }

        // Builds the Archtics-only pieces, namely the postings repository, the posting mapper and
        // the member info, before constructing the fetcher.
        private fun createForArchtics(
            ticketsFetcherRepository: TicketsFetcherRepository,
            transferService: TicketTransferRepository.Service,
            ticketsLocalRepository: TicketsLocalRepository,
            ticketTransferMapper: TicketTransferMapper,
            eventTicketMapper: EventTicketMapper,
            voidTicketMapper: VoidTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            additionalInfoFetcher: AdditionalInfoFetcher,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            context: Context,
            retrofit: Retrofit
        ): TicketsFetcher {
            // Wraps the same shared service as the host path, but for the Archtics transfer call.
            val ticketTransferRepository = TmxArchticsTicketTransferRepository(transferService)
            // The postings service comes from the same Retrofit instance as every other service
            // made in create.
            val archticRepository =
                TmxTicketPostingsRepository(retrofit.create(TmxTicketPostingsRepository.Service::class.java))
            val ticketPostingResponseMapper = TicketPostingMapper()
            // The member info is read from storage for the ARCHTICS backend once, when create
            // runs, and passed to the fetcher as that value.
            val memberInfoResponse = UserInfoManager.getInstance(context)
                .getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)
            // Fetched again from context rather than passed in, so this fetcher also ignores the
            // Factory constructor's configManager.
            val configManager = ConfigManager.getInstance(context)

            return ArchticsTicketsFetcher(
                ticketsFetcherRepository = ticketsFetcherRepository,
                postingsRepository = archticRepository,
                ticketsTransferRepository = ticketTransferRepository,
                ticketsLocalRepository = ticketsLocalRepository,
                ticketTransferMapper = ticketTransferMapper,
                ticketPostingResponseMapper = ticketPostingResponseMapper,
                eventTicketMapper = eventTicketMapper,
                voidTicketMapper = voidTicketMapper,
                availablePostingTransferMapper = availablePostingTransferMapper,
                additionalInfoFetcher = additionalInfoFetcher,
                secureEntryClock = secureEntryClock,
                memberInfoResponse = memberInfoResponse,
                eventDescription = eventDescription,
                configManager = configManager
            )
        }
    }

    /**
     * The getter exposes the private constant, whose text matches the name of Response's
     * ticketInfoList property.
     */
    companion object {
        private const val TicketInfoListName = "ticketInfoList"
        val ticketInfoListName: String
            get() = TicketInfoListName
    }
}

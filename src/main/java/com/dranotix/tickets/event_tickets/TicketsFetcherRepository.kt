/*
 * Chooses the network repository that makes the raw ticket request for an event, depending on its
 * source system and, for host events, on region configuration. Factory.create returns an Archtics
 * or Microflex repository directly. For every other source it returns either a repository that
 * fetches order by order or a single-request host repository. Every variant returns either a
 * String or a TmxEventTicketsResponseBody.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

interface TicketsFetcherRepository {

    /**
     * Each optional parameter has a default except coroutineScope, which comes last. Callers using
     * the defaults must therefore pass it by name.
     */
    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String?,
        isNfcSupported: Boolean = false,
        deviceKeyId: String? = null,
        deviceKeySignature: String? = null,
        packageName: String? = null,
        token: String? = null,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody>

    class Factory constructor(
        private val configManager: ConfigManager
    ) {
        fun create(
            eventInfo: TmxEventListModel.EventInfo,
            retrofit: Retrofit,
            tokenManager: TokenManager,
            userInfoManager: UserInfoManager,
        ): TicketsFetcherRepository {
            // For example, null mHostOrders gives false, and orders whose mOrderId is null all
            // give false. One order with a non-null id gives true. The value is computed for every
            // source but used only in the host branch.
            val eventHasHostOrderIds = eventInfo.mHostOrders?.any { it.mOrderId != null } ?: false

            return when (eventInfo.mSource) {
                EventSource.ARCHTICS -> {
                    createForArchtics(retrofit)
                }

                EventSource.MICROFLEX -> {
                    createForMfx(retrofit, tokenManager, userInfoManager)
                }

                else -> {
                    // The ICCP setting is read only for host-sourced events.
                    val useICCPFetchTickets = configManager.shouldUseICCPFetchTickets()
                    createForHost(retrofit, useICCPFetchTickets, eventHasHostOrderIds)
                }
            }
        }

        private fun createForHost(
            retrofit: Retrofit,
            useICCPFetchTickets: Boolean,
            eventHasHostOrderIds: Boolean
        ): TicketsFetcherRepository {
            val hostTicketsFetcherService =
                retrofit.create(HostTicketsFetcherRepository.Service::class.java)
            // For example, a US event with ICCP off and at least one order id gets
            // OneByOneHostTicketsFetcherRepo. The same event with ICCP on, with no order ids, or
            // in any region other than the US or Canada gets HostTicketsFetcherRepository.
            val fetchPerOrderForUSorCanada =
                (configManager.isUS() || configManager.isCanada()) &&
                        !useICCPFetchTickets && eventHasHostOrderIds // ICCP fetch tickets
            return if (fetchPerOrderForUSorCanada) {
                OneByOneHostTicketsFetcherRepo(
                    hostTicketsFetcherService
                )
            } else {
                HostTicketsFetcherRepository(hostTicketsFetcherService)
            }
        }

        private fun createForArchtics(retrofit: Retrofit): TicketsFetcherRepository {
            val archticsTicketsFetcherService =
                retrofit.create(ArchticsTicketsFetcherRepository.Service::class.java)
            return ArchticsTicketsFetcherRepository(archticsTicketsFetcherService)
        }

        // Only the Microflex repository receives the token and user info managers.
        private fun createForMfx(
            retrofit: Retrofit,
            tokenManager: TokenManager,
            userInfoManager: UserInfoManager
        ): TicketsFetcherRepository {
            val mfxTicketsFetcherService =
                retrofit.create(MfxTicketsFetcherRepository.Service::class.java)
            return MfxTicketsFetcherRepository(
                mfxTicketsFetcherService, tokenManager, userInfoManager
            )
        }
    }
}

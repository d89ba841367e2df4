/*
 * Defines how the tickets for one event are fetched, along with a factory that picks which
 * implementation to use. Factory.create branches on the event's mIsHostEvent flag, and host events
 * get a further choice by market. Each branch builds its Retrofit service from the given Retrofit
 * instance and then wraps that service in a repository.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import com.dranotix.tickets.event_tickets.HostTicketsFetcherRepository
import com.dranotix.tickets.event_tickets.OneByOneHostTicketsFetcherRepo
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal interface TicketsFetcherRepository {

    class Factory(private val configManager: ConfigManager) {

        fun create(eventInfo: TmxEventListModel.EventInfo, retrofit: Retrofit): TicketsFetcherRepository {
            return if (eventInfo.mIsHostEvent) {
                createForHost(retrofit)
            } else {
                createForArchtics(retrofit)
            }
        }

        private fun createForHost(retrofit: Retrofit): TicketsFetcherRepository {
            val service = retrofit.create(HostTicketsFetcherRepository.Service::class.java)
            // US and Canada configs get OneByOneHostTicketsFetcherRepo, and every other market
            // falls back to HostTicketsFetcherRepository over the same service.
            return if (configManager.isUS() || configManager.isCanada()) {
                OneByOneHostTicketsFetcherRepo(service)
            } else {
                HostTicketsFetcherRepository(service)
            }
        }

        private fun createForArchtics(retrofit: Retrofit): TicketsFetcherRepository {
            val service = retrofit.create(ArchticsTicketsFetcherRepository.Service::class.java)
            return ArchticsTicketsFetcherRepository(service)
        }
    }

    /**
     * Returns either a String or a parsed TmxEventTicketsResponseBody, and isNfcSupported defaults
     * to false when the caller omits it.
     */
    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean = false,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody>
}

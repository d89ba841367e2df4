/*
 * Cleans up a fetched ticket response before it is handed on. If any ticket uses rotating entry,
 * the secure-entry clock is synced first. Tickets are then dropped or marked according to their
 * posting and transfer status, and a ticket mapped from the voided orders is put at the front. The
 * result is always wrapped as Either.Data, so this step never yields an error.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either

internal class ArchticsTicketsFetcherGetTicketsAsyncClosure2x2(
    private val fetcher: ArchticsTicketsFetcher,
    private val eventInfo: TmxEventListModel.EventInfo
) : (TmxEventTicketsResponseBody) -> Either<String, TmxEventTicketsResponseBody> {
    override fun invoke(value: TmxEventTicketsResponseBody): Either<String, TmxEventTicketsResponseBody> {
        if (value.hasRotatingEntryTicket()) {
            fetcher.secureEntryClock.syncTime()
        }
        value.tickets?.let {
            // The count is taken from the list before any removal, so it includes tickets that are
            // filtered out below.
            eventInfo.mTicketCount = it.size
            val updatedTickets = it.toMutableList()

            // Walk backwards so removals don't shift the entries still to be visited
            var index = updatedTickets.size - 1

            while (index >= 0) {
                val currentTicket = updatedTickets[index]
                var removed = false
                currentTicket.mPostingStatus?.let { postingStatus ->
                    if ((fetcher.archticsMember == null) && ("POSTED" == postingStatus
                                || "PENDING POSTED" == postingStatus
                                || "PENDING CANCELED" == postingStatus
                                || "SOLD" == postingStatus)
                    ) {
                        updatedTickets.removeAt(index)
                        // The flag stops the transfer check from calling removeAt(index) a second
                        // time, which would drop the following ticket or throw when index was the
                        // last position.
                        removed = true
                    }
                }
                currentTicket.mTransferStatus?.let { transferStatus ->
                    if ("TRANSFER PENDING" == transferStatus) {
                        // With mUseTmtt a pending-transfer ticket is kept and marked with a sent
                        // count of 1. This mutation happens even if the posting check already
                        // removed the ticket.
                        if (eventInfo.mUseTmtt) {
                            currentTicket.mTransferSentCount = 1
                        } else if (!removed) {
                            updatedTickets.removeAt(index)
                        }
                    }
                }
                index--
            }
            value.tickets = updatedTickets
        }
        value.voidedOrders?.takeIf { it.isNotEmpty() }?.let { voidedOrder ->
            val voidedTicket = fetcher.voidMapper.map(voidedOrder, eventInfo)
            // When tickets is null, add is never called and the safe call yields null, so the run
            // block creates a new list holding only the voided ticket.
            value.tickets?.add(0, voidedTicket)
                ?: run { value.tickets = mutableListOf(voidedTicket) }
        }

        val bodyEither = Either.Data(value)
        return bodyEither
    }
}

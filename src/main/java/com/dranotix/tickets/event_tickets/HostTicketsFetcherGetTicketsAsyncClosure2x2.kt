/*
 * Post-processes a fetched ticket response and passes it on as Either.Data. It syncs the secure
 * entry clock when a rotating entry ticket exists, sets encoded order ids, records the ticket
 * count on the event, and prepends voided orders.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either

internal class HostTicketsFetcherGetTicketsAsyncClosure2x2 constructor(
  private val fetcher: HostTicketsFetcher,
  private val eventInfo: TmxEventListModel.EventInfo
) : (TmxEventTicketsResponseBody) -> Either<String, TmxEventTicketsResponseBody> {

  override fun invoke(responseBody: TmxEventTicketsResponseBody): Either<String, TmxEventTicketsResponseBody> {
    if (responseBody.hasRotatingEntryTicket()) {
      fetcher.secureEntryClock.syncTime()
    }
    fetcher.encodedOrderSetter.setEncodedOrderIdToHostOrderIfNeeded(responseBody)
    responseBody.tickets?.let {
      eventInfo.mTicketCount = it.size
    }
    // Each ticket with a pending transfer is counted as one sent transfer.
    responseBody.tickets?.forEach { ticket ->
      if(ticket.mTransferStatus == "TRANSFER PENDING") {
        ticket.mTransferSentCount = 1
      }
    }
    fetcher.voidedOrderAdder.setupTicketAsVoidedOrderIfNeeded(responseBody)
    return Either.Data(responseBody)
  }
}

/*
 * Handles a successful ticket fetch. It passes the event info, tickets, resalable and transferable
 * tickets and the ticket to select to the list view, and shows the add-to-phone banner for that
 * ticket list. It then updates the event list's count and reports SUCCESS.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.R

internal class EventTicketsListViewObserveTicketsClosure1x1x2(private val listView: EventTicketsListView) :
    (TicketsFetcher.Response) -> Unit {

    override fun invoke(it: TicketsFetcher.Response) {
        listView.loadTicketDetails(
            it.eventInfo,
            it.ticketInfoList,
            it.resealableTickets,
            it.transferableTickets,
            it.ticketToSelect
        )
        listView.displayAddToPhoneBanner(listView.getString(R.string.tickets_save_to_phone_banner_message), it.ticketInfoList)
        listView.updateTicketCountOnEventList(it.eventInfo)
        // SUCCESS is sent only after the view has been updated, so the handler sees the tickets
        // already loaded.
        JumpToOrderEventDelegate.handler.sendResponseMessage(
            JumpToOrderOrEventResult(
                JumpToOrderOrEventResultType.SUCCESS,
                "Completed"
            )
        )
    }
}

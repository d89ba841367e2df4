/*
 * Collector step for the ticket pager that begins a transfer through the view's presenter, reports
 * the chosen tickets as opened in seat selection, then re-enables ticket refresh.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import kotlinx.coroutines.CoroutineScope

internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x3(
    private val view: TmxTicketsPagerView,
    private val selectedTickets: List<EventTicket>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.presenter.startTransfer()
        MoreTicketActionsFlow.dispatch(
            MoreTicketActionsEvent.OnSeatSelectionViewOpened(
                selectedTickets
            )
        )
        // Refresh is re-enabled only after the seat-selection event has been dispatched.
        view.presenter.enableRefreshTicketsView()
    }
}

/*
 * Connects ticket views to the shared MoreTicketActionsFlow state. The pager hands its collection
 * to a closure class, while the seat-selection view collects states itself. On a transfer-dialog
 * state, it preselects seats per group and then dispatches OnSMSTransferLaunched. A helper groups
 * selected tickets by seat-group key.
 */
package com.dranotix.presencesdk.moreticketactions

import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.common.TmxSpecificSeatGroupAdapter
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.presencesdk.event_tickets.TmxTicketsPagerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun TmxTicketsPagerView.subscribeMoreTicketActions() {
    // The pager is passed to the closure, which supplies the coroutine body; lifecycleScope
    // cancels it when the view lifecycle is destroyed.
    viewLifecycleOwner.lifecycleScope.launch(block = MoreTicketActionsExtSubscribeMoreTicketActionsClosure(this))
}

fun TmxSpecificSeatSelectionView.subscribeMoreTicketActions() {
    viewLifecycleOwner.lifecycleScope.launch {
        // collectLatest cancels handling of the previous state when a new one arrives, so a
        // selection loop can be cut short.
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest {
            when (it) {
                MoreTicketActionsState.Idle -> { }
                is MoreTicketActionsState.TransferViaSMSDialog -> {
                    val ticketsForTransfer = getTransferableSelectedSeatsForMoreTicketActionsFlow(it.events)
                    ticketsForTransfer.entries.forEach {
                        // Each key and its ticket list from the returned map are selected
                        // pairwise.
                        selectSeatsFromMoreTicketActionsFlow(it.key, it.value)
                    }
                    // Dispatched only after every group's seats are selected.
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSMSTransferLaunched)
                }
                else -> { }
            }
        }
    }

}

fun TmxSpecificSeatGroupAdapter.getSelectedTicketsForTransferBySeatGroup(
    selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>
): Map<String, List<TmxEventTicketsResponseBody.EventTicket>> {
    return hashMapOf<String, List<TmxEventTicketsResponseBody.EventTicket>>()
        .apply {
            ticketsMap.entries.forEach { entry ->
                val tickets = entry.value.filter { selectedTickets.contains(it) }
                // Groups with no selected ticket are omitted, so an empty selection returns an
                // empty map.
                if (tickets.isNotEmpty()) {
                    put(entry.key, tickets)
                }
            }
        }
}

/*
 * Extension functions connect three ticket screens to the shared MoreTicketActionsFlow state
 * stream and convert between event tickets and their ids. Each subscribe function starts a
 * coroutine bound to its screen's lifecycle. That coroutine hands every emitted state to a
 * per-screen collector, and collectLatest cancels a collector still running when a newer state
 * arrives.
 */
package com.dranotix.tickets.moreticketactions

import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import com.dranotix.tickets.transfer.TmxTransferDialogView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun TmxTicketsPagerView.subscribeMoreTicketActions() {
    // The view lifecycle scope stops collection when the fragment's view is destroyed, even while
    // the fragment itself lives on.
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest(
            MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1(this@subscribeMoreTicketActions)
        )
    }
}

fun TmxSpecificSeatSelectionView.subscribeMoreTicketActions() {
    // Unlike the other two, this uses the owner's own lifecycle and runs the collector only while
    // resumed, suspending it otherwise.
    lifecycleScope.launchWhenResumed {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest(
            MoreTicketActionsExtSubscribeMoreTicketActionsClosure2x1(this@subscribeMoreTicketActions)
        )
    }
}

fun TmxTransferDialogView.subscribeMoreTicketActions() {
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest(
            MoreTicketActionsExtSubscribeMoreTicketActionsClosure3x1(this@subscribeMoreTicketActions)
        )
    }
}

// Blank or missing ticket ids are mapped to an empty string
fun List<EventTicket>.getTicketIdsFromEventTickets(): ArrayList<String> =
    ArrayList(map { it.mTicketId.let { ticketId -> if (ticketId.isNullOrBlank()) "" else ticketId } })

fun List<EventTicket>.getEventTicketsFromTicketIds(
    eventIds: List<String>
): List<EventTicket> {
    // The result keeps the receiver's order, and duplicate ids add nothing: tickets A, B, C with
    // ids C, A, A give A, C.
    return filter { it.mTicketId in eventIds }
}

/*
 * Turns each more-ticket-actions state into actions on the tickets pager view. The two web view
 * branches exclude each other, but the two seat-selection checks are separate ifs, so one state
 * can trigger a web view branch and a seat branch. Each branch hands follow-up work to a coroutine
 * in the view's lifecycle scope, so invoke returns without waiting for that work.
 */
package com.dranotix.tickets.moreticketactions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import kotlinx.coroutines.launch

// Reacts to more ticket actions state changes on the tickets pager.
internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1(
    private val ticketsPagerView: TmxTicketsPagerView
) : suspend (MoreTicketActionsState) -> Unit {

    override suspend fun invoke(moreTicketActionsState: MoreTicketActionsState) {
        // If moreTicketActionsModule is null, opening the web view is skipped, but the coroutine
        // below is still launched.
        if (moreTicketActionsState.webViewState is MoreTicketActionsState.WebViewState.Start) {
            ticketsPagerView.moreTicketActionsModule?.openWebView()

            ticketsPagerView.lifecycleScope.launch(
                block = MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x1()
            )
        } else if (moreTicketActionsState.webViewState is MoreTicketActionsState.WebViewState.CloseWithDeeplink) {
            Toast.makeText(
                ticketsPagerView.context,
                "Jump to event with id ${moreTicketActionsState.webViewState.deeplink}",
                Toast.LENGTH_LONG
            ).show()

            ticketsPagerView.lifecycleScope.launch(
                block = MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x2()
            )
        }

        // For example, OnSMSTransferSelected emits Close plus TransferViaSMS. Close matches
        // neither web view branch, so only this block runs.
        if (moreTicketActionsState.seatSelectionState is MoreTicketActionsState.SeatSelectionState.TransferViaSMS) {
            ticketsPagerView.presenter.disableRefreshTicketsView()
            // Keeps only transferable tickets whose mTicketId is among the selected ids. If
            // nothing matches, the list is empty, and refresh has already been disabled.
            val selectedEvents = ticketsPagerView.presenter.transferableTickets.filter {
                moreTicketActionsState.seatSelectionState.selectedEventIds.contains(
                    it.mTicketId
                )
            }

            // launchWhenResumed holds the block until the view's lifecycle is at least resumed.
            ticketsPagerView.lifecycleScope.launchWhenResumed(
                MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x3(ticketsPagerView, selectedEvents)
            )
        }

        if (moreTicketActionsState.seatSelectionState is MoreTicketActionsState.SeatSelectionState.SentTextViaSMS) {
            ticketsPagerView.lifecycleScope.launchWhenResumed(
                MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x4(ticketsPagerView, moreTicketActionsState)
            )
        }
    }
}

/*
 * Turns flow states into pager UI actions. A CloseWithDeeplink state shows a long toast naming the
 * deeplink. TransferViaSMS narrows the transferable tickets and hands them to the flow. Idle and
 * all other states are ignored.
 */
package com.dranotix.presencesdk.moreticketactions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope

// Reacts to each state emitted by MoreTicketActionsFlow for the tickets pager.
internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1(
    private val parent: MoreTicketActionsExtSubscribeMoreTicketActionsClosure
) : suspend (MoreTicketActionsState) -> Unit {

    override suspend fun invoke(state: MoreTicketActionsState) {
        val view = parent.view
        when (state) {
            is MoreTicketActionsState.CloseWithDeeplink -> {
                Toast.makeText(view.context, "Jump to event with id ${state.deeplink}", Toast.LENGTH_LONG).show()
            }
            MoreTicketActionsState.Idle -> { }
            is MoreTicketActionsState.TransferViaSMS -> {
                val presenter = view.presenter
                // Tickets are kept when their mTicketId appears in state.eventIds. The list is
                // computed when the state arrives, not when the block below runs.
                val ticketsForShare = presenter.getTransferableTickets().filter {
                    state.eventIds.contains(it.mTicketId)
                }
                // launchWhenResumed suspends the block until the view is resumed. startTransfer
                // therefore runs before LaunchSMSTransfer is dispatched.
                view.lifecycleScope.launchWhenResumed {
                    view.presenter.startTransfer()
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.LaunchSMSTransfer(ticketsForShare))
                }
            }
            else -> { }
        }
    }
}

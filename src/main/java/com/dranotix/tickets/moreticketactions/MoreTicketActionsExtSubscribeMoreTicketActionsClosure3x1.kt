/*
 * On MoveNext, advances the transfer dialog one screen and dispatches OnNextClicked. That resets
 * the shared state to its defaults, so MoveNext is not delivered to later collectors.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.transfer.TmxTransferDialogView

// Moves the transfer dialog to its next screen once seats are selected.
internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure3x1(
    private val transferDialogView: TmxTransferDialogView
) : suspend (MoreTicketActionsState) -> Unit {

    override suspend fun invoke(moreTicketActionsState: MoreTicketActionsState) {
        if (moreTicketActionsState.seatSelectionState is MoreTicketActionsState.SeatSelectionState.MoveNext) {
            transferDialogView.nextScreen()

            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnNextClicked)
        }
    }
}

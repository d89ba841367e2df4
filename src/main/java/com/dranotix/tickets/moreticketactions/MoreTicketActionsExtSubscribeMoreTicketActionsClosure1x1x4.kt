/*
 * Collector step that starts an SMS send with the data held in the current seat-selection state,
 * then dispatches a cancel-transfer event to MoreTicketActionsFlow.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import kotlinx.coroutines.CoroutineScope

internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x4(
    private val view: TmxTicketsPagerView,
    private val state: MoreTicketActionsState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Precondition: seatSelectionState must be SentTextViaSMS, otherwise this cast throws
        // ClassCastException.
        val transferSelectionState = state.seatSelectionState as MoreTicketActionsState.SeatSelectionState.SentTextViaSMS
        view.presenter.startSendTextSMS(transferSelectionState.smsData)
        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCancelTransferSelected)
    }
}

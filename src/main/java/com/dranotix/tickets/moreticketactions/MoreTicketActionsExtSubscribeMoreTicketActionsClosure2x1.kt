/*
 * Applies a SelectSeats state to the seat selection view. It asks the view for the transferable
 * seats of the chosen events, selects them event by event, and then dispatches OnSeatsSelected,
 * which the flow turns into MoveNext.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.common.TmxSpecificSeatSelectionView

// Selects the requested seats and reports them as selected.
internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure2x1(
    private val seatSelectionView: TmxSpecificSeatSelectionView
) : suspend (MoreTicketActionsState) -> Unit {

    override suspend fun invoke(moreTicketActionsState: MoreTicketActionsState) {
        if (moreTicketActionsState.seatSelectionState is MoreTicketActionsState.SeatSelectionState.SelectSeats) {
            val selectedEventTicketsWithSeatSelection =
                seatSelectionView.getTransferableSelectedSeatsForMoreTicketActionsFlow(moreTicketActionsState.seatSelectionState.selectedEvents)

            selectedEventTicketsWithSeatSelection.forEach {
                seatSelectionView.selectSeatsFromMoreTicketActionsFlow(
                    it.key,
                    it.value
                )
            }

            // Dispatched even when there were no entries to select, so the flow still advances to
            // MoveNext.
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSeatsSelected)
        }
    }
}

/*
 * Holds the single shared more-ticket-actions state and maps each dispatched event to a whole new
 * state. Views collect moreTicketActionsState and react, and some of them dispatch follow-up
 * events. This forms a chain: OnSeatSelectionViewOpened gives SelectSeats, the seat view answers
 * with OnSeatsSelected to give MoveNext, and the transfer dialog answers with OnNextClicked, which
 * restores the defaults.
 */
package com.dranotix.tickets.moreticketactions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

object MoreTicketActionsFlow {
    /**
     * A StateFlow keeps one current value, so a collector that subscribes late immediately
     * receives the latest state.
     */
    private val _moreTicketActionsState =
        MutableStateFlow(MoreTicketActionsState())

    /**
     * Read-only view of the state; within this object, dispatch is the only code that changes it.
     */
    val moreTicketActionsState =
        _moreTicketActionsState.asSharedFlow()

    suspend fun dispatch(event: MoreTicketActionsEvent) {
        // Each branch builds a fresh state, so any field it does not name falls back to its
        // constructor default and nothing carries over from the previous state. As a when
        // expression it must cover every event, so a new event needs a branch here.
        val moreTicketActionsState = when (event) {
            MoreTicketActionsEvent.OnMoreTicketActionsClicked -> MoreTicketActionsState(
                webViewState = MoreTicketActionsState.WebViewState.Start
            )

            MoreTicketActionsEvent.OnTransferSellArchticsClicked -> MoreTicketActionsState(
                webViewState = MoreTicketActionsState.WebViewState.StartTransferSell
            )

            MoreTicketActionsEvent.OnMoreTicketActionsPageStarted -> MoreTicketActionsState()

            MoreTicketActionsEvent.OnCancelTransferSelected ->
                MoreTicketActionsState(
                    webViewState = MoreTicketActionsState.WebViewState.Close
                )

            MoreTicketActionsEvent.NoneAction ->
                MoreTicketActionsState(
                    webViewState = MoreTicketActionsState.WebViewState.Idle
                )

            is MoreTicketActionsEvent.OnCloseWithDeeplinkSelected ->
                MoreTicketActionsState(
                    webViewState = MoreTicketActionsState.WebViewState.CloseWithDeeplink(
                        deeplink = event.deeplink
                    )
                )

            MoreTicketActionsEvent.OnDeepLinkShown -> {
                // Reset the state
                MoreTicketActionsState()
            }

            is MoreTicketActionsEvent.OnSMSTransferSelected ->
                MoreTicketActionsState(
                    webViewState = MoreTicketActionsState.WebViewState.Close,
                    seatSelectionState = MoreTicketActionsState.SeatSelectionState.TransferViaSMS(
                        selectedEventIds = event.eventIds
                    )
                )

            is MoreTicketActionsEvent.OnSentSMSSelected ->
                MoreTicketActionsState(
                    webViewState = MoreTicketActionsState.WebViewState.Close,
                    seatSelectionState = MoreTicketActionsState.SeatSelectionState.SentTextViaSMS(
                        smsData = event.smsData
                    )
                )

            is MoreTicketActionsEvent.OnSeatSelectionViewOpened -> {
                MoreTicketActionsState(
                    seatSelectionState =
                    MoreTicketActionsState.SeatSelectionState.SelectSeats(
                        selectedEvents = event.eventTickets
                    )
                )
            }

            MoreTicketActionsEvent.OnSeatsSelected -> {
                MoreTicketActionsState(
                    seatSelectionState = MoreTicketActionsState.SeatSelectionState.MoveNext
                )
            }

            MoreTicketActionsEvent.OnNextClicked -> {
                MoreTicketActionsState()
            }
        }

        // emit on a MutableStateFlow does not suspend, and a state equal to the current value is
        // not delivered again.
        _moreTicketActionsState.emit(moreTicketActionsState)
    }
}

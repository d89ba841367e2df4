/*
 * Models the shared screen state as one immutable value with two independent parts: what the web
 * view screen should do next, and where the seat selection flow stands. Both parts default to
 * Idle, so a freshly built state requests no action.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

data class MoreTicketActionsState(
    @Suppress("RedundantVisibilityModifier")
    public val webViewState: WebViewState = WebViewState.Idle,
    val seatSelectionState: SeatSelectionState = SeatSelectionState.Idle
) {
    sealed class WebViewState {
        object Start : WebViewState()
        object StartTransferSell : WebViewState()
        object Close : WebViewState()
        data class CloseWithDeeplink(val deeplink: String) : WebViewState()
        object Idle : WebViewState()
    }

    /**
     * Each subtype carries only the data its step needs, whether picked events, event ids or SMS
     * data.
     */
    sealed class SeatSelectionState {
        data class SelectSeats(val selectedEvents: List<TmxEventTicketsResponseBody.EventTicket>) :
            SeatSelectionState()

        data class TransferViaSMS(val selectedEventIds: List<String>) : SeatSelectionState()
        /**
         * smsData is nullable, so consumers must handle a step that has no SMS payload.
         */
        data class SentTextViaSMS(val smsData: MoreTicketActionsJSInterface.SmsData?) :
            SeatSelectionState()

        object MoveNext : SeatSelectionState()
        object Idle : SeatSelectionState()
    }
}

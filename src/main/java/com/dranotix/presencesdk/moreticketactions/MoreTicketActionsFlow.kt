package com.dranotix.presencesdk.moreticketactions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object MoreTicketActionsFlow {
    /**
     * Not conflated: an emit waits until every collector has taken the previous state, so the
     * states that dispatch sets back to back all reach collectors. The last state is replayed,
     * starting with Idle.
     */
    private val _moreTicketActionsState = MutableSharedFlow<MoreTicketActionsState>(replay = 1)
        .apply { tryEmit(MoreTicketActionsState.Idle) }
    /**
     * Exposed read-only; collectors that subscribe late see only the latest state.
     */
    val moreTicketActionsState: SharedFlow<MoreTicketActionsState> = _moreTicketActionsState.asSharedFlow()

    // Transient states are followed by Idle, so a collector that subscribes later is replayed Idle
    // and not a step that already ran
    suspend fun dispatch(event: MoreTicketActionsEvent) {
        when (event) {
            is MoreTicketActionsEvent.OnInitiateTransfer -> {
                // CloseWB goes first so the web view is closed before the transfer state is
                // handled.
                _moreTicketActionsState.emit(MoreTicketActionsState.CloseWB)
                _moreTicketActionsState.emit(MoreTicketActionsState.TransferViaSMS(event.eventIds))
                _moreTicketActionsState.emit(MoreTicketActionsState.Idle)
            }
            MoreTicketActionsEvent.OnCloseWB -> {
                _moreTicketActionsState.emit(MoreTicketActionsState.CloseWB)
                _moreTicketActionsState.emit(MoreTicketActionsState.Idle)
            }
            is MoreTicketActionsEvent.OnCloseWithDeeplink -> {
                _moreTicketActionsState.emit(MoreTicketActionsState.CloseWB)
                _moreTicketActionsState.emit(MoreTicketActionsState.CloseWithDeeplink(event.deeplink))
                _moreTicketActionsState.emit(MoreTicketActionsState.Idle)
            }
            is MoreTicketActionsEvent.LaunchSMSTransfer -> {
                // No Idle follows here; the state stays until OnSMSTransferLaunched resets it, so
                // the dialog is not shown twice.
                _moreTicketActionsState.emit(MoreTicketActionsState.TransferViaSMSDialog(event.eventTickets))
            }
            MoreTicketActionsEvent.OnSMSTransferLaunched -> {
                _moreTicketActionsState.emit(MoreTicketActionsState.Idle)
            }
        }
    }
}

package com.dranotix.presencesdk.moreticketactions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object MoreTicketActionsFlow {
    /**
     * A StateFlow drops an emission equal to its current value, so without the Idle reset a
     * repeated CloseWB or equal TransferViaSMS would never reach collectors.
     */
    private val _moreTicketActionsState = MutableStateFlow<MoreTicketActionsState>(MoreTicketActionsState.Idle)
    /**
     * Exposed read-only; collectors that subscribe late see only the latest state, and a slow
     * collector can miss the transient steps in between.
     */
    val moreTicketActionsState: SharedFlow<MoreTicketActionsState> = _moreTicketActionsState.asSharedFlow()

    // Transient states are followed by Idle so the same state can be emitted again later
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

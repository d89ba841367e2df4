/*
 * Connects the event details and accept-transfer polling view models to UI and flow callbacks for
 * an invite's details screen. listenInvite and observePolling each register a LiveData observer
 * tied to the lifecycle owner, so every call adds another observer. acceptTicket simply forwards
 * to the view model. Polling forms a loop: an ACCEPTED response starts polling with the key, rate,
 * invite and source carried in that response. A COMPLETED or FAILED response ends the flow and
 * records the invite's outcome.
 */
package com.dranotix.tickets.transfer.inapp.details.ui

import androidx.lifecycle.LifecycleOwner
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsScreenState
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsViewModel
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActions
import com.dranotix.tickets.transfer.inapp.polling.accept.AcceptTransferPollingViewModel
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventDetailsScreen(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: EventDetailsViewModel,
    private val pollingModel: AcceptTransferPollingViewModel,
    private val uiActions: EventDetailsUIActions,
    private val flowActions: EventDetailsFlowActions
) {

    fun listenInvite() {
        viewModel.getEventDetails().observe(lifecycleOwner) {
            when (it) {
                is EventDetailsScreenState.Accepted -> flowActions.onTicketAccepted()
                is EventDetailsScreenState.Error -> {
                    // On error the message is shown and the view returns to its normal state,
                    // replacing the loading view set by the Loading state.
                    uiActions.showError(it.errorMsg)
                    uiActions.showNormalState()
                }
                is EventDetailsScreenState.Loading -> uiActions.showLoading()
                else -> Unit
            }
        }
    }

    fun observePolling() {
        pollingModel.response.observe(lifecycleOwner) {
            when (it.acceptTransferStatus) {
                PollingTransferStatus.ACCEPTED -> {
                    pollingModel.startPolling(it.pollingKey, it.pollingRate, it.inviteId, it.source)
                }
                PollingTransferStatus.COMPLETED -> {
                    // COMPLETED and FAILED both call onTicketAccepted; they differ only in what
                    // AcceptTicketHelper records for the invite.
                    flowActions.onTicketAccepted()
                    // The helper call runs in a new coroutine on the main dispatcher instead of
                    // directly inside the observer.
                    CoroutineScope(Dispatchers.Main).launch {
                        AcceptTicketHelper.setInviteAcceptingDone(it.inviteId)
                    }
                }
                PollingTransferStatus.FAILED -> {
                    flowActions.onTicketAccepted()
                    CoroutineScope(Dispatchers.Main).launch {
                        AcceptTicketHelper.setInviteFailed(it.inviteId)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns the view model's Job so the caller can cancel or join the accept call.
     */
    fun acceptTicket(inviteId: String, eventId: String, orderId: String?, source: EventSource): Job =
        viewModel.acceptTicket(inviteId, eventId, orderId, source)
}

/*
 * Waits once, checks the status of an in-app ticket acceptance a single time, and publishes the
 * result as LiveData. Callers observe response and then call startPolling. Any failure other than
 * cancellation marks the invite as failed through AcceptTicketHelper.
 */
package com.dranotix.tickets.transfer.inapp.polling.accept

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingType
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AcceptTransferPollingViewModel constructor(
    private val transferPollingRepository: TransferPollingRepository
) : ViewModel() {

    private val _response: MutableLiveData<TransferPollingResponse.Accept> =
        MutableLiveData()
    val response: LiveData<TransferPollingResponse.Accept>
        get() = _response

    fun startPolling(
        pollingKey: String,
        pollingRate: Long,
        inviteId: String,
        source: EventSource
    ) {
        // Each call starts its own coroutine tied to the view model's lifetime, so overlapping
        // calls run side by side and both may publish.
        viewModelScope.launch {
            // The wait is in milliseconds and happens before the first request, so a rate of 5000
            // means no request goes out for five seconds.
            delay(pollingRate)
            kotlin.runCatching {
                val status = transferPollingRepository.getPollingStatus(
                    source,
                    TransferPollingType.Accept(pollingKey)
                )
                (status as? TransferPollingResponse.Accept)?.let {
                    // The rate and invite id are copied onto the response so observers can
                    // schedule the next poll or act on the invite. Non-Accept statuses are
                    // ignored.
                    _response.value = it.copy(pollingRate = pollingRate, inviteId = inviteId)
                }
            }.onFailure {
                // Rethrowing lets the scope's cancellation end the coroutine quietly instead of
                // being treated as a failed invite.
                if (it is CancellationException) throw it
                AcceptTicketHelper.setInviteFailed(inviteId)
            }
        }
    }


    class Factory(
        private val transferPollingRepository: TransferPollingRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so this factory always returns this view model type.
            return AcceptTransferPollingViewModel(transferPollingRepository) as T
        }
    }
}

/*
 * Performs one delayed status check for cancelling an in-app ticket transfer and exposes any
 * Cancel response as LiveData. The caller observes response and then triggers startPolling.
 */
package com.dranotix.tickets.transfer.inapp.polling.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingType
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CancelTransferPollingViewModel constructor(
    private val transferPollingRepository: TransferPollingRepository
) : ViewModel() {

    private val _response: MutableLiveData<TransferPollingResponse.Cancel> =
        MutableLiveData()
    val response: LiveData<TransferPollingResponse.Cancel>
        get() = _response

    fun startPolling(
        pollingKey: String,
        pollingRate: Long,
        source: EventSource
    ) {
        // Every call launches a separate coroutine in the view model's scope, which is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            // Waits pollingRate milliseconds before the single request.
            delay(pollingRate)
            // runCatching has no failure handler here, so an exception from the fetch, including
            // cancellation, leaves response unchanged and produces no emission.
            kotlin.runCatching {
                val status = transferPollingRepository.getPollingStatus(
                    source,
                    TransferPollingType.Cancel(pollingKey)
                )
                (status as? TransferPollingResponse.Cancel)?.let {
                    // Other statuses are dropped by the safe cast.
                    _response.value = it
                }
            }
        }
    }


    class Factory(
        private val transferPollingRepository: TransferPollingRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory always builds this view model type.
            return CancelTransferPollingViewModel(transferPollingRepository) as T
        }
    }
}

/*
 * Fetches the status of a transfer-creation request after a delay and exposes it to observers as
 * LiveData. startPolling runs in viewModelScope, so the work is cancelled when the view model is
 * cleared. The result is written to the private mutable holder, while observers read only the
 * read-only response.
 */
package com.dranotix.tickets.transfer.inapp.polling.create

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

internal class CreateTransferPollingViewModel(private val transferPollingRepository: TransferPollingRepository) :
    ViewModel() {
    private val _response = MutableLiveData<TransferPollingResponse.Create>()
    val response: LiveData<TransferPollingResponse.Create>
        get() = _response

    /**
     * Each call waits pollingRate milliseconds and then makes exactly one status request; for
     * example, a rate of 5000 waits five seconds. Calling again starts another independent
     * coroutine. Setting value directly works because viewModelScope runs on the main thread.
     */
    fun startPolling(pollingKey: String, pollingRate: Long, source: EventSource) {
        viewModelScope.launch {
            delay(pollingRate)
            val resp = kotlin.runCatching {
                transferPollingRepository.getPollingStatus(
                    source,
                    TransferPollingType.Create(pollingKey)
                )
            }.getOrNull()
            // Only a Create response is published; failures and other response types are ignored
            runCatching { _response.value = resp as TransferPollingResponse.Create }
        }
    }

    /**
     * Lets a ViewModelProvider build this view model with the repository passed in.
     */
    class Factory(private val transferPollingRepository: TransferPollingRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CreateTransferPollingViewModel(transferPollingRepository) as T
        }
    }
}

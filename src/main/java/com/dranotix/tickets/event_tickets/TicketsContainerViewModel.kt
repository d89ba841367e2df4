/*
 * Holds the latest ticket fetch result for observers and clears two serialized temp files.
 * fetchTickets runs the injected fetcher in viewModelScope and publishes its Either result through
 * a read-only LiveData, while deleteTempFiles runs two deletions on the IO dispatcher.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketsContainerViewModel(
    private val ticketsFetcher: TicketsFetcher,
    private val ticketsTempFilesDeleter: FileDeleter,
) : ViewModel() {

    private val _tickets = MutableLiveData<Either<String, TicketsFetcher.Response>>()
    val tickets: LiveData<Either<String, TicketsFetcher.Response>> get() = _tickets

    /**
     * Returns the instance given at construction whatever class is requested, with an unchecked
     * cast.
     */
    class Factory(private val viewModel: TicketsContainerViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T
    }
}

    fun fetchTickets(eventInfo: TmxEventListModel.EventInfo, isNfcSupported: Boolean) {
        viewModelScope.launch {
            // Each call launches its own coroutine, so whichever fetch completes last sets the
            // value.
            _tickets.value = ticketsFetcher.fetchTickets(eventInfo, isNfcSupported)
        }
    }

    // Deletes the resell and send temp files concurrently; returns the job of the second deletion.
    suspend fun deleteTempFiles(): Job = withContext(Dispatchers.IO) {
        // withContext returns only after both launched children finish, so the caller resumes once
        // both files are handled.
        launch {
            ticketsTempFilesDeleter.deleteFile(
                "presence_sdk_tickets_store_for_resell_flow.ser"
            )
        }
        launch {
            ticketsTempFilesDeleter.deleteFile(
                "presence_sdk_tickets_store_for_send_flow.ser"
            )
        }
    }
}

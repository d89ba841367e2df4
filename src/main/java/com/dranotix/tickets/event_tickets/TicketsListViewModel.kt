/*
 * Holds the event currently selected for the tickets list: selectEventInfo pushes an EventInfo
 * into a state flow that starts at null, and collectors read it through eventInfo. The nested
 * Factory hands back one prebuilt instance.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TicketsListViewModel() : ViewModel() {

    private val _eventInfo = MutableStateFlow<EventInfo?>(null)
    /**
     * As a view of a StateFlow, new collectors get the latest value at once, starting with null,
     * and an equal value emitted twice is not delivered again.
     */
    val eventInfo: SharedFlow<EventInfo?> = _eventInfo.asSharedFlow()
    fun selectEventInfo(eventInfo: EventInfo) {
        viewModelScope.launch { _eventInfo.emit(eventInfo) }
    }

    class Factory(private val viewModel: TicketsListViewModel) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns the instance given to the Factory, so the provider reuses
         * that object.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
    }

}

/*
 * Retries the event list request as a callback: it marks the model as already retried, shows
 * progress through the bus, and restarts loading.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.util.Log

import kotlinx.coroutines.launch

class EventsViewModelDisplayErrorBannerClosure1x1(private val viewModel: EventsViewModel):() -> Unit{
    override fun invoke() {
        Log.d("EventsViewModel","Retry the eventList request")
        viewModel.apply {
            model.setAlreadyRetried(true)
            viewModel.viewModelScope.launch {
                eventListBusManager.setState(EventListState.DisplayProgress(true))
            }

            // Results come back through networkHelper.mEventsListener's onResponse or onError.
            model.startLoadingList(networkHelper.mEventsListener)
        }
    }
}

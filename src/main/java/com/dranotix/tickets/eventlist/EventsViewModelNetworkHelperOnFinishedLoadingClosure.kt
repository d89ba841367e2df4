/*
 * Suspend block that ends a load: it hides progress, has the view model display the events, then
 * loads invites.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState

import kotlinx.coroutines.CoroutineScope

class EventsViewModelNetworkHelperOnFinishedLoadingClosure(
    private val viewModel: EventsViewModel,
    private val data: List<TmxEventListModel.EventInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventListBusManager.apply {
            setState(EventListState.DisplayProgress(false))
            viewModel.displayData(data)
            // The flag is whether the list is empty, so an empty list gives LoadInvites(true).
            setState(EventListState.LoadInvites(data.isEmpty()))
        }
    }
}

/*
 * Suspend block for an expired session: it hides progress first, then tells the event list bus to
 * show the expired-session state.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState

import kotlinx.coroutines.CoroutineScope

class EventsViewModelNetworkHelperOnExpiredSessionClosure(
    private val viewModel: EventsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventListBusManager.apply {
            setState(EventListState.DisplayProgress(false))
            setState(EventListState.ShowExpiredSession)
        }
    }
}

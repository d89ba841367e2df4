/*
 * Turns each loaded event list on a shared events bus into tab counters and a list or empty state
 * for this screen's tab, and writes them back onto the same bus. User actions are forwarded to the
 * events or invites bus from coroutines in viewModelScope. Collection starts at construction and
 * stops when the ViewModel is cleared.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.event_tickets.EventListBusManager
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import com.dranotix.tickets.event_tickets.EventsScreenType
import com.dranotix.tickets.event_tickets.modules.InvitesBusManager
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TmxEventListViewModel(private val eventsBusManager: EventListBusManager, private val invitesBusManager: InvitesBusManager, private val screenType: EventsScreenType) : ViewModel() {

    /**
     * This is the same flow that setState writes to, so the derived states come back here too and
     * are dropped by the EventsLoaded check.
     */
    val state: SharedFlow<EventListState> = eventsBusManager.state
    val invites: SharedFlow<InvitesState> = invitesBusManager.states

    init {
        // On every loaded event list, publish the tab counters and the list (or empty state) for this screen's tab.
        viewModelScope.launch {
            // collectLatest cancels an unfinished pass when a newer state arrives, so states from
            // an older load can be cut short.
            state.collectLatest { state ->
                if (state !is EventListState.EventsLoaded) return@collectLatest




                // Counters are posted before the list state, and a missing list counts as 0; for
                // example, 3 upcoming events and null past events give (3, 0).
                eventsBusManager.setState(EventListState.EventTabCounters( (state.events.upcomingEvents?.events?.size ?: 0), state.events.pastEvents?.events?.size ?: 0))

                if (screenType == EventsScreenType.UPCOMING) {
                    // takeIf maps an empty list to null, so an empty list and a missing list both
                    // give NoUpcomingEvents.
                    val upcoming = state.events.upcomingEvents?.events?.takeIf { it.isNotEmpty() }
                    if (upcoming == null) {
                        eventsBusManager.setState(EventListState.NoUpcomingEvents)
                    } else {
                        eventsBusManager.setState(EventListState.UpcomingEvents(upcoming))
                    }
                }

                if (screenType == EventsScreenType.PAST) {
                    val pastEvents = state.events.pastEvents?.events?.takeIf { it.isNotEmpty() }
                    if (pastEvents == null) {
                        eventsBusManager.setState(EventListState.NoPastEvents)
                    } else {
                        eventsBusManager.setState(EventListState.PastEvents(pastEvents))
                    }
                }
            }
        }
    }

    fun forceEventsRefresh(params: EventRefreshParams) {
        viewModelScope.launch { eventsBusManager.setState(EventListState.ForceEventsRefresh(params)) }
    }

    /**
     * Like forceEventsRefresh, this only posts a request state on the events bus with the given
     * params.
     */
    fun refreshEventsList(params: EventRefreshParams) {
        viewModelScope.launch { eventsBusManager.setState(EventListState.RefreshEventsList(params)) }
    }

    fun dispatchInviteEvent(event: InvitesEvents) {
        viewModelScope.launch { invitesBusManager.dispatchEvent(event) }
    }

    /**
     * create returns the given instance for any requested class, so callers must request
     * TmxEventListViewModel.
     */
    class Factory(private val viewModel: TmxEventListViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T { return viewModel as T }
    }
}

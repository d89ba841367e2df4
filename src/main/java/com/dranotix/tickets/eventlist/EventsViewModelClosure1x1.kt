/*
 * Turns an event list state into a refresh call on the view model. A RefreshEventsList state leads
 * to refreshEventList and a ForceEventsRefresh state to forceEventsRefresh, and each gets a new
 * EventRefreshParams copied from the state's own params.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams

// Runs the matching refresh for each event list state.
internal class EventsViewModelClosure1x1(
    private val model: EventsViewModel
) : suspend (EventListState) -> Unit {

    override suspend fun invoke(state: EventListState) {
        // Only these two state types start work; every other state falls into the empty else
        // branch and does nothing.
        when (state) {
            is EventListState.RefreshEventsList -> {
                // The six fields are passed by position, so their order here must match the
                // EventRefreshParams constructor.
                model.refreshEventList(
                    EventRefreshParams(
                        state.params.isDeviceConnected,
                        state.params.regetMemberInfoIfDirty,
                        state.params.lastUpdated,
                        state.params.makeIntervalTimeText,
                        state.params.bannerLine1,
                        state.params.bannerLine2
                    )
                )
            }
            is EventListState.ForceEventsRefresh -> {
                model.forceEventsRefresh(
                    EventRefreshParams(
                        state.params.isDeviceConnected,
                        state.params.regetMemberInfoIfDirty,
                        state.params.lastUpdated,
                        state.params.makeIntervalTimeText,
                        state.params.bannerLine1,
                        state.params.bannerLine2
                    )
                )
            }
            else -> {}
        }
    }
}

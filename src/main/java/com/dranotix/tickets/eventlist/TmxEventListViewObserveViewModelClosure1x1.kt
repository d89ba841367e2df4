/*
 * Runs as a suspending collector that receives list states from the view model and turns each one
 * into a single call on the event list view. Most states map one to one onto a view method,
 * passing along the fields that method needs. The two empty-list states are filtered by the view's
 * current tab, and any state not named in the when does nothing.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.customui.TmxWebURLHelper
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventsScreenType

// Routes each emitted list state to the matching view action.
internal class TmxEventListViewObserveViewModelClosure1x1(
    private val view: TmxEventListView
) : suspend (EventListState) -> Unit {
    override suspend fun invoke(eventListState: EventListState) {
        // Both error banner kinds go to the same displayErrorBanner, which receives the whole
        // state object rather than selected fields.
        when (eventListState) {
            is EventListState.DisplayProgress -> view.displayProgress(eventListState.isLoading)
            is EventListState.ReportError -> {
                // A null status code is passed as -1, so reportError always gets an Int.
                view.reportError(
                    eventListState.isEmpty, eventListState.statusCode ?: -1, eventListState.error
                )
            }
            is EventListState.DisplayErrorBanner -> view.displayErrorBanner(eventListState)
            is EventListState.DisplayLongErrorBanner -> view.displayErrorBanner(eventListState)
            is EventListState.UpcomingEvents -> view.displayUpcomingEvents(eventListState)
            EventListState.NoUpcomingEvents -> {
                // The empty screen shows only while the upcoming tab is active; on the past tab
                // this state changes nothing.
                if (view.screenType == EventsScreenType.UPCOMING) view.displayEmptyScreen()
            }
            is EventListState.PastEvents -> {
                view.displayPastEvents(eventListState)
            }
            EventListState.NoPastEvents -> {
                // Mirrors the upcoming case: only the past tab shows its empty screen.
                if (view.screenType == EventsScreenType.PAST) view.displayEmptyScreen()
            }
            is EventListState.Events -> view.displayData(eventListState.events.events)
            EventListState.LogLastUpdate -> view.lastUpdate
            EventListState.Reset -> view.reset()
            is EventListState.ProcessTMXAlertMessages ->
                view.processAlertMessages(eventListState)
            // The helper needs only the view's context, not any data from the state.
            EventListState.CheckIfShowWebURL ->
                TmxWebURLHelper.checkIfShowWebURL(view.requireContext())
            is EventListState.LoadInvites -> view.loadInvites(eventListState.isEventsEmpty)
            EventListState.ShowExpiredSession -> view.showExpiredSession()
            // Tab counters, the loaded list and refresh requests are handled by other observers
            else -> Unit
        }
    }
}

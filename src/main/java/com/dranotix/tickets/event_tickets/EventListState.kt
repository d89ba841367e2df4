/*
 * Defines a closed set of event-list states as subclasses of one sealed class, so a `when` over an
 * EventListState can cover every case without an else branch. The data-class variants carry
 * payloads and compare by value, while the object variants are single shared instances with no
 * data.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.eventlist.TmxEventListModel

sealed class EventListState {
    data class DisplayProgress(val isLoading: Boolean) : EventListState()
    data class Events(val events: EventData) : EventListState()
    /**
     * Elements may be null, so readers of this list and of UpcomingEvents must handle null
     * entries.
     */
    data class PastEvents(val events: List<TmxEventListModel.EventInfo?>) : EventListState()
    data class UpcomingEvents(val events: List<TmxEventListModel.EventInfo?>) : EventListState()
    data class EventTabCounters(val upcomingEvents: Int, val pastEvents: Int) : EventListState()
    /**
     * Equality includes the callback lambda, which compares by reference, so two banners with
     * different lambda instances are unequal.
     */
    data class DisplayErrorBanner(
        val errorType: ErrorBannerHelper.ErrorType,
        val statusCode: Int,
        val repeated: Boolean,
        val callback: () -> Unit
    ) : EventListState()

    data class DisplayLongErrorBanner(
        val line1: String,
        val line2: String,
        val codeError: Double,
        val buttonType: TmxSnackbar.ButtonType,
        val vShift: Int
    ) : EventListState()

    data class EventsLoaded(val events: EventsData) : EventListState()
    object NoUpcomingEvents : EventListState()
    object NoPastEvents : EventListState()
    object Reset : EventListState()
    object ShowExpiredSession : EventListState()
    object LogLastUpdate : EventListState()
    data class RefreshEventsList(val params: EventRefreshParams) : EventListState()
    data class ForceEventsRefresh(val params: EventRefreshParams) : EventListState()
    object CheckIfShowWebURL : EventListState()
    /**
     * statusCode and error default to null, so ReportError(true) is a valid state.
     */
    data class ReportError(val isEmpty: Boolean, val statusCode: Int? = null, val error: String? = null) : EventListState()
    /**
     * The list itself may be null, apart from being empty.
     */
    data class ProcessTMXAlertMessages(val messages: List<TmxAlertMessageResponseObject>?) : EventListState()
    data class LoadInvites(val isEventsEmpty: Boolean) : EventListState()
}

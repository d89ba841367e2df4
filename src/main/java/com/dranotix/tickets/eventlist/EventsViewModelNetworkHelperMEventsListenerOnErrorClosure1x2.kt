/*
 * Reports a generic load error to the event list bus. Only isEmpty is set, to false, and other
 * ReportError fields keep their defaults.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState
import kotlinx.coroutines.CoroutineScope

internal class EventsViewModelNetworkHelperMEventsListenerOnErrorClosure1x2(
    private val model: EventsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        model.eventListBusManager.setState(
            EventListState.ReportError(
                isEmpty = false
            )
        )
    }

}

/*
 * Publishes the given alert messages to the event list bus as a ProcessTMXAlertMessages state. The
 * coroutine scope argument is not used.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.event_tickets.EventListState
import kotlinx.coroutines.CoroutineScope

internal class EventsViewModelNetworkHelperMEventsListenerOnErrorClosure1x1(
    private val model: EventsViewModel,
    private val alertMessages: List<TmxAlertMessageResponseObject>?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Null messages pass through as null; otherwise they are copied into a mutable list.
        model.eventListBusManager.setState(
            EventListState.ProcessTMXAlertMessages(alertMessages?.toMutableList())
        )
    }

}

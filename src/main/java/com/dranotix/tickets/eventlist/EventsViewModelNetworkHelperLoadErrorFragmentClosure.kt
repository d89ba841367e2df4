package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a load error with its status code and message; reload is false, so the state requests no
 * reload.
 */
internal class EventsViewModelNetworkHelperLoadErrorFragmentClosure(
    private val model: EventsViewModel,
    private val statusCode: Int,
    private val error: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        model.eventListBusManager.setState(
            EventListState.ReportError(
                reload = false,
                statusCode = statusCode,
                error = error
            )
        )
    }

}

package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.EventListState
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a load error with its status code and message; isEmpty is false, so the list is not
 * shown as empty.
 */
internal class EventsViewModelNetworkHelperLoadErrorFragmentClosure(
    private val model: EventsViewModel,
    private val statusCode: Int,
    private val error: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        model.eventListBusManager.setState(
            EventListState.ReportError(
                isEmpty = false,
                statusCode = statusCode,
                error = error
            )
        )
    }

}

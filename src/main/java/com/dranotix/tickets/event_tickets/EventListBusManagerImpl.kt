/*
 * Publishes list states through one shared flow that replays recent values to new collectors.
 */
package com.dranotix.tickets.event_tickets

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class EventListBusManagerImpl : EventListBusManager {
    /**
     * A new collector first receives up to the five most recent states.
     */
    private val _state = MutableSharedFlow<EventListState>(replay = 5)

    override val state: SharedFlow<EventListState> = _state.asSharedFlow()

    override suspend fun setState(state: EventListState) {
        _state.emit(state)
    }
}

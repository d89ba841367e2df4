/*
 * Exposes a shared stream of EventListState values and a suspending publisher.
 */
package com.dranotix.tickets.event_tickets

import kotlinx.coroutines.flow.SharedFlow

interface EventListBusManager {
    val state: SharedFlow<EventListState>
    suspend fun setState(state: EventListState)
}

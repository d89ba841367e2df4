/*
 * Backs the invite bus with two shared flows: events replay the last five emissions to late
 * collectors, while states replay only the latest, so a new collector sees the current state at
 * once.
 */
package com.dranotix.tickets.event_tickets.modules

import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class InvitesBusManagerImpl : InvitesBusManager {
    private val _events = MutableSharedFlow<InvitesEvents>(replay = BUFFER_SZ)
    private val _states = MutableSharedFlow<InvitesState>(replay = 1)

    override suspend fun dispatchEvent(event: InvitesEvents) {
        _events.emit(event)
    }

    override suspend fun setState(state: InvitesState) {
        _states.emit(state)
    }

    /**
     * Exposed read-only, so publishing goes only through dispatchEvent and setState.
     */
    override val events = _events.asSharedFlow()
    override val states = _states.asSharedFlow()

    companion object{
        // Number of events replayed to new collectors
        private const val BUFFER_SZ = 5
    }
}

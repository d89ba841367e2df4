/*
 * Contract for an in-process invite bus: callers suspend to publish events or states, and
 * collectors observe each stream as a shared flow.
 */
package com.dranotix.tickets.event_tickets.modules

import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.SharedFlow

interface InvitesBusManager {
    suspend fun dispatchEvent(event: InvitesEvents)
    suspend fun setState(state: InvitesState)
    val events: SharedFlow<InvitesEvents>
    val states: SharedFlow<InvitesState>
}

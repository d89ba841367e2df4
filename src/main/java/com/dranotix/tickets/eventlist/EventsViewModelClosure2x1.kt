/*
 * Turns each invite event from the UI into work on the view model: either a coroutine launched in
 * its viewModelScope or a state pushed to the invites bus. Accept and load events are handed to
 * separate handlers. Viewing details collects the getEventDetails flow. Dismissing an invite
 * removes it, publishes the dismissed id, then may request an event reload. LoadEvents pushes the
 * reload request straight away.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class EventsViewModelClosure2x1(private val model: EventsViewModel) :
    suspend (InvitesEvents) -> Unit {

    override suspend operator fun invoke(events: InvitesEvents) {
        when (events) {
            is InvitesEvents.AcceptInvite -> {
                model.viewModelScope.launch(block = EventsViewModelClosure2x1x1(model, events))
            }
            is InvitesEvents.LoadInvites -> {
                model.viewModelScope.launch(block = EventsViewModelClosure2x1x2(model, events))
            }

            is InvitesEvents.ViewInviteDetails -> {
                model.viewModelScope.launch {
                    // collectLatest cancels the handler still running for an older emission when a
                    // newer one arrives.
                    model.interactors.getEventDetails
                        .invoke(events.eventId, events.inviteId, events.source)
                        .collectLatest(EventsViewModelClosure2x1x3x1(model, events))
                }
            }

            is InvitesEvents.DismissInvite -> {
                model.viewModelScope.launch {
                    model.interactors.removeInvite.invoke(events.id)
                    // This state is set only after the removeInvite call returns, so listeners see
                    // the dismissal once removal has finished.
                    model.invitesBusManager.setState(
                        InvitesState(
                            inviteToDismiss = events.id
                        )
                    )
                    // Reload the events once no invite is still being accepted
                    if (!model.interactors.areInvitesBeingAccepted
                            .invoke() && model.configManager.isTransferEnabled()
                    ) {
                        model.invitesBusManager.setState(InvitesState(loadEvents = true))
                    }
                }
            }

            // No coroutine is launched here; the state is set in the caller's coroutine.
            InvitesEvents.LoadEvents -> {
                model.invitesBusManager.setState(InvitesState(loadEvents = true))
            }

        }
    }

}

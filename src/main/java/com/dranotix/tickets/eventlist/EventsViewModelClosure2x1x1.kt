/*
 * Starts the accept-ticket interactor for an AcceptInvite event and watches its result flow. It
 * writes an invites state to the bus manager only when acceptance fails, and lets loading and
 * success results pass without any state change.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState.ErrorInviteType
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Accepts an invite and reports a failure to the invites bus.
internal class EventsViewModelClosure2x1x1(
    private val model: EventsViewModel,
    private val events: InvitesEvents
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The events value must be an InvitesEvents.AcceptInvite or this cast throws; after it,
        // the compiler treats events as that type when reading the later fields. collectLatest
        // cancels the handling of a result once a newer one arrives.
        model.interactors.acceptTicket.invoke(
                    (events as InvitesEvents.AcceptInvite).inviteId,
                    events.eventId,
                    events.orderId,
                    events.source
                ).collectLatest { result ->
                    when (result) {
                        AcceptTicketResult.Loading -> {
                            // do nothing
                        }
                        is AcceptTicketResult.Error -> {
                            // The error state clears inviteDetails and pairs the interactor's
                            // message with this event's inviteId.
                            model.invitesBusManager.setState(InvitesState(
                                inviteDetails = null,
                                errorType = ErrorInviteType.AcceptInvite(result.errorMsg,
                                    events.inviteId)
                            ))
                        }
                        AcceptTicketResult.Success -> {
                            // do nothing
                        }
                    }
                }
    }
}

/*
 * Maps each accept-ticket result onto an InvitesState pushed to the invites bus, so the result
 * stream drives the invite screen's loading, success and error display. Each state is built fresh
 * with only the fields that matter for that result.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicketResult
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState

internal class EventsViewModelClosure3x1(
    private val model: EventsViewModel,
) : suspend (SubscribeAcceptTicketResult) -> Unit {

    override suspend operator fun invoke(result: SubscribeAcceptTicketResult) {
        // Loading and LoadingComplete both carry the invite id, so the UI can tell which invite's
        // spinner to start or stop.
        when (result) {
            is SubscribeAcceptTicketResult.Loading -> {
                model.invitesBusManager.setState(
                    InvitesState(loadingType = InvitesState.LoadingType.AcceptInvite(result.inviteId))
                )
            }
            is SubscribeAcceptTicketResult.Success -> {
                model.invitesBusManager.setState(
                    InvitesState(inviteAccepted = result.inviteId)
                )
            }
            is SubscribeAcceptTicketResult.LoadingComplete -> {
                // inviteDetails is set to null on completion and on failure, clearing any shown
                // details.
                model.invitesBusManager.setState(
                    InvitesState(
                        inviteDetails = null,
                        loadingType = InvitesState.LoadingType.LoadingCompleted(result.inviteId)
                    )
                )
            }
            is SubscribeAcceptTicketResult.Failed -> {
                model.invitesBusManager.setState(
                    InvitesState(
                        inviteDetails = null,
                        errorType = InvitesState.ErrorInviteType.Failed(result.errorMsg)
                    )
                )
            }
            else -> {}
        }
    }
}

/*
 * Runs the get-invites interactor for a LoadInvites event and maps every result from its flow to a
 * fresh InvitesState on the invites bus manager. Errors and loading each set their own field, and
 * a successful list becomes InviteItem rows. An Ignore result only reports whether there are
 * events. Fields not named for a case take the constructor's defaults.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.InviteResult
import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState.ErrorInviteType
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState.LoadingType
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Loads the invites and publishes each result as an invites state.
internal class EventsViewModelClosure2x1x2(
    private val model: EventsViewModel,
    private val events: InvitesEvents
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The events value must be an InvitesEvents.LoadInvites, whose forceRefresh flag goes to
        // the interactor. collectLatest drops the work on an older result when a newer one comes.
        model.interactors.getInvites.invoke(
                    (events as InvitesEvents.LoadInvites).forceRefresh
                ).collectLatest { result ->
                    when (result) {
                        is InviteResult.Error -> {
                            model.invitesBusManager.setState(InvitesState(
                                errorType = ErrorInviteType.InvitesList(result.errorMsg)
                            ))
                        }
                        InviteResult.Loading -> {
                            model.invitesBusManager.setState(InvitesState(
                                loadingType = LoadingType.Invites
                            ))
                        }
                        is InviteResult.Success -> {
                            // The empty marker is set only when the invites list is empty and
                            // isEventsEmpty is also true. An empty list while events exist goes to
                            // the else branch and publishes an empty invites list.
                            if(result.data.isEmpty() && events.isEventsEmpty) {
                                model.invitesBusManager.setState(InvitesState(
                                    noEventsAndNoInvites = true
                                ))
                            } else {
                                // Each Invite is copied field by field into an InviteItem, and the
                                // list keeps its order.
                                model.invitesBusManager.setState(InvitesState(
                                    invites =
                                    result.data.map { invite ->
                                        InviteItem(
                                            senderName = invite.senderName,
                                            senderLastName = invite.senderLastName,
                                            senderEmail = invite.senderEmail,
                                            note = invite.note,
                                            inviteId = invite.inviteId,
                                            eventId = invite.eventId,
                                            orderId = invite.orderId,
                                            source = invite.source,
                                            acceptingState = when(invite.acceptedStatus) {
                                                // Accepted status maps one to one: DONE to ACCEPTED,
                                                // LOADING to ACCEPTING and IDLE to NORMAL. The when
                                                // has no else, so these branches cover every
                                                // AcceptedStatus value.
                                                Invite.AcceptedStatus.DONE -> InviteItem.State.ACCEPTED
                                                Invite.AcceptedStatus.LOADING -> InviteItem.State.ACCEPTING
                                                Invite.AcceptedStatus.IDLE -> InviteItem.State.NORMAL
                                            }
                                        )
                                    }
                                ))
                            }
                        }
                        InviteResult.Ignore -> {
                            // Ignore publishes no invites. It sets noEventsAndNoInvites when
                            // isEventsEmpty is true, and otherwise a default InvitesState.
                            model.invitesBusManager.setState(
                                if (events.isEventsEmpty) {
                                    InvitesState(noEventsAndNoInvites = true)
                                } else {
                                    InvitesState()
                                }
                            )
                        }
                    }
                }
    }
}

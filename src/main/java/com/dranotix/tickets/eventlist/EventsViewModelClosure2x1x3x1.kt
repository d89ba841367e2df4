/*
 * Handles each event details result for an invite by writing a matching InvitesState to the
 * invites bus manager. An error carries its message, loading sets the invite-details loading type,
 * and success maps the details to UI form together with the invite's sender and ids.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.details.domain.interactors.EventDetailsResult
import com.dranotix.tickets.transfer.inapp.details.ui.mapper.mapToUI
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState.ErrorInviteType
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState.LoadingType
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents

// Publishes each event details result as an invites state.
internal class EventsViewModelClosure2x1x3x1(
    private val model: EventsViewModel,
    private val events: InvitesEvents
) : suspend (EventDetailsResult) -> Unit {

    /**
     * This is called once for each details result, and each call replaces the bus state with a new
     * InvitesState.
     */
    override suspend fun invoke(result: EventDetailsResult) {
        when (result) {
            is EventDetailsResult.Error -> {
                model.invitesBusManager.setState(
                    InvitesState(
                        errorType = ErrorInviteType.InviteDetails(
                            msg = result.errorMsg
                        )
                    )
                )
            }

            EventDetailsResult.Loading -> {
                model.invitesBusManager.setState(
                    InvitesState(
                        loadingType = LoadingType.InviteDetails
                    )
                )
            }

            is EventDetailsResult.Success -> {
                // The cast to InvitesEvents.ViewInviteDetails happens only in this branch, so an
                // event of another type gets through error and loading results but throws here.
                // The sender fields and ids come from the event, and the rest comes from
                // result.data through mapToUI.
                model.invitesBusManager.setState(
                    InvitesState(
                        inviteDetails = result.data.mapToUI(
                            senderName = (events as InvitesEvents.ViewInviteDetails).senderName,
                            senderLastName = events.senderLastName,
                            senderEmail = events.senderEmail,
                            note = events.note,
                            eventId = events.eventId,
                            inviteId = events.inviteId,
                            orderId = events.orderId,
                            source = events.source)
                    )
                )
            }
        }
    }
}

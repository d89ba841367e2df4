/*
 * Forwards taps on invite rows to the view model as invite events, copying the fields each event
 * needs from the tapped item.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteViewCallback

class TmxEventListViewAdapterClosure2x2 internal constructor(view: TmxEventListView): InviteViewCallback {
    /**
     * The details event carries the sender's names, email and note along with the event, invite
     * and order ids and source.
     */
    override val onDetails: (InviteItem) -> Unit = { item ->
        view.viewModel.dispatchInviteEvent(
            InvitesEvents.ViewInviteDetails(item.senderName, item.senderLastName, item.senderEmail,
                item.note, item.eventId, item.inviteId, item.orderId, item.source)
        )
    }
    /**
     * Accepting needs only the ids and source; sender details and the note are left out.
     */
    override val onAccept: (InviteItem) -> Unit = { item ->
        view.viewModel.dispatchInviteEvent(
            InvitesEvents.AcceptInvite(item.inviteId, item.eventId, item.orderId, item.source)
        )
    }
}

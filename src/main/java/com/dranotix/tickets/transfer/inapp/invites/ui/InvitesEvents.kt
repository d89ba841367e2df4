/*
 * Defines the closed set of actions an invites screen can raise, each carrying the identifiers and
 * flags needed to load, accept, dismiss or view an invite.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui

import com.dranotix.tickets.eventlist.EventSource

sealed class InvitesEvents {
    /**
     * isEventsEmpty defaults to false, so callers only pass it when they know the event list is
     * empty.
     */
    data class LoadInvites(
        val forceRefresh: Boolean,
        val isEventsEmpty: Boolean = false
    ) : InvitesEvents()

    object LoadEvents : InvitesEvents()
    /**
     * orderId is nullable, so an invite can be accepted without an associated order.
     */
    data class AcceptInvite(
        val inviteId: String,
        val eventId: String,
        val orderId: String?,
        val source: EventSource
    ) : InvitesEvents()

    data class DismissInvite(val id: String) : InvitesEvents()

    /**
     * Sender details and note may be null, while eventId and inviteId are always required.
     */
    data class ViewInviteDetails(
        val senderName: String?,
        val senderLastName: String?,
        val senderEmail: String?,
        val note: String?,
        val eventId: String,
        val inviteId: String,
        val orderId: String?,
        val source: EventSource
    ) : InvitesEvents()
}

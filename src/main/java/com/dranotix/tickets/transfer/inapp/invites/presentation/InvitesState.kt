/*
 * Holds one immutable snapshot of invite list and detail data, with sealed types for the current
 * loading and error cases.
 */
package com.dranotix.tickets.transfer.inapp.invites.presentation

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

/**
 * Every field has a default (null, false, Idle or None), so InvitesState() is a valid empty state,
 * and new states can be made with copy.
 */
data class InvitesState (
    val invites : List<InviteItem>? = null,
    val inviteDetails : EventDetailUIModel? = null,
    val inviteAccepted : String? = null,
    val inviteToDismiss: String? = null,
    val loadingType : LoadingType = LoadingType.Idle,
    val errorType : ErrorInviteType = ErrorInviteType.None,
    val loadEvents: Boolean = false,
    val loadInvites: Boolean = false,
    val noEventsAndNoInvites: Boolean = false
    ) {
    /**
     * Being sealed, a when over it can cover all five cases without an else branch.
     */
    sealed class LoadingType {
        object Idle : LoadingType()
        data class AcceptInvite(val inviteId: String) : LoadingType()
        data class LoadingCompleted(val inviteId: String) : LoadingType()
        object Invites : LoadingType()
        object InviteDetails : LoadingType()
    }

    /**
     * Only None carries no message; AcceptInvite holds an inviteId besides msg.
     */
    sealed class ErrorInviteType {
        object None : ErrorInviteType()
        data class Failed(val msg: String) : ErrorInviteType()
        data class InviteDetails(val msg: String) : ErrorInviteType()
        data class InvitesList(val msg:String) : ErrorInviteType()
        data class AcceptInvite(val msg: String, val inviteId: String): ErrorInviteType()
    }
}

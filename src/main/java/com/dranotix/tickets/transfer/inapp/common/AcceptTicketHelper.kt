/*
 * Publishes invite-acceptance progress as events that pair an invite id with a loading state, on a
 * shared flow that any number of collectors can observe. Each setter emits one event, except the
 * failure setter, which emits two in a fixed order.
 */
package com.dranotix.tickets.transfer.inapp.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal object AcceptTicketHelper {

    /**
     * The first argument is the replay count, so each new collector first receives up to the five
     * most recent events, which may belong to any invite.
     */
    private val _inviteBeingAccepted = MutableSharedFlow<AcceptTicketHelperModel>(5)
    val inviteBeingAccepted: SharedFlow<AcceptTicketHelperModel> = _inviteBeingAccepted.asSharedFlow()

    suspend fun setInviteBeingAccepted(inviteId: String) {
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.LOADING))
    }

    suspend fun setInviteLoadingComplete(inviteId: String) {
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.LOADING_COMPLETE))
    }

    suspend fun setInviteFailed(inviteId: String) {
        // LOADING_COMPLETE is emitted before FAILED, so a collector sees the loading state end
        // before it sees the failure.
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.LOADING_COMPLETE))
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.FAILED))
    }

    suspend fun setInviteAcceptingDone(inviteId: String) {
        _inviteBeingAccepted.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.DONE))
    }
}

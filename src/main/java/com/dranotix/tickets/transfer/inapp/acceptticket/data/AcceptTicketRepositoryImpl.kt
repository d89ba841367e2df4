package com.dranotix.tickets.transfer.inapp.acceptticket.data

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApi
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelperModel
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import kotlinx.coroutines.flow.SharedFlow

internal class AcceptTicketRepositoryImpl(
    private val remote: AcceptTicketApi,
    private val cache: InvitesCache
) : AcceptTicketRepository {
    override suspend fun acceptTicket(
        inviteId: String,
        eventId: String,
        orderId: String?,
        source: EventSource
    ): AcceptInviteResponse {
        // The invite is marked as being accepted before the remote call, so subscribers see it in
        // progress while the request runs.
        AcceptTicketHelper.setInviteBeingAccepted(inviteId)
        cache.updateAcceptedStatus(
            inviteId = inviteId,
            status = InvitesDataModel.AcceptedStatus.LOADING
        )
        // If this call throws, the cache goes back to IDLE before the error reaches the caller.
        return try {
            remote.acceptTicket(
                inviteId, eventId, orderId, source
            )
        } catch (e: Throwable) {
            cache.updateAcceptedStatus(inviteId = inviteId, status = InvitesDataModel.AcceptedStatus.IDLE)
            throw e
        }.also {
            // ARCHTICS accepts finish here, and so do HOST accepts whose answer skips polling
            // (AcceptTicket reports those done); other HOST accepts leave the cache at LOADING
            // and completion is reported after polling.
            if (source == EventSource.ARCHTICS) {
                cache.updateAcceptedStatus(
                    inviteId = inviteId,
                    status = InvitesDataModel.AcceptedStatus.DONE
                )
                AcceptTicketHelper.setInviteAcceptingDone(inviteId)
            } else if (source == EventSource.HOST && it.pollingKey.isEmpty() && it.pollingRate == 0L) {
                cache.updateAcceptedStatus(inviteId = inviteId, status = InvitesDataModel.AcceptedStatus.DONE)
            }
        }
    }

    /**
     * This returns the shared flow held by AcceptTicketHelper, so every repository instance sees
     * the same accept events.
     */
    override suspend fun subscribe(): SharedFlow<AcceptTicketHelperModel> = AcceptTicketHelper.inviteBeingAccepted
}

/*
 * Declares invite data operations: fetching with an optional forced refresh, checking whether
 * acceptance is in progress, and removing by id.
 */
package com.dranotix.tickets.transfer.inapp.invites.domain.repository

import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite

interface InvitesRepository {
    suspend fun getInvites(forceRefresh: Boolean): List<Invite>
    suspend fun areInvitesBeingAccepted(): Boolean
    suspend fun removeInvite(inviteId: String)
}

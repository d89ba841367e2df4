/*
 * Declares storage for the transfer invite list, with expiry judged against a recorded cache time
 * and an acceptance status kept per invite.
 */
package com.dranotix.tickets.transfer.inapp.common.data.cache

import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel

interface InvitesCache {

    fun getInvites(): List<InvitesDataModel>

    fun removeInvite(inviteId: String)

    fun isInvitesCacheExpired(): Boolean

    fun saveInvites(invites: List<InvitesDataModel>)

    fun areInvitesCached(): Boolean

    /**
     * we are tracking caching acceptance.
     */
    fun areInvitesBeignAccepted(): Boolean

    /**
     * Sets the acceptance status of the single invite that matches inviteId.
     */
    fun updateAcceptedStatus(inviteId: String, status: InvitesDataModel.AcceptedStatus)

    fun setLastCacheTime(lastCache: Long)

    fun clear()
}

/*
 * Serves invites from a local cache, refilling it from the remote source when the cache reports
 * expiry or the caller forces a refresh. Removing an invite and checking whether invites are being
 * accepted go straight to the cache.
 */
package com.dranotix.tickets.transfer.inapp.invites.data

import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.invites.data.mapper.mapToDomain
import com.dranotix.tickets.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite
import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository

class InvitesRepositoryImpl(
    private val remote: InvitesRemote,
    private val cache: InvitesCache
) : InvitesRepository {

    override suspend fun getInvites(forceRefresh: Boolean): List<Invite> {
        cache.areInvitesCached()
        val shouldFetch = cache.isInvitesCacheExpired()
        if(shouldFetch || forceRefresh){
            // If this fetch throws, the cache is not cleared and the exception propagates to the
            // caller.
            val newDataUnmapped = remote.fetchInvites()
            cache.clear()
            cache.saveInvites(newDataUnmapped)
            // Stamping the time last lets the expiry check measure from this refill.
            cache.setLastCacheTime(System.currentTimeMillis())
        }

        return cache.getInvites().mapToDomain()
    }

    override suspend fun removeInvite(inviteId: String) {
        cache.removeInvite(inviteId)
    }

    override suspend fun areInvitesBeingAccepted(): Boolean {
        return cache.areInvitesBeignAccepted()
    }
}

/*
 * Keeps invites in a process-wide in-memory list and converts them between data models and stored
 * entities on each read and write. Reads return fresh mapped copies, so stored state changes only
 * through updateAcceptedStatus, removeInvite, saveInvites or clear. saveInvites does not touch the
 * timestamp, so callers must call setLastCacheTime themselves.
 */
package com.dranotix.tickets.transfer.inapp.common.cache

import com.dranotix.tickets.transfer.inapp.common.cache.mapper.mapAcceptedStatusFromDataToCache
import com.dranotix.tickets.transfer.inapp.common.cache.mapper.mapToCache
import com.dranotix.tickets.transfer.inapp.common.cache.mapper.mapToData
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import java.util.concurrent.TimeUnit

internal class InvitesCacheImpl : InvitesCache {

    override fun clear() {
        InvitesLocalStorage.invitesList.clear()
    }

    override fun getInvites(): List<InvitesDataModel> =
        InvitesLocalStorage.invitesList.mapToData()

    override fun saveInvites(invites: List<InvitesDataModel>) {
        // Appends rather than replaces, so saving twice without clear keeps both batches,
        // including repeated inviteIds.
        InvitesLocalStorage.invitesList.addAll(invites.mapToCache())
    }

    override fun updateAcceptedStatus(
        inviteId: String,
        status: InvitesDataModel.AcceptedStatus
    ) {
        // Changes only the first entity with that inviteId, in place; an unknown id does nothing.
        InvitesLocalStorage.invitesList
            .firstOrNull { it.inviteId == inviteId }
            ?.acceptedStatus = status.mapAcceptedStatusFromDataToCache()
    }

    override fun removeInvite(inviteId: String) {
        // Only the first match is removed; an unknown id leaves the list as it is.
        val inviteToRemove = InvitesLocalStorage.invitesList.firstOrNull { it.inviteId == inviteId }
        if (inviteToRemove != null) {
            InvitesLocalStorage.invitesList.remove(inviteToRemove)
        }
    }

    /**
     * True when at least one invite is in the LOADING state. An
     * empty cache gives false.
     */
    override fun areInvitesBeignAccepted(): Boolean = InvitesLocalStorage.invitesList.mapToData()
        .any { it.acceptedStatus == InvitesDataModel.AcceptedStatus.LOADING }

    override fun setLastCacheTime(lastCache: Long) {
        InvitesLocalStorage.lastCacheTime = lastCache
    }

    override fun areInvitesCached(): Boolean = InvitesLocalStorage.invitesList.isNotEmpty()

    override fun isInvitesCacheExpired(): Boolean {
        val now = System.currentTimeMillis()
        val invitesCacheExpirationTime = TimeUnit.SECONDS.toMillis(CACHE_EXPIRATION_SEC)

        // The comparison is strictly greater: with lastCacheTime 1000 and now 31000 the gap is
        // exactly 30000 ms and the cache is not expired, while at 31001 it is. If the time was
        // never set it is 0, so the cache counts as expired.
        return now - InvitesLocalStorage.lastCacheTime > invitesCacheExpirationTime
    }

    companion object {
        private const val CACHE_EXPIRATION_SEC = 30L
    }
}

/*
 * Holds the invite list and cache timestamp shared by every InvitesCacheImpl instance.
 */
package com.dranotix.tickets.transfer.inapp.common.cache

import com.dranotix.tickets.transfer.inapp.common.cache.model.InviteEntity

internal object InvitesLocalStorage {
    val invitesList: MutableList<InviteEntity> = mutableListOf()
    var lastCacheTime: Long = 0
}

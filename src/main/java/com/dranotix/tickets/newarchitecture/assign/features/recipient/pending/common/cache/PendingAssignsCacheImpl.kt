/*
 * Keeps pending assigns in an in-memory list of cache models, converting entities on the way in
 * and out. Saving replaces the whole list, reading returns new entity copies in saved order, and
 * confirming drops one matching entry.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache.model.PendingAssignCache
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache.model.toCache
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache.model.toData
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.PendingAssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.sources.PendingAssignsCache

class PendingAssignsCacheImpl : PendingAssignsCache {
    private val _assigns = mutableListOf<PendingAssignCache>()

    override suspend fun savePendingAssigns(assigns: List<PendingAssignEntity>) {
        // Clearing first makes each save a full replacement rather than a merge.
        _assigns.clear()
        _assigns.addAll(assigns.map { it.toCache() })
    }

    override suspend fun getPendingAssigns(): List<PendingAssignEntity> {
        return _assigns.map { it.toData() }
    }

    override suspend fun confirmAssign(assign: PendingAssignEntity) {
        // Removal relies on data class equality, so all nine fields must match; only the first
        // equal entry goes, and no match changes nothing.
        _assigns.remove(assign.toCache())
    }
}

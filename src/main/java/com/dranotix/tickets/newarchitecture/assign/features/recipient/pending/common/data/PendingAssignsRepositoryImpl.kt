/*
 * Serves pending assigns to the domain layer with the cache as the single read source. The network
 * is called only when forced or when the cache is empty, and its result is saved before reading
 * back.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.toDomain
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.sources.PendingAssignsCache
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.sources.PendingAssignsNetwork
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.PendingAssignsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.model.PendingAssign

class PendingAssignsRepositoryImpl(
    private val cache: PendingAssignsCache,
    private val network: PendingAssignsNetwork
) : PendingAssignsRepository {
    override suspend fun getPendingAssigns(forceUpdate: Boolean): List<PendingAssign> {
        // Refresh from the network when forced or when nothing is cached yet
        if (forceUpdate || cache.getPendingAssigns().isEmpty()) {
            // If this call throws, the save below is skipped and the previous cache contents stay
            // intact.
            val data = network.getPendingAssigns()
            cache.savePendingAssigns(data)
        }
        // Reading back from the cache keeps forced and cached paths identical. An empty network
        // result leaves the cache empty, so the next call fetches again.
        return cache.getPendingAssigns().map { it.toDomain() }
    }
}

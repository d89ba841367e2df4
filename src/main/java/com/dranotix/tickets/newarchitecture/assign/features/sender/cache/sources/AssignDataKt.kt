/*
 * Builds an AssignData snapshot from the data-layer in-progress entity, converting each present
 * part with the cache mappers.
 */
@file:JvmName("AssignDataKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssignOperationCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.toCache
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignInProgressEntity

/**
 * Null parts stay null rather than becoming empty lists, and the operation keeps only its id and
 * url in a new AssignOperationCache.
 */
fun AssignInProgressEntity.toCache() =
    AssignData(
        assignOperationCache = assignOperation?.let { assignOperation ->
            AssignOperationCache(
                id = assignOperation.id,
                url = assignOperation.url
            )
        },
        ownerTicket = ownerTicket?.toCache(),
        ownerDependantTickets = ownerDependantTickets?.map { it.toCache() },
        assignees = assignees?.map { it.toCache() }
    )

/*
 * Maps an assignee between the cache model and the data-layer entity in both directions. The
 * contact, tickets and assign operation go through their own converters, and the status enum is
 * translated constant by constant. Any nullable part that is absent stays null.
 */
@file:JvmName("AssigneeCacheKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity
import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssigneeEntity

/**
 * The assign operation is rebuilt inline here rather than through AssignOperationCache.toData,
 * with the same id and url.
 */
fun AssigneeCache.toData(): AssigneeEntity =
    AssigneeEntity(
        contact?.toData(),
        selectedTicket.toData(),
        when (status) {
            // This when is exhaustive over the enum, so a new Status constant will not compile
            // until it is mapped here.
            AssigneeCache.Status.ACCEPTED -> AssigneeEntity.Status.ACCEPTED
            AssigneeCache.Status.PENDING -> AssigneeEntity.Status.PENDING
        },
        dependantTickets?.map { it.toData() },
        assignOperation?.run { AssignOperationEntity(id, url) }
    )

fun AssigneeEntity.toCache(): AssigneeCache =
    AssigneeCache(
        contact?.toCache(),
        selectedTicket.toCache(),
        when (status) {
            AssigneeEntity.Status.ACCEPTED -> AssigneeCache.Status.ACCEPTED
            AssigneeEntity.Status.PENDING -> AssigneeCache.Status.PENDING
        },
        dependantTickets?.map { it.toCache() },
        assignOperation?.toCache()
    )

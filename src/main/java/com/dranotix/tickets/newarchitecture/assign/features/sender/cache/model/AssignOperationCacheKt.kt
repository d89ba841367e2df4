/*
 * Converts assign operations between the cache model and the data-layer entity, copying id and url
 * unchanged in both directions.
 */
@file:JvmName("AssignOperationCacheKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.AssignOperationEntity

fun AssignOperationEntity.toCache(): AssignOperationCache =
    AssignOperationCache(id, url)

fun AssignOperationCache.toData(): AssignOperationEntity =
    AssignOperationEntity(id, url)

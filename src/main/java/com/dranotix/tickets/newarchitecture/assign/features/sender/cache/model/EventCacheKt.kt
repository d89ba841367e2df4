/*
 * Converts events between cache and data-layer entity, converting each ticket in order. The result
 * gets a new mutable list and shares no list with its source.
 */
@file:JvmName("EventCacheKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.data.model.EventEntity

fun EventEntity.toCache(): EventCache =
    EventCache(
        id,
        name,
        tickets.map { it.toCache() }.toMutableList()
    )

fun EventCache.toData(): EventEntity =
    EventEntity(
        id,
        name,
        tickets.map { it.toData() }.toMutableList()
    )

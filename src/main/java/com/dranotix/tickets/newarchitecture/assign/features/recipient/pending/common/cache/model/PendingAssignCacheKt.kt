/*
 * Maps field by field between the cache model and the data entity. Arguments are positional, so
 * both constructors must declare the nine fields in this order.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache.model

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.PendingAssignEntity

fun PendingAssignCache.toData() =
    PendingAssignEntity(eventId, assignId, ticketCount, eventTitle, imageUrl, time, venueName, city, source)

fun PendingAssignEntity.toCache() =
    PendingAssignCache(eventId, assignId, ticketCount, eventTitle, imageUrl, time, venueName, city, source)

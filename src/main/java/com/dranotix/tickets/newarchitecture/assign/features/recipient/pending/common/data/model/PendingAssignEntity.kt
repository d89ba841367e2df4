/*
 * Data-layer record of one pending assign, used by the cache and network sources, plus a mapper
 * into the domain model.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.model.PendingAssign

data class PendingAssignEntity(
    val eventId: String,
    val assignId: String,
    val ticketCount: Int,
    val eventTitle: String,
    val imageUrl: String,
    val time: String,
    val venueName: String,
    val city: String,
    val source: String
)

/**
 * Fields are passed by position, so their order must match PendingAssign's constructor exactly.
 */
fun PendingAssignEntity.toDomain() = PendingAssign(eventId, assignId, ticketCount, eventTitle, imageUrl, time, venueName, city, source)

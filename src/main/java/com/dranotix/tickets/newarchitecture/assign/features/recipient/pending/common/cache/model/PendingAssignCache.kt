/*
 * Cache-side copy of a pending assign whose all-field equality lets the cache remove entries by
 * value.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.cache.model

data class PendingAssignCache(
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

/*
 * Gson model of an event image; only its url may be null.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model

data class EventImage(
    val height: Int,
    val width: Int,
    val url: String?
)

/*
 * Converts the network response into the data-layer entity; JvmName sets the Java class name for
 * this file's top-level function.
 */
@file:JvmName("PendingAssignResponseKt")

package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.PendingAssignEntity

fun PendingAssignResponse.toData(): PendingAssignEntity {
    // Arguments are passed by position, so their order must match PendingAssignEntity's
    // constructor; a null image url becomes "" and a null time override becomes "-".
    return PendingAssignEntity(
        this.event.eventId,
        this.assignId,
        this.ticketCount,
        this.event.name,
        this.event.eventImage.url ?: "",
        this.event.eventDate.timeOverrideText ?: "-",
        this.event.venue.name,
        this.event.venue.address.city,
        this.ticketSource
    )

}

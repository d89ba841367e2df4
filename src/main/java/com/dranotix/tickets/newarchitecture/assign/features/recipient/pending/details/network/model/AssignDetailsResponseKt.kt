/*
 * Converts an assign details response into the data layer entity, with the description supplied by
 * the caller's function.
 */
@file:JvmName("AssignDetailsResponseKt")

package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.model.AssignDetailsEntity

internal fun AssignDetailsResponse.toData(
        getEventDetailsDescription:(AssignDetailsResponse)->String
): AssignDetailsEntity {
    return AssignDetailsEntity(
            eventId = eventId,
            eventTitle = name,
            eventDescription = getEventDetailsDescription.invoke(this),
            eventImage = eventImage?.url,
            tickets = tickets.map {
                AssignDetailsEntity.TicketEntity(
                        title = "Sec ${it.sectionLabel}, Row ${it.rowLabel}, Seat ${it.seatLabel}",
                        isDependant = it.dependent
                )
            }
    )
}

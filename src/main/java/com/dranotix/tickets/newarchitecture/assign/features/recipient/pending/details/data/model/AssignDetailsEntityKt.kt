/*
 * Maps the network entity to the domain model field by field, adding the assign id that the entity
 * does not carry. Each ticket is converted in list order.
 */
@file:JvmName("AssignDetailsEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.model

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

internal fun AssignDetailsEntity.toDomain(
    assignId: String
) = AssignDetails(
    assignId = assignId,
    eventId = eventId,
    eventTitle = eventTitle,
    eventDescription = eventDescription,
    eventImage = eventImage,
    tickets = tickets.map { it.toDomain() }
)

/**
 * Private to this file, so tickets are only mapped as part of a whole entity. An empty ticket list
 * maps to an empty list.
 */
private fun AssignDetailsEntity.TicketEntity.toDomain() = AssignDetails.Ticket(
    title = title,
    isDependant = isDependant
)

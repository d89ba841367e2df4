/*
 * Converts tickets between the data and domain models: id, title and both flags are copied as is,
 * while transferStatus and status are each mapped constant by constant between the two Status
 * enums.
 */
@file:JvmName("TicketEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

fun TicketEntity.toDomain(): Ticket = Ticket(
    id = id,
    title = title,
    transferStatus = when (transferStatus) {
        // Each status gets its own when, so a ticket with transferStatus AVAILABLE and status
        // INELIGIBLE keeps both values after conversion.
        TicketEntity.Status.AVAILABLE -> Ticket.Status.AVAILABLE
        TicketEntity.Status.INELIGIBLE -> Ticket.Status.INELIGIBLE
    },
    status = when (status) {
        TicketEntity.Status.AVAILABLE -> Ticket.Status.AVAILABLE
        TicketEntity.Status.INELIGIBLE -> Ticket.Status.INELIGIBLE
    },
    isScanned = isScanned,
    isArchtics = isArchtics
)

/**
 * isScanned is always passed explicitly, so the entity's default of false never applies here.
 */
fun Ticket.toData(): TicketEntity =
    TicketEntity(
        id = id,
        title = title,
        transferStatus = when (transferStatus) {
            Ticket.Status.AVAILABLE -> TicketEntity.Status.AVAILABLE
            Ticket.Status.INELIGIBLE -> TicketEntity.Status.INELIGIBLE
        },
        status = when (status) {
            Ticket.Status.AVAILABLE -> TicketEntity.Status.AVAILABLE
            Ticket.Status.INELIGIBLE -> TicketEntity.Status.INELIGIBLE
        },
        isScanned = isScanned,
        isArchtics = isArchtics
    )

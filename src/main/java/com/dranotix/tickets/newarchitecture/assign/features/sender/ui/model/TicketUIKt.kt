/*
 * Maps a TicketUI to the domain Ticket by copying id, title and both flags. Each of the two status
 * fields is translated separately by an exhaustive when, so a new UI status needs a domain mapping
 * before this compiles.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * Extension functions for the TicketUI
 */

fun TicketUI.toDomain() = Ticket(
    id = this.id,
    title = this.title,
    transferStatus = when (this.transferStatus) {
        TicketUI.Status.AVAILABLE -> Ticket.Status.AVAILABLE
        TicketUI.Status.INELIGIBLE -> Ticket.Status.INELIGIBLE
    },
    status = when (this.status) {
        TicketUI.Status.AVAILABLE -> Ticket.Status.AVAILABLE
        TicketUI.Status.INELIGIBLE -> Ticket.Status.INELIGIBLE
    },
    isScanned = this.isScanned,
    isArchtics = this.isArchtics
)

package com.dranotix.tickets.event_tickets

/**
 * Ticket details POJO for USCA ticket.
 */
data class TicketDetailsHostUSCAWithGA @JvmOverloads constructor(
    val section: String
)

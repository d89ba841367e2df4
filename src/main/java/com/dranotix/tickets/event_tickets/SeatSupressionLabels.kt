package com.dranotix.tickets.event_tickets

/**
 * Abitrary Labels for title value. Is used for ticket information
 */
interface SeatSupressionLabels {
    /**
     * Display labels next to default labels for section, row and seat, plus a general admission
     * label.
     */
    val displaySectionLabel: String
    val displayRowLabel: String
    val displaySeatLabel: String
    val defaultSectionLabel: String
    val defaultRowLabel: String
    val defaultSeatLabel: String
    val generalAdmission: String
}

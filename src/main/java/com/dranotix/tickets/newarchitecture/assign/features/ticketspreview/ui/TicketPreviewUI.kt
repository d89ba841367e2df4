/*
 * Holds the display data for one ticket preview: an optional status, title, subtitle and order
 * code. Each button callback is nullable, so a preview can carry no action for that button.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui

internal data class TicketPreviewUI(
    val status: STATUS? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val orderCode: String? = null,
    val viewTicketButtonCallback: (() -> Unit)?,
    val ticketDetailsButtonCallback: (() -> Unit)?,
    val manageTicketButtonCallback: (() -> Unit)?
) {
    enum class STATUS {
        AVAILABLE,
        NOT_AVAILABLE,
        PENDING,
        ACCEPTED,
        SCANNED
    }
}

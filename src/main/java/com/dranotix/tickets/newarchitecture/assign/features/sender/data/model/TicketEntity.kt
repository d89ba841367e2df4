/*
 * Ticket record with a fixed transfer status, a changeable current status and a scan flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.data.model

data class TicketEntity(
    val id: String,
    val title: String,
    val transferStatus: Status,
    var status: Status,
    var isScanned: Boolean = false,
    val isArchtics: Boolean
) {
    enum class Status {
        AVAILABLE,
        INELIGIBLE
    }
}

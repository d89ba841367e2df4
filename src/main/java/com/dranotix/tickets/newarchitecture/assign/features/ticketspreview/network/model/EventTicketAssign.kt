/*
 * Exposes a read-only ticket id plus a mutable assignment status and record.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

interface EventTicketAssign {
    val ticketId: String?
    var assignStatus: String?
    var assign: AssignSecureTicket?
}

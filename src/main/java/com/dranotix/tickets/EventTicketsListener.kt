/*
 * Receives converted tickets on success, or a possibly null error message.
 */
package com.dranotix.tickets

import com.dranotix.tickets.event_tickets.PSDKEventTicket

interface EventTicketsListener {
    fun onEventTicketsFailure(error: String?)
    fun onEventTicketsSuccess(tickets: List<PSDKEventTicket>)
}

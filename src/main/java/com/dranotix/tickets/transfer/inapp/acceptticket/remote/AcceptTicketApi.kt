/*
 * Sends a single invite acceptance to the server and suspends until an AcceptInviteResponse
 * arrives.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.remote

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse

interface AcceptTicketApi {
    suspend fun acceptTicket(inviteId: String, eventId: String, orderId: String?, source: EventSource): AcceptInviteResponse
}

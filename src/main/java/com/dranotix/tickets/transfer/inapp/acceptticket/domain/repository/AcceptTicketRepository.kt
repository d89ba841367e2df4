/*
 * Contract for accepting a ticket invite and for observing accept progress as a shared flow of
 * helper models.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelperModel
import com.dranotix.tickets.transfer.inapp.polling.AcceptInviteResponse
import kotlinx.coroutines.flow.SharedFlow

interface AcceptTicketRepository {
    suspend fun subscribe() : SharedFlow<AcceptTicketHelperModel>

    /**
     * The source chooses how the invite is accepted. The order id may be null.
     */
    suspend fun acceptTicket(inviteId: String, eventId: String, orderId: String?, source: EventSource): AcceptInviteResponse
}

/*
 * Holds one accepted transfer response. When invoked in a coroutine, it marks that response's
 * invite as failed through AcceptTicketHelper and leaves the scope argument unused.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

import kotlinx.coroutines.CoroutineScope

internal class EventsFragmentObservePollingResponseClosure1x2(
    private val accept: TransferPollingResponse.Accept
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AcceptTicketHelper.setInviteFailed(accept.inviteId)
    }
}

/*
 * Holds one accepted transfer response. When invoked in a coroutine, it marks that response's
 * invite as done accepting through AcceptTicketHelper and ignores the scope argument.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse

import kotlinx.coroutines.CoroutineScope

internal class EventsFragmentObservePollingResponseClosure1x1(
    private val accept: TransferPollingResponse.Accept
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AcceptTicketHelper.setInviteAcceptingDone(accept.inviteId)
    }
}

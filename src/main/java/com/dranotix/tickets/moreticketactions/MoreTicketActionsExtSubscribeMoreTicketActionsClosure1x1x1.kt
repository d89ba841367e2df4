/*
 * Collector step that reports to MoreTicketActionsFlow that the more-ticket-actions page has
 * started; the scope it receives is ignored.
 */
package com.dranotix.tickets.moreticketactions

import kotlinx.coroutines.CoroutineScope

internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsPageStarted)
    }
}

/*
 * Collector step that tells MoreTicketActionsFlow a deep link has been shown; the coroutine scope
 * passed in goes unused.
 */
package com.dranotix.tickets.moreticketactions

import kotlinx.coroutines.CoroutineScope

internal class MoreTicketActionsExtSubscribeMoreTicketActionsClosure1x1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnDeepLinkShown)
    }
}

/*
 * States emitted by MoreTicketActionsFlow: Idle is the resting state, CloseWB carries no data, and
 * the data classes carry transfer ids, event tickets or a deeplink.
 */
package com.dranotix.presencesdk.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

sealed class MoreTicketActionsState {
    object Idle : MoreTicketActionsState()
    object CloseWB : MoreTicketActionsState()
    data class TransferViaSMS(val eventIds: List<String>) : MoreTicketActionsState()
    data class TransferViaSMSDialog(val events: List<TmxEventTicketsResponseBody.EventTicket>) : MoreTicketActionsState()
    data class CloseWithDeeplink(val deeplink: String) : MoreTicketActionsState()
}

/*
 * Defines the closed set of events for the more-ticket-actions flow, so a when over them can be
 * exhaustive. Events without data are singletons, and the rest are data classes that carry their
 * payload.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

sealed class MoreTicketActionsEvent {
    object NoneAction : MoreTicketActionsEvent()
    object OnMoreTicketActionsClicked : MoreTicketActionsEvent()
    object OnCancelTransferSelected : MoreTicketActionsEvent()
    object OnMoreTicketActionsPageStarted : MoreTicketActionsEvent()
    object OnDeepLinkShown : MoreTicketActionsEvent()
    object OnTransferSellArchticsClicked : MoreTicketActionsEvent()
    data class OnSMSTransferSelected(val eventIds: List<String>) : MoreTicketActionsEvent()
    /**
     * smsData is nullable, so handlers must cope with a missing payload.
     */
    data class OnSentSMSSelected(val smsData: MoreTicketActionsJSInterface.SmsData?) : MoreTicketActionsEvent()
    data class OnCloseWithDeeplinkSelected(val deeplink: String) : MoreTicketActionsEvent()
    object OnSeatsSelected : MoreTicketActionsEvent()
    data class OnSeatSelectionViewOpened(val eventTickets: List<TmxEventTicketsResponseBody.EventTicket>) : MoreTicketActionsEvent()
    object OnNextClicked : MoreTicketActionsEvent()
}

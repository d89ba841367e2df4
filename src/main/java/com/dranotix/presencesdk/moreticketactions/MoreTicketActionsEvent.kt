package com.dranotix.presencesdk.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * Represents events that can occur when interacting with more ticket actions.
 */
sealed class MoreTicketActionsEvent {

    /**
     * Event triggered when the webview is closed.
     */
    object OnCloseWB : MoreTicketActionsEvent()

    /**
     * Event triggered to close more ticket actions and execute the specified deeplink.
     *
     * @property deeplink A deeplink URL to navigate to.
     */
    data class OnCloseWithDeeplink(val deeplink: String) : MoreTicketActionsEvent()

    /**
     * Event triggered when ticket transfer should be initiated.
     *
     * @property eventIds A list of event IDs for the transfer.
     */
    data class OnInitiateTransfer(val eventIds: List<String>) : MoreTicketActionsEvent()

    /**
     * Event triggered to launch an SMS transfer.
     *
     * @property eventTickets List of tickets that was prepared for the SMS transfer.
     */
    data class LaunchSMSTransfer(val eventTickets: List<TmxEventTicketsResponseBody.EventTicket>) : MoreTicketActionsEvent()

    /**
     * Event triggered after the SMS transfer has been launched.
     */
    object OnSMSTransferLaunched : MoreTicketActionsEvent()
}

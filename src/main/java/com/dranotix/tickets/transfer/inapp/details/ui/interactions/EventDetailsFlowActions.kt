package com.dranotix.tickets.transfer.inapp.details.ui.interactions

/**
 * Callbacks that end or move on from the event details flow.
 */
interface EventDetailsFlowActions {

    /**
     * Ticket is now accepted by you.
     */
    fun onTicketAccepted()
}

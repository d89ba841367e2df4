package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation

/**
 * Object to encapsulate things that the UI can elicit from the user
 * which are then sent to the view model to fulfill these user requests
 */
sealed class PendingAssignEvents {
    /**
     * Get pending assign items
     */
    object GetPendingAssigns : PendingAssignEvents()
}

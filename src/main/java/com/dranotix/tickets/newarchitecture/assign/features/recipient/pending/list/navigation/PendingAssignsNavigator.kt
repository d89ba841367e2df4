package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation

/**
 * Navigation actions available for the pending assigns list screens.
 */
interface PendingAssignsNavigator {
    /**
     * Navigate to the details of a selected pending assign.
     */
    fun toPendingAssignDetails(eventId: String, assignId: String, source: String)
}

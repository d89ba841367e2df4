package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation

/**
 * Holds compose route values of pending transfers flow.
 */
object PendingTransfersRoutes {
    /**
     * Route key for the pending transfers screen; changing it breaks any navigation that refers to
     * it by this value.
     */
    const val PENDING_TRANSFERS = "pending_transfers"
}

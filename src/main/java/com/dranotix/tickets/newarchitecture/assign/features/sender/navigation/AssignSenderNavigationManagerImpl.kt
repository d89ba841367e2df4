/*
 * Keeps the requested target in one mutable field: each navigate call overwrites it,
 * currentNavigationType reads it back, and resetNavigation returns it to IDLE.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

class AssignSenderNavigationManagerImpl : AssignSenderNavigationManager {
    /**
     * Starts as IDLE, and the last navigate call wins.
     */
    private var navigationType: NavigationType = NavigationType.IDLE

    override val currentNavigationType: NavigationType
        get() = navigationType

    override fun navigateToMyTickets() {
        navigationType = NavigationType.MY_TICKETS
    }

    override fun navigateToTransfer() {
        navigationType = NavigationType.TRANSFER
    }

    override fun navigateToFaq() {
        navigationType = NavigationType.FAQ
    }

    override fun resetNavigation() {
        navigationType = NavigationType.IDLE
    }
}

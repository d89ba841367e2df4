package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

/**
 * IDLE is the resting state after resetNavigation.
 */
enum class NavigationType {
    IDLE, // No navigation
    FAQ,  // Navigate to FAQ
    TRANSFER, // Navigate to Transfer
    MY_TICKETS // Navigate to My Tickets
}

/*
 * Contract for recording a pending navigation target and reading it back as a NavigationType.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

interface AssignSenderNavigationManager {
    fun navigateToMyTickets()
    fun navigateToTransfer()
    fun navigateToFaq()
    fun resetNavigation()
    val currentNavigationType: NavigationType
}

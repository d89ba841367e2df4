/*
 * Callback contract for leaving the assign-sender screen toward three destinations.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

interface AssignSenderNavigator {
    fun toMyTicketsScreen()
    fun toTransfer()
    fun toFaqs()
}

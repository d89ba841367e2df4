/*
 * Declares the navigation actions the assign details screen can request.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation

interface AssignDetailsNavigator {

    fun goToLearnMore(url: String)
    fun close()
    fun toMyTicketsScreen(eventId: String)
}

/*
 * Declares the three screen transitions the ticket preview can request.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.navigation

interface TicketPreviewNavigation {

    fun openAssignFlow()

    fun openBarcodeScreen()

    fun openTicketDetailsScreen()
}

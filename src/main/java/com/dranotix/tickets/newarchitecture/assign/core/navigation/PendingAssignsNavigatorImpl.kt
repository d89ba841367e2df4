/*
 * Opens the details destination from the pending assigns list, using a route built from the event
 * id, assign id and source. If there is no NavHostController, the request is dropped without any
 * error.
 */
package com.dranotix.tickets.newarchitecture.assign.core.navigation

import androidx.navigation.NavHostController
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsRoutes
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator

internal class PendingAssignsNavigatorImpl(private val navController: NavHostController?) : PendingAssignsNavigator {
    override fun toPendingAssignDetails(eventId: String, assignId: String, source: String) {
        navController?.navigate(AssignDetailsRoutes.getAssignDetailsRoute(eventId, assignId, source))
    }
}

/*
 * Route strings for the assign-sender graph; ASSIGN_ARGUMENT names the {action} placeholder in
 * ASSIGN_ROUTE.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

object AssignSenderRoutes {
    /**
     * Filling {action} with ASSIGN_NEW or ASSIGN_EDIT gives ASSIGN_ROUTE_SENDER or
     * ASSIGN_ROUTE_EDIT.
     */
    const val ASSIGN_ROUTE = "assign/{action}"
    const val ASSIGN_ROUTE_SENDER = "assign/new"
    const val ASSIGN_ROUTE_EDIT = "assign/edit"
    const val TRANSFER_ROUTE = "transfer"
    const val FAQ_ROUTE = "faq"
    const val ASSIGN_ARGUMENT = "action"
    const val ASSIGN_NEW = "new"
    const val ASSIGN_EDIT = "edit"
}

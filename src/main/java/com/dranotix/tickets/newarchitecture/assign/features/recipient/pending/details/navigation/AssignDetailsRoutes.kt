/*
 * Builds the assign details navigation route: a pattern with argument placeholders for
 * registration and a matching filled-in path for navigating.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation

internal object AssignDetailsRoutes {

    private const val ASSIGN_DETAILS_PREFIX = "assign_details"
    const val ASSIGN_DETAILS_EVENT_ID_ARG = "eventId"
    const val ASSIGN_DETAILS_ASSIGN_ID_ARG = "assignId"
    const val ASSIGN_DETAILS_SOURCE_ARG = "source"

    const val ASSIGN_DETAILS_ROUTE = "$ASSIGN_DETAILS_PREFIX/{$ASSIGN_DETAILS_EVENT_ID_ARG}/{$ASSIGN_DETAILS_ASSIGN_ID_ARG}/{$ASSIGN_DETAILS_SOURCE_ARG}"

    /**
     * For example, eventId "E1", assignId "A2" and source "push" give "assign_details/E1/A2/push".
     */
    fun getAssignDetailsRoute(eventId: String, assignId: String, source: String) =
        "$ASSIGN_DETAILS_PREFIX/$eventId/$assignId/$source"

}

/*
 * Defines a closed set of events: loading or accepting details, both keyed by an archtics flag,
 * event id and assign id, plus two events with no data.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation

sealed class AssignDetailsEvents {
    data class LoadDetails(
        val isArchtics: Boolean,
        val eventId: String,
        val assignId: String
    ) : AssignDetailsEvents()

    data class AcceptAssign(
        val isArchtics: Boolean,
        val eventId: String,
        val assignId: String
    ) : AssignDetailsEvents()

    /**
     * Has no fields, so one shared instance serves every dispatch.
     */
    object Finish: AssignDetailsEvents()

    object OnCloseErrorMessage: AssignDetailsEvents()
}

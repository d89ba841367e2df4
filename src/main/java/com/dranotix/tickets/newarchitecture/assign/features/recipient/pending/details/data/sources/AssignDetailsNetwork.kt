/*
 * The remote source the repository needs: one suspending call fetches the entity for an event and
 * assign id, and the other accepts that assign.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.model.AssignDetailsEntity

internal interface AssignDetailsNetwork {
    suspend fun getAssignDetails(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ): AssignDetailsEntity

    suspend fun acceptAssign(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    )
}

/*
 * The domain contract for loading the details of an assign and accepting it. Both calls suspend
 * and take the same isArchtics, event id and assign id arguments.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

interface AssignDetailsRepository {
    suspend fun getAssignDetails(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ): AssignDetails

    suspend fun acceptAssign(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    )
}

/*
 * Implements the domain repository by forwarding each call to the AssignDetailsNetwork given in
 * the constructor. Details come back as an entity and are mapped to the domain model. Accepting
 * passes straight through and returns whatever the network call returns. Any exception from the
 * network reaches the caller unchanged.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.model.toDomain
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.data.sources.AssignDetailsNetwork
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.AssignDetailsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

internal class AssignDetailsRepositoryImpl(
    private val network: AssignDetailsNetwork
) : AssignDetailsRepository {
    override suspend fun getAssignDetails(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ): AssignDetails = network.getAssignDetails(
        isArchtics = isArchtics,
        eventId = eventId,
        assignId = assignId
    ).toDomain(
        assignId = assignId
    )

    override suspend fun acceptAssign(
        isArchtics: Boolean,
        eventId: String,
        assignId: String
    ) = network.acceptAssign(
        isArchtics = isArchtics,
        eventId = eventId,
        assignId = assignId
    )
}

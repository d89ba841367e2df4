/*
 * Adapts the Retrofit service to the PendingAssignsNetwork data source by converting each response
 * model to a data entity.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.PendingAssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.sources.PendingAssignsNetwork
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model.toData

class PendingAssignsNetworkImpl(
    private val service: PendingAssignsService
) : PendingAssignsNetwork {

    /**
     * map keeps the response order, so an empty response gives an empty list; service failures are
     * thrown to the caller.
     */
    override suspend fun getPendingAssigns(): List<PendingAssignEntity> =
        service.getPendingAssigns().map { it.toData() }
}

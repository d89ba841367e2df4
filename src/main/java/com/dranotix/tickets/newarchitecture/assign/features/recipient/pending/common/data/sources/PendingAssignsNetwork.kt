/*
 * Contract for fetching the current pending assigns from the remote side as data-layer entities.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.PendingAssignEntity

interface PendingAssignsNetwork {
    suspend fun getPendingAssigns(): List<PendingAssignEntity>
}

/*
 * Contract for local storage of pending assigns: saving a fetched list, reading it back, and
 * confirming a single assign.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.sources

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.data.model.PendingAssignEntity

interface PendingAssignsCache {
    suspend fun confirmAssign(assign: PendingAssignEntity)
    suspend fun getPendingAssigns(): List<PendingAssignEntity>
    suspend fun savePendingAssigns(assigns: List<PendingAssignEntity>)
}

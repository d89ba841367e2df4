package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.model.PendingAssign

/**
 * Data class representation of this UI's state
 * @param errorMsg error message related to any problems that arise
 * @param assigns all pending assigns
 */
data class PendingAssignsState(val errorMsg: String? = null,
                               val assigns: List<PendingAssign>? = null)

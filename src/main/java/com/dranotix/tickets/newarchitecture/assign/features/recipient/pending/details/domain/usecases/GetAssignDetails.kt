/*
 * Loads the details of one assignment from AssignDetailsRepository and emits them once as
 * Result.Success, with the ticket list reordered. The same three identifiers that AcceptAssign
 * takes select the record.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.AssignDetailsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAssignDetails(
        private val repository: AssignDetailsRepository,
        postExecutionThread: PostExecutionThread
) :
        FlowUseCase<GetAssignDetails.Params, AssignDetails>(postExecutionThread.io) {
    /**
     * The flow is cold, so each collection fetches again; a thrown repository error ends the flow
     * with no emission.
     */
    override fun execute(params: Params): Flow<Result<AssignDetails>> {
        return flow {
            // Only tickets changes in the copy. sortedBy on a Boolean puts false before true and
            // is stable, so [A dependant, B, C dependant] becomes [B, A, C].
            val assignDetails = repository.getAssignDetails(params.isArchtics, params.eventId, params.assignId)
            // Non-dependant tickets come first
            emit(Result.Success(assignDetails.copy(
                tickets = assignDetails.tickets.sortedBy { it.isDependant }
            )))
        }
    }

    data class Params(
            val isArchtics: Boolean,
            val eventId: String,
            val assignId: String
    )
}

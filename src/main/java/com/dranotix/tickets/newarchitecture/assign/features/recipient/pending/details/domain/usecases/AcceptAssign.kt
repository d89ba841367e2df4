/*
 * Accepts a pending assignment through AssignDetailsRepository as a FlowUseCase. Its flow emits a
 * single Result.Success once the repository call returns, and the io value of PostExecutionThread
 * is passed to the base class.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.AssignDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptAssign(
        private val repository: AssignDetailsRepository,
        postExecutionThread: PostExecutionThread
) :
        FlowUseCase<AcceptAssign.Params, Unit>(postExecutionThread.io) {
    /**
     * The flow is cold: the repository call runs only when the flow is collected, and it runs
     * again on every new collection.
     */
    override fun execute(params: Params): Flow<Result<Unit>> {
        return flow {
            repository.acceptAssign(params.isArchtics, params.eventId, params.assignId)
            // This line is reached only if acceptAssign returns normally; if it throws, nothing is
            // emitted and the exception propagates out of the flow.
            emit(Result.Success(Unit))
        }
    }

    data class Params(
            val isArchtics: Boolean,
            val eventId: String,
            val assignId: String
    )
}

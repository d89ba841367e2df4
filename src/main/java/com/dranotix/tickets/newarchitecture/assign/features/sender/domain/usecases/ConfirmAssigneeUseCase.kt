/*
 * Confirms an assignee with the given dependant tickets, but only if the repository reports that
 * no assignee has been selected before. It emits exactly one Result on a flow, and the io value of
 * PostExecutionThread is handed to the FlowUseCase base.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmAssigneeUseCase(
    private val repository: AssignSenderRepository,
    postExecutionThread: PostExecutionThread,
) : FlowUseCase<List<Ticket>, Unit>(postExecutionThread.io) {

    override fun execute(dependantTickets: List<Ticket>): Flow<Result<Unit>> = flow {
        val isThisOnlyAssignee = repository.hasAssigneeNeverBeenSelected()
        // If an assignee was already selected, nothing is written and the flow emits an Error
        // wrapping ExistingAssigneeError rather than throwing it.
        val result = if (!isThisOnlyAssignee) {
            Result.Error(ExistingAssigneeError())
        } else {
            // The confirm call completes before Success is built, so Success is emitted only if it
            // returns normally.
            repository.confirmAssignee(dependantTickets)
            Result.Success(Unit)
        }

        emit(result)
    }
}

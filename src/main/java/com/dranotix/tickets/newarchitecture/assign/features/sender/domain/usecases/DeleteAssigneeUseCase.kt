/*
 * Deletes the given assignee ticket through the repository and emits one Success once the deletion
 * returns. Unlike ConfirmAssigneeUseCase, it makes no prior check. The io value of
 * PostExecutionThread is passed to the FlowUseCase base.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteAssigneeUseCase(
    private val repository: AssignSenderRepository,
    postExecutionThread: PostExecutionThread,
) : FlowUseCase<Ticket, Unit>(postExecutionThread.io) {

    override fun execute(assigneeTicket: Ticket): Flow<Result<Unit>> = flow {
        // If the delete throws, no Success is emitted.
        repository.deleteAssignee(assigneeTicket)
        emit(Result.Success(Unit))
    }
}

/*
 * Confirms the owner's dependant tickets through the repository with no precondition check, then
 * emits a single Success once that call returns. The io value of PostExecutionThread is passed to
 * the FlowUseCase base.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmOwnerTicketsUseCase(
    private val repository: AssignSenderRepository,
    postExecutionThread: PostExecutionThread,
) : FlowUseCase<List<Ticket>, Unit>(postExecutionThread.io) {

    override fun execute(dependantTickets: List<Ticket>): Flow<Result<Unit>> = flow {
        // An exception from the repository ends the flow before any Result is emitted.
        repository.confirmOwnerTickets(dependantTickets)
        emit(Result.Success(Unit))
    }
}

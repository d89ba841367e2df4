/*
 * Wraps the repository's resetOwner in a cold Flow of Result and passes postExecutionThread.io to
 * the FlowUseCase base.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetOwnerTicketsUseCase(
    private val repository: AssignSenderRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<Unit, Unit>(postExecutionThread.io) {
    /**
     * Nothing runs until the flow is collected; then resetOwner is awaited, and Success is emitted
     * only if it returns without throwing.
     */
    override fun execute(parameters: Unit): Flow<Result<Unit>> = flow {
        repository.resetOwner()
        emit(Result.Success(Unit))
    }
}

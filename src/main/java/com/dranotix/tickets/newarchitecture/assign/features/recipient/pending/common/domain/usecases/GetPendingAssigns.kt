/*
 * Wraps the repository's pending-assign fetch as a flow use case whose dispatcher is the io value
 * taken from the post-execution thread and handed to the base class; the Boolean parameter is the
 * force-update flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThread
import com.dranotix.tickets.newarchitecture.assign.common.domain.usecase.FlowUseCase
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.PendingAssignsRepository
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.model.PendingAssign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPendingAssigns(
    private val repository: PendingAssignsRepository,
    postExecutionThread: PostExecutionThread
) : FlowUseCase<Boolean, List<PendingAssign>>(
    postExecutionThread.io
) {
    override fun execute(forceUpdate: Boolean): Flow<Result<List<PendingAssign>>> = flow {
        // Emits exactly one Success holding the repository's list and then completes; forceUpdate
        // passes through unchanged, and any exception thrown by the repository propagates to the
        // flow's collector.
        emit(Result.Success(repository.getPendingAssigns(forceUpdate)))
    }
}

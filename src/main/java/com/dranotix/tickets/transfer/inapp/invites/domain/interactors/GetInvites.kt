/*
 * Wraps invite loading in a cold flow that emits Loading, then either Success with the invites or
 * Error with the exception's text. Failures are also reported to the shared error handler.
 */
package com.dranotix.tickets.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetInvites(
    private val repository: InvitesRepository
)  {
    suspend operator fun invoke(forceRefresh: Boolean): Flow<InviteResult> =
        flow {
            emit(InviteResult.Loading)
            val result = try {
                repository.getInvites(forceRefresh)
            } catch (exception: Throwable) {
                // Rethrowing cancellation keeps the collecting coroutine cancellable instead of
                // turning cancellation into an Error.
                if (exception is CancellationException) throw exception
                HandlerErrorResponse.handlerError.sendErrorResponse(
                    ErrorResponse(exception.cause.hashCode().toDouble(), exception.localizedMessage)
                )
                emit(InviteResult.Error(exception.toString()))
                // Returning ends the flow so Success is not emitted after Error.
                return@flow
            }
            emit(InviteResult.Success(result))
        }
}

/*
 * Runs one invite acceptance as a cold Flow: it emits Loading, calls the repository, then either
 * finishes directly or hands the invite to the polling view model. A HOST answer with a polling
 * key or rate emits no Success here, and the flow ends once polling starts. Sources other than
 * HOST and ARCHTICS also end after Loading. On failure, the error goes to the shared handler and
 * the helper marks loading complete before Error is emitted.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.polling.accept.AcceptTransferPollingViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTicket(
    private val repository: AcceptTicketRepository,
    private val pollingModel: AcceptTransferPollingViewModel,
) {

    operator fun invoke(
        inviteId: String,
        eventId: String,
        orderId: String?,
        source: EventSource): Flow<AcceptTicketResult> = flow {
        emit(AcceptTicketResult.Loading)
        var succeeded = false
        try {
            val response = repository.acceptTicket(
                inviteId, eventId, orderId, source
            )

            when (source) {
                EventSource.HOST -> {
                    if(response.pollingKey.isEmpty() && response.pollingRate == 0L){ //skip polling if requested
                        AcceptTicketHelper.setInviteAcceptingDone(inviteId)
                        succeeded = true
                    }else{
                        pollingModel.startPolling(
                            response.pollingKey,
                            response.pollingRate,
                            inviteId,
                            source
                        )
                    }
                }
                EventSource.ARCHTICS -> {
                    succeeded = true
                }
                else -> {}
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the collecting coroutine stops rather than reporting it
            // as an Error.
            if (e is CancellationException) throw e
            HandlerErrorResponse.handlerError.sendErrorResponse(ErrorResponse(statusCode = e.cause.hashCode()
                .toDouble(), description = e.localizedMessage))
            AcceptTicketHelper.setInviteLoadingComplete(inviteId)
            emit(AcceptTicketResult.Error(e.toString(), inviteId))
        }
        // Success is emitted outside the try so that an exception thrown by the collector during
        // emit is not caught and reported as an Error.
        if (succeeded) emit(AcceptTicketResult.Success)
    }
}

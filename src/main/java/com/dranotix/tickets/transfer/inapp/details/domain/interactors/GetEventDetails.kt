/*
 * Wraps the repository call in a cold Flow that reports Loading, then either Success with the
 * details or Error with a message. Each failure is also forwarded to the shared
 * HandlerErrorResponse as an ErrorResponse.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.interactors

import com.dranotix.tickets.common.ErrorResponse
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetEventDetails(private val repository: EventDetailsRepository ) {

    operator fun invoke (eventId: String, inviteId: String, source: EventSource): Flow<EventDetailsResult> = flow {
            // Each new collection reruns the block, so every collector sees Loading first.
            emit(EventDetailsResult.Loading)
            val details = try {
                repository.getEventDetails(eventId, inviteId, source)
            } catch (e: Throwable) {
                // Rethrowing cancellation keeps coroutine cancellation working instead of
                // reporting it as an error.
                if (e is CancellationException) throw e
                var code = 0
                var message = ""
                // An HttpException with status 404 becomes code 404 and its HTTP message. Other
                // exceptions use the cause's hash code, which is 0 when the cause is null. A
                // Throwable that is not an Exception matches no branch and keeps code 0 and an
                // empty message.
                when (e) {
                    is HttpException -> {
                        code = e.code()
                        message = e.message()
                    }
                    is IOException, is Exception -> {
                        code = e.cause.hashCode()
                        message = e.message ?: ""
                    }
                }
                val handlerError = HandlerErrorResponse.handlerError
                val errorResponse = ErrorResponse(code.toDouble(), message)
                handlerError.sendErrorResponse(errorResponse)
                emit(EventDetailsResult.Error(message))
                // Ends the flow after Error so Success is never emitted for a failed request.
                return@flow
            }
            emit(EventDetailsResult.Success(details))
    }
}

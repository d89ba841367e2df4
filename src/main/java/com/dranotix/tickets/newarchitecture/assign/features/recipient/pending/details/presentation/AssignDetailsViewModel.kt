/*
 * Turns screen events into one observable state for a pending assignment's details and its
 * acceptance. Each event is handled in its own coroutine on the ViewModel's scope. Loading and
 * accepting call use cases that return flows of Loading, Success and Error results, which are
 * mapped onto the details or accept part of the state. Details results replace the whole state,
 * while accept results copy the current state and change only its accept part, so the accepted
 * ticket count depends on details having been loaded first. The nested factory hands a prebuilt
 * instance to the lifecycle library.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.AcceptAssign
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.usecases.GetAssignDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssignDetailsViewModel(
    private val getAssignDetails: GetAssignDetails,
    private val acceptAssign: AcceptAssign
) : ViewModel() {

    /**
     * The mutable flow stays private so only onEvent changes state; views observe the read-only
     * viewState, which starts as a default AssignDetailsState.
     */
    private val _viewState: MutableStateFlow<AssignDetailsState> = MutableStateFlow(AssignDetailsState())
    val viewState: StateFlow<AssignDetailsState> = _viewState

    /**
     * Returns the launched Job so a caller can cancel or wait on one event; separate calls run in
     * separate coroutines, and all of them end when the ViewModel is cleared.
     */
    fun onEvent(event: AssignDetailsEvents) = viewModelScope.launch {
        when (event) {
            is AssignDetailsEvents.Finish -> _viewState.emit(AssignDetailsState())
            is AssignDetailsEvents.LoadDetails -> getAssignDetails(
                GetAssignDetails.Params(
                    event.isArchtics,
                    event.eventId,
                    event.assignId
                )
            ).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        // Success builds a fresh state rather than a copy, so any earlier accept
                        // status is dropped.
                        _viewState.emit(
                            AssignDetailsState(
                                details = AssignDetailsState.Details(
                                    data = result.data
                                )
                            )
                        )
                    }
                    is Result.Error -> {
                        // The message is passed as it is, so an error without a message leaves
                        // error null in this state.
                        _viewState.emit(
                            AssignDetailsState(
                                details = AssignDetailsState.Details(
                                    error = result.error.message
                                )
                            )
                        )
                        // Clear the error again after a short delay.
                        delay(ERROR_DELAY_MILLIS)
                        // Because collectLatest cancels the running block when a newer result
                        // arrives, a result that comes within the 2000 ms wait skips this clearing
                        // step and its own state takes over.
                        _viewState.emit(
                            AssignDetailsState(
                                details = AssignDetailsState.Details(
                                    error = null
                                )
                            )
                        )
                    }
                    is Result.Loading -> {
                        _viewState.emit(
                            AssignDetailsState(
                                details = AssignDetailsState.Details(
                                    isLoading = true
                                )
                            )
                        )
                    }
                }
            }
            is AssignDetailsEvents.AcceptAssign -> {
                acceptAssign(
                    AcceptAssign.Params(
                        event.isArchtics,
                        event.eventId,
                        event.assignId
                    )
                ).collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // Counts the tickets in the details already held; if details, data or
                            // tickets are missing the count is 0, and three loaded tickets give
                            // Accepted(3).
                            val ticketAccepted = viewState.value.details?.data?.tickets?.size ?: 0
                            _viewState.emit(
                                viewState.value.copy(
                                    accept = AssignDetailsState.Accept(
                                        AssignDetailsState.Accept.Accepted(
                                            ticketAccepted
                                        )
                                    )
                                )
                            )
                        }
                        is Result.Error -> {
                            // orEmpty turns a null message into an empty string, so accept.error
                            // is set even when no message exists.
                            _viewState.emit(
                                viewState.value.copy(
                                    accept = AssignDetailsState.Accept(
                                        error = result.error.message.orEmpty()
                                    )
                                )
                            )
                        }
                        is Result.Loading -> {
                            _viewState.emit(
                                viewState.value.copy(
                                    accept = AssignDetailsState.Accept(
                                        isLoading = true
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is AssignDetailsEvents.OnCloseErrorMessage -> {
                // Only the accept part is reset, so loaded details stay as they are.
                _viewState.emit(
                    viewState.value.copy(
                        accept = AssignDetailsState.Accept(error = null)
                    )
                )
            }
        }
    }

    class Factory(private val viewModel: AssignDetailsViewModel) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns the instance given to the constructor, cast without a
         * check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

    companion object {
        /**
         * Time in milliseconds that a details load error stays in state before it is cleared.
         */
        private const val ERROR_DELAY_MILLIS = 2000L
    }
}

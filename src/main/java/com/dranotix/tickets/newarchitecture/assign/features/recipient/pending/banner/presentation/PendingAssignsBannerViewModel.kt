/*
 * Turns pending-assignment results into banner state: a ticket count to show, and a one-time
 * navigation target when the banner is tapped. The UI sends events to onEvent, which launches a
 * coroutine in viewModelScope and collects the GetPendingAssigns flow. Each result writes a copy
 * of the single state flow, so a branch keeps the other branch's field. Loading results are
 * skipped, and errors are only logged, leaving the state as it was.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.banner.presentation.PendingAssignsBannerState.Navigation
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.model.PendingAssign
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.util.Log

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PendingAssignsBannerViewModel(
    private val getPendingAssigns: GetPendingAssigns
) : ViewModel() {
    private val _viewState: MutableStateFlow<PendingAssignsBannerState> = MutableStateFlow(PendingAssignsBannerState())
    val viewState: StateFlow<PendingAssignsBannerState> = _viewState

    /**
     * Hands back the instance it was built with, whatever class is requested.
     */
    class Factory(private val viewModel: PendingAssignsBannerViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

    /**
     * Each event launches its own coroutine. collectLatest cancels the handling of a result when a
     * newer one arrives, including any pending reset delay.
     */
    fun onEvent(event: PendingAssignsBannerEvents) = viewModelScope.launch {
        when (event) {
            PendingAssignsBannerEvents.ViewClicked -> {
                getPendingAssigns.invoke(false).collectLatest { result ->
                    when (result) {
                        is Result.Error -> Log.e("Pending assigns for banner", result.error.message ?: "error getting pending assigns")
                        Result.Loading -> return@collectLatest
                        is Result.Success -> {
                            // Null or empty data keeps navigation Idle. Exactly one assign leads
                            // to its details, using its eventId, assignId and source. Two or more
                            // assigns open the list.
                            val navigation = when {
                                result.data.isNullOrEmpty() -> Navigation.Idle
                                result.data.size == SINGLE_ASSIGNMENT -> {
                                    val pendingAssign = result.data.first()
                                    Navigation.ToPendingAssignDetails(
                                        pendingAssign.eventId,
                                        pendingAssign.assignId,
                                        pendingAssign.source
                                    )
                                }
                                else -> Navigation.ToPendingAssignsList
                            }
                            _viewState.emit(
                                viewState.value.copy(
                                    navigation = navigation
                                )
                            )
                            // Reset navigation shortly after so it is handled only once
                            delay(DELAY)
                            // If the flow emits again within the 500 ms window, collectLatest
                            // cancels this reset, and the newer result sets navigation instead.
                            _viewState.emit(
                                viewState.value.copy(
                                    navigation = Navigation.Idle
                                )
                            )
                        }
                    }
                }
            }
            PendingAssignsBannerEvents.GetPendingAssigns -> {
                getPendingAssigns.invoke(true).collectLatest { result ->
                    when (result) {
                        is Result.Error -> Log.e("Pending assigns for banner", result.error.message ?: "error getting pending assigns")
                        Result.Loading -> return@collectLatest
                        is Result.Success -> {
                            // The count is the sum of ticketCount over all assigns, so assigns
                            // with 2 and 3 tickets give 5, and an empty list gives 0.
                            val assignedTicketCount = result.data.takeIf { it.isNotEmpty() }?.sumOf { it.ticketCount } ?: 0
                            _viewState.emit(viewState.value.copy(itemsCount = assignedTicketCount))
                        }
                    }

                }
            }
        }
    }

    companion object {
        private const val SINGLE_ASSIGNMENT = 1
        private const val DELAY = 500L
    }
}

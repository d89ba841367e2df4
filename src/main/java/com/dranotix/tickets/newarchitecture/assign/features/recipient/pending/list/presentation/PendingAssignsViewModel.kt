package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Primary ViewModel for pending transfers list, handles all the state and behavior related to everything UI
 */
class PendingAssignsViewModel(
    private val getPendingAssigns: GetPendingAssigns
) : ViewModel() {
    private val _viewState = MutableStateFlow(PendingAssignsState())

    /**
     * View model value that the UI subscribes to for state updates
     */
    val viewState: StateFlow<PendingAssignsState> = _viewState

    /**
     * All actions from the UI should be consolidated into here. The results of these actions
     * are handled and processed in here which will cause a new emission of view state values.
     */
    fun onEvent(event: PendingAssignEvents) = viewModelScope.launch {
        when (event) {
            PendingAssignEvents.GetPendingAssigns -> {
                // collectLatest cancels handling of the previous value when a new one arrives.
                // Each GetPendingAssigns event launches its own collector, so repeated events run
                // in parallel.
                getPendingAssigns(false).collectLatest {
                    when (it) {
                        is Result.Error -> it.error.message.let { errMsg ->
                            Log.e("Pending assigns for banner", errMsg?: "error getting pending assigns")
                        }
                        // Loading leaves the state untouched, so earlier assigns stay visible
                        // while a refresh runs.
                        Result.Loading -> {}
                        is Result.Success -> {
                            // Only assigns is replaced; errorMsg is never set here, since errors
                            // are logged and not shown.
                            _viewState.emit(
                                viewState.value.copy(
                                        assigns = it.data
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Simple Factory that provides the parameters to the [PendingAssignsViewModel]
     * constructor
     */
    class Factory(
        private val viewModel: PendingAssignsViewModel
    ) : ViewModelProvider.Factory {
        /**
         * Returns the instance it was given whatever modelClass asks for, so this factory only
         * fits requests for PendingAssignsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModel as T
    }
}

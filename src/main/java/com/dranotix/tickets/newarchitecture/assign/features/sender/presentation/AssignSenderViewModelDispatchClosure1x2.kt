/*
 * Maps each Result<Unit> onto the view model's _viewState, always copying the latest
 * viewState.value. On success it moves to the step from getCurrentStepUseCase and sets the view
 * idle. It also marks step 2 incomplete and clears its confirmed buyer. Loading and error change
 * only viewStatus, with a null message shown as empty text.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result

internal class AssignSenderViewModelDispatchClosure1x2(
    private val viewModel: AssignSenderViewModel,
) : suspend (Result<Unit>) -> Unit {
    override suspend fun invoke(result: Result<Unit>) {
        when (result) {
            is Result.Success -> {
                viewModel._viewState.emit(
                    viewModel.viewState.value.copy(
                        currentStep = viewModel.getCurrentStepUseCase(),
                        viewStatus = AssignSenderState.ViewStatus.Idle,
                        step2 = viewModel.viewState.value.step2?.copy(
                            complete = false,
                            buyer = null,
                        )
                    )
                )
            }

            is Result.Loading -> {
                viewModel._viewState.emit(
                    viewModel.viewState.value.copy(
                        viewStatus = AssignSenderState.ViewStatus.Loading
                    )
                )
            }

            is Result.Error -> {
                viewModel._viewState.emit(
                    viewModel.viewState.value.copy(
                        viewStatus = AssignSenderState.ViewStatus.Error(result.error.message.orEmpty())
                    )
                )
            }

            else -> Unit
        }
    }
}

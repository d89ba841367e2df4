/*
 * Maps each Result<Unit> onto the view model's _viewState, always copying the latest
 * viewState.value so untouched fields carry over. On success it sets the step from
 * getCurrentStepUseCase and marks step 2 complete with a confirmed buyer built from the owner's
 * ticket and dependants. It also opens step 3 with the assignee's tickets, while loading and error
 * change only viewStatus.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result

internal class AssignSenderViewModelDispatchClosure1x1(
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
                            complete = true,
                            unconfirmed = null,
                            buyer = AssignSenderState.Step2.Confirmed(
                                ticket = viewModel.getOwnerTicketUseCase()!!,
                                dependants = viewModel.getOwnerDependantsUseCase(),
                            )
                        ),
                        step3 = AssignSenderState.Step3(
                            ticks = viewModel.getTicketsForAssigneeUseCase(),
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

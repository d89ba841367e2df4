/*
 * Turns the outcome of a contact-confirmation operation into new view states on the view model's
 * state flow, as a suspend callback that takes each Result it receives. Every branch copies the
 * current state at emit time, so fields it does not touch are kept. Error and success branches
 * take the chosen contact from the event, so they expect a Confirm event.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ExistingAssigneeError
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.AssigneeSelection.ContactAlreadyAssignedError
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsAccepted
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.ToastMessage.TransferSent
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.ViewStatus

/**
 * Holds the view model and the triggering event so the callback can reach both when the result
 * arrives.
 */
internal class AssignSenderViewModelDispatchClosure1x3(
    private val viewModel: AssignSenderViewModel,
    private val event: AssignSenderEvents
) : suspend (Result<Unit>) -> Unit {

    override suspend fun invoke(result: Result<Unit>) {
        // Scoping to the view model gives direct access to its mutable state flow and the use
        // cases and helpers called below.
        with(viewModel) {
            when (result) {
                is Result.Error -> {
                    // An existing-assignee failure is shown inline on the assignee selection. Any
                    // other error becomes a screen-level Error status whose text is the message,
                    // or an empty string when it is null.
                    when (val error = result.error) {
                        is ExistingAssigneeError -> {
                            // Status goes back to Idle rather than Error. Safe calls mean that
                            // when step3 or its assignee selection is null, nothing about the
                            // conflict is recorded and only the status changes.
                            _viewState.emit(
                                viewState.value.copy(
                                    viewStatus = ViewStatus.Idle,
                                    step3 = viewState.value.step3?.copy(
                                        assigneeSelection = viewState.value.step3?.assigneeSelection?.copy(
                                            contactAlreadyAssignedError = ContactAlreadyAssignedError(
                                                (event as OnAssignee.TicketSelected.ContactSelected.Confirm).contact
                                            )
                                        )
                                    )
                                )
                            )
                        }

                        else -> _viewState.emit(
                            viewState.value.copy(
                                viewStatus = ViewStatus.Error(error.message.orEmpty())
                            )
                        )
                    }
                }

                // Loading changes only the status and leaves step data as it is.
                Result.Loading -> {
                    _viewState.emit(
                        viewState.value.copy(
                            viewStatus = ViewStatus.Loading
                        )
                    )
                }

                is Result.Success -> {
                    // The step is recomputed from the use case. The incomplete-assignment step is
                    // shown only when areAllTicketsAssigned returns false, so with 3 of 4 tickets
                    // assigned it stays visible. A null step3 stays null.
                    _viewState.emit(
                        viewState.value.copy(
                            viewStatus = ViewStatus.Idle,
                            currentStep = getCurrentStepUseCase(),
                            // The assignee selection is cleared once the transfer is confirmed
                            step3 = viewState.value.step3?.let { step3 ->
                                step3.copy(
                                    showIncompleteTicketsAssignmentStep = !areAllTicketsAssigned(),
                                    showTransferSent = true,
                                    assigneeSelection = null,
                                    confirmed = AssignSenderState.Step3.Confirmed(
                                        transferSentOrCancelledNotification = AssignSenderState.Step3.Confirmed
                                            .TransferSentOrCancelledNotification(
                                                contact = (event as OnAssignee.TicketSelected.ContactSelected.Confirm).contact,
                                                mailOrSmsMessage = TicketsAccepted(
                                                    getAcceptTicketsMessageUseCase()
                                                ),
                                                toastMessage = TransferSent(getTransferSentMessageUseCase())
                                            ),
                                        ticketsToContacts = getConfirmedTickets()
                                    )
                                )
                            }
                        )
                    )
                }
            }
        }
    }
}

/*
 * Turns each Result<Unit> passed to it into a new AssignSenderViewModel view state and emits it
 * through the model's mutable _viewState. Every branch copies the latest viewState value, so only
 * the changed fields are replaced. Error and Loading differ only in status. Success also
 * recomputes the current step, refreshes the confirmed tickets and attaches a cancellation
 * notification. Other result types are ignored.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase

/**
 * Holds the view model, the triggering event and an optional cancellation message so invoke can
 * use them when a result arrives.
 */
internal class AssignSenderViewModelDispatchClosure1x4(
    private val model: AssignSenderViewModel,
    private val event: AssignSenderEvents,
    private val mailOrSmsMessage: GetTicketsCancelledMessageUseCase.CancelledTicketsMessage?,
) : suspend (Result<Unit>) -> Unit {
    override suspend fun invoke(result: Result<Unit>) {
        // When step3 is null, every branch keeps it null, because each copy goes through safe
        // calls.
        when (result) {
            is Result.Error -> model._viewState.emit(
                model.viewState.value.copy(
                    viewStatus = AssignSenderState.ViewStatus.Error(result.error.message.orEmpty()),
                    step3 = model.viewState.value.step3?.copy(
                        confirmed = model.viewState.value.step3?.confirmed?.copy(null)
                    )
                )
            )

            // Loading clears the same confirmed property as the error branch.
            Result.Loading -> model._viewState.emit(
                model.viewState.value.copy(
                    viewStatus = AssignSenderState.ViewStatus.Loading,
                    step3 = model.viewState.value.step3?.copy(
                        confirmed = model.viewState.value.step3?.confirmed?.copy(null)
                    )
                )
            )

            is Result.Success -> model._viewState.emit(
                model.viewState.value.copy(
                    viewStatus = AssignSenderState.ViewStatus.Idle,
                    currentStep = model.getCurrentStepUseCase(),
                    step3 = model.viewState.value.step3?.copy(
                        false,
                        confirmed = model.viewState.value.step3?.confirmed?.let { confirmed ->
                            // The notification is built before the confirmed tickets are fetched
                            val notification = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification(
                                contact = (event as AssignSenderEvents.OnAssignee.Confirmed.CancelTransferDialog.Confirm).contact,
                                mailOrSmsMessage = mailOrSmsMessage?.let {
                                    // Wraps the message only when one was given, so a null message
                                    // leaves the notification without a mail or SMS message.
                                    AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsCancelled(it)
                                },
                                toastMessage = AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification.ToastMessage.TransferCancelled,
                            )
                            // Only runs when a confirmed section already exists. It clears the
                            // first property and stores the tickets from getConfirmedTickets and
                            // the new notification.
                            confirmed.copy(
                                null,
                                ticketsToTransfer = model.getConfirmedTickets(),
                                transferSentOrCancelledNotification = notification,
                            )
                        }
                    )
                )
            )

            else -> {}
        }
    }
}

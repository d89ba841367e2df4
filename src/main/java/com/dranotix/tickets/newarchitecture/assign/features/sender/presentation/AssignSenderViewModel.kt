package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.interactors.GetCountryCodeByCurrentPhoneRegionUseCase
import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.interactors.GetCountryCodeOptionsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AbortAssignUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.AreAllTicketsAssigned
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanDeleteOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep1UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.CanLaunchTransferFlowFromStep3UseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ConfirmOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.DeleteAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAcceptTicketsMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAllTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAssigneesUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAvailableAndConfirmedTicketsForAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetCurrentStepUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetRecentContactsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeDependants
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForAssigneeUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsForOwnerDependantsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTransferSentMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ResetOwnerTicketsUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SaveNewContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SelectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.SetAssignInProgressUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.StoreEventUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectAssigneeTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectContactUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.UnselectOwnerTicketUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssignSenderViewModel(
    private val getAllTicketsUseCase: GetAllTicketsUseCase,
    private val selectOwnerTicketUseCase: SelectOwnerTicketUseCase,
    private val getTicketsForOwnerDependantsUseCase: GetTicketsForOwnerDependantsUseCase,
    private val unselectOwnerTicketUseCase: UnselectOwnerTicketUseCase,
    private val confirmOwnerTicketsUseCase: ConfirmOwnerTicketsUseCase,
    private val resetOwnerTicketsUseCase: ResetOwnerTicketsUseCase,
    private val selectAssigneeTicketUseCase: SelectAssigneeTicketUseCase,
    private val unselectAssigneeTicketUseCase: UnselectAssigneeTicketUseCase,
    private val getTicketsForAssigneeUseCase: GetTicketsForAssigneeUseCase,
    private val getAvailableAndConfirmedTicketsForAssignee: GetAvailableAndConfirmedTicketsForAssignee,
    private val contactValidatorUseCase: ContactValidator,
    private val getRecentContactsUseCase: GetRecentContactsUseCase,
    private val selectContactUseCase: SelectContactUseCase,
    private val getTicketsForAssigneeDependants: GetTicketsForAssigneeDependants,
    private val unselectContactUseCase: UnselectContactUseCase,
    private val confirmAssigneeUseCase: ConfirmAssigneeUseCase,
    private val getAssigneesUseCase: GetAssigneesUseCase,
    private val deleteAssigneeUseCase: DeleteAssigneeUseCase,
    private val areAllTicketsAssigned: AreAllTicketsAssigned,
    private val canDeleteOwnerTicketsUseCase: CanDeleteOwnerTicketsUseCase,
    private val canLaunchTransferFlowFromStep1: CanLaunchTransferFlowFromStep1UseCase,
    private val canLaunchTransferFlowFromStep3: CanLaunchTransferFlowFromStep3UseCase,
    private val getCurrentStepUseCase: GetCurrentStepUseCase,
    private val saveNewContactUseCase: SaveNewContactUseCase,
    private val getOwnerTicketUseCase: GetOwnerTicketUseCase,
    private val getOwnerDependantsUseCase: GetOwnerDependantsUseCase,
    private val abortAssignUseCase: AbortAssignUseCase,
    private val getAcceptTicketsMessageUseCase: GetAcceptTicketsMessageUseCase,
    private val getTransferSentMessageUseCase: GetTransferSentMessageUseCase,
    private val getTicketsCancelledMessageUseCase: GetTicketsCancelledMessageUseCase,
    private val storeEventUseCase: StoreEventUseCase,
    private val setAssignInProgress: SetAssignInProgressUseCase,
    private val getEvent: GetEventUseCase,
    private val getCountryCodeByCurrentPhoneRegionUseCase: GetCountryCodeByCurrentPhoneRegionUseCase,
    private val getCountryCodeOptionsUseCase: GetCountryCodeOptionsUseCase,
) : ViewModel() {
    // All screen state flows through this single flow, which starts from the default
    // AssignSenderState. Only this class can write to it.
    private val _viewState = MutableStateFlow(AssignSenderState())
    // Collectors receive only the latest value, and an update equal to the current state is not
    // emitted again.
    val viewState: StateFlow<AssignSenderState> = _viewState

    // Each event runs in its own coroutine on viewModelScope, so events can interleave at
    // suspension points and are not guaranteed to finish in dispatch order. All of them are
    // cancelled when the ViewModel is cleared.
    fun dispatch(event: AssignSenderEvents) = viewModelScope.launch {
        dispatchBlock(this@AssignSenderViewModel, event)
    }

    private suspend fun getConfirmedTickets(): List<Step3.Confirmed.ConfirmedTicket> {
        val list = mutableListOf<Step3.Confirmed.ConfirmedTicket>()
        // A null result from the use case produces an empty list rather than null. The output
        // keeps the order of the available tickets, with one entry per ticket whether or not it
        // has an assignee.
        this@AssignSenderViewModel.getAvailableAndConfirmedTicketsForAssignee()?.forEach { ticket ->
            val assignee = this@AssignSenderViewModel.getAssigneesUseCase()?.find {
                it.selectedTicket.id == ticket.id
            }
            // Tickets without a matching assignee are still listed, with no assignee attached.
            // Step 3 can therefore show them as confirmed but not yet given to anyone.
            list += if (assignee == null) {
                Step3.Confirmed.ConfirmedTicket(
                    ticket = ticket
                )
            } else {
                Step3.Confirmed.ConfirmedTicket(
                    ticket = ticket,
                    assignee = Step3.Confirmed.Assignee(
                        contact = assignee.contact
                            ?: Contact(
                                countryCode = "",
                                contactCode = "",
                                contactValue = "",
                                contactType = Contact.Type.PHONE
                            ),
                        // true only when there are dependant tickets and none of them is scanned
                        everyTicketAssociatedToAnAssigneeHasBeenTransferred = assignee.dependantTickets?.none { dependant -> dependant.isScanned } == true,
                        mainTicket = assignee.selectedTicket,
                        dependants = assignee.dependantTickets,
                        status = assignee.status
                    )
                )
            }
        }
        return list
    }

    // Every ticket returned for the assignee is listed, and only those whose id equals the given
    // ticket's id are marked selected. This returns null when the use case returns null, so
    // callers must handle "no tickets" separately from an empty list.
    private suspend fun getSelectableTicketsForAssignee(ticket: Ticket): List<Step3.AssigneeSelection.SelectionTicket>? =
        this@AssignSenderViewModel.getTicketsForAssigneeUseCase()?.map {
            Step3.AssigneeSelection.SelectionTicket(
                ticket = it,
                selected = (ticket.id == it.id)
            )
        }

    // This factory wraps an instance that has already been built. Every create() call returns that
    // same object.
    class Factory(private val viewModel: AssignSenderViewModel) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast ignores modelClass. Asking this factory for any other ViewModel
            // type compiles, but fails with a ClassCastException where the result is used.
            return viewModel as T
        }
    }
}

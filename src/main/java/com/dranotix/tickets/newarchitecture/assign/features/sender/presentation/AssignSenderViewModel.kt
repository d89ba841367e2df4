/*
 * Drives a three-step screen for handing out an event's tickets. Step 1 asks whether the user
 * attends. Step 2 picks the owner's ticket and its dependants. Step 3 assigns the remaining
 * tickets to contacts and lists the confirmed assignments. Each UI event enters through dispatch,
 * is routed in dispatchBlock to domain use cases, and then rewrites the single AssignSenderState
 * held in a StateFlow. Use cases that return a Flow of Result go through run, which mirrors
 * Loading and Error into viewStatus and continues only on Success. Nested state is edited through
 * copy helpers that change nothing when the branch they target is null.
 */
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
import com.dranotix.tickets.newarchitecture.assign.common.domain.Result
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ExistingAssigneeError
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnAssignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnAttending
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents.OnOwner
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.AssigneeSelection.SelectContact.Source
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderState.Step3.Confirmed.TransferSentOrCancelledNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The constructor is internal, and Factory below hands a ready instance to ViewModelProvider.
 * Every dependency is invoked as a function, and the step data shown on screen is read back from
 * these after each change.
 */
class AssignSenderViewModel internal constructor(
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
    // Holds the whole screen state. It starts from the default AssignSenderState, which is also
    // the state OnAbort restores.
    private val _viewState = MutableStateFlow(AssignSenderState())
    // Read-only view for collectors. StateFlow skips a value equal to the current one, so an
    // update that leaves the state unchanged reaches no collector.
    val viewState: StateFlow<AssignSenderState> = _viewState

    // Each event gets its own coroutine, so a slow use case in one event does not hold back the
    // next. The returned Job lets a caller wait for or cancel that event's handling.
    fun dispatch(event: AssignSenderEvents) = viewModelScope.launch {
        dispatchBlock(event)
    }

    // Reads the current value, applies block, and emits the result. Block must build on the value
    // it receives and return a whole new state.
    private suspend fun update(block: (AssignSenderState) -> AssignSenderState) {
        _viewState.emit(block(_viewState.value))
    }

    // Applies block only when step 3 exists. With step3 null the state keeps step3 null, so step-3
    // events before step 3 opens change nothing.
    private fun AssignSenderState.step3(block: (Step3) -> Step3) = copy(step3 = step3?.let(block))

    // Narrows to the open assignee selection; a null at either level leaves the state unchanged.
    private fun AssignSenderState.selection(block: (Step3.AssigneeSelection) -> Step3.AssigneeSelection) =
        step3 { it.copy(assigneeSelection = it.assigneeSelection?.let(block)) }

    // Unlike the other helpers, block receives the source even when it is null and may return
    // null, which is how EnterManually.Cancel clears it. Nothing changes unless selectContact is
    // present.
    private fun AssignSenderState.source(block: (Source?) -> Source?) =
        selection { it.copy(selectContact = it.selectContact?.let { sc -> sc.copy(source = block(sc.source)) }) }

    // Edits the confirmed part of step 3 only when both step3 and confirmed are non-null.
    private fun AssignSenderState.confirmed(block: (Step3.Confirmed) -> Step3.Confirmed) =
        step3 { it.copy(confirmed = it.confirmed?.let(block)) }

    // The only helper that creates its target. When step1.options is null, as after
    // OnAttending.Yes, a default Options is built first, so the flags set through it always land.
    private fun AssignSenderState.options(block: (AssignSenderState.Step1.Options) -> AssignSenderState.Step1.Options) =
        copy(step1 = step1.copy(options = block(step1.options ?: AssignSenderState.Step1.Options())))

    /**
     * Loading and errors go to viewStatus; onSuccess runs after the status is back to Idle.
     */
    private suspend fun <T> run(
        flow: Flow<Result<T>>,
        onError: suspend (Throwable) -> Boolean = { false },
        onSuccess: suspend () -> Unit
    ) {
        // onSuccess runs once for each Success the flow emits, inside collect. This function
        // returns only after the flow completes.
        flow.collect { result ->
            when (result) {
                is Result.Loading -> update { it.copy(viewStatus = AssignSenderState.ViewStatus.Loading) }
                is Result.Error -> if (!onError(result.error)) {
                    // When onError returns true, viewStatus is left as it was. It may still be
                    // Loading unless the handler resets it, as the ExistingAssigneeError handler
                    // does.
                    update { it.copy(viewStatus = AssignSenderState.ViewStatus.Error(result.error.message.orEmpty())) }
                }
                is Result.Success -> {
                    update { it.copy(viewStatus = AssignSenderState.ViewStatus.Idle) }
                    onSuccess()
                }
            }
        }
    }

    /**
     * Step 3 as the repository now has it: the tickets to assign (fixed when the step opens, as the step's list of
     * tickets: assigning them keeps the step showing them, confirmed) and the confirmed ones.
     */
    private suspend fun step3(base: Step3? = null): Step3 {
        // The confirmed tickets are read once and feed both showReturnToMyTickets and
        // confirmed.tickets, so the two agree. That flag needs at least one ticket with an
        // assignee; with none it stays false, and areAllTicketsAssigned is not called because &&
        // short-circuits.
        val confirmedTickets = getConfirmedTickets()
        // The other fields of base, including its confirmed notifications, carry over, while
        // assigneeSelection is always cleared. If base or its tickets is null, the ticket list is
        // fetched again.
        return (base ?: Step3()).copy(
            tickets = base?.tickets ?: getTicketsForAssigneeUseCase(),
            assigneeSelection = null,
            showReturnToMyTickets = confirmedTickets.any { it.assignee != null } && areAllTicketsAssigned(),
            confirmed = (base?.confirmed ?: Step3.Confirmed(tickets = confirmedTickets)).copy(tickets = confirmedTickets)
        )
    }

    // Records the contact through selectContactUseCase before the dependants are read. It then
    // swaps the contact picker for the contact-selected view.
    private suspend fun onContactChosen(ticket: Ticket?, contact: Contact) {
        selectContactUseCase(contact)
        val dependants = getTicketsForAssigneeDependants()
        // Only FromRecent.Select passes a ticket. Then the list is rebuilt with that ticket
        // marked; other callers, or a null result, keep the list already shown.
        val selectable = ticket?.let { t -> getSelectableTicketsForAssignee(t) }
        // The state is left alone when no assignee selection is open, although the contact has
        // already been recorded.
        update {
            it.selection { selection ->
                selection.copy(
                    tickets = selectable ?: selection.tickets,
                    selectContact = null,
                    contactSelected = Step3.AssigneeSelection.ContactSelected(contact, dependants)
                )
            }
        }
    }

    // Most branches call use cases first and then update the state. Branches built on run go on
    // only from onSuccess, so a failed call changes nothing but viewStatus.
    private suspend fun dispatchBlock(event: AssignSenderEvents) {
        when (event) {
            // Clears the one-shot signals once the UI has acted on them. goToTransferFlow is
            // cleared only when options exist, and the step-3 flags only when step 3 exists.
            AssignSenderEvents.OnResetNavigations -> update {
                it.copy(viewStatus = AssignSenderState.ViewStatus.Idle, showTransferFAQ = false)
                    .copy(step1 = it.step1.copy(options = it.step1.options?.copy(goToTransferFlow = false)))
                    .step3 { s -> s.copy(startTransferFlow = false, goToManageTickets = null) }
            }
            is AssignSenderEvents.NewAssign -> {
                // Each screen has a fresh cache (AssignInjector.initAssignSender): nothing to abort, and its tickets
                // source holds no event to clear before this one is stored.
                storeEventUseCase(event.event)
                // Replaces the whole state, so step2, step3 and any flags from an earlier
                // assignment are dropped.
                _viewState.emit(AssignSenderState(stepper = Stepper.STEP_1, step1 = AssignSenderState.Step1(eventName = event.event.name, options = AssignSenderState.Step1.Options())))
            }
            is AssignSenderEvents.EditAssign -> {
                // The event and the in-progress assignment are stored before any of the reads
                // below run.
                storeEventUseCase(event.event)
                setAssignInProgress(event.assignInProgress)
                // Step 2 is rebuilt only when an owner ticket exists; otherwise it stays null
                // while the stepper still comes from getCurrentStepUseCase.
                val owner = getOwnerTicketUseCase()
                // The state is replaced outright. All use-case reads inside the arguments run
                // first, in argument order.
                _viewState.emit(
                    AssignSenderState(
                        stepper = getCurrentStepUseCase(),
                        step1 = AssignSenderState.Step1(eventName = event.event.name, isCompleted = true, confirmed = AssignSenderState.Step1.Confirmed()),
                        step2 = owner?.let {
                            // Rebuilt as already confirmed, with no dependant dialog open. Null
                            // entries are dropped from both ticket lists.
                            AssignSenderState.Step2(
                                isCompleted = true,
                                tickets = getAllTicketsUseCase()?.filterNotNull().orEmpty(),
                                confirmed = AssignSenderState.Step2.Confirmed(selectedTicket = it, dependantTickets = getOwnerDependantsUseCase()?.filterNotNull())
                            )
                        },
                        // The step's tickets are those past the owner's, assigned ones too: the assignees show, to manage.
                        step3 = step3(Step3(tickets = getAvailableAndConfirmedTicketsForAssignee()))
                    )
                )
            }
            // Aborts through the use case and then returns to the default state.
            AssignSenderEvents.OnAbort -> {
                abortAssignUseCase()
                _viewState.emit(AssignSenderState())
            }
            OnAttending.Yes -> {
                // Null entries are dropped and a null list becomes empty, so step 2 always gets a
                // list.
                val tickets = getAllTicketsUseCase()?.filterNotNull().orEmpty()
                // Step 1 options become null here, which is why the options helper rebuilds a
                // default for later step-1 events.
                update {
                    it.copy(
                        stepper = Stepper.STEP_2,
                        step1 = it.step1.copy(isCompleted = true, options = null, confirmed = AssignSenderState.Step1.Confirmed()),
                        step2 = AssignSenderState.Step2(tickets = tickets)
                    )
                }
            }
            OnAttending.No -> {
                // Each status raises exactly one flag. Earlier flags stay set until their dismiss
                // event, or OnResetNavigations for goToTransferFlow, clears them.
                val status = canLaunchTransferFlowFromStep1()
                update {
                    it.options { o ->
                        when (status) {
                            CanLaunchTransferFlowFromStep1UseCase.TransferStatus.NOT_AVAILABLE -> o.copy(showTransferDisabled = true)
                            CanLaunchTransferFlowFromStep1UseCase.TransferStatus.WARNING -> o.copy(showUnableToUnassign = true)
                            CanLaunchTransferFlowFromStep1UseCase.TransferStatus.ENABLED -> o.copy(goToTransferFlow = true)
                        }
                    }
                }
            }
            // Has three outcomes. If owner tickets may not be deleted, a warning shows. If an
            // owner ticket is stored and step 2 was confirmed, a repository reset runs. Otherwise
            // the owner ticket is only unselected. Both non-warning paths restart at step 1 with
            // the same event name.
            OnAttending.Reset -> {
                if (!canDeleteOwnerTicketsUseCase()) {
                    update { it.options { o -> o.copy(showUnableToUnassign = true) } }
                } else if (getOwnerTicketUseCase() != null && _viewState.value.step2?.confirmed != null) {
                    run(resetOwnerTicketsUseCase(Unit)) {
                        // Runs only after the reset succeeds. On failure viewStatus shows the
                        // error and the steps stay as they were.
                        update { AssignSenderState(stepper = Stepper.STEP_1, step1 = AssignSenderState.Step1(eventName = it.step1.eventName, options = AssignSenderState.Step1.Options())) }
                    }
                } else {
                    unselectOwnerTicketUseCase()
                    update { AssignSenderState(stepper = Stepper.STEP_1, step1 = AssignSenderState.Step1(eventName = it.step1.eventName, options = AssignSenderState.Step1.Options())) }
                }
            }
            OnAttending.DismissTransferDisabledWarning -> update { it.options { o -> o.copy(showTransferDisabled = false) } }
            OnAttending.DismissUnableToUnassignWarning -> update { it.options { o -> o.copy(showUnableToUnassign = false) } }
            is OnOwner.SelectTicket.Click -> {
                // The owner ticket is selected before its dependants are fetched. The dialog opens
                // only when step 2 exists.
                selectOwnerTicketUseCase(event.ticket)
                val dependants = getTicketsForOwnerDependantsUseCase()?.filterNotNull()
                update { it.copy(step2 = it.step2?.copy(dependantSelection = AssignSenderState.Step2.DependantSelection(event.ticket, dependants))) }
            }
            is OnOwner.TicketSelected.Confirm -> run(confirmOwnerTicketsUseCase(event.dependantTickets.orEmpty())) {
                // Step 3 is built from scratch here, so its ticket list is read now and kept for
                // the whole step. A null dependant list is confirmed as empty, while step 2
                // records it as given.
                val step3 = step3()
                update {
                    it.copy(
                        stepper = Stepper.STEP_3,
                        step2 = it.step2?.copy(
                            isCompleted = true,
                            dependantSelection = null,
                            confirmed = AssignSenderState.Step2.Confirmed(selectedTicket = event.ticket, dependantTickets = event.dependantTickets)
                        ),
                        step3 = step3
                    )
                }
            }
            // Releases the selection in the use case as well as closing the dialog.
            OnOwner.TicketSelected.Cancel -> {
                unselectOwnerTicketUseCase()
                update { it.copy(step2 = it.step2?.copy(dependantSelection = null)) }
            }
            is OnOwner.TicketSelected.SwitchTicketsVisibility -> update {
                // Only toggles an open dependant dialog; with none open, nothing changes.
                it.copy(step2 = it.step2?.copy(dependantSelection = it.step2.dependantSelection?.copy(isTicketsListVisible = event.isOn)))
            }
            OnOwner.TicketConfirmed.Reset -> {
                // When allowed, this always resets through the repository. It then reopens step 2
                // with a fresh ticket list and drops step 3.
                if (canDeleteOwnerTicketsUseCase()) {
                    run(resetOwnerTicketsUseCase(Unit)) {
                        val tickets = getAllTicketsUseCase()?.filterNotNull().orEmpty()
                        update { it.copy(stepper = Stepper.STEP_2, step2 = AssignSenderState.Step2(tickets = tickets), step3 = null) }
                    }
                } else {
                    // The warning can only show on a confirmed step 2; otherwise nothing changes.
                    update { it.copy(step2 = it.step2?.copy(confirmed = it.step2.confirmed?.copy(showUnableToUnassignWarning = true))) }
                }
            }
            OnOwner.TicketConfirmed.DismissUnassignTicketWarning -> update {
                it.copy(step2 = it.step2?.copy(confirmed = it.step2.confirmed?.copy(showUnableToUnassignWarning = false)))
            }
            is OnAssignee.SelectTicket.Assign -> {
                // Any open selection is replaced with one that marks the chosen ticket and lists
                // recent contacts. Example: tickets A, B and C with B clicked give A unselected, B
                // selected and C unselected.
                selectAssigneeTicketUseCase(event.ticket)
                val selection = Step3.AssigneeSelection(
                    tickets = getSelectableTicketsForAssignee(event.ticket),
                    selectContact = Step3.AssigneeSelection.SelectContact(recentContacts = getRecentContactsUseCase())
                )
                // Has no effect before step 3 exists, though the ticket was already selected in
                // the use case.
                update { it.step3 { s -> s.copy(assigneeSelection = selection) } }
            }
            is OnAssignee.TicketSelected.ContactSelected.Confirm -> run(
                confirmAssigneeUseCase(event.dependantTickets),
                onError = { error ->
                    (error is ExistingAssigneeError).also { existing ->
                        if (existing) update {
                            // Returning true keeps run from writing a generic error, so this
                            // resets Loading itself and shows the contact-already-assigned
                            // message. Any other error returns false and shows as viewStatus
                            // Error.
                            it.copy(viewStatus = AssignSenderState.ViewStatus.Idle).selection { s ->
                                s.copy(contactAlreadyAssignedError = Step3.AssigneeSelection.ContactAlreadyAssignedError(event.contact))
                            }
                        }
                    }
                }
            ) {
                // Runs only after the assignment succeeds. The contact is saved and both messages
                // are read before step 3 is rebuilt.
                saveNewContactUseCase(event.contact)
                val notification = TransferSentOrCancelledNotification(
                    contact = event.contact,
                    mailOrSmsMessage = TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsAccepted(getAcceptTicketsMessageUseCase()),
                    toastMessage = TransferSentOrCancelledNotification.ToastMessage.TransferSent(getTransferSentMessageUseCase())
                )
                // Rebuilding from the current step 3 keeps its tickets, closes the selection, and
                // refreshes confirmed tickets, so the newly assigned ticket shows its assignee.
                val current = _viewState.value.step3
                val step3 = step3(current)
                // The notification is attached after the rebuild. MessageComposerClosed and
                // NotificationSent later clear it in two stages.
                update { it.copy(step3 = step3.copy(confirmed = step3.confirmed?.copy(transferSentNotification = notification))) }
            }
            is OnAssignee.TicketSelected.ContactSelected.SwitchTicketsVisibility -> update {
                it.selection { s -> s.copy(contactSelected = s.contactSelected?.copy(isTicketsListVisible = event.isOn)) }
            }
            is OnAssignee.TicketSelected.ContactSelected.UnselectContact -> {
                // Only the contact is released; the ticket stays selected. The picker reopens with
                // recent contacts read again.
                unselectContactUseCase()
                val recent = getRecentContactsUseCase()
                update {
                    it.selection { s -> s.copy(contactSelected = null, selectContact = Step3.AssigneeSelection.SelectContact(recentContacts = recent)) }
                }
            }
            is OnAssignee.TicketSelected.ContactSelected.Cancel, is OnAssignee.TicketSelected.SelectContact.Cancel -> {
                // Releases both the contact and the assignee ticket in the use cases, matching the
                // two selections made on the way in.
                unselectContactUseCase()
                unselectAssigneeTicketUseCase()
                update { it.step3 { s -> s.copy(assigneeSelection = null) } }
            }
            OnAssignee.TicketSelected.ContactSelected.DismissUnableToAssignSeatWarning -> update {
                it.selection { s -> s.copy(contactAlreadyAssignedError = null) }
            }
            OnAssignee.TicketSelected.ContactSelected.MessageComposerClosed -> update {
                // Drops only the mail-or-SMS message; the notification and its toast remain until
                // NotificationSent.
                it.confirmed { c -> c.copy(transferSentNotification = c.transferSentNotification?.copy(mailOrSmsMessage = null)) }
            }
            OnAssignee.TicketSelected.ContactSelected.NotificationSent -> update {
                it.confirmed { c -> c.copy(transferSentNotification = null) }
            }
            OnAssignee.TicketSelected.ContactSelected.MessageComposerClosedForTransferCancelled -> update {
                // Same two-stage clearing as for the sent notification: the message first, then
                // the whole notification on TransferCancelledNotified.
                it.confirmed { c -> c.copy(transferCancelledNotification = c.transferCancelledNotification?.copy(mailOrSmsMessage = null)) }
            }
            OnAssignee.TicketSelected.ContactSelected.TransferCancelledNotified -> update {
                it.confirmed { c -> c.copy(transferCancelledNotification = null) }
            }
            // Source decides which contact input shows. These branches act only while the contact
            // picker is open.
            OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.Click -> update { it.source { Source.Native } }
            is OnAssignee.TicketSelected.SelectContact.AddFromMyContacts.SelectContact -> onContactChosen(null, event.contact)
            // Manual entry starts with mail input, discarding any earlier source and its error.
            OnAssignee.TicketSelected.SelectContact.EnterManually.Click,
            OnAssignee.TicketSelected.SelectContact.EnterManually.UseMail -> update { it.source { Source.Mail() } }
            OnAssignee.TicketSelected.SelectContact.EnterManually.UsePhone -> {
                // Both values are read before update, because its block cannot call suspend
                // functions.
                val phone = Source.Phone(defaultCountry = getCountryCodeByCurrentPhoneRegionUseCase(), countryOptions = getCountryCodeOptionsUseCase())
                update { it.source { phone } }
            }
            is OnAssignee.TicketSelected.SelectContact.EnterManually.OpenCountrySelector -> {
                // Any source that is not phone input is replaced by a default Phone. Either way,
                // the selector opens with the event's option as the current country.
                val options = getCountryCodeOptionsUseCase()
                update {
                    it.source { s ->
                        (s as? Source.Phone ?: Source.Phone()).copy(isCountrySelectorOpened = true, defaultCountry = event.countryOption, countryOptions = options)
                    }
                }
            }
            is OnAssignee.TicketSelected.SelectContact.EnterManually.SelectCountryOption -> update {
                // Only phone input changes; any other source is returned as it is.
                it.source { s -> (s as? Source.Phone)?.copy(isCountrySelectorOpened = false, defaultCountry = event.countryOption) ?: s }
            }
            OnAssignee.TicketSelected.SelectContact.EnterManually.DismissCountrySelector -> update {
                it.source { s -> (s as? Source.Phone)?.copy(isCountrySelectorOpened = false) ?: s }
            }
            is OnAssignee.TicketSelected.SelectContact.EnterManually.Confirm -> {
                val contact = event.contact
                // The validator returns null for a valid contact, otherwise an error to show on
                // the input.
                val error = contactValidatorUseCase(contact.firstName, contact.lastName, contact.info, contact.type)
                if (error == null) {
                    onContactChosen(null, contact)
                } else update {
                    // Phone input keeps its country settings and gains the error. Any other
                    // source, including Native or none, becomes mail input carrying the error.
                    it.source { s -> if (s is Source.Phone) s.copy(error = error) else Source.Mail(error) }
                }
            }
            // Returning null removes the input source while the picker and its recent contacts
            // stay.
            OnAssignee.TicketSelected.SelectContact.EnterManually.Cancel -> update { it.source { null } }
            is OnAssignee.TicketSelected.SelectContact.FromRecent.Select -> onContactChosen(event.ticket, event.contact)
            is OnAssignee.Confirmed.Delete -> update {
                // Only opens the confirmation dialog; nothing is deleted until
                // CancelTransferDialog.Confirm.
                it.confirmed { c -> c.copy(showCancelTransferDialog = Step3.Confirmed.ShowCancelTransferDialog(event.contact, event.ticket)) }
            }
            is OnAssignee.Confirmed.CancelTransferDialog.Confirm -> {
                // The dialog closes before the deletion starts, so it is not shown alongside
                // Loading or an error.
                update { it.confirmed { c -> c.copy(showCancelTransferDialog = null) } }
                // The cancelled message is read before the deletion runs. A null message gives a
                // notification with a toast but no mail-or-SMS message.
                val message = getTicketsCancelledMessageUseCase(event.assigneeTicket)
                run(deleteAssigneeUseCase(event.assigneeTicket)) {
                    val notification = TransferSentOrCancelledNotification(
                        contact = event.contact,
                        mailOrSmsMessage = message?.let { m -> TransferSentOrCancelledNotification.MailOrSmsMessage.TicketsCancelled(m) },
                        toastMessage = TransferSentOrCancelledNotification.ToastMessage.TransferCancelled
                    )
                    // Step 3 is rebuilt from its current value, and the stepper is read again
                    // after the deletion so the shown step follows the repository.
                    val step3 = step3(_viewState.value.step3)
                    val stepper = getCurrentStepUseCase()
                    update { it.copy(stepper = stepper, step3 = step3.copy(confirmed = step3.confirmed?.copy(transferCancelledNotification = notification))) }
                }
            }
            OnAssignee.Confirmed.CancelTransferDialog.Dismiss -> update { it.confirmed { c -> c.copy(showCancelTransferDialog = null) } }
            OnAssignee.DismissNoTransferrableTicketsError -> update { it.step3 { s -> s.copy(showNoTransferrableTicketsError = false) } }
            OnAssignee.DismissNoTicketsAvailableForTransferWarning -> update { it.step3 { s -> s.copy(showTransferWarning = false) } }
            OnAssignee.RequestStartTransfer -> {
                // Same pattern as OnAttending.No: each status raises one step-3 flag, and nothing
                // changes when step 3 is null.
                val status = canLaunchTransferFlowFromStep3()
                update {
                    it.step3 { s ->
                        when (status) {
                            CanLaunchTransferFlowFromStep3UseCase.TransferStatus.NOT_AVAILABLE -> s.copy(showNoTransferrableTicketsError = true)
                            CanLaunchTransferFlowFromStep3UseCase.TransferStatus.WARNING -> s.copy(showTransferWarning = true)
                            CanLaunchTransferFlowFromStep3UseCase.TransferStatus.ENABLED -> s.copy(startTransferFlow = true)
                        }
                    }
                }
            }
            OnAssignee.ReturnToMyTickets -> {
                // getEvent reads back the stored event. Its id travels in the navigation target,
                // which OnResetNavigations clears.
                val eventId = getEvent().id
                update { it.step3 { s -> s.copy(goToManageTickets = Step3.GoToManageTickets(eventId)) } }
            }
            // Cleared again by OnResetNavigations.
            AssignSenderEvents.OnLearnMoreClick -> update { it.copy(showTransferFAQ = true) }
            else -> Unit
        }
    }

    // Builds one row per available-or-confirmed ticket, attaching the assignee whose selected
    // ticket has the same id; a null ticket list gives an empty result. Example: tickets 1, 2 and
    // 3, with a PENDING assignee on 2 and another status on 3, give 1 without an assignee, 2
    // deletable and 3 not.
    private suspend fun getConfirmedTickets(): List<Step3.Confirmed.ConfirmedTicket> {
        val list = mutableListOf<Step3.Confirmed.ConfirmedTicket>()
        this@AssignSenderViewModel.getAvailableAndConfirmedTicketsForAssignee()?.forEach { ticket ->
            val assignee = this@AssignSenderViewModel.getAssigneesUseCase()?.find {
                it?.selectedTicket?.id == ticket.id
            }
            list += if (assignee == null) {
                Step3.Confirmed.ConfirmedTicket(
                    ticket = ticket
                )
            } else {
                // A missing contact becomes a blank phone contact so the row can still be built.
                // canDelete is true only for PENDING status.
                Step3.Confirmed.ConfirmedTicket(
                    ticket = ticket,
                    assignee = Step3.Confirmed.Assignee(
                        contact = assignee.contact
                            ?: Contact(
                                firstName = "",
                                lastName = "",
                                info = "",
                                type = Contact.Type.PHONE
                            ),
                        canDelete = assignee.status == com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee.Status.PENDING,
                        selectedTicket = assignee.selectedTicket,
                        dependantTickets = assignee.dependantTickets,
                        status = assignee.status
                    )
                )
            }
        }
        return list
    }

    // Returns null when the use case does. In onContactChosen a null result keeps the list already
    // shown.
    private suspend fun getSelectableTicketsForAssignee(ticket: Ticket): List<Step3.AssigneeSelection.SelectionTicket>? =
        this@AssignSenderViewModel.getTicketsForAssigneeUseCase()?.map {
            Step3.AssigneeSelection.SelectionTicket(
                ticket = it,
                isSelected = (ticket.id == it.id)
            )
        }

    class Factory(private val viewModel: AssignSenderViewModel) :
        ViewModelProvider.Factory {
        /**
         * Every call returns the single instance given to Factory, cast to T whatever modelClass
         * is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }
}

/*
 * Holds one immutable snapshot of a three-step ticket assignment screen for the sender, as nested
 * classes where each step has its own completion flag and its own nullable sub-states. A null
 * nested value means that part of the flow has no data yet, and a non-null one carries what is
 * needed to show it. Most types are data classes, so a new state is made with copy and states
 * compare by value. Only Step1 exists by default; Step2 and Step3 start as null.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.ContactValidator
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetAcceptTicketsMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTicketsCancelledMessageUseCase
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases.GetTransferSentMessageUseCase

/**
 * With every default in place the state is stepper OFF, status Idle, FAQ hidden, an empty Step1
 * and no later steps.
 */
data class AssignSenderState(
    val stepper: Stepper = Stepper.OFF,
    val viewStatus: ViewStatus = ViewStatus.Idle,
    val showTransferFAQ: Boolean = false,
    val step1: Step1 = Step1(),
    val step2: Step2? = null,
    val step3: Step3? = null
) {
    /**
     * Loading and error status sits beside the steps rather than inside them; Error carries only a
     * message string.
     */
    sealed class ViewStatus {
        object Idle : ViewStatus()
        object Loading : ViewStatus()
        data class Error(val msg: String) : ViewStatus()
    }

    data class Step1(
        val eventName: String = "",
        val isCompleted: Boolean = false,
        val options: Options? = null,
        val confirmed: Confirmed? = null,
    ) {

        /**
         * A plain class with no fields, so each instance equals only itself: two separately
         * created values never compare equal, and copying Step1 keeps the same instance.
         */
        class Confirmed

        /**
         * All three flags default to false, so Options() asks for nothing to be shown.
         */
        data class Options(
            val showTransferDisabled: Boolean = false,
            val showUnableToUnassign: Boolean = false,
            val goToTransferFlow: Boolean = false
        )
    }

    /**
     * tickets has no default, so a Step2 cannot be built without a list, though that list may be
     * empty.
     */
    data class Step2(
        val isCompleted: Boolean = false,
        val tickets: List<Ticket>,
        val dependantSelection: DependantSelection? = null,
        val confirmed: Confirmed? = null
    ) {
        /**
         * A null dependantTickets is a separate value from an empty list, and the two compare
         * unequal.
         */
        data class DependantSelection(
            val ticket: Ticket,
            val dependantTickets: List<Ticket>?,
            val isTicketsListVisible: Boolean = false
        )

        /**
         * selectedTicket is required, so a confirmed Step2 always names one ticket.
         */
        data class Confirmed(
            val showUnableToUnassignWarning: Boolean = false,
            val selectedTicket: Ticket,
            val dependantTickets: List<Ticket>? = null
        )
    }

    /**
     * Every field has a default, so Step3() alone is a valid value with nothing completed, shown
     * or selected.
     */
    data class Step3(
        val isCompleted: Boolean = false,
        val showNoTransferrableTicketsError: Boolean = false,
        val showTransferWarning: Boolean = false,
        val startTransferFlow: Boolean = false,
        val showReturnToMyTickets: Boolean = false,
        val goToManageTickets: GoToManageTickets? = null,
        val tickets: List<Ticket>? = null,
        val assigneeSelection: AssigneeSelection? = null,
        val confirmed: Confirmed? = null
    ) {

        data class GoToManageTickets(
            val eventId: String
        )

        /**
         * selectContact, contactSelected and contactAlreadyAssignedError are independent nullable
         * fields, and nothing in these types stops more than one from being set at once.
         */
        data class AssigneeSelection(
            val tickets: List<SelectionTicket>?,
            val selectContact: SelectContact? = null,
            val contactSelected: ContactSelected? = null,
            val contactAlreadyAssignedError: ContactAlreadyAssignedError? = null
        ) {

            data class SelectionTicket(
                val ticket: Ticket,
                val isSelected: Boolean = false
            )

            data class SelectContact(
                val source: Source? = null,
                val recentContacts: List<Contact>?
            ) {
                /**
                 * Native carries no data, while Mail and Phone each carry an optional
                 * ContactValidator error type; Phone also holds the country selector's open flag,
                 * default and list of options.
                 */
                sealed class Source {
                    object Native : Source()
                    data class Mail(val error: ContactValidator.ContactErrorType? = null) :
                        Source()

                    data class Phone(
                        val error: ContactValidator.ContactErrorType? = null,
                        val isCountrySelectorOpened: Boolean = false,
                        val defaultCountry: CountryOption? = null,
                        val countryOptions: List<CountryOption>? = null
                    ) : Source()
                }
            }

            data class ContactSelected(
                val contact: Contact,
                val dependantTickets: List<Ticket>? = null,
                val isTicketsListVisible: Boolean = false
            )

            data class ContactAlreadyAssignedError(
                val contact: Contact
            )
        }

        /**
         * Each ConfirmedTicket with a null assignee has no one assigned to it.
         */
        data class Confirmed(
            val showCancelTransferDialog: ShowCancelTransferDialog? = null,
            val tickets: List<ConfirmedTicket>,
            val transferSentNotification: TransferSentOrCancelledNotification? = null,
            val transferCancelledNotification: TransferSentOrCancelledNotification? = null
        ) {
            data class ConfirmedTicket(
                val ticket: Ticket,
                val assignee: Assignee? = null
            )

            /**
             * The status type is written with its full name because this nested Assignee shares
             * its name with the domain Assignee model; it defaults to PENDING.
             */
            data class Assignee(
                val contact: Contact,
                val canDelete: Boolean,
                val selectedTicket: Ticket,
                val dependantTickets: List<Ticket>?,
                val status: com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee.Status = com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee.Status.PENDING
            )

            data class ShowCancelTransferDialog(
                val contact: Contact,
                val ticket: Ticket
            )

            /**
             * One class serves both the sent and cancelled notifications in Confirmed; either
             * message or toast may be left null.
             */
            data class TransferSentOrCancelledNotification(
                val contact: Contact,
                val mailOrSmsMessage: MailOrSmsMessage? = null,
                val toastMessage: ToastMessage? = null
            ) {
                /**
                 * Each variant wraps the message type returned by one of the message use cases.
                 */
                sealed class MailOrSmsMessage {
                    data class TicketsCancelled(val message: GetTicketsCancelledMessageUseCase.CancelledTicketsMessage) :
                        MailOrSmsMessage()

                    data class TicketsAccepted(val message: GetAcceptTicketsMessageUseCase.AcceptedTicketsMessage) :
                        MailOrSmsMessage()
                }

                sealed class ToastMessage {
                    object TransferCancelled : ToastMessage()
                    data class TransferSent(val message: GetTransferSentMessageUseCase.TransferSentMessage) :
                        ToastMessage()
                }
            }
        }
    }
}

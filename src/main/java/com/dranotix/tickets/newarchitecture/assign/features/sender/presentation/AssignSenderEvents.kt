/*
 * Defines every user or lifecycle event that the assign-sender presentation layer can receive, as
 * one sealed hierarchy. The nested interfaces only group related events by flow step (attendance,
 * owner ticket choice, assignee contact choice, confirmed assignees). Each leaf object or data
 * class implements AssignSenderEvents directly. Data classes carry the tickets, contacts, event or
 * country option that the event acts on.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

import com.dranotix.tickets.newarchitecture.assign.features.countryselector.domain.model.CountryOption
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * Because the interface is sealed, a `when` over it can be exhaustive, but only over the leaf
 * types. The grouping interfaces do not extend AssignSenderEvents, and the leaves do not implement
 * them, so a branch like `is OnAttending` never matches.
 */
sealed interface AssignSenderEvents {

    /**
     * Payload-free events are singleton objects, so every instance compares equal to every other.
     */
    object OnResetNavigations : AssignSenderEvents

    data class NewAssign(val event: Event) : AssignSenderEvents

    /**
     * Unlike NewAssign, this carries an existing AssignInProgress alongside the Event.
     */
    data class EditAssign(val event: Event, val assignInProgress: AssignInProgress) :
        AssignSenderEvents

    object OnAbort : AssignSenderEvents

    /**
     * Serves only as a namespace: its members are referenced as OnAttending.Yes and so on.
     */
    interface OnAttending {
        object Yes : AssignSenderEvents

        object No : AssignSenderEvents

        object Reset : AssignSenderEvents

        object DismissTransferDisabledWarning : AssignSenderEvents

        object DismissUnableToUnassignWarning : AssignSenderEvents
    }

    interface OnOwner {
        interface SelectTicket {
            data class Click(val ticket: Ticket) : AssignSenderEvents
        }

        interface TicketSelected {

            /**
             * dependantTickets is nullable here, while the assignee-side Confirm takes a non-null
             * list, so only this event can tell "none given" apart from an empty list.
             */
            data class Confirm(
                val ticket: Ticket,
                val dependantTickets: List<Ticket>?
            ) : AssignSenderEvents

            object Cancel : AssignSenderEvents

            data class SwitchTicketsVisibility(val isOn: Boolean) : AssignSenderEvents
        }

        interface TicketConfirmed {

            object Reset : AssignSenderEvents

            object DismissUnassignTicketWarning : AssignSenderEvents
        }
    }

    interface OnAssignee {
        interface TicketSelected {
            interface ContactSelected {
                /**
                 * Equality covers contact, ticket and dependantTickets, so two confirms differing
                 * only in dependants are distinct events.
                 */
                data class Confirm(
                    val contact: Contact,
                    val ticket: Ticket,
                    val dependantTickets: List<Ticket>
                ) : AssignSenderEvents

                data class SwitchTicketsVisibility(val isOn: Boolean) : AssignSenderEvents

                data class UnselectContact(val ticket: Ticket) : AssignSenderEvents

                data class Cancel(val ticket: Ticket) : AssignSenderEvents

                object DismissUnableToAssignSeatWarning : AssignSenderEvents

                object MessageComposerClosed : AssignSenderEvents

                object NotificationSent : AssignSenderEvents

                object MessageComposerClosedForTransferCancelled : AssignSenderEvents

                object TransferCancelledNotified : AssignSenderEvents
            }

            interface SelectContact {
                data class Cancel(val ticket: Ticket) : AssignSenderEvents

                interface AddFromMyContacts {
                    object Click : AssignSenderEvents

                    data class SelectContact(val contact: Contact) : AssignSenderEvents
                }

                interface EnterManually {
                    object Click : AssignSenderEvents

                    /**
                     * Both this and SelectCountryOption carry a CountryOption, so callers must
                     * pick the class, not the payload, to distinguish opening the selector from
                     * choosing an entry.
                     */
                    data class OpenCountrySelector(val countryOption: CountryOption) : AssignSenderEvents

                    data class SelectCountryOption(val countryOption: CountryOption) : AssignSenderEvents

                    object DismissCountrySelector : AssignSenderEvents

                    object UsePhone : AssignSenderEvents

                    object UseMail : AssignSenderEvents

                    data class Confirm(val contact: Contact) : AssignSenderEvents

                    object Cancel : AssignSenderEvents
                }

                interface FromRecent {
                    /**
                     * Carries both the ticket and the contact, whereas
                     * AddFromMyContacts.SelectContact carries only the contact.
                     */
                    data class Select(val ticket: Ticket, val contact: Contact) : AssignSenderEvents
                }
            }
        }

        interface Confirmed {

            data class Delete(
                val contact: Contact,
                val ticket: Ticket
            ) : AssignSenderEvents

            interface CancelTransferDialog {
                data class Confirm(val contact: Contact, val assigneeTicket: Ticket) : AssignSenderEvents
                object Dismiss : AssignSenderEvents
            }
        }
        /**
         * Shares its simple name with OnOwner.SelectTicket but is an unrelated type, so references
         * must be qualified.
         */
        interface SelectTicket {
            data class Assign(val ticket: Ticket) : AssignSenderEvents
        }

        object DismissNoTransferrableTicketsError : AssignSenderEvents

        object DismissNoTicketsAvailableForTransferWarning : AssignSenderEvents

        object RequestStartTransfer : AssignSenderEvents

        object ReturnToMyTickets : AssignSenderEvents
    }


    /**
     * Declared at the top level rather than inside any flow group.
     */
    object OnLearnMoreClick : AssignSenderEvents
}

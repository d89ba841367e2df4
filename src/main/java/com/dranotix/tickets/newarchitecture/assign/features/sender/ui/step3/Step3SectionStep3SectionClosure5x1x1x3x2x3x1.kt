/*
 * Each call wraps the contact confirmed in manual entry in a Confirm event and passes it to the
 * event handler, so the handler receives the same Contact reference.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x3x2x3x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Contact) -> Unit {

    override fun invoke(
        selectedContact: Contact
    ) {
        onEvent(
            AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.Confirm(
                selectedContact
            )
        )
    }
}

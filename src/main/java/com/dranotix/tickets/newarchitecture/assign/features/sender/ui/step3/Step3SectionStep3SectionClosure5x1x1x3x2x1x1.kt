/*
 * Turns a chosen contact type into the matching manual-entry event and hands it to the event
 * handler, so the caller needs no knowledge of the event hierarchy.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.step3

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents

internal class Step3SectionStep3SectionClosure5x1x1x3x2x1x1(
    private val onEvent: (AssignSenderEvents) -> Unit
) : (Contact.Type) -> Unit {

    override fun invoke(
        contactType: Contact.Type
    ) {
        // MAIL and PHONE each map to their own event; any other type yields null, and then no
        // event is sent.
        val event = when (contactType) {
            Contact.Type.MAIL -> AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.UseMail
            Contact.Type.PHONE -> AssignSenderEvents.OnAssignee.TicketSelected.SelectContact.EnterManually.UsePhone
            else -> null
        }

        event?.let {
            onEvent(it)
        }
    }
}

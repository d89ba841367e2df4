package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignInProgress
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.AssignOperation
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Assignee
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

/**
 * Extension functions for the AssignInProgressUI
 */

fun AssignInProgressUI.toDomain() =
    AssignInProgress(
        assignOperation = this.assignOperation?.let { AssignOperation(it.id, it.url) },
        ownerTicket = this.ownerTicket?.toDomain(),
        ownerDependantTickets = this.ownerDependantTickets?.map { it.toDomain() },
        assignees = this.assignees?.map {
            Assignee(
                contact = it.contact?.let { contact ->
                    Contact(
                        firstName = contact.firstName,
                        lastName = contact.lastName,
                        info = contact.info,
                        type = when (contact.type) {
                            // Neither when has an else branch, so adding a UI contact type or
                            // assignee status stops compilation until its domain counterpart is
                            // mapped here.
                            AssignInProgressUI.ContactUI.Type.PHONE -> Contact.Type.PHONE
                            AssignInProgressUI.ContactUI.Type.MAIL -> Contact.Type.MAIL
                        }
                    )
                },
                selectedTicket = it.selectedTicket.toDomain(),
                status = when (it.status) {
                    AssignInProgressUI.AssigneeUI.Status.PENDING -> Assignee.Status.PENDING
                    AssignInProgressUI.AssigneeUI.Status.ACCEPTED -> Assignee.Status.ACCEPTED
                },
                dependantTickets = it.dependantTickets?.map { it.toDomain() },
                assignOperation = it.assignOperation?.let { AssignOperation(it.id, it.url) }
            )
        }
    )

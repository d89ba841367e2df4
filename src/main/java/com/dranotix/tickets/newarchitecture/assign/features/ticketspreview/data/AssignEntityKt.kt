/*
 * Converts a network secure-ticket record into an AssignEntity, using its sender, recipient and
 * assignType fields to decide whether the current user received or sent the ticket. The checks run
 * in a fixed order and the first match wins. The caller supplies the ticketId, the eventId and the
 * user.
 */
@file:JvmName("AssignEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data

import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket

internal fun AssignSecureTicket.mapToData(
    ticketId: String,
    eventId: String,
    currentUser: CurrentUser
): AssignEntity {
    return AssignEntity(
        id = id,
        ticketId = ticketId,
        eventId = eventId,
        type = if (sender != null) {
            // A present sender takes priority: even if a recipient also exists, the entity is a
            // Receiver whose owner is the sender.
            AssignEntity.Type.Receiver(
                owner = AssignEntity.Person(
                    firstName = sender.firstName,
                    lastName = sender.lastName,
                    email = sender.email,
                    phone = sender.phone
                ),
                isDependant = dependant
            )
        } else if (assignType != null && recipient != null &&
            (recipient.email.isEqualsTo(currentUser.email) || recipient.phone.isEqualsTo(currentUser.phone))
        ) {
            // With no sender, a typed assignment whose recipient matches the user's email or phone
            // also counts as received, but the owner is left fully blank.
            AssignEntity.Type.Receiver(
                owner = AssignEntity.Person(null, null, null, null),
                isDependant = dependant
            )
        } else if (recipient != null) {
            AssignEntity.Type.Sender(
                status = if (status.equals("available", ignoreCase = true)) {
                    AssignEntity.STATUS.AVAILABLE
                } else if (status.equals("pending", ignoreCase = true)) {
                    AssignEntity.STATUS.PENDING
                } else if (status.equals("accepted", ignoreCase = true)) {
                    AssignEntity.STATUS.ACCEPTED
                } else if (status.equals("scanned", ignoreCase = true)) {
                    AssignEntity.STATUS.SCANNED
                } else {
                    AssignEntity.STATUS.NOT_AVAILABLE
                },
                assignee = AssignEntity.Person(
                    firstName = recipient.firstName,
                    lastName = recipient.lastName,
                    phone = recipient.phone,
                    email = recipient.email
                ),
                isDependant = dependant,
                assignType = assignType
            )
        } else {
            // Reached only when sender and recipient are both null, so every owner field here ends
            // up null.
            AssignEntity.Type.Receiver(
                owner = AssignEntity.Person(
                    firstName = recipient?.firstName,
                    lastName = recipient?.lastName,
                    email = recipient?.email,
                    phone = recipient?.phone
                ),
                isDependant = dependant
            )
        }
    )

}

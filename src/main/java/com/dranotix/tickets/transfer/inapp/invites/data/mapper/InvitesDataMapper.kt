/*
 * Converts cached invite records into domain invites, translating the accepted status value by
 * value and copying the other fields in order.
 */
package com.dranotix.tickets.transfer.inapp.invites.data.mapper

import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite

fun List<InvitesDataModel>.mapToDomain(): List<Invite> {
    return this.map { dataEntity ->
        val mappedStatus = when (dataEntity.acceptedStatus) {
            InvitesDataModel.AcceptedStatus.IDLE -> Invite.AcceptedStatus.IDLE
            InvitesDataModel.AcceptedStatus.LOADING -> Invite.AcceptedStatus.LOADING
            InvitesDataModel.AcceptedStatus.DONE -> Invite.AcceptedStatus.DONE
        }

        Invite(
            dataEntity.senderName,
            dataEntity.senderLastName,
            dataEntity.senderEmail,
            dataEntity.note,
            dataEntity.inviteId,
            dataEntity.eventId,
            dataEntity.orderId,
            dataEntity.source,
            mappedStatus
        )
    }
}

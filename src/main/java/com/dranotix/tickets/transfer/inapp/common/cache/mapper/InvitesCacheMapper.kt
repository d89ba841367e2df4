/*
 * Copies invites field by field between the data model and the cache entity in both directions.
 * The accepted status is translated between the two matching enums, one constant to the same-named
 * constant.
 */
package com.dranotix.tickets.transfer.inapp.common.cache.mapper

import com.dranotix.tickets.transfer.inapp.common.cache.model.InviteEntity
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel

internal fun List<InviteEntity>.mapToData() : List<InvitesDataModel> {
    // Builds new InvitesDataModel objects, so editing a returned item never changes the stored
    // entity; the list keeps its order and size.
    return map {
        InvitesDataModel(
            senderName = it.senderName,
            senderLastName = it.senderLastName,
            senderEmail = it.senderEmail,
            note = it.note,
            eventId = it.eventId,
            inviteId = it.inviteId,
            orderId = it.orderId,
            source = it.source,
            acceptedStatus = it.acceptedStatus.mapAcceptedStatusFromCacheToData()
        )
    }
}

internal fun List<InvitesDataModel>.mapToCache() : List<InviteEntity> {
    return map {
        // Each InviteEntity is newly built, so the cache holds its own objects rather than the
        // caller's.
        InviteEntity(
            senderName = it.senderName,
            senderLastName = it.senderLastName,
            senderEmail = it.senderEmail,
            note = it.note,
            eventId = it.eventId,
            inviteId = it.inviteId,
            orderId = it.orderId,
            source = it.source,
            acceptedStatus = it.acceptedStatus.mapAcceptedStatusFromDataToCache()
        )
    }
}

internal fun InviteEntity.AcceptedStatus.mapAcceptedStatusFromCacheToData() : InvitesDataModel.AcceptedStatus {
    // This when is used as an expression and must cover every constant, so adding a status to one
    // enum without the other fails compilation here or in the reverse mapper.
    return when(this)  {
        InviteEntity.AcceptedStatus.IDLE -> InvitesDataModel.AcceptedStatus.IDLE
        InviteEntity.AcceptedStatus.LOADING -> InvitesDataModel.AcceptedStatus.LOADING
        InviteEntity.AcceptedStatus.DONE -> InvitesDataModel.AcceptedStatus.DONE
    }
}

internal fun InvitesDataModel.AcceptedStatus.mapAcceptedStatusFromDataToCache() : InviteEntity.AcceptedStatus {
    return when(this)  {
        InvitesDataModel.AcceptedStatus.IDLE -> InviteEntity.AcceptedStatus.IDLE
        InvitesDataModel.AcceptedStatus.LOADING -> InviteEntity.AcceptedStatus.LOADING
        InvitesDataModel.AcceptedStatus.DONE -> InviteEntity.AcceptedStatus.DONE
    }
}

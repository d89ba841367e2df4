/*
 * Converts parsed invite responses into InvitesDataModel items, one for each response and in the
 * same order.
 */
package com.dranotix.tickets.transfer.inapp.invites.remote.mapper

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.invites.remote.model.InvitesResponse

internal fun List<InvitesResponse>.mapToData() =
    map { mapToData(it) }

/**
 * Fields pass through unchanged except the event id, which is chosen by source.
 */
private fun mapToData(model: InvitesResponse) =
    InvitesDataModel(
        model.sender.firstName,
        model.sender.lastName,
        model.sender.email,
        model.note,
        when (model.source) {
            // Host-sourced invites take the first event's hostEventId, and all others take its id;
            // first() throws when events is empty.
            EventSource.HOST -> model.events.first().hostEventId
            else -> model.events.first().id
        },
        model.id,
        model.orderId,
        model.source
    )

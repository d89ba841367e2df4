/*
 * Gson model of one pending assign from the network, nesting the event, sender and ticket details;
 * toData flattens it into a PendingAssignEntity.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model

import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.Sender

data class PendingAssignResponse(
    val event: Event,
    @SerializedName("assign_id")
    val assignId: String,
    val expirationDatetime: String,
    val status: String,
    val sender: Sender,
    val ticketCount: Int,
    val ticketSource: String
)

/*
 * Holds one transfer invite: optional sender details and note, the event and invite ids, its
 * source, and a mutable acceptance status that defaults to IDLE.
 */
package com.dranotix.tickets.transfer.inapp.common.data.model

import com.dranotix.tickets.eventlist.EventSource

data class InvitesDataModel(
    val senderName: String?,
    val senderLastName: String?,
    val senderEmail: String?,
    val note: String?,
    val eventId: String,
    val inviteId: String,
    val orderId: String?,
    val source: EventSource,
    var acceptedStatus: AcceptedStatus = AcceptedStatus.IDLE
) {
    enum class AcceptedStatus {
        IDLE,
        LOADING,
        DONE
    }
}

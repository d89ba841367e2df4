/*
 * Holds one invite: optional sender details, note and order id, plus required invite id, event id
 * and event source.
 */
package com.dranotix.tickets.transfer.inapp.invites.domain.model

import com.dranotix.tickets.eventlist.EventSource

data class Invite(
    val senderName: String?,
    val senderLastName: String?,
    val senderEmail: String?,
    val note: String?,
    val inviteId: String,
    val eventId: String,
    val orderId: String?,
    val source: EventSource,
    var acceptedStatus: AcceptedStatus = AcceptedStatus.IDLE,
) {
    /**
     * Tracks progress of accepting the invite; acceptedStatus is the only mutable field and starts
     * at IDLE.
     */
    enum class AcceptedStatus {
        IDLE,
        LOADING,
        DONE,
    }
}

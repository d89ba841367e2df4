/*
 * Stored invite record. acceptedStatus is a var that starts at IDLE, so the cache can change it in
 * place while the other fields stay fixed.
 */
package com.dranotix.tickets.transfer.inapp.common.cache.model

import com.dranotix.tickets.eventlist.EventSource

data class InviteEntity(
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

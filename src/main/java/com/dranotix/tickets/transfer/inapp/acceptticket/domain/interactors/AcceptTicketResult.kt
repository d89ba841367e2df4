/*
 * These are the states an acceptance flow emits; only Error carries data, the message and the
 * invite it concerns.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

sealed class AcceptTicketResult {
    data class Error(
        val errorMsg: String,
        val inviteId:String
    ) : AcceptTicketResult()

    object Loading : AcceptTicketResult()
    object Success : AcceptTicketResult()
}

/*
 * The four outcomes of accepting an invite. Loading, LoadingComplete and Success carry the invite
 * id, and Failed carries an error message instead.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

sealed class SubscribeAcceptTicketResult {
    data class Loading(val inviteId: String) : SubscribeAcceptTicketResult()
    data class LoadingComplete(val inviteId: String) : SubscribeAcceptTicketResult()
    data class Failed(val errorMsg: String) : SubscribeAcceptTicketResult()
    data class Success(val inviteId: String) : SubscribeAcceptTicketResult()
}

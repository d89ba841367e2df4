/*
 * States of an invite load: Loading, Success with the invites, Error with a message, or Ignore.
 */
package com.dranotix.tickets.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite

sealed class InviteResult {
    data class Success(val data: List<Invite>) : InviteResult()
    data class Error(val errorMsg: String) : InviteResult()
    object Loading : InviteResult()
    object Ignore: InviteResult()
}

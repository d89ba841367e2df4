/*
 * Use case that reports whether invites are being accepted, by delegating to the repository.
 */
package com.dranotix.tickets.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository

class AreInvitesBeingAccepted(
    private val repository: InvitesRepository
) {
    suspend operator fun invoke(): Boolean{
        return repository.areInvitesBeingAccepted()
    }
}

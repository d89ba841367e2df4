/*
 * Lists the screen updates the invites flow can ask for: showing fetched invites, loading
 * indicators, error messages, and per-invite state changes keyed by invite id.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

interface InvitesUIActions {
    fun loadInvites(invites: List<InviteItem>)
    fun showErrorForAcceptingInvite(errorMsg: String)
    fun showErrorForFetchingInvites(errorMsg: String)
    fun showErrorForFetchingDetails(errorMsg: String)
    fun showLoadingForFetchingInvites()
    fun hideLoadingForFetchingInvites()
    fun showLoadingForInvite(inviteId: String)
    fun showLoadingForDetails()
    fun showTransferCompleteBannerForInvite(inviteId: String)
    fun dismissInvite(inviteId: String)
    fun showNoEventsAndNoInvitesScreen()
    /**
     * Puts the invite with this id back to its idle look, undoing a loading state.
     */
    fun showNormalState(inviteId: String)
}

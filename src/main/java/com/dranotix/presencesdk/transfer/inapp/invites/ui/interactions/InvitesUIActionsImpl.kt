/*
 * Turns invite outcomes into changes on the event list screen: toasts for errors, a progress bar
 * found by view id, and per-invite state changes pushed through the fragment's adapter. Methods
 * that act on a single invite first look it up by id and do nothing when there is no match. Both a
 * successful load and a fetch error hide the loader, so it is hidden whichever way a fetch ends.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.dranotix.presencesdk.R
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesUIActions

internal class InvitesUIActionsImpl(private val fragment: TmxEventListView) : InvitesUIActions {

    /**
     * The loader is hidden before the list is swapped so the spinner does not remain over the new
     * items.
     */
    override fun loadInvites(invites: List<InviteItem>) {
        hideLoadingForFetchingInvites()
        fragment.swapInvitesList(invites)
    }

    /**
     * Accept and details errors only show a toast and leave the loader untouched, since neither
     * belongs to the list fetch.
     */
    override fun showErrorForAcceptingInvite(errorMsg: String) {
        Toast.makeText(fragment.context, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorForFetchingInvites(errorMsg: String) {
        hideLoadingForFetchingInvites()
        Toast.makeText(fragment.context, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorForFetchingDetails(errorMsg: String) {
        Toast.makeText(fragment.context, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoadingForFetchingInvites() {
        // fragment.view is null before the view exists or after it is destroyed; the safe calls
        // turn the change into a no-op then, and also when the layout has no loader with this id.
        fragment.view?.findViewById<ProgressBar>(R.id.presence_sdk_invites_loader)?.visibility = View.VISIBLE
    }

    override fun hideLoadingForFetchingInvites() {
        fragment.view?.findViewById<ProgressBar>(R.id.presence_sdk_invites_loader)?.visibility = View.GONE
    }

    override fun showLoadingForDetails() {

    }

    /**
     * The InviteItem is changed in place to ACCEPTING and then handed to the adapter so that row
     * is redrawn with the new state.
     */
    override fun showLoadingForInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        if (invite != null) {
            invite.acceptingState = InviteItem.State.ACCEPTING
            fragment.mAdapter.updateInviteStatus(invite)
        }
    }

    /**
     * Same in-place update as the loading case, but moving the invite to ACCEPTED.
     */
    override fun showTransferCompleteBannerForInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        if (invite != null) {
            invite.acceptingState = InviteItem.State.ACCEPTED
            fragment.mAdapter.updateInviteStatus(invite)
        }
    }

    /**
     * Removal goes through the adapter with the looked-up item, so an unknown id leaves the list
     * as it is.
     */
    override fun dismissInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        if (invite != null) {
            fragment.mAdapter.removeInvite(invite)
        }
    }

    override fun showNoEventsAndNoInvitesScreen() {
        fragment.reportError(true)
    }
}

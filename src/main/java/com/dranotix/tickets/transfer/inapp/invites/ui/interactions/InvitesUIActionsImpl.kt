/*
 * Draws invites flow updates onto a TmxEventListView. Whole-list loads and errors go through the
 * fragment and Toasts. Per-invite changes look the invite up by id, change its acceptingState and
 * ask the adapter to redraw it. The invites loader is hidden on each list load, fetch error and
 * empty screen, so callers need not hide it first. A missing invite or view makes the call do
 * nothing.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

class InvitesUIActionsImpl(private val fragment: TmxEventListView) : InvitesUIActions {
    override fun loadInvites(invites: List<InviteItem>) {
        // Hide the loader before swapping, so it does not stay visible over the new list.
        this.hideLoadingForFetchingInvites()
        fragment.swapInvitesList(invites)
    }

    /**
     * Shows a fixed string resource; the errorMsg argument is not displayed.
     */
    override fun showErrorForAcceptingInvite(errorMsg: String) {
        Toast.makeText(
            fragment.context,
            R.string.accept_invite_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showErrorForFetchingInvites(errorMsg: String) {
        hideLoadingForFetchingInvites()
        Toast.makeText(
            fragment.context,
            R.string.fetch_invites_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showErrorForFetchingDetails(errorMsg: String) {
        Toast.makeText(
            fragment.context,
            R.string.fetch_invite_details_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showLoadingForFetchingInvites() {
        // When the fragment has no view, or the view has no loader, nothing happens.
        val loaderView = fragment.view?.findViewById<ProgressBar>(R.id.tickets_invites_loader)
        loaderView?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideLoadingForFetchingInvites() {
        val loaderView = fragment.view?.findViewById<ProgressBar>(R.id.tickets_invites_loader)
        loaderView?.let {
            it.visibility = View.GONE
        }
    }

    override fun showLoadingForInvite(inviteId: String) {
        // The item is changed in place before the adapter is told, so the rebound holder shows the
        // ACCEPTING look; an unknown id changes nothing.
        val invite = fragment.getInviteAtPosition(inviteId)
        invite?.let {
            it.acceptingState = InviteItem.State.ACCEPTING
            fragment.adapter.updateInviteStatus(invite)
        }
    }

    override fun showLoadingForDetails() {

    }

    override fun showTransferCompleteBannerForInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        invite?.let {
            it.acceptingState = InviteItem.State.ACCEPTED
            fragment.adapter.updateInviteStatus(invite)
        }
    }

    override fun dismissInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        invite?.let {
            // Removes the matching adapter entry; an unknown id is ignored.
            fragment.adapter.removeInvite(invite)
        }
    }

    override fun showNoEventsAndNoInvitesScreen() {
        hideLoadingForFetchingInvites()
        fragment.reportError(true, -1, null)
    }

    override fun showNormalState(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        invite?.let {
            it.acceptingState = InviteItem.State.NORMAL
            fragment.adapter.updateInviteStatus(invite)
        }
    }

}

/*
 * Binds an InviteItem to its row view. It builds the sender title, shows either the controls or
 * the accepted banner according to acceptingState, and forwards taps to the InviteViewCallback.
 * Child views are looked up once in the constructor and reused on each rebind.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite

class InvitesViewHolder(v: View, private val viewCallback: InviteViewCallback) : RecyclerView.ViewHolder(v) {
    private val tvSender: TextView = v.findViewById(R.id.tickets_tv_transfer_inpp_sender)
    private val btnViewDetails: View = v.findViewById(R.id.tickets_transfer_inapp_view_details_button)
    private val btnAcceptTicket: ButtonAcceptInvite = v.findViewById(R.id.tickets_transfer_inapp_accept_button)
    private val group: Group = v.findViewById(R.id.tickets_transfer_inapp_group)
    private val bannerTicketAccepted: View = v.findViewById(R.id.tickets_transfer_inapp_banner_accepted)

    fun bindItems(data: InviteItem) {
        tvSender.text = tvSender.context.getString(R.string.tickets_transfer_in_app_alert_title,
            buildSenderInfo(data.senderName, data.senderLastName, data.senderEmail))
        // Each branch sets both visibilities, because a recycled holder may still show the
        // previous item's state; ACCEPTED leaves the accept button's state untouched.
        when (data.acceptingState) {
            InviteItem.State.NORMAL -> {
                group.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the banner's space reserved.
                bannerTicketAccepted.visibility = View.INVISIBLE
                btnAcceptTicket.setNormalState()
            }
            InviteItem.State.ACCEPTING -> {
                group.visibility = View.VISIBLE
                bannerTicketAccepted.visibility = View.INVISIBLE
                btnAcceptTicket.setLoadingState()
            }
            InviteItem.State.ACCEPTED -> {
                group.visibility = View.INVISIBLE
                bannerTicketAccepted.visibility = View.VISIBLE
            }
        }

        // Listeners are reset on every bind, so a tap reports the item bound now, not one from an
        // earlier bind.
        btnViewDetails.setOnClickListener {
            viewCallback.onDetails(data)
        }

        btnAcceptTicket.setOnClickListener {
            viewCallback.onAccept(data)
        }
    }
}

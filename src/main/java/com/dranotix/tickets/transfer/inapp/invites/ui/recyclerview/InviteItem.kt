/*
 * Holds one transfer invite as a row in the event list. Its mutable acceptingState tells the view
 * holder whether to draw the idle, loading or accepted look.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.transfer.EventListItemUI

data class InviteItem(
    val senderName: String?,
    val senderLastName: String?,
    val senderEmail: String?,
    val note: String?,
    val inviteId: String,
    val eventId: String,
    val orderId: String?,
    val source: EventSource,
    var acceptingState: State = State.NORMAL

) : EventListItemUI {

    override val viewType: Int
        get() = 0

    /**
     * Casts both arguments, so it must receive an InvitesViewHolder and an InviteItem; other types
     * throw ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        (viewHolder as InvitesViewHolder).bindItems(item as InviteItem)
    }

    enum class State {
        NORMAL, ACCEPTING, ACCEPTED
    }
}

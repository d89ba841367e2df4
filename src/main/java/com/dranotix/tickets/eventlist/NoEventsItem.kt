/*
 * List item shown when there are no events; it reports view type 2 and binds through
 * NoEventsViewHolder.
 */
package com.dranotix.tickets.eventlist

import androidx.recyclerview.widget.RecyclerView

import com.dranotix.tickets.transfer.EventListItemUI

class NoEventsItem: EventListItemUI{
    override val viewType: Int
        get() = 2
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        (viewHolder as TmxEventListAdapter.NoEventsViewHolder).bindItems()
    }
}

/*
 * Holds one mixed RecyclerView list: invite rows at the front, followed by either event rows or a
 * single message row. Each change removes rows by kind and keeps the other kind, so invites
 * survive event reloads and events survive invite swaps. Each item reports its own view type and
 * binds itself. The message row keeps its text and retry flag in adapter fields rather than in the
 * item, and the inner holders reach those fields and the callbacks.
 */
package com.dranotix.tickets.eventlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.LayoutNoEventsBinding
import com.dranotix.tickets.databinding.TicketsViewEventsRowBinding
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.transfer.EventItemUI
import com.dranotix.tickets.transfer.EventListItemUI
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteViewCallback
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InvitesViewHolder
import com.dranotix.tickets.util.loadWithPicasso

/**
 * One list for the events screen: transfer invites first, then the events, or a single message
 * row (no events, or an error with a retry button) in place of the events.
 */
class TmxEventListAdapter(
    private val onRetry: () -> Unit,
    private val inviteCallback: InviteViewCallback,
    private val onEventClicked: (TmxEventListModel.EventInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invites occupy indexes 0 to n-1; anything after them is either events or the one message
     * row.
     */
    private val items = mutableListOf<EventListItemUI>()

    /** Text of the message row; the retry button shows only for errors. */
    private var message: String? = null
    private var retryVisible = false

    /**
     * Replaces whatever followed the invites, whether old events or the message row; for example,
     * 2 invites, a message row and 3 new events give 5 rows.
     */
    fun setEvents(events: List<TmxEventListModel.EventInfo>) {
        items.removeAll { it !is InviteItem }
        items.addAll(EventItemUI.mapToEventItemUI(events))
        notifyDataSetChanged()
    }

    /**
     * The text and retry flag are stored before the row is added and the list refreshed, so the
     * next bind reads the new values.
     */
    fun showMessage(text: String, withRetry: Boolean) {
        items.removeAll { it !is InviteItem }
        message = text
        retryVisible = withRetry
        // Only one message row can exist, because every non-invite row was removed just above.
        items.add(NoEventsItem())
        notifyDataSetChanged()
    }

    /**
     * Invites stay and no message row is added, so the list can be left with invites only.
     */
    fun clearEvents() {
        items.removeAll { it !is InviteItem }
        notifyDataSetChanged()
    }

    /**
     * New invites go to index 0 in the given order, ahead of the events or message row already
     * shown.
     */
    fun swapInvites(invites: List<InviteItem>) {
        items.removeAll { it is InviteItem }
        items.addAll(0, invites)
        notifyDataSetChanged()
    }

    /**
     * A linear scan by id; null when no invite matches.
     */
    fun getInvite(inviteId: String): InviteItem? =
        items.firstOrNull { it is InviteItem && it.inviteId == inviteId } as InviteItem?

    fun updateInviteStatus(invite: InviteItem) {
        // Matched by identity, not equality, so the caller must pass the very object held in the
        // list; an equal copy is ignored.
        val position = items.indexOfFirst { it === invite }
        if (position >= 0) notifyItemChanged(position)
    }

    fun removeInvite(invite: InviteItem) {
        // Uses the same identity match; only the first matching row is removed, with a remove
        // animation instead of a full refresh.
        val position = items.indexOfFirst { it === invite }
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Counts event rows only, so invites and the message row never add to it.
     */
    fun eventCount(): Int = items.count { it is EventItemUI }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than invite or event gets the message holder, which is how the message
        // row inflates.
        return when (viewType) {
            VIEW_TYPE_INVITE -> InvitesViewHolder(
                inflater.inflate(R.layout.tickets_view_transfer_inapp, parent, false), inviteCallback
            )
            VIEW_TYPE_EVENT -> ViewHolder(TicketsViewEventsRowBinding.inflate(inflater, parent, false))
            else -> NoEventsViewHolder(LayoutNoEventsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item binds itself into the holder created for its own view type.
        items[position].bind(holder, items[position])
    }

    /**
     * An inner class, so each row can call the adapter's onEventClicked.
     */
    inner class ViewHolder(private val binding: TicketsViewEventsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(eventInfo: TmxEventListModel.EventInfo) {
            val context = binding.root.context
            val resources = context.resources
            binding.ticketsTvEventTitle.text = eventInfo.mEventName
            binding.ticketsTvEventDate.text = eventInfo.mDisplayDateTime
            binding.ticketsIvEventImage.loadWithPicasso(
                eventInfo.mEventImageLink, R.drawable.tickets_placeholder_event_image
            )
            // The count picks the plural form and also fills the number into the text.
            binding.ticketsTvTicketCount.text = resources.getQuantityString(
                R.plurals.tickets_num_tickets, eventInfo.mTicketCount, eventInfo.mTicketCount
            )
            binding.ticketsTvSent.visibility = if (eventInfo.mTransferSentCount > 0) View.VISIBLE else View.GONE
            // The text is set even when the label is hidden; the number is prefixed by hand, and
            // the plural word only picks its form from the count, so 2 gives "2 " followed by the
            // plural text.
            binding.ticketsTvSent.text = "${eventInfo.mTransferSentCount} " +
                resources.getQuantityString(R.plurals.tickets_sent_ticket, eventInfo.mTransferSentCount)
            binding.ticketsTvSold.visibility = if (eventInfo.mResaleSoldCount > 0) View.VISIBLE else View.GONE
            binding.ticketsTvSold.text = resources.getQuantityString(
                R.plurals.tickets_resale_complete_title, eventInfo.mResaleSoldCount, eventInfo.mResaleSoldCount
            )
            // A null label hides the chip; the assign flag is false when no bridge is available.
            val statusLabel = EventItemUI.getStatusLabelResources(
                eventInfo, AssignInjector.getPSDKBridge()?.assignFlowEnabled == true
            )
            if (statusLabel == null) {
                binding.ticketsStatusLabel.visibility = View.GONE
            } else {
                binding.ticketsStatusLabel.visibility = View.VISIBLE
                binding.ticketsStatusLabel.setText(statusLabel.textRes)
                // The chip's color comes from the label through a background tint, so the same
                // drawable serves every status.
                ViewCompat.setBackgroundTintList(
                    binding.ticketsStatusLabel,
                    ColorStateList.valueOf(ContextCompat.getColor(context, statusLabel.colorRes))
                )
            }
            binding.ticketsPastEventOverlayMain.visibility = if (eventInfo.mIsPastEvent) View.VISIBLE else View.GONE
            binding.healthCheck.visibility = if (eventInfo.mHealthCheck != null) View.VISIBLE else View.GONE
            // The listener is set again on each bind so a recycled row opens the event it now
            // shows.
            binding.root.setOnClickListener { onEventClicked(eventInfo) }
        }
    }

    inner class NoEventsViewHolder(private val binding: LayoutNoEventsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems() {
            binding.ticketsTvEmptyMessage.text = message
            // The details line is always hidden here; only the message and the optional retry
            // button show.
            binding.ticketsTvEmptyDetails.visibility = View.GONE
            binding.ticketsBtnZeroRetry.visibility = if (retryVisible) View.VISIBLE else View.GONE
            binding.ticketsBtnZeroRetry.setText(R.string.tickets_tmx_error_view_button_try_again)
            binding.ticketsBtnZeroRetry.setOnClickListener { onRetry() }
        }
    }

    companion object {
        /**
         * Any other view type falls to the message row in onCreateViewHolder.
         */
        const val VIEW_TYPE_INVITE = 0
        const val VIEW_TYPE_EVENT = 1
    }
}

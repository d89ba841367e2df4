/*
 * Shows seat groups as vertical rows, each with a horizontal inner list of that group's tickets
 * from a TmxSpecificSeatAdapter. updateTicketsMap replaces the groups, and selectGroup sets the
 * current selection; both rebind every row. When a group is selected, every other row's ticket
 * list is dimmed. Row 0 gets a layout with an info message when mInfoText is non-empty. A ticket
 * callback from the inner adapter reaches onSeatGroupSelected with the row's group id and the
 * selection as it stands at that moment.
 */
package com.dranotix.tickets.common

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsPodSeatingInfoMessageBinding
import com.dranotix.tickets.databinding.TicketsViewGroupSeatSelectionRowBinding
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

class TmxSpecificSeatGroupAdapter(
    private val mContext: Context,
    private val onSeatGroupSelected: (
        String,
        EventTicket,
        String?,
        List<EventTicket>?
    ) -> Unit
) :
    RecyclerView.Adapter<TmxSpecificSeatGroupAdapter.GroupHolder>() {

    /**
     * The linked map keeps insertion order, and groupIds copies its keys in that order, so adapter
     * position N maps to the Nth group; updateTicketsMap rewrites both together to keep them in
     * step.
     */
    private val groupIdToTicketsMap = linkedMapOf<String, List<EventTicket>>()
    private val groupIds = mutableListOf<String>()
    /**
     * A null selectedGroupId means no group is selected, and every row is drawn enabled.
     */
    var selectedGroupId: String? = null
    var selectedTickets: List<EventTicket>? = null
    var mInfoText: String? = null

    companion object {
        /**
         * This value doubles as a position: getItemViewType gives this type only to position 0.
         */
        private const val GROUP_HOLDER_WITH_MESSAGE = 0
        private const val GROUP_HOLDER = 1

        private const val ALPHA_DISABLED = .3f
        private const val ALPHA_ENABLED = 1f
    }

    /**
     * Nothing checks that the id is a key of the map; an unknown id dims every row.
     */
    fun selectGroup(selectedGroupId: String?, selectedTickets: List<EventTicket>?) {
        this.selectedGroupId = selectedGroupId
        this.selectedTickets = selectedTickets
        notifyDataSetChanged()
    }

    fun updateTicketsMap(newMap: Map<String, List<EventTicket>>) {
        this.groupIdToTicketsMap.clear()
        this.groupIdToTicketsMap.putAll(newMap)

        this.groupIds.clear()
        this.groupIds.addAll(newMap.keys)

        // Keep the current selection only if that group still exists
        this.selectedGroupId = newMap.keys.firstOrNull { it == this.selectedGroupId }
        // The selected tickets become the group's whole new list, not the previous subset: with
        // group A = [t1, t2] and selection [t1], the selection becomes [t1, t2]. If the group is
        // gone, the id is null and the lookup yields null.
        this.selectedTickets = newMap[selectedGroupId]
        notifyDataSetChanged()
    }

    /**
     * Each group's list is filtered by equality against the given tickets, and groups with no
     * match are left out. For A = [t1, t2], B = [t3] and input [t2], the result is {A: [t2]}. It
     * is a HashMap, so group order is not kept.
     */
    fun getSelectedTicketsForTransferBySeatGroup(selectedTickets: List<EventTicket>): Map<String, List<EventTicket>> =
        HashMap<String, List<EventTicket>>().also { ticketsMap ->
            groupIdToTicketsMap.forEach { entry ->
                val tickets =
                    entry.value.filter { resaleTicket -> selectedTickets.contains(resaleTicket) }
                if (tickets.isNotEmpty()) {
                    ticketsMap[entry.key] = tickets
                }

            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val inflater = LayoutInflater.from(parent.context)
        var groupHolder: GroupHolder

        // If the info text is null or empty, even position 0 gets a Default holder, and
        // onBindViewHolder then skips setText.
        if (viewType == GROUP_HOLDER_WITH_MESSAGE && !mInfoText.isNullOrEmpty()) {
            groupHolder = GroupHolder.WithMessage(
                TicketsPodSeatingInfoMessageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

        } else {
            groupHolder = GroupHolder.Default(
                TicketsViewGroupSeatSelectionRowBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
        return groupHolder
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        // This relies on groupIds and the map having the same size and order.
        val groupId = groupIds[position]
        // If the id has no tickets, the holder is not bound and keeps whatever it last showed.
        groupIdToTicketsMap[groupId]?.let { groupedList ->
            val adapter = TmxSpecificSeatAdapter(
                mContext,
                groupedList
            ) { ticket ->
                onSeatGroupSelected(
                    groupId,
                    ticket, selectedGroupId, selectedTickets
                )
            }
            holder.bind(
                adapter,
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false),
                selectedGroupId == null || groupId == selectedGroupId, groupedList, selectedTickets
            )

            if (holder is GroupHolder.WithMessage) {
                holder.setText(mInfoText)
            }
        }
    }

    override fun getItemCount(): Int {
        return groupIdToTicketsMap.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == GROUP_HOLDER_WITH_MESSAGE -> GROUP_HOLDER_WITH_MESSAGE

            else -> GROUP_HOLDER
        }
    }

    sealed class GroupHolder(
        itemView: View,
        private val seatSelectionRecyclerView: RecyclerView,
        val groupNameTextView: AppCompatTextView,
        val groupTotalTicketsTextView: AppCompatTextView
    ) :
        RecyclerView.ViewHolder(itemView) {

        private val resources: Resources by lazy { itemView.resources }
        private var adapter: TmxSpecificSeatAdapter? = null
        private var layoutManager: RecyclerView.LayoutManager? = null

        internal fun bind(
            adapter: TmxSpecificSeatAdapter,
            layoutManager: RecyclerView.LayoutManager,
            isEnabled: Boolean,
            tickets: List<EventTicket>,
            selectedTickets: List<EventTicket>?
        ) {
            // With an empty ticket list, the title and count keep their previous text.
            assignSeatGroupInfo(tickets)

            // The first layout manager a holder receives is kept across rebinds; later instances
            // passed to bind are dropped.
            if (this.layoutManager == null) {
                this.layoutManager = layoutManager
                seatSelectionRecyclerView.layoutManager = layoutManager
            }

            // A recycled holder reuses its inner adapter only while the group's ticket list is
            // the one it holds; otherwise it takes the new adapter, whose callback has this group.
            if (this.adapter != null && this.adapter?.tickets == tickets) {
                // Same group: keep the existing adapter.
            } else {
                this.adapter = adapter
                seatSelectionRecyclerView.adapter = adapter
            }

            // This sets the adapter-level selection, so after every bind the inner adapter shows
            // selectedTickets, or none when that is null.
            this.adapter?.run { this.setSelectedTickets(selectedTickets ?: emptyList()) }
            // This runs even when the adapter was kept, so the inner rows pick up the new
            // selection.
            this.adapter?.notifyDataSetChanged()

            // Only the inner ticket list is dimmed; the group title and count stay fully opaque.
            seatSelectionRecyclerView.alpha =
                if (isEnabled) ALPHA_ENABLED else ALPHA_DISABLED
        }

        /**
         * The title comes from the first ticket only. It is the section string, then, unless the
         * seat type is "GA" in any case or the row label is empty, ", " and the row string. The
         * count is a plural string with the list size used as both quantity and argument.
         */
        private fun assignSeatGroupInfo(tickets: List<EventTicket>) {
            if (tickets.isNotEmpty()) {
                val firstTicket = tickets.first()
                val groupTitle = StringBuilder()
                groupTitle.append(
                    resources.getString(
                        R.string.tickets_section_title_label,
                        firstTicket.mSectionLabel
                    )
                )
                if (!firstTicket.mSeatType.equals("GA", true) && !firstTicket.mRowLabel.isNullOrEmpty()) {
                    groupTitle.append(", ")
                    groupTitle.append(
                        resources.getString(
                            R.string.tickets_row_title_label,
                            firstTicket.mRowLabel
                        )
                    )
                }
                val ticketCount = resources.getQuantityString(
                    R.plurals.tickets_resale_ticket_group_count,
                    tickets.size,
                    tickets.size
                )
                groupNameTextView.text = groupTitle.toString()
                groupTotalTicketsTextView.text = ticketCount
            }
        }

        /**
         * Binds the plain row layout.
         */
        data class Default(val binding: TicketsViewGroupSeatSelectionRowBinding) :
            GroupHolder(
                binding.root,
                binding.ticketsSeatSelectionRv,
                binding.ticketsGroupTitleTv,
                binding.ticketsTicketsCountTv
            )

        /**
         * Wraps the same row layout inside a layout that adds a message text view.
         */
        data class WithMessage(val binding: TicketsPodSeatingInfoMessageBinding) :
            GroupHolder(
                binding.root,
                binding.ticketsPodSeatingInfoMessageSelectionRow.ticketsSeatSelectionRv,
                binding.ticketsPodSeatingInfoMessageSelectionRow.ticketsGroupTitleTv,
                binding.ticketsPodSeatingInfoMessageSelectionRow.ticketsTicketsCountTv
            ) {
            fun setText(text: String?) {
                binding.ticketsTvMessage.text = text
            }
        }


    }
}

/*
 * Shows event tickets as selectable seat rows in a RecyclerView, each with a seat caption and a
 * check box. The adapter holds its own copy of the tickets and a separate selected list, and
 * swapTicketData and setSelectedTickets replace these in place. A tap reports the ticket through
 * onSeatSelected and flips the check box only on screen, so the selected list decides the check
 * state again at the next bind.
 */
package com.dranotix.tickets.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsViewSeatSelectionItemBinding
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsThemeUtil

class TmxSpecificSeatAdapter(
    private val context: Context,
    initialTickets: List<EventTicket>,
    private val onSeatSelected: (EventTicket) -> Unit): RecyclerView.Adapter<TmxSpecificSeatAdapter.SeatHolder>() {

    /**
     * Copied from initialTickets so later changes to the caller's list do not reach the adapter;
     * indices match adapter positions.
     */
    val tickets = initialTickets.toMutableList()
    private val selectedTickets: MutableList<EventTicket> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatHolder {
        val binding = TicketsViewSeatSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeatHolder(binding)
    }

    override fun onBindViewHolder(holder: SeatHolder, position: Int) {
        holder.bind(tickets[position], position)
    }

    inner class SeatHolder(private val binding: TicketsViewSeatSelectionItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(ticket: EventTicket, position: Int) {
            // If the resource is not a GradientDrawable, the cast yields null and the text view
            // gets no background.
            val drawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.tickets_top_rounded_blue_background, null) as? GradientDrawable
            drawable?.setColor(TMTicketsBrandingColor.getTicketColor(context))
            binding.ticketsTvSpecificSeatNumber.background = drawable
            binding.ticketsTvSpecificSeatNumber.setTextColor(TMTicketsThemeUtil.getTheme(context).color)
            // Set on every bind so a recycled row reports the ticket it now shows.
            itemView.setOnClickListener { v ->
                onSeatSelected(ticket)
                binding.ticketsSeatSelectedChb.isChecked = !binding.ticketsSeatSelectedChb.isChecked
            }
            // General admission tickets and unlabeled seats are numbered by their position
            val seatNumber: String?
            val seatName: String
            // Matched case-insensitively; a GA ticket shows its position number even if it has a
            // label, e.g. position 2 shows 3.
            if ("GA".equals(ticket.mSeatType, ignoreCase = true)) {
                seatName = context.getString(R.string.tickets_resale_specific_seat_info_ticket)
                seatNumber = (position + 1).toString()
            } else if (!ticket.mSeatLabel.isNullOrEmpty()) {
                seatName = context.getString(R.string.tickets_resale_specific_seat_info_name)
                seatNumber = ticket.mSeatLabel
            } else {
                seatName = context.getString(R.string.tickets_resale_specific_seat_info_ticket)
                seatNumber = (position + 1).toString()
            }
            binding.ticketsTvSpecificSeatNumber.text = itemView.resources.getString(
                R.string.tickets_pair_placeholder,
                seatName,
                seatNumber
            )
            // Holds the raw label, which may be null or empty even when the text shows a position
            // number.
            binding.ticketsTvSpecificSeatNumber.tag = ticket.mSeatLabel
            // Containment uses EventTicket equality, restoring the check state on recycled rows.
            binding.ticketsSeatSelectedChb.isChecked = selectedTickets.contains(ticket)
        }
    }

    /**
     * Clears and refills the same list, so the tickets property keeps referring to one object.
     */
    fun swapTicketData(tickets: List<EventTicket>) {
        this.tickets.clear()
        this.tickets.addAll(tickets)
    }

    fun setSelectedTickets(selectedTickets: List<EventTicket>) {
        this.selectedTickets.clear()
        this.selectedTickets.addAll(selectedTickets)
    }

    override fun getItemCount(): Int = tickets.size


}

/*
 * Shows a list of orders in a RecyclerView, one row per order. Each row shows the order id and the
 * first section/seat pair in the main row layout. The remaining pairs are inflated into a nested
 * container. Each pair's first value packs section, row and a GA flag separated by underscores,
 * and its second value holds the seats. Tapping a row passes its adapter position to
 * clickListener, which can use it as an index into orders.
 */
package com.dranotix.tickets.event_tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R

internal class OrderSelectorAdapter(private val orders: List<DisplayableOrder>, private val clickListener: (Int) -> Unit) :
        RecyclerView.Adapter<OrderSelectorAdapter.ViewHolder>() {


    class ViewHolder(private val view: View, private val clickListener: (Int) -> Unit, private val layoutInflater: LayoutInflater) : RecyclerView.ViewHolder(view) {

        /**
         * Holders are recycled, so every view touched here is reset for the new order rather than
         * only filled in.
         */
        fun bind(orderData: DisplayableOrder) {
            view.findViewById<TextView>(R.id.tickets_order_id).text = orderData.orderId
            // An empty sections list becomes a pair of blanks, which hides both the section and
            // seat views in the main row.
            setSectionAndSeat(view, if (orderData.sections.isEmpty()) {
                Pair("", "")
            } else {
                orderData.sections.first()
            })
            val sectionsHolder = view.findViewById<LinearLayout>(R.id.tickets_other_sections)
            // Without clearing, a recycled holder would keep the extra section rows from the order
            // it showed before.
            sectionsHolder.removeAllViews()
            if (orderData.hasAdditionalSections()) {
                // Index 0 is already shown in the main row, so the extra rows start at 1.
                for (i in 1 until orderData.sections.size) {
                    val sectionView = layoutInflater.inflate(R.layout.tickets_select_order_section_seat, sectionsHolder, false)
                    setSectionAndSeat(sectionView, orderData.sections[i])
                    sectionsHolder.addView(sectionView)
                }
            }
            // adapterPosition is read when the tap happens, not at bind time, so it reflects the
            // row's current position.
            view.setOnClickListener { clickListener.invoke(adapterPosition) }
        }

        /**
         * Example: "101_B_false" gives section "101", row "B", not GA, while "A_12" gives section
         * "A", row "12" and defaults to not GA.
         */
        private fun setSectionAndSeat(view: View, sectionRowAndSeats: Pair<String, String>) {
            // The first value has the form "section_row_isGA"
            val sectionRow = sectionRowAndSeats.first.split("_")
            val section = if (sectionRow.isNotEmpty()) {
                sectionRow.first()
            } else {
                ""
            }
            val row = if (sectionRow.size > 1) {
                sectionRow[1]
            } else {
                ""
            }
            val isGa = if (sectionRow.size > 2) {
                // toBoolean is true only for "true" in any letter case, and any other text counts
                // as not GA.
                sectionRow[2].toBoolean()
            } else {
                false
            }
            val secRowText = getSecRowText(section, row, isGa)
            val sectionView = view.findViewById<TextView>(R.id.tickets_section)
            if (secRowText.isNotBlank()) {
                sectionView.visibility = View.VISIBLE
                sectionView.text = secRowText
            } else {
                sectionView.visibility = View.GONE
            }
            val seats = sectionRowAndSeats.second
            val seatView = view.findViewById<TextView>(R.id.tickets_seat)
            // GA rows never show seats, even when a seat string is present.
            if (seats.isNotBlank() && !isGa) {
                seatView.visibility = View.VISIBLE
                seatView.text = view.context.getString(R.string.precense_sdk_seat_holder, seats)
            } else {
                seatView.visibility = View.GONE
            }
        }

        /**
         * GA rows join the raw values with a space, so "Floor" and "1" give "Floor 1". Other rows
         * wrap each value in the localized section and row placeholder strings, and a blank part
         * is left out.
         */
        private fun getSecRowText(section: String, row: String, isGa: Boolean): String {
            val sb = StringBuilder()
            if (section.isNotBlank()) {
                if (isGa) {
                    sb.append(section)
                } else {
                    sb.append(view.context.getString(R.string.tickets_sec_placeholder, section))
                }
            }
            if (row.isNotBlank()) {
                if (isGa) {
                    sb.append(" ").append(row)
                } else {
                    sb.append(" ").append(view.context.getString(R.string.tickets_row_placeholder, row))
                }
            }
            return sb.toString()
        }

    }

    /**
     * The inflater is handed to the holder so bind can inflate the extra section rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(layoutInflater.inflate(R.layout.tickets_select_order_item, parent, false), clickListener, layoutInflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(orders[position])
    }

    override fun getItemCount(): Int {
        return orders.size
    }
}

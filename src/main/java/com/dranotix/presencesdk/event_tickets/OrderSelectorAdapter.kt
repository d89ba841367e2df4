/*
 * Shows a list of orders in a RecyclerView, where each row has the order id, the first section,
 * row and seat entry, and one extra inflated line for each later entry. The adapter inflates the
 * rows and passes its click callback to each holder. A holder reports only the clicked adapter
 * position, so the caller maps that position back into the same list it gave the adapter.
 */
package com.dranotix.presencesdk.event_tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranotix.presencesdk.R
import com.dranotix.tickets.event_tickets.DisplayableOrder

internal class OrderSelectorAdapter(
    private val orders: List<DisplayableOrder>,
    private val clickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<OrderSelectorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, and attaching it
        // here would make the add fail.
        val view = layoutInflater.inflate(R.layout.presence_sdk_select_order_item, parent, false)
        return ViewHolder(view, clickListener, layoutInflater)
    }

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    internal class ViewHolder(
        private val view: View,
        private val clickListener: (position: Int) -> Unit,
        private val layoutInflater: LayoutInflater
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Fills a recycled row. The row can still hold views from the order it showed before, so
         * every part it shows has to be set again here.
         */
        fun bind(orderData: DisplayableOrder) {
            view.findViewById<TextView>(R.id.presence_sdk_order_id).text = orderData.orderId

            if (orderData.sections.isNotEmpty()) {
                with(orderData.sections.first()) { setSectionAndSeat(view, this) }
            }

            with(view.findViewById<LinearLayout>(R.id.presence_sdk_other_sections)) otherSections@{
                // Holders are reused, so the extra section lines of the earlier order are cleared
                // first. Otherwise each rebind would add more lines to the row.
                removeAllViews()
                if (orderData.hasAdditionalSections()) {
                    with(orderData.sections) {
                        // Starts at 1 because entry 0 is already shown in the main row. With three
                        // entries, two extra lines are inflated.
                        for (i in 1 until size) {
                            val tempView =
                                layoutInflater.inflate(
                                    R.layout.presence_sdk_select_order_section_seat,
                                    this@otherSections,
                                    false
                                )
                            setSectionAndSeat(tempView, get(i))
                            addView(tempView)
                        }
                    }
                }
            }

            // adapterPosition is read when the click happens, not at bind time, so the position
            // stays current after items move.
            view.setOnClickListener { clickListener(adapterPosition) }
        }

        private fun setSectionAndSeat(
            view: View,
            sectionRowAndSeats: Pair<String, String>
        ) {
            with(sectionRowAndSeats) {
                // The first value holds section and row joined by "_"
                with(first.split("_")) {
                    // For "101_C" the section is "101" and the row is "C". For "101" the row
                    // becomes "".
                    val sectionText = if (isNotEmpty()) first() else ""
                    val rowText = if (size > 1) get(1) else ""
                    view.findViewById<TextView>(R.id.presence_sdk_section).text =
                        view.context.getString(
                            R.string.presence_sdk_section_placeholder,
                            sectionText,
                            rowText
                        )
                }

                val seatText = second
                view.findViewById<TextView>(R.id.presence_sdk_seat).text =
                    view.context.getString(R.string.precense_sdk_seat_holder, seatText)
            }
        }
    }
}

/*
 * Shows one ticket's details as a RecyclerView list of labelled rows. The rows come from
 * TmxTicketDetailsHelper.getTicketData as (label, value) pairs. The runtime type of each pair's
 * value picks a view type. That view type picks the layout and holder in onCreateViewHolder and
 * the binding branch in onBindViewHolder. swapData refills the same list that every adapter method
 * reads by position.
 */
package com.dranotix.tickets.event_tickets.details

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.PriceBreakdownItemView
import com.dranotix.tickets.event_tickets.TicketDetailsHostUSCAWithGA
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.login.ConfigManager

class TmxTicketDetailsAdapter(context: Context, ticketData: TmxEventTicketsResponseBody.EventTicket, private val resources: Resources) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first access from the constructor context, which both lazy blocks capture.
     */
    private val configManager by lazy {
        ConfigManager.getInstance(context)
    }

    /**
     * Built on the first call to getItemViewType, getItemCount or swapData. It is mutable so
     * swapData can refill this same instance instead of replacing it.
     */
    private val values: MutableList<Pair<String, Any?>> by lazy {
        TmxTicketDetailsHelper
            .getTicketData(configManager, context, ticketData).toMutableList()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: ("Section", "101") gives STANDARD_SECTION, and a list starting with a
        // BreakdownPrice gives PRICE_SECTION. An empty list, a list of other types or a null value
        // gives -1.
        return when (values[position].second) {
            is String -> STANDARD_SECTION
            is List<*> -> {
                val valueArray = values[position].second as List<*>
                // Only the first element is checked, so a mixed list still becomes a price row;
                // onBindViewHolder later drops the elements that are not prices.
                if (valueArray.isNotEmpty() && valueArray[0] is TmxEventTicketsResponseBody.BreakdownPrice) PRICE_SECTION else -1
            }
            is TicketDetailsHostUSCAWithGA -> HOST_USCA_WITH_GA_SECTION
            is TmxTicketDetailsHelper.TermsAndConditions -> TERMS_SECTION
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown type, including -1, falls back to the standard layout; its value view is
        // then hidden because the value is not a String.
        return when (viewType) {
            STANDARD_SECTION -> ViewHolder(
                inflater.inflate(
                    R.layout.tickets_fragment_ticketdetailsitem,
                    parent,
                    false
                )
            )
            PRICE_SECTION -> PriceViewHolder(
                inflater.inflate(
                    R.layout.tickets_fragment_ticketdetailsitem_price,
                    parent,
                    false
                )
            )
            HOST_USCA_WITH_GA_SECTION ->
                HostUSCAWithGAViewHolder(
                    inflater.inflate(
                        R.layout.tickets_fragment_ticketdetailsitem_host_usca_ga,
                        parent,
                        false
                    )
                )
            TERMS_SECTION ->
                TermsViewHolder(
                    inflater.inflate(
                        R.layout.tickets_fragment_tickettermsitem,
                        parent, false
                    )
                )

            else -> ViewHolder(
                inflater.inflate(
                    R.layout.tickets_fragment_ticketdetailsitem,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentTicketData: Pair<String, Any?> = values[position]

        if (holder is ViewHolder) {
            holder.ticketAttributeKey.text = currentTicketData.first
            // Empty strings and non-string values both hide the value, leaving just the key label.
            if (currentTicketData.second is String &&
                (currentTicketData.second as String).isNotEmpty()
            ) {
                holder.ticketAttributeValue.text = currentTicketData.second as String
                holder.ticketAttributeValue.visibility = View.VISIBLE
            } else {
                // GONE is set explicitly because a recycled holder may still be showing a value
                // from an earlier row.
                holder.ticketAttributeValue.visibility = View.GONE
            }
        } else if (holder is PriceViewHolder) {
            holder.ticketAttributeKey.text = currentTicketData.first

            // A recycled price holder still contains the item views from its previous binding;
            // without clearing, breakdown lines would pile up on each rebind.
            if (holder.priceLayout.childCount > 0) {
                holder.priceLayout.removeAllViews()
            }

            val priceList = currentTicketData.second as? List<*>
            val prices = priceList?.filterIsInstance<TmxEventTicketsResponseBody.BreakdownPrice>()
            prices?.forEachIndexed { index, price ->
                val priceItem = PriceBreakdownItemView(holder.itemView.context).apply {
                    holder.priceLayout.addView(this)
                    // Specified descriptions are resolved from a string resource, Unspecified ones
                    // carry their own text, and a missing description passes null.
                    bind(
                        description = when (val priceDesc = price.getDescription()) {
                            is TmxEventTicketsResponseBody.BreakdownPrice.Description.Specified -> holder.itemView.context.resources.getString(priceDesc.stringRes)
                            is TmxEventTicketsResponseBody.BreakdownPrice.Description.Unspecified -> priceDesc.text
                            null -> null
                        },
                        currencyCode = price.currency,
                        value = price.amount
                    )
                }
                // The last index is taken from the unfiltered list
                if (index == priceList?.lastIndex) {
                    // Example: with three breakdown prices at indices 0 to 2 and a lastIndex of 2,
                    // only the third line gets the total style.
                    priceItem.setTotalStyle()
                }
            }
        } else if (holder is HostUSCAWithGAViewHolder) {
            // A value of any other type leaves the section text null.
            val ticketDetailsHostUSCAWithGA = (currentTicketData.second as? TicketDetailsHostUSCAWithGA)
            holder.seatTextView.text = ticketDetailsHostUSCAWithGA?.section
        } else if (holder is TermsViewHolder) {
            // The text always comes from a fixed string resource; the TermsAndConditions value in
            // the pair is not read.
            holder.termsTextView.text =
                resources.getString(R.string.tickets_event_ticket_details_terms_and_conditions_value)
        }
    }

    override fun getItemCount() = values.size

    /**
     * Used for plain key/value rows and for every row whose type falls back to -1.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val ticketAttributeKey: AppCompatTextView = view.findViewById(R.id.tickets_ticket_detail_attribute_key)
        val ticketAttributeValue: AppCompatTextView = view.findViewById(R.id.tickets_ticket_detail_attribute_value)

        override fun toString(): String {
            return super.toString() + "'" + ticketAttributeKey + "' '" + ticketAttributeValue + "'"
        }
    }

    /**
     * priceLayout gets one PriceBreakdownItemView per breakdown price each time the holder is
     * bound.
     */
    class PriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ticketAttributeKey: AppCompatTextView = view.findViewById(R.id.tickets_ticket_detail_attribute_key)
        val priceLayout: LinearLayout = view.findViewById(R.id.tickets_price_layout)
    }

    class HostUSCAWithGAViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val seatTextView: TextView = view.findViewById(R.id.tv_sec_value)
    }

    class TermsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val termsTextView: TextView = view.findViewById(R.id.tickets_ticket_terms_value)
    }

    /**
     * View type ids returned by getItemViewType. Its -1 result is not among them and maps to the
     * standard layout.
     */
    companion object {
        private const val STANDARD_SECTION = 0
        private const val PRICE_SECTION = 1
        private const val HOST_USCA_WITH_GA_SECTION = 2
        private const val TERMS_SECTION = 3
    }

    /**
     * Clears and refills the shared list with a ConfigManager looked up from the given context.
     * From then on, getItemCount and every bind read the new rows.
     */
    fun swapData(context: Context, ticketData: TmxEventTicketsResponseBody.EventTicket) {
        values.clear()
        values.addAll(TmxTicketDetailsHelper.getTicketData(ConfigManager.getInstance(context), context, ticketData))
    }
}

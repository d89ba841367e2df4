/*
 * Horizontal row view that shows one price line as a label and a currency-formatted amount. Its
 * binding is inflated lazily into the view itself, and bind fills both text views. setTotalStyle
 * can be applied before or after bind to bold the row.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranotix.tickets.databinding.TicketsFragmentTicketdetailsitemPriceItemBinding
import com.dranotix.tickets.util.getFormattedPriceWithCurrencyByLocale
import java.util.Locale

class PriceBreakdownItemView(context: Context) : LinearLayout(context) {

    /**
     * Inflation happens on first access, so the first call to bind or setTotalStyle builds the
     * child views.
     */
    private val root by lazy {
        TicketsFragmentTicketdetailsitemPriceItemBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private val priceDescription by lazy { root.ticketsTvPriceDescription }
    private val priceValue by lazy { root.ticketsTvPriceValue }

    init {
        orientation = HORIZONTAL
    }

    /**
     * The amount is passed twice: raw, so 12.5 gives "12.5", and with two decimals in the default
     * locale, giving "12.50" (or "12,50" where comma is the decimal separator).
     */
    fun bind(description: String?, currencyCode: String, value: Double) {
        priceDescription.text = description
        priceValue.text = currencyCode.getFormattedPriceWithCurrencyByLocale(
            "$value",
            String.format(Locale.getDefault(), "%.2f", value)
        )
    }

    /**
     * Keeps each text view's current typeface family and only switches it to bold.
     */
    fun setTotalStyle() {
        priceDescription.setTypeface(priceDescription.typeface, Typeface.BOLD)
        priceValue.setTypeface(priceValue.typeface, Typeface.BOLD)
    }
}

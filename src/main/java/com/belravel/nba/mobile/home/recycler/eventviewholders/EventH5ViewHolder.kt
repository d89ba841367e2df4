/*
 * Binds an event card, showing the event date, a call-to-action button and a border tinted from
 * the card style. bind() gets the event item from the card and lets the base holder fill the
 * shared views. It then formats the date with the overridable dateformat and wires the button to
 * the first button's URL or the event detail screen. The color overrides send style colors to the
 * title, date, button and share icon.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.content.res.ColorStateList
import android.view.View

import androidx.cardview.widget.CardView

import com.belravel.common.android.ui.fonts.FontButton
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.calendar.events.EventDetailActivity
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import java.text.ParseException
import java.text.SimpleDateFormat

open class EventH5ViewHolder(itemView: View, provider: MiscDataProvider?): BaseEventViewHolder(itemView, provider) {

    protected val eventButton: FontButton? = itemView.findViewById(R.id.card_event_button)
    protected val border : CardView? = itemView.findViewById(R.id.card_border)

    /**
     * Open so subclasses can show another date pattern; bind() reads it on every call.
     */
    open val dateformat: SimpleDateFormat
        get() = DateFormatter.DATE_FORMATTER_DOW_MONTH_DAY_TIME

    override fun bind(card: ShadowCard) {
        // Returns before super.bind when the card has no event item, so the base views are left as
        // they were.
        val eventItem = Card.getEventItem(card) ?: return
        super.bind(card)

        try {
            eventDateView?.text = DateFormatter.formatDate(eventItem.date, dateformat)
        } catch (parseException: ParseException) {
            eventDateView?.text = eventItem.date_formatted
        }

        eventButton?.setOnClickListener {
            // Checked on each click, not at bind time. A null or blank URL, or an empty button
            // list, opens the detail screen instead, so first() below is only reached when an
            // entry exists.
            val isEventUrlBlank = eventItem.buttons.firstOrNull()?.URL.isNullOrBlank()
            if (!isEventUrlBlank) {
                YCUrlResolver.get()?.resolveUrl(eventItem.buttons.first().URL, context)
            } else {
                // Without a button URL, open the event detail screen instead
                val intent = EventDetailActivity.createIntent(context)
                intent.putExtra("YinzMenuActivity id param", eventItem.id)
                context.startActivity(intent)
            }
        }
        // A missing or blank title leaves the button's current text in place.
        eventItem.buttons.firstOrNull()?.Title?.let {
            if (it.isBlank()) return@let
            eventButton?.text = it
        }
        border?.let {
            it.setCardBackgroundColor(card.getStyle().getCardBorderColor(it.context))
        }
        card.getStyle().let {
            updateStyling(it)
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        eventTitle?.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        eventButton?.setBackgroundColor(color)
        eventButton?.backgroundTintList = ColorStateList.valueOf(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        eventDateView?.setTextColor(color)
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        // Keeps the base handling and also tints the button text and the share icon.
        super.updateCardPrimaryTintTextColor(color)
        eventButton?.setTextColor(color)
        shareButton?.setColorFilter(color)
    }
}

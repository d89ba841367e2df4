/*
 * Event card style H6. After the base bind, it formats the event date as day of week, month, day
 * and time. When parsing throws ParseException, it falls back to the event's preformatted date
 * text. The primary tint colours the share button.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.view.View
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import java.text.ParseException

// home card style H6: compact event row with image, title and day/time
class EventH6ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseEventViewHolder(itemView, provider) {

    override fun bind(card: ShadowCard) {
        super.bind(card)
        val event = Card.getEventItem(card) ?: return
        try {
            eventDateView?.text = DateFormatter.formatDate(event.date, DateFormatter.DATE_FORMATTER_DOW_MONTH_DAY_TIME)
        } catch (e: ParseException) {
            eventDateView?.text = event.date_formatted
        }
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        shareButton?.setColorFilter(color)
    }
}

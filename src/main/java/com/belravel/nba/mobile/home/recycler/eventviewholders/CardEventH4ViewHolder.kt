/*
 * Extends the base event card with a state badge, a day-and-time line and a rounded thumbnail.
 * After super.bind has filled the shared views, bind rereads the event and shows a LIVE or EXPIRED
 * badge tinted for that state. It then replaces the base class's date text with the day plus a
 * time or time range. Finally it forces the thumbnail radius on the card's style to NONE and
 * applies styling again.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.squareup.picasso.Picasso
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.DateFormatter
import com.belravel.nba.mobile.calendar.events.VenueEvent
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.media.MediaIconFactory
import com.belravel.nba.mobileapp.R
import java.text.ParseException

class CardEventH4ViewHolder constructor(itemView: View, provider: MiscDataProvider?) : BaseEventViewHolder(itemView, provider) {

    private val eventState : FontTextView = itemView.findViewById(R.id.card_event_state)
    private val eventRoundedImage : RoundedCardImageView = itemView.findViewById(R.id.card_event_rounded_image)

    override fun bind(card: ShadowCard) {
        super.bind(card)

        // super.bind already returns early when there is no event; this return also skips the
        // steps specific to this subclass.
        val event = Card.getEventItem(card) ?: return

        when(event.state) {

            // FUTURE and UNKNOWN show no badge. Because hide is called explicitly, a recycled
            // holder drops any badge left from an earlier event.
            VenueEvent.State.FUTURE,
            VenueEvent.State.UNKNOWN -> {
                eventState.hide()
            }
            VenueEvent.State.EXPIRED -> {
                eventState.show()
                DrawableCompat.setTint(eventState.background, context.getColor(R.color.card_h4_expired_background))
                eventState.text = context.getString(R.string.card_h4_expired)

            }
            VenueEvent.State.LIVE -> {
                eventState.show()
                DrawableCompat.setTint(eventState.background, context.getColor(R.color.card_h4_live_background))
                eventState.text = context.getString(R.string.card_h4_live)
            }
        }

        try {
            val day = DateFormatter.formatDate(event.date, DateFormatter.DATE_FORMATTER_DOW_MONTH_NO_YEAR)
            // Only FUTURE events with an end date get a start-to-end range joined by a dash. Live,
            // expired or open-ended events show the start time only, and the result is joined to
            // the day with a bar.
            val date = if (event.state == VenueEvent.State.FUTURE && event.endDate != null)  {
                DateFormatter.formatDate(event.date, DateFormatter.TIME_FORMATTER) +
                        " - " +
                        DateFormatter.formatDate(
                            event.endDate, DateFormatter.TIME_FORMATTER)
            } else
                DateFormatter.formatDate(event.date, DateFormatter.TIME_FORMATTER)

            eventDateView?.text = "$day | $date"
        } catch (e: ParseException) {
            // If either the day or the time fails to parse, the whole line falls back to the
            // event's preformatted date.
            DLog.e("Invalid date format in Media Card. Using default format", e)
            eventDateView?.text = event.date_formatted
        }

        // The generic card bitmap is set first, so a blank URL or a slow load still leaves an
        // image in place.
        eventRoundedImage.imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, MediaItem.Type.CARD))

        if (event.image_url.isNotBlank()) {
            Picasso.get().load(event.image_url).into(eventRoundedImage.imageView)
        }

        // This changes the card's own style object. Styling then runs a second time, after the run
        // in super.bind, so the new radius takes effect.
        card.style.cardMediaThumbRadius = Style.CardMediaThumbRadius.NONE
        updateStyling(card.style)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        eventTitle?.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        eventDateView?.setTextColor(color)
    }
}

/*
 * Event card style H2, built on the base event holder. After the base bind, it shows the gradient
 * over the image and paints the title and date white. The tickets button appears only when the
 * event has a tickets link and a non-blank URL. The button opens that URL through the URL resolver
 * and takes the event's tickets label when it is not blank. The colour hooks leave the text
 * colours alone; the button gets the primary tint as its background and the tint text colour for
 * its label.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.graphics.Color
import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

// home card style H2: event image under a gradient, title and date in white, and a tickets button
class EventH2ViewHolder(itemView: View, provider: MiscDataProvider?) : BaseEventViewHolder(itemView, provider) {

    private val ticketButton: FontTextView? = itemView.findViewById(R.id.card_event_ticket_button)
    private val imageGradient: View? = itemView.findViewById(R.id.card_event_image_gradient)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        val event = Card.getEventItem(card) ?: return

        imageGradient?.show()
        eventTitle?.setTextColor(Color.WHITE)
        eventDateView?.setTextColor(Color.WHITE)

        // The tickets button shows only for events with a tickets link.
        val ticketsUrl = event.tickets_url
        if (event.has_tickets_link && !ticketsUrl.isNullOrBlank()) {
            event.tickets_label?.takeIf { it.isNotBlank() }?.let { ticketButton?.text = it }
            ticketButton?.setOnClickListener { YCUrlResolver.get().resolveUrl(ticketsUrl, context) }
            ticketButton?.show()
        } else {
            // Clearing the click listener drops a link left by an earlier event when this row is
            // reused.
            ticketButton?.setOnClickListener(null)
            ticketButton?.hide()
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Title and date stay white over the gradient.
    }

    override fun updateCardSecondaryTextColor(color: Int) {
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        ticketButton?.setBackgroundColor(color)
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        ticketButton?.setTextColor(color)
    }
}

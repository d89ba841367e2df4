/*
 * Extends the H5 event holder for card style H36 with a ticket icon driven by the event item's
 * first button. After the parent binding, the icon is hidden when there is no button. Otherwise it
 * loads the button's image and, when the button has a URL, resolves the button's link on tap. The
 * color overrides chain to the parent, then tint the icon image and icon background.
 */
package com.belravel.nba.mobile.home.recycler.eventviewholders

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

// home card style H36
class EventH36ViewHolder(root: View, provider: MiscDataProvider?) : EventH5ViewHolder(root, provider) {

    val ticketIcon = root.findViewById<ImageView>(R.id.ticket_image_view)

    /*
       Actions triggered when a card is bound
       card: the card content to populate in the view
    */
    override fun bind(card: ShadowCard) {
        super.bind(card)

        // Without an event item, the icon is left as the parent binding left it.
        val eventItem = Card.getEventItem(card) ?: return
        val buttons = eventItem.buttons
        // Only the first button is used, and an empty list yields null, which hides the icon.
        val button = buttons.firstOrNull()

        if (button == null) ticketIcon.visibility = View.GONE
        else {
            if (button.imageUrl.isNullOrBlank() == false) {
                Picasso.get()
                    .load(button.imageUrl)
                    .into(ticketIcon)
            }
            if (button.URL.isNullOrBlank() == false) {
                ticketIcon.setOnClickListener {
                    // The clicked view's own context is used to resolve the link.
                    YCUrlResolver.get().resolveUrl(button.ycUrl, it.context)
                }
            }
        }
    }

    override fun updateCardPrimaryTintTextColor(color: Int) {
        super.updateCardPrimaryTintTextColor(color)
        ticketIcon.setColorFilter(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)
        ticketIcon.setBackgroundColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        shareButton?.setColorFilter(color)
    }
}

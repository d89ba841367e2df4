package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import android.widget.TextView
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobileapp.R

/**
 * Media card B22: a card that loads its own media feed; it shows the first item, or a "no
 * information" note (the card's "noInfoText" data) when the feed is empty.
 */
class CardMediaB22ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseMediaViewHolder(itemView, null) {

    private val noInfoContainer: View? = itemView.findViewById(R.id.no_info_container)
    private val noInfoText: TextView? = itemView.findViewById(R.id.no_info_text)

    override fun bind(card: ShadowCard) {
        if (card.data == null) {
            loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        if (card.mediaItem == null) {
            itemView.visibility = View.VISIBLE
            noInfoText?.text = card.additionalCardData["noInfoText"] ?: ""
            noInfoContainer?.visibility = View.VISIBLE
            mediaTitle?.visibility = View.GONE
            mediaImage?.visibility = View.GONE
            updateStyling(card.style)
            return
        }
        noInfoContainer?.visibility = View.GONE
        mediaTitle?.visibility = View.VISIBLE
        mediaImage?.visibility = View.VISIBLE
        super.bind(card)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        super.updateCardSecondaryTextColor(color)
        noInfoText?.setTextColor(color)
    }
}

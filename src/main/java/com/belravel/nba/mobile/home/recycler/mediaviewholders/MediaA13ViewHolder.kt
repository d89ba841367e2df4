package com.belravel.nba.mobile.home.recycler.mediaviewholders

import android.view.View
import android.widget.TextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Media card A13: a text card (title, description) with an action row; the action opens the
 * item's link, its title comes from the card's "actionTitle" data or the item's type label.
 */
class MediaA13ViewHolder(itemView: View) : BaseMediaViewHolder(itemView, null) {

    private val action: View? = itemView.findViewById(R.id.card_media_action)
    private val actionTitle: TextView? = itemView.findViewById(R.id.card_media_action_title)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        val item = card.mediaItem ?: return
        val link = item.url
        if (link.isNullOrBlank()) {
            action?.hide()
            return
        }
        actionTitle?.text = card.additionalCardData["actionTitle"] ?: mediaLabel?.text
        action?.show()
        action?.setOnClickListener {
            cardView.redesignAnalyticsReporter.reportCardClickEvent(cardView.major, cardView.minor, cardView.typeMinor, null)
            YCUrlResolver.get().resolveUrl(link, context)
        }
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        actionTitle?.setTextColor(color)
    }
}

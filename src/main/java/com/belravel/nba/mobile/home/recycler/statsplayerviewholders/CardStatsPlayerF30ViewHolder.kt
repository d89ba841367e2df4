/*
 * Binds a one-line name card. bind writes name(card) into the label, wires a tap to the card's
 * link route when one is set, and applies the card style. Subclasses override only name to show
 * another item's name in the same layout.
 */
package com.belravel.nba.mobile.home.recycler.statsplayerviewholders

import android.view.View
import android.widget.TextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * Athlete name card F30: the athlete's name; a tap opens the card's "link" route.
 */
open class CardStatsPlayerF30ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    protected val nameLabel: TextView? = itemView.findViewById(R.id.card_name_label)

    override fun bind(card: ShadowCard) {
        nameLabel?.text = name(card)
        val link = card.additionalCardData["link"]
        // A missing or blank link passes null, which clears the tap action, so a recycled holder
        // does not keep the previous card's route.
        setCardOnClickAction(if (link.isNullOrBlank()) null else View.OnClickListener { YCUrlResolver.get().resolveUrl(link, context) })
        updateStyling(card.style)
    }

    /**
     * Falls back from the player stats item's name to the card's "name" entry, then to an empty
     * string.
     */
    protected open fun name(card: ShadowCard): String =
        Card.getPlayerStatsItem(card)?.player_card?.name ?: card.additionalCardData["name"] ?: ""

    override fun updateCardPrimaryTextColor(color: Int) {
        nameLabel?.setTextColor(color)
    }
}

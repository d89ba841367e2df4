/*
 * Binds a player stats card. With no player stats item on the card it asks the loader for data and
 * stops; otherwise it hands the player's leader stats to a five-slot TeamStatsFiveViews as label
 * and value pairs. Colour updates go to the same slots.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder

/**
 * Player stats card F37: five of the player's leading stats side by side (in the F11 layout).
 */
class CardPlayerStatsF37ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val slots = TeamStatsFiveViews(itemView)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        val player = Card.getPlayerStatsItem(card)
        if (player == null) {
            loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, player.id))
        // Each label is the stat abbreviation, or the stat name when the abbreviation is null or
        // empty, else an empty string; a null value becomes an empty string.
        slots.show(player.leaderStats.map { (it.statAbbreviation?.takeIf { a -> a.isNotEmpty() } ?: it.statName ?: "") to (it.statValue ?: "") })
    }

    override fun updateCardPrimaryTextColor(color: Int) = slots.colour(null, color, null)

    override fun updateCardSecondaryTextColor(color: Int) = slots.colour(color, null, null)
}

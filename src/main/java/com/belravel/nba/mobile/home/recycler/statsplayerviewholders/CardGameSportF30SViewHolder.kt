package com.belravel.nba.mobile.home.recycler.statsplayerviewholders

import android.view.View
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard

/**
 * Sport name card F30S: the F30 name card showing a sport's name.
 */
class CardGameSportF30SViewHolder(itemView: View) : CardStatsPlayerF30ViewHolder(itemView) {
    override fun name(card: ShadowCard): String = Card.getGameSportItem(card)?.name ?: card.additionalCardData["name"] ?: ""
}

package com.belravel.nba.mobile.home.recycler.gamesportviewholders

import android.view.View
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.stats.data.StatsMedals

/**
 * Medal count card E24S: the medal table of a sport (its gold, silver and bronze totals) in the
 * E24 layout, labelled with the sport.
 */
class CardGameSportE24SViewHolder(itemView: View) : CardStatsPlayerE24ViewHolder(itemView) {

    override fun bind(card: ShadowCard) {
        val sport = Card.getGameSportItem(card)
        label?.text = card.additionalCardData["label"] ?: sport?.name ?: ""
        showMedals(sport?.medals)
        showSponsor(card)
        updateStyling(card.style)
    }
}

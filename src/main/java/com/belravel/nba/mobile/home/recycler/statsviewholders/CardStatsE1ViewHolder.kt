/*
 * Binds a team stat comparison card on top of BaseStatsViewHolder. After the base bind it sets the
 * title and, when the card has a game stats item, bindStatsCard rebuilds the container with one
 * LinearGraphStatView per stat of the box score's first stats section, coloured with each team's
 * primary colour.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * Game stats card E1: the team stat comparison of a game (the box score's first stats section),
 * one bar per stat with the away team on the left and the home team on the right in their
 * colours.
 */
class CardStatsE1ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseStatsViewHolder(itemView, loader) {

    private val statsContainer: ViewGroup = itemView.findViewById(R.id.card_stats_container)

    override fun bind(card: ShadowCard) {
        super.bind(card)
        cardStatTitle.text = context.getString(R.string.card_stats_team)
        Card.getGameStatsItem(card)?.let { bindStatsCard(it, card) }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))
        // Rows are cleared before the section check, so a box score with no sections leaves an
        // empty container rather than the previous game's rows.
        statsContainer.removeAllViews()
        val section = boxScore.statsSections.firstOrNull() ?: return
        val awayColor = LogoFactory.primaryColorIntForTriCode(boxScore.awayTeam.triCode)
        val homeColor = LogoFactory.primaryColorIntForTriCode(boxScore.homeTeam.triCode)
        val textColor = card.style.getCardPrimaryTextColor(context)
        for (stat in section.stats) {
            val row = LinearGraphStatView(context)
            // Away colour goes first and home colour second, with the card's primary text colour
            // passed for both remaining colours.
            row.setColors(awayColor, homeColor, textColor, textColor)
            row.setValue(stat, LinearGraphStatView.Type.BOX_SCORE)
            statsContainer.addView(row)
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }
}

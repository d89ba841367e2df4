/*
 * Shows a team's season stats in the five slots of TeamStatsFiveViews. bind either hands the card
 * to the loader and stops, or flattens the team's stat groups into name/value pairs for the slots.
 * The colour overrides route the card's text and border colours onto the slot views.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.team.data.TeamData

/**
 * Team stats card F11: five of the team's season stats side by side (value over name).
 */
class CardTeamStatsF11ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val slots = TeamStatsFiveViews(itemView)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        val teamData = Card.getTeamStatsItem(card)
        if (teamData == null) {
            // With no team data yet, the loader gets the card and its adapter position, and the
            // slots keep whatever they showed before.
            loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        bindTeamStatsData(teamData, card)
    }

    fun bindTeamStatsData(teamData: TeamData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, teamData.id))
        // Stats from all groups are joined in order, so only the first five reach the slots; a
        // null name or value shows as empty text.
        slots.show(teamData.stats.flatten().map { (it.name ?: "") to (it.value ?: "") })
    }

    override fun updateCardPrimaryTextColor(color: Int) = slots.colour(null, color, null)

    override fun updateCardSecondaryTextColor(color: Int) = slots.colour(color, null, null)

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        slots.colour(null, null, cardBorderColor)
    }
}

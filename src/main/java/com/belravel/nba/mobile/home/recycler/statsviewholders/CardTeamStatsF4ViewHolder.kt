/*
 * Shows a team's ranked stats as a vertical list of bar rows, each filled in proportion to the
 * stat's rank percentage. bind applies the style and either asks the loader for data or calls
 * bindTeamStatsData. That method clears the container and adds one TeamStatBarView per stat,
 * walking the nested lists in order. A stat whose rank percentage does not parse is logged and
 * left out, while the other stats are still shown.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobile.ui.TeamStatBarView
import com.belravel.nba.mobileapp.R

class CardTeamStatsF4ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

    private val teamStatsContainer: ViewGroup

    init {
        teamStatsContainer = itemView.findViewById(R.id.card_team_stats_container)
    }

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // Without team data, only the loader request is made, and nothing happens when the loader
        // is null.
        if (Card.getTeamStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getTeamStatsItem(card)?.apply {
                bindTeamStatsData(this, card)
            }
        }
    }

    fun bindTeamStatsData(teamData: TeamData, card: ShadowCard) {

        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                teamData.id
            )
        )

        // Clearing first keeps a rebound holder from stacking rows from an earlier card.
        teamStatsContainer.removeAllViews()
        if (teamData.stats.size > 0) {

            teamData.stats.forEach { list ->
                list.forEach { stat ->
                    try {
                        val teamStatView = TeamStatBarView(context)
                        teamStatView.setTeamStatTitle(stat.name, card.style.getCardPrimaryTextColor(context))

                        // At 0.2 or above, the value text takes the card background color; below
                        // that it takes the primary text color. For example, "0.15" uses the
                        // primary text color.
                        if (stat.rankPercentage.toFloat() >= 0.2f) {
                            teamStatView.setTeamStatValue(stat.value, card.style.getCardBGColor(context))
                        } else {
                            teamStatView.setTeamStatValue(stat.value, card.style.getCardPrimaryTextColor(context))
                        }

                        teamStatView.setTeamStatStandingValue(stat.shortDetail, card.style.getCardPrimaryTextColor(context))
                        // The fill and empty weights add up to 1. For example, a rank percentage
                        // of 0.75 gives a 0.75 fill in the primary tint and a 0.25 empty part in
                        // the border color.
                        teamStatView.setFillContainerWeight(
                            stat.rankPercentage.toFloat(),
                            1f,
                            card.style.getCardPrimaryTintColor(context)
                        )
                        teamStatView.setEmptyContainerWeight(
                            1 - stat.rankPercentage.toFloat(),
                            1f,
                            card.style.getCardBorderColor(context)
                        )

                        // populate runs after all setters and before the view is attached. A parse
                        // failure throws at the first parse, before any view is added, so no
                        // partial row appears.
                        teamStatView.populate()
                        teamStatsContainer.addView(teamStatView)
                    } catch (e: NumberFormatException) {
                        DLog.e("Incorrect Rank Percentage value", e)
                    }
                }
            }
        }
    }
}

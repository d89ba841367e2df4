/*
 * Builds a game's box-score comparison card: one small bar chart per stat, three to a row, plus an
 * away/home legend. bind lets the base class run first, then draws only when the card already
 * carries game stats. bindStatsCard clears and rebuilds the container and picks one color per
 * side. It then uses those two colors for every bar and for both legend swatches. A single counter
 * spans all sections, so rows fill across section boundaries.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.barchart.BarChart
import com.belravel.nba.mobile.barchart.BarChartModel
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

class CardStatsG32ViewHolder(
    itemView: View,
    loader: RecyclerViewDataLoader?
) : BaseStatsViewHolder(itemView, loader) {

    private val statsContainer: ViewGroup
    private val awayTeamLegend: View
    private val homeTeamLegend: View
    private val awayTeamName: FontTextView
    private val homeTeamName: FontTextView
    private val barGraphsPerRow = 3

    init {
        statsContainer = itemView.findViewById(R.id.card_stats_container)
        awayTeamLegend = itemView.findViewById(R.id.away_team_legend)
        homeTeamLegend = itemView.findViewById(R.id.home_team_legend)
        awayTeamName = itemView.findViewById(R.id.away_team_name)
        homeTeamName = itemView.findViewById(R.id.home_team_name)
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)
        // When the card has no game stats item, this class does nothing more.
        Card.getGameStatsItem(card)?.let {
            bindStatsCard(it, card)
        }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScore.gameId
            )
        )

        // Rebuilding from an empty container keeps charts from a previously bound game off a
        // recycled holder.
        statsContainer.removeAllViews()

        // Team colors
        val awayTeamColor = if (card.style.opposingTeamColorsEnabled) {
            // With opposing colors on, the card's own side gets the primary tint. The own side is
            // home when isHome is true, otherwise away. The other side gets its team's primary
            // color, looked up by tri-code. For example, when isHome is false, away gets the
            // primary tint and home gets the home tri-code's color.
            if (!boxScore.isHome) card.style.getCardPrimaryTintColor(context)
            else LogoFactory.primaryColorIntForTriCode(boxScore.awayTeam.triCode)
        } else {
            // With opposing colors off, the side matching isHome still gets the primary tint and
            // the other side gets the secondary tint. No tri-code lookup happens in this case.
            if (boxScore.isHome) card.style.getCardSecondaryTintColor(context)
            else card.style.getCardPrimaryTintColor(context)
        }

        val homeTeamColor = if (card.style.opposingTeamColorsEnabled) {
            // This choice mirrors the away choice, so the two sides never both take the primary
            // tint from the style.
            if (boxScore.isHome) card.style.getCardPrimaryTintColor(context)
            else LogoFactory.primaryColorIntForTriCode(boxScore.homeTeam.triCode)
        } else {
            if (boxScore.isHome) card.style.getCardPrimaryTintColor(context)
            else card.style.getCardSecondaryTintColor(context)
        }

        // Stat Graphs container
        var statsGraphSectionContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            statsContainer.addView(this)
        }

        // Constructing stat graphs, barGraphsPerRow per row
        var numberOfStats = 0
        // numberOfStats runs across sections. For example, two sections of 2 stats give one row of
        // three charts and one row of one.
        boxScore.statsSections.forEach { section ->
            if (section.title.isNotEmpty()) {
                // A later non-empty title overwrites an earlier one.
                cardStatTitle.text = section.title
            }

            for (index in 0 until section.stats.size) {
                // Entries must be BoxScoreStat instances, because anything else throws
                // ClassCastException.
                val teamStat = section.stats[index] as BoxScoreStat
                if (numberOfStats % barGraphsPerRow == 0) {
                    statsGraphSectionContainer = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        statsContainer.addView(this)
                    }
                }

                val graphViewContainer = inflater.inflate(R.layout.card_stats_g32_bar_graph_layout, statsGraphSectionContainer, false) as ConstraintLayout

                val barChart = graphViewContainer.findViewById<BarChart>(R.id.card_stats_g32_bar_chart)
                val graphTitle = graphViewContainer.findViewById<FontTextView>(R.id.card_stats_g32_graph_title)

                graphTitle.text = teamStat.name
                graphTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                // The maximum is applied only when it rounds above zero. For example, a max of 0.3
                // leaves the chart's own maximum in place.
                if (Math.round(teamStat.max) > 0) {
                    barChart.setBarMaxValue(Math.round(teamStat.max))
                }

                val awayBar = BarChartModel()
                // There is no parse guard here. A value that is not numeric text throws
                // NumberFormatException out of bindStatsCard. The rows added so far stay in the
                // container, and the legend is not updated.
                awayBar.barValue = Math.round(teamStat.awayValue.toFloat())
                awayBar.barColor = card.style.getCardSecondaryTextColor(context)
                awayBar.barTag = null

                // addBar gets teamStat.away along with the model and the away side color chosen
                // above. That is the same color as the away legend swatch.
                barChart.addBar(
                    awayBar,
                    teamStat.away,
                    awayTeamColor,
                    card.style.getCardPrimaryTextColor(context)
                )

                val homeBar = BarChartModel()
                homeBar.barValue = Math.round(teamStat.homeValue.toFloat())
                homeBar.barColor = card.style.getCardPrimaryTintColor(context)
                homeBar.barTag = null

                // The home bar gets the home side color, which matches the home legend swatch.
                barChart.addBar(
                    homeBar,
                    teamStat.home,
                    homeTeamColor,
                    card.style.getCardPrimaryTextColor(context)
                )

                statsGraphSectionContainer.addView(graphViewContainer)
                numberOfStats++
            }
        }

        // The legend shows the two team names, with swatches in the two side colors.
        awayTeamName.text = boxScore.awayTeam.name
        homeTeamName.text = boxScore.homeTeam.name

        awayTeamLegend.setBackgroundColor(awayTeamColor)
        homeTeamLegend.setBackgroundColor(homeTeamColor)
    }

    /**
     * Only the card title is recolored. The chart titles keep the color set during bind.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }
}

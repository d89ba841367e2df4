/*
 * Shows a team's statistics section as a grid of small bar charts, each comparing an away value
 * with a home value, with a two-entry legend below. bind applies the card style, then either asks
 * the loader for data, passing the adapter position, or hands the team data to bindTeamStatsData.
 * That method clears the container and rebuilds every row on each call, so a recycled holder never
 * keeps charts from an earlier card. A single counter runs across all sections, so rows fill
 * across section boundaries.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.barchart.BarChart
import com.belravel.nba.mobile.barchart.BarChartModel
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobileapp.R

/**
 * View Holder for CardType G32T
 */
class CardStatsG32TViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

    val cardStatTitle: FontTextView

    private val statsContainer: ViewGroup
    private val awayTeamLegend: View
    private val homeTeamLegend: View
    private val awayTeamName: FontTextView
    private val homeTeamName: FontTextView

    /**
     * Each horizontal row holds at most this many charts. A new row starts whenever the running
     * stat count is a multiple of it, for example at counts 0, 3 and 6.
     */
    private val barGraphsPerRow = 3

    init {
        statsContainer = itemView.findViewById(R.id.card_stats_container)
        cardStatTitle = itemView.findViewById(R.id.card_stats_title)
        awayTeamLegend = itemView.findViewById(R.id.away_team_legend)
        homeTeamLegend = itemView.findViewById(R.id.home_team_legend)
        awayTeamName = itemView.findViewById(R.id.away_team_name)
        homeTeamName = itemView.findViewById(R.id.home_team_name)
    }

    /**
     * Binds the card's data to the Views held by this ViewHolder, or requests it from the loader if not yet available.
     * @param card The data model containing information necessary to load the data into the views held by the ViewHolder.
     */
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // When the card has no team data, the only action is the loader request and no views are
        // rebuilt. If the loader is null, nothing happens at all.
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

        // Clearing first makes rebinding repeatable, because every row and chart below is created
        // fresh.
        statsContainer.removeAllViews()
        val cardSecondaryTintColor: Int = card.style.getCardSecondaryTintColor(context)
        val cardPrimaryTintColor: Int = card.style.getCardPrimaryTintColor(context)

        var statsSectionContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            statsContainer.addView(this)
        }
        // Counts charts across all sections, not per section. For example, two sections of 2 stats
        // each give a first row of three charts and a second row of one.
        var statsIndex = 0

        teamData.statsSections.forEach {

            // When more than one section has a heading, the last non-empty heading becomes the
            // card title.
            if (it.heading.isNotEmpty()) {
                cardStatTitle.text = it.heading
            }

            for (stats in 0 until it.stats.size) {
                // Each entry must be a BoxScoreStat, because any other type throws
                // ClassCastException out of bind.
                val teamStat = it.stats[stats] as BoxScoreStat
                if (statsIndex % barGraphsPerRow == 0) {
                    statsSectionContainer = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        statsContainer.addView(this)
                    }
                }

                val graphViewContainer = inflater.inflate(R.layout.card_stats_g32_bar_graph_layout, statsSectionContainer, false) as ConstraintLayout
                val barChart = graphViewContainer.findViewById<BarChart>(R.id.card_stats_g32_bar_chart)
                val graphTitle: FontTextView = graphViewContainer.findViewById(R.id.card_stats_g32_graph_title)

                graphTitle.text = teamStat.name
                graphTitle.setTextColor(card.style.getCardPrimaryTextColor(context))
                // The maximum is applied only when it rounds above zero. For example, a max of 0.4
                // rounds to 0, so the chart keeps its own maximum.
                if (Math.round(teamStat.max) > 0) {
                    barChart.setBarMaxValue(Math.round(teamStat.max))
                }

                val awayBar = BarChartModel()
                // The value arrives as text, so "12.5" becomes 13. Text that does not parse gives
                // a bar value of 0 and is logged, and the unparsed text is still passed to addBar.
                try {
                    awayBar.barValue = Math.round(teamStat.awayValue.toFloat())
                } catch (nfe: NumberFormatException) {
                    awayBar.barValue = 0
                    Log.v("G32:", "NumberFormatException 0, $nfe")
                }

                awayBar.barColor = card.style.getCardSecondaryTextColor(context)
                awayBar.barTag = null
                // addBar gets the card's secondary tint, which is also the color of the away
                // legend swatch below, so the bars match the legend.
                barChart.addBar(awayBar, teamStat.awayValue, cardSecondaryTintColor, card.style.getCardPrimaryTextColor(context))

                val homeBar = BarChartModel()
                try {
                    homeBar.barValue = Math.round(teamStat.homeValue.toFloat())
                } catch (nfe: NumberFormatException) {
                    homeBar.barValue = 0
                    Log.v("G32:", "NumberFormatException 0, $nfe")
                }

                homeBar.barColor = card.style.getCardPrimaryTintColor(context)
                homeBar.barTag = null
                // Home bars use the primary tint, matching the home legend swatch.
                barChart.addBar(homeBar, teamStat.homeValue, cardPrimaryTintColor, card.style.getCardPrimaryTextColor(context))

                statsSectionContainer.addView(graphViewContainer)

                statsIndex++
            }
        }

        // Here the away side is labeled with the league-average string and the home side with the
        // app name string, not with team names.
        awayTeamName.text = context.resources.getString(R.string.card_stats_lg_avg)
        homeTeamName.text = context.getString(R.string.app_name)
        awayTeamLegend.setBackgroundColor(cardSecondaryTintColor)
        homeTeamLegend.setBackgroundColor(cardPrimaryTintColor)
    }

    /**
     * Only the card title follows a primary text color change. The chart titles keep the color
     * they were given at bind time.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }
}

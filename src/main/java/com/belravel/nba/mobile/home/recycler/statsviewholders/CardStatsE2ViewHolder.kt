/*
 * Renders a card listing scoring plays grouped by period. bind lets the base stats holder run,
 * sets the fixed title and, when the card carries box-score data, hands it to bindStatsCard. That
 * method rebuilds the container on each call: one inflated header per period, then one inflated
 * row per play, all coloured from the card's style. A single counter runs across every period and
 * decides both which header gets team logos and which rows are shaded.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

class CardStatsE2ViewHolder(itemView: View, loader: RecyclerViewDataLoader?) : BaseStatsViewHolder(itemView, loader) {
    /**
     * Parent for all header and play rows; it is emptied at the start of every bindStatsCard call,
     * so rows from a recycled card do not pile up.
     */
    private val statsContainer: ViewGroup = itemView.findViewById(R.id.card_stats_container)

    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)

        cardStatTitle.text = context.resources.getString(R.string.card_stats_scoring_plays)

        val gameData = Card.getGameStatsItem(card)
        gameData?.let { bindStatsCard(it, card) }
    }

    fun bindStatsCard(boxScoreData: BoxScoreData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScoreData.gameId))

        statsContainer.removeAllViews()

        // Counts play rows across all periods, starting at 1 and rising once per play, never per
        // header.
        var index = 1
        for (period in boxScoreData.scoringPeriods) {
            val header = inflater.inflate(R.layout.card_stats_e2_header, statsContainer, false) as LinearLayout

            val headerLabel = header.findViewById<FontTextView>(R.id.card_stats_e2_header_title)
            val headerAwayTeamLogo = header.findViewById<ImageView>(R.id.card_stats_e2_header_away_team_logo)
            val headerHomeTeamLogo = header.findViewById<ImageView>(R.id.card_stats_e2_header_home_team_logo)

            // True only while no play row has been added yet: normally the first period, but if
            // the first period has zero plays the next header also gets logos.
            if (index == 1){
                // Picasso is asked to load only when a non-blank URL exists; the two image views
                // are shown either way.
                if(!(LogoFactory.logoUrl(boxScoreData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).isNullOrBlank()){
                    Picasso.get().load(LogoFactory.logoUrl(boxScoreData.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).noPlaceholder()
                            .into(headerHomeTeamLogo)
                }

                if(!(LogoFactory.logoUrl(boxScoreData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).isNullOrBlank()){
                    Picasso.get().load(LogoFactory.logoUrl(boxScoreData.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).noPlaceholder()
                            .into(headerAwayTeamLogo)
                }
                headerAwayTeamLogo.show()
                headerHomeTeamLogo.show()
            }

            headerLabel.text = period.heading
            headerLabel.setTextColor(card.style.getCardPrimaryTextColor(context))
            statsContainer.addView(header)

            // Plays are read by position from 0 to period.size - 1; an empty period yields a
            // header with no rows below it.
            for (y in 0 until period.size) {
                val play = inflater.inflate(R.layout.card_stats_e2_data, statsContainer, false) as LinearLayout

                val playTime = play.findViewById<FontTextView>(R.id.card_stats_e2_data_time)
                val description = play.findViewById<FontTextView>(R.id.card_stats_e2_data_description)
                val awayRecord = play.findViewById<FontTextView>(R.id.card_stats_e2_data_away_team_score)
                val homeRecord = play.findViewById<FontTextView>(R.id.card_stats_e2_data_home_team_score)


                val statsPlay = period[y]

                playTime.text = statsPlay.time
                playTime.setTextColor(card.style.getCardSecondaryTextColor(context))

                description.text = statsPlay.description
                description.setTextColor(card.style.getCardPrimaryTextColor(context))

                awayRecord.text = statsPlay.awayScore
                awayRecord.setTextColor(card.style.getCardPrimaryTextColor(context))

                homeRecord.text = statsPlay.homeScore
                homeRecord.setTextColor(card.style.getCardPrimaryTextColor(context))

                // Odd counts are shaded, and because the counter is not reset per period the
                // stripes carry on across headers: with two plays in the first period, the next
                // period's first play is number 3 and is shaded.
                if (index % 2 != 0) {
                    play.setBackgroundColor(card.style.getCardSecondaryTextColor(context))
                    // Alpha 25 out of 255 makes the stripe a faint tint, about 10% of the
                    // secondary text colour.
                    play.background.alpha = 25
                }

                statsContainer.addView(play)
                index++
            }
        }
    }
}

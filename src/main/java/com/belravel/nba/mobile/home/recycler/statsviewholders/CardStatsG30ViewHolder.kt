/*
 * Renders a game-notes card showing the venue and a one-line result of the team's previous game;
 * tapping that line opens more detail. bind reads the box score from the card, and bindStatsCard
 * fills the views and installs the click listener. getPreviousGameInfo formats the score line. The
 * colour override methods recolour this card's own labels and divider, and the two border hooks
 * run the base behaviour first.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardStatsG30ViewHolder (
    itemView: View,
    loader: RecyclerViewDataLoader?
) : BaseStatsViewHolder(itemView, loader) {

    /**
     * Takes the card's border colour in both background update paths.
     */
    private val cardDivider : View
    private val cardHeader : FontTextView
    private val venueText : FontTextView
    private val venueLabel : FontTextView
    private val prevMatchInfo : FontTextView
    private val prevMatchLabel : FontTextView
    private val prevMatchInfoContainer : ViewGroup

    init {
        cardDivider = itemView.findViewById(R.id.card_stats_divider)
        cardHeader = itemView.findViewById(R.id.card_stats_title)
        venueText = itemView.findViewById(R.id.card_stats_venue)
        venueLabel = itemView.findViewById(R.id.card_stats_venue_location)
        prevMatchInfo = itemView.findViewById(R.id.card_stats_prev_match_info)
        prevMatchLabel = itemView.findViewById(R.id.card_stats_prev_match_label)
        prevMatchInfoContainer = itemView.findViewById(R.id.card_stats_prev_match_info_container)
    }

    override fun bind(card: ShadowCard) {
        super.bind(card)

        val boxScore = Card.getGameStatsItem(card)

        if (boxScore != null) {
            bindStatsCard(boxScore, card)
        }
    }

    fun bindStatsCard(
        boxScore: BoxScoreData,
        card: ShadowCard
    ) {
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                boxScore.gameId
            )
        )

        // The header is always the fixed game-notes string, whatever the box score holds.
        cardHeader.text = context.resources.getString(R.string.card_stats_game_notes)
        venueText.text = boxScore.venue

        // The name of the team this card is about: the home team's name when isHome is true,
        // otherwise the away team's.
        val teamName = if (boxScore.isHome) {
            boxScore.homeTeam.name
        } else {
            boxScore.awayTeam.name
        }

        // If the previous game was at home, this card's team goes in the home-name slot and the
        // opponent in the away slot; otherwise the two swap. The date text is then appended after
        // a comma.
        if (boxScore.previousGame.home) {
            prevMatchInfo.text = getPreviousGameInfo(
                boxScore.previousGame.home_score,
                boxScore.previousGame.away_score,
                teamName!!,
                boxScore.previousGame.opponent.name
            ) + ", " + boxScore.previousGame.dateText
        } else {
            prevMatchInfo.text = getPreviousGameInfo(
                boxScore.previousGame.home_score,
                boxScore.previousGame.away_score,
                boxScore.previousGame.opponent.name,
                teamName!!
            ) + ", " + boxScore.previousGame.dateText
        }

        // The listener captures this bind's box score, so a tap always acts on the previous game
        // shown at bind time.
        prevMatchInfoContainer.setOnClickListener {
            // A non-empty clickthrough URL is handed to the URL resolver. Otherwise the game-stats
            // screen opens directly.
            if (!TextUtils.isEmpty(boxScore.previousGame.getCardData()!!.clickthroughURL)) {
                val resolver = YCUrlResolver.get()

                resolver?.resolveUrl(boxScore.previousGame.getCardData()!!.clickthroughURL, context)
            } else {
                // Opens the stats screen for the previous game's id with the players tab selected.
                val statsIntent = Intent(context, GameStatsTabActivity::class.java)
                statsIntent.putExtra(
                    "YinzMenuActivity id param",
                    boxScore.previousGame.id
                )
                statsIntent.putExtra(
                    "Game stats tab activity extra selected type",
                    GameStatsTabActivity.TYPE_PLAYERS
                )
                context.startActivity(statsIntent)
            }
        }
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        venueLabel.setTextColor(color)
        prevMatchLabel.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        venueText.setTextColor(color)
        prevMatchInfo.setTextColor(color)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        cardHeader.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // Runs the base background update first, then colours the divider to match the border.
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        cardDivider.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        cardDivider.setBackgroundColor(cardBorderColor)
    }

    /**
     * For example, scores "102" and "98" with names A and B give "102-98 A". The winner's score
     * always comes first.
     */
    fun getPreviousGameInfo(homeScore: String, awayScore: String, homeTeamName: String, awayTeamName: String) : String {
        if (homeScore.isNotEmpty() && awayScore.isNotEmpty()) {
            // A tie, such as 100-100, takes the else branch and names the away team.
            return if (homeScore.toInt() > awayScore.toInt()) {
                "$homeScore-$awayScore $homeTeamName"
            } else {
                "$awayScore-$homeScore $awayTeamName"
            }
        }

        // If either score is empty, no result text is built.
        return ""
    }
}

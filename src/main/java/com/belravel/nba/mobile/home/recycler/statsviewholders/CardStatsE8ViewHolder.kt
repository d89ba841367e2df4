/*
 * Shows a head-to-head record card: both teams' logos and their overall, home and away records
 * side by side. bind applies the card style, then either fills the views from the attached
 * box-score data or, when none is attached yet, asks the loader to fetch it for this adapter
 * position. The base holder's style hooks are overridden so that all twelve label and value texts
 * follow the primary text colour, and the four horizontal and one vertical separator follow the
 * border colour. Every view is looked up once in the constructor and reused on each rebind.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * The loader is nullable; with null, a card lacking data is styled but never filled.
 */
class CardStatsE8ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val awayTeamLogo: ImageView = itemView.findViewById(R.id.card_stats_away_team_logo)
    private val homeTeamLogo: ImageView = itemView.findViewById(R.id.card_stats_home_team_logo)

    private val awayTeamOverallRecordLabel: FontTextView = itemView.findViewById(R.id.card_stats_away_overall_record_label)
    private val homeTeamOverallRecordLabel: FontTextView = itemView.findViewById(R.id.card_stats_home_overall_record_label)

    private val awayTeamHomeRecordLabel: FontTextView = itemView.findViewById(R.id.card_stats_away_team_home_record_label)
    private val homeTeamHomeRecordLabel: FontTextView = itemView.findViewById(R.id.card_stats_home_team_home_record_label)

    private val awayTeamAwayRecordLabel: FontTextView = itemView.findViewById(R.id.card_stats_away_team_away_record_label)
    private val homeTeamAwayRecordLabel: FontTextView = itemView.findViewById(R.id.card_stats_home_team_away_record_label)

    private val awayTeamOverallRecordValue: FontTextView = itemView.findViewById(R.id.card_stats_away_overall_record_value)
    private val homeTeamOverallRecordValue: FontTextView = itemView.findViewById(R.id.card_stats_home_overall_record_value)

    private val awayTeamHomeRecordValue: FontTextView = itemView.findViewById(R.id.card_stats_away_team_home_record_value)
    private val homeTeamHomeRecordValue: FontTextView = itemView.findViewById(R.id.card_stats_home_team_home_record_value)

    private val awayTeamAwayRecordValue: FontTextView = itemView.findViewById(R.id.card_stats_away_team_away_record_value)
    private val homeTeamAwayRecordValue: FontTextView = itemView.findViewById(R.id.card_stats_home_team_away_record_value)

    /**
     * Separators take the card border colour rather than a colour of their own, so the lines match
     * the card edge.
     */
    private val separator1: View = itemView.findViewById(R.id.card_stats_separator1)
    private val separator2: View = itemView.findViewById(R.id.card_stats_separator2)
    private val separator3: View = itemView.findViewById(R.id.card_stats_separator3)
    private val separator4: View = itemView.findViewById(R.id.card_stats_separator4)

    private val verticalSeparator: View = itemView.findViewById(R.id.card_stats_vertical_separator)

    /**
     * Covers labels and values for both teams; logos and separators are not affected.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        awayTeamOverallRecordLabel.setTextColor(color)
        homeTeamOverallRecordLabel.setTextColor(color)
        awayTeamHomeRecordLabel.setTextColor(color)
        homeTeamHomeRecordLabel.setTextColor(color)
        awayTeamAwayRecordLabel.setTextColor(color)
        homeTeamAwayRecordLabel.setTextColor(color)
        awayTeamOverallRecordValue.setTextColor(color)
        homeTeamOverallRecordValue.setTextColor(color)
        awayTeamHomeRecordValue.setTextColor(color)
        homeTeamHomeRecordValue.setTextColor(color)
        awayTeamAwayRecordValue.setTextColor(color)
        homeTeamAwayRecordValue.setTextColor(color)
    }

    /**
     * Calls super first so the base holder paints the card, then repaints the separators with the
     * same border colour.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        separator1.setBackgroundColor(cardBorderColor)
        separator2.setBackgroundColor(cardBorderColor)
        separator3.setBackgroundColor(cardBorderColor)
        separator4.setBackgroundColor(cardBorderColor)
        verticalSeparator.setBackgroundColor(cardBorderColor)
    }

    /**
     * Same separator repaint as the plain-colour path, so the lines stay in border colour when the
     * card uses a background image too.
     */
    override fun updateCardBackgroundImage(cardBackgroundImageUrl: String, cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        separator1.setBackgroundColor(cardBorderColor)
        separator2.setBackgroundColor(cardBorderColor)
        separator3.setBackgroundColor(cardBorderColor)
        separator4.setBackgroundColor(cardBorderColor)
        verticalSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        // When no box-score data is attached, the loader is asked for it and the logo and record
        // views are left untouched in this pass.
        if (Card.getGameStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        }else{
            Card.getGameStatsItem(card)?.let { bindStatsCard(it, card) }
        }
    }

    fun bindStatsCard(boxScore: BoxScoreData, card: ShadowCard) {
        // The analytics minor type is rebuilt on each bind from the card's content type, analytics
        // id, carousel position and this game's id, so a recycled holder reports the current game.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, boxScore.gameId))

        // Load only when the URL is non-blank; the trimmed URL passed to Picasso drops leading or
        // trailing whitespace, which the blank check alone lets through, e.g. " url " passes the
        // check and loads as "url".
        if(!(LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT)).isNullOrBlank()){
            Picasso.get().load(LogoFactory.logoUrl(boxScore.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder()
                    .into(homeTeamLogo)
        }

        if(!(LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT)).isNullOrBlank()){
            Picasso.get().load(LogoFactory.logoUrl(boxScore.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT).trim()).noPlaceholder()
                    .into(awayTeamLogo)
        }

        // Record strings are shown as given, with no formatting; the home and away columns come
        // from each team's own homeRecord and awayRecord.
        homeTeamOverallRecordValue.text = boxScore.homeTeam.record
        homeTeamHomeRecordValue.text = boxScore.homeTeam.homeRecord
        homeTeamAwayRecordValue.text = boxScore.homeTeam.awayRecord

        awayTeamOverallRecordValue.text = boxScore.awayTeam.record
        awayTeamHomeRecordValue.text = boxScore.awayTeam.homeRecord
        awayTeamAwayRecordValue.text = boxScore.awayTeam.awayRecord
    }
}

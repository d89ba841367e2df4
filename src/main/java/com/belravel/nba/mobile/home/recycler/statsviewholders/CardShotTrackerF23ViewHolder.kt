/*
 * Shows three shooting arcs, for two-point, free throw and three-point shots, comparing the client
 * team with its opponent. bind asks the loader for data when the card has no shot tracker item;
 * otherwise bindShotTrackerData fills the views. For each shot kind it sums makes and attempts
 * over every quarter into a percentage, turns both teams' percentages into sweep angles, animates
 * the arc and writes the whole-number percentages beside it. The view lists, labels and breakdown
 * selectors share index order, so index i is the same shot kind in each.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.common.android.ui.NBAShootingStatsArcView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.animationj.NBAShootingPercentArcViewAnimation
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotBreakdown
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerShot
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerTeam
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

/**
 * Shooting card F23: the game's two-point, free throw and three-point percentages of the client
 * team (inner arc, tint colour) against the opponent (outer arc), from the shot tracker's
 * breakdowns over all periods.
 */
class CardShotTrackerF23ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    /**
     * These lookups are typed non-null, so all three ids of each list and the team views must
     * exist in the inflated layout.
     */
    private val arcs: List<NBAShootingStatsArcView> = listOf(R.id.card_shot_tracker_arc1, R.id.card_shot_tracker_arc2, R.id.card_shot_tracker_arc3).map { itemView.findViewById(it) }
    private val titles: List<FontTextView> = listOf(R.id.card_shot_tracker_arc1_title, R.id.card_shot_tracker_arc2_title, R.id.card_shot_tracker_arc3_title).map { itemView.findViewById(it) }
    private val upperTexts: List<FontTextView> = listOf(R.id.card_shot_tracker_arc1_upper_text, R.id.card_shot_tracker_arc2_upper_text, R.id.card_shot_tracker_arc3_upper_text).map { itemView.findViewById(it) }
    private val lowerTexts: List<FontTextView> = listOf(R.id.card_shot_tracker_arc1_lower_text, R.id.card_shot_tracker_arc2_lower_text, R.id.card_shot_tracker_arc3_lower_text).map { itemView.findViewById(it) }
    private val leftTeamName: FontTextView = itemView.findViewById(R.id.card_shot_tracker_left_team_name)
    private val rightTeamName: FontTextView = itemView.findViewById(R.id.card_shot_tracker_right_team_name)
    private val leftTeamColor: View = itemView.findViewById(R.id.card_shot_tracker_left_team_color)
    private val rightTeamColor: View = itemView.findViewById(R.id.card_shot_tracker_right_team_color)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        val data = Card.getShotTrackerItem(card)
        if (data == null) {
            loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        bindShotTrackerData(data, card)
    }

    fun bindShotTrackerData(data: ShotTrackerData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, data.gameId))
        // The client is the home team when APP_ID contains the home tricode; the client goes on
        // the right in the tint colour, the opponent on the left in the primary text colour.
        val clientIsHome = Config.APP_ID.contains(data.homeTeam.triCode)
        val client = if (clientIsHome) data.homeTeam else data.awayTeam
        val opponent = if (clientIsHome) data.awayTeam else data.homeTeam
        val style = card.style
        val primaryText = style.getCardPrimaryTextColor(context)
        val tint = style.getCardPrimaryTintColor(context)

        rightTeamName.text = client.name
        leftTeamName.text = opponent.name
        rightTeamName.setTextColor(primaryText)
        leftTeamName.setTextColor(primaryText)
        rightTeamColor.setBackgroundColor(tint)
        leftTeamColor.setBackgroundColor(primaryText)

        val labels = listOf(R.string.card_stats_2, R.string.card_stats_ft, R.string.card_stats_3)
        // Same order as labels: index 0 is two-point, 1 free throw, 2 three-point.
        val breakdowns: List<(ShotTrackerTeam) -> ShotBreakdown> = listOf({ it.twoBreakdown }, { it.freeThrowBreakdown }, { it.threeBreakdown })
        for (i in 0 until 3) {
            val clientPct = percentage(breakdowns[i](client))
            val opponentPct = percentage(breakdowns[i](opponent))
            titles[i].text = context.getString(labels[i])
            titles[i].setTextColor(primaryText)
            // Stroke width is 5 dp converted to pixels for this context.
            arcs[i].setStrokeWidth(UiUtils.pixelsFromDips(5f, context))
            arcs[i].setOuterArcColor(primaryText)
            arcs[i].setInnerArcColor(tint)
            // Percentages become degrees of a full circle: 50% gives 180 and 37.5% gives 135; both
            // sweeps animate from 0 over 1000 ms.
            val animation = NBAShootingPercentArcViewAnimation(arcs[i], 0f, clientPct / 100f * 360f, 0f, opponentPct / 100f * 360f)
            animation.duration = 1000
            arcs[i].startAnimation(animation)
            // toInt truncates, so 66.7% shows as 66.
            upperTexts[i].text = "${clientPct.toInt()}"
            upperTexts[i].setTextColor(tint)
            lowerTexts[i].text = "${opponentPct.toInt()}"
            lowerTexts[i].setTextColor(primaryText)
        }
    }

    /** Makes over attempts of all periods, in percent (0 with no attempts). */
    private fun percentage(breakdown: ShotBreakdown): Float {
        var makes = 0
        var attempts = 0
        for (quarter in ShotTrackerShot.Quarter.values()) {
            // Each quarter's counts are read as makes at index 0 and attempts at index 1.
            val counts = breakdown.getQuarter(quarter)
            makes += counts[0]
            attempts += counts[1]
        }
        // Example: 3 of 4 in Q1 and 2 of 6 in Q2 give 5 makes of 10 attempts, so 50.0; no attempts
        // at all gives 0 instead of dividing by zero.
        return if (attempts == 0) 0f else makes * 100f / attempts
    }
}

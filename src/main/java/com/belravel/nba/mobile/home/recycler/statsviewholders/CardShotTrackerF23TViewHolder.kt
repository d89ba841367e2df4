/*
 * Fills a stats card that sets a team's shooting numbers against league averages on three animated
 * arcs. The data used is field goal, free throw and three-point. The card's style supplies all
 * colors. The tint color always marks team values (inner arc, upper text, right legend swatch),
 * and the primary text color marks league values (outer arc, lower text, left legend swatch). bind
 * either requests data through the loader or, once the card carries team stats, hands them to
 * bindTeamStatsData. That method parses each pair of percentage strings into angles and starts one
 * animation per arc.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.util.Log
import android.view.View
import com.belravel.common.android.ui.NBAShootingStatsArcView
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.animationj.NBAShootingPercentArcViewAnimation
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobileapp.R

/**
 * The loader is nullable, so when it is absent a card without team stats is styled but never
 * filled.
 */
class CardShotTrackerF23TViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {
  /**
   * Every child view is looked up once here and reused on each bind of this recycled holder, so
   * bindTeamStatsData must set every value again rather than rely on earlier state.
   */
  private val arc1: NBAShootingStatsArcView = itemView.findViewById(R.id.card_shot_tracker_arc1)
  private val arc2: NBAShootingStatsArcView = itemView.findViewById(R.id.card_shot_tracker_arc2)
  private val arc3: NBAShootingStatsArcView = itemView.findViewById(R.id.card_shot_tracker_arc3)
  private val arc1Title: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc1_title)
  private val arc2Title: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc2_title)
  private val arc3Title: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc3_title)
  private val arc1UpperText: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc1_upper_text)
  private val arc1LowerText: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc1_lower_text)
  private val arc2UpperText: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc2_upper_text)
  private val arc2LowerText: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc2_lower_text)
  private val arc3UpperText: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc3_upper_text)
  private val arc3LowerText: FontTextView = itemView.findViewById(R.id.card_shot_tracker_arc3_lower_text)
  private val leftTeamName: FontTextView = itemView.findViewById(R.id.card_shot_tracker_left_team_name)
  private val rightTeamName: FontTextView = itemView.findViewById(R.id.card_shot_tracker_right_team_name)
  private val leftTeamColorIndicator: View = itemView.findViewById(R.id.card_shot_tracker_left_team_color)
  private val rightTeamColorIndicator: View = itemView.findViewById(R.id.card_shot_tracker_right_team_color)

  override fun bind(card: ShadowCard) {
    // Styling runs before the data check, so a card that is still waiting for its stats already
    // carries its style.
    updateStyling(card.style)
    if (Card.getTeamStatsItem(card) == null) {
      // With no stats on the card, a load is requested for the holder's current adapter position.
      // With a null loader, no request is made.
      loader?.loadDataFor(card, adapterPosition)
    } else {
      // The lookup is done a second time here; the let block only runs on a non-null result.
      Card.getTeamStatsItem(card)?.let {
        bindTeamStatsData(it, card)
      }
    }
  }

  fun bindTeamStatsData(teamData: TeamData, card: ShadowCard) {
    // The analytics type is rebuilt from the card's content type, analytics id and carousel
    // position plus the team's id, so each team card reports separately.
    overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
        card.contentType, card.analyticsId, card.carouselPosition, teamData.id))

    // The legend swatches follow the same pairing as the arcs: right (team) uses the tint color
    // and left (league) uses the primary text color.
    rightTeamColorIndicator.setBackgroundColor(card.style.getCardPrimaryTintColor(context))
    leftTeamColorIndicator.setBackgroundColor(card.style.getCardPrimaryTextColor(context))
    arc1Title.text = context.resources.getString(R.string.card_stats_2)
    arc1Title.setTextColor(card.style.getCardPrimaryTextColor(context))
    arc2Title.text = context.resources.getString(R.string.card_stats_ft)
    arc2Title.setTextColor(card.style.getCardPrimaryTextColor(context))
    arc3Title.text = context.resources.getString(R.string.card_stats_3)
    arc3Title.setTextColor(card.style.getCardPrimaryTextColor(context))
    // The 5 dip stroke width is converted to pixels for this device's density before being
    // applied.
    arc1.setStrokeWidth(UiUtils.pixelsFromDips(5f, context))
    arc1.setOuterArcColor(card.style.getCardPrimaryTextColor(context))
    arc1.setInnerArcColor(card.style.getCardPrimaryTintColor(context))

    // Percentages are mapped to degrees of a full circle; half circle when missing or unparsable
    var startAngle1 = 180f
    var endAngle1 = 180f
    // Both strings must be non-empty before either is parsed. For example, a team value of "46.5"
    // becomes 46.5 / 100 * 360 = 167.4 degrees and a league value of "45" becomes 162. No clamping
    // is done, so 110 would give 396 degrees.
    if (teamData.leagueAvgShootingComparison.teamFGAvg.isNotEmpty() && teamData.leagueAvgShootingComparison.leagueFGAvg.isNotEmpty()) {
      try {
        startAngle1 = java.lang.Float.parseFloat(teamData.leagueAvgShootingComparison.teamFGAvg) / 100 * 360
        endAngle1 = java.lang.Float.parseFloat(teamData.leagueAvgShootingComparison.leagueFGAvg) / 100 * 360
      } catch (e: NumberFormatException) {
        Log.v("F23:", "NumberFormatException $startAngle1, 180.0, $e")
      }
    }

    val arc1Animation = NBAShootingPercentArcViewAnimation(arc1, 0.0f, startAngle1, 0.0f, endAngle1)
    // The arcs are android views animated through View.startAnimation, so this duration is in
    // milliseconds. All three arcs use the same one second.
    arc1Animation.duration = 1000
    arc1.startAnimation(arc1Animation)

    // The raw strings are shown as given, so an empty or unparsable value appears as-is while its
    // arc falls back to the default angle.
    arc1LowerText.setTextColor(card.style.getCardPrimaryTextColor(context))
    arc1UpperText.setTextColor(card.style.getCardPrimaryTintColor(context))
    arc1LowerText.text = teamData.leagueAvgShootingComparison.leagueFGAvg
    arc1UpperText.text = teamData.leagueAvgShootingComparison.teamFGAvg

    arc2.setStrokeWidth(UiUtils.pixelsFromDips(5f, context))
    arc2.setOuterArcColor(card.style.getCardPrimaryTextColor(context))
    arc2.setInnerArcColor(card.style.getCardPrimaryTintColor(context))

    var startAngle2 = 180f
    var endAngle2 = 180f
    // Free throw values follow the same non-empty check, scaling and fallback as the field goal
    // arc.
    if (teamData.leagueAvgShootingComparison.teamFTAvg.isNotEmpty() && teamData.leagueAvgShootingComparison.leagueFTAvg.isNotEmpty()) {
      try {
        startAngle2 = java.lang.Float.parseFloat(teamData.leagueAvgShootingComparison.teamFTAvg) / 100 * 360
        endAngle2 = java.lang.Float.parseFloat(teamData.leagueAvgShootingComparison.leagueFTAvg) / 100 * 360
      } catch (e: NumberFormatException) {
        Log.v("F23:", "NumberFormatException $startAngle2, 180.0, $e")
      }
    }

    val arc2Animation = NBAShootingPercentArcViewAnimation(arc2, 0.0f, startAngle2, 0.0f, endAngle2)
    arc2Animation.duration = 1000
    arc2.startAnimation(arc2Animation)

    arc2LowerText.setTextColor(card.style.getCardPrimaryTextColor(context))
    arc2UpperText.setTextColor(card.style.getCardPrimaryTintColor(context))
    arc2LowerText.text = teamData.leagueAvgShootingComparison.leagueFTAvg
    arc2UpperText.text = teamData.leagueAvgShootingComparison.teamFTAvg

    arc3.setStrokeWidth(UiUtils.pixelsFromDips(5f, context))
    arc3.setOuterArcColor(card.style.getCardPrimaryTextColor(context))
    arc3.setInnerArcColor(card.style.getCardPrimaryTintColor(context))

    var startAngle3 = 180f
    var endAngle3 = 180f
    // Three-point values use the same rules again, including the partial fallback when only the
    // league value fails to parse.
    if (teamData.leagueAvgShootingComparison.team3PAvg.isNotEmpty() && teamData.leagueAvgShootingComparison.league3PAvg.isNotEmpty()) {
      try {
        startAngle3 = java.lang.Float.parseFloat(teamData.leagueAvgShootingComparison.team3PAvg) / 100 * 360
        endAngle3 = java.lang.Float.parseFloat(teamData.leagueAvgShootingComparison.league3PAvg) / 100 * 360
      } catch (e: NumberFormatException) {
        Log.v("F23:", "NumberFormatException $startAngle3, 180.0, $e")
      }
    }

    val arc3Animation = NBAShootingPercentArcViewAnimation(arc3, 0.0f, startAngle3, 0.0f, endAngle3)
    arc3Animation.duration = 1000
    arc3.startAnimation(arc3Animation)

    arc3LowerText.setTextColor(card.style.getCardPrimaryTextColor(context))
    arc3UpperText.setTextColor(card.style.getCardPrimaryTintColor(context))
    arc3LowerText.text = teamData.leagueAvgShootingComparison.league3PAvg
    arc3UpperText.text = teamData.leagueAvgShootingComparison.team3PAvg


    // The right legend label comes from the app_name string and sits beside the tint swatch. The
    // left label reads as league average.
    rightTeamName.text = context.getString(R.string.app_name)
    leftTeamName.text = context.resources.getString(R.string.card_stats_lg_avg)
    leftTeamName.setTextColor(card.style.getCardPrimaryTextColor(context))
    rightTeamName.setTextColor(card.style.getCardPrimaryTextColor(context))

  }
}

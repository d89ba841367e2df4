/*
 * Draws a shot chart with team and period filters. bind stores the ShotTrackerData, picks the
 * client team as the side whose tricode appears in Config.APP_ID, resets the period filter to
 * every quarter and wires the team and period buttons. Each tap only changes the team or periods
 * state and calls drawShots, which redraws the court from that shared state as make or miss icons
 * and recolours the buttons to mark the selection. Without data bind asks the loader and draws
 * nothing.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.TextView
import com.belravel.common.android.ui.AbsoluteIconView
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
 * Shot chart card F10: the game's shots on the court (makes and misses), for the team and the
 * periods picked with the buttons under the court. F10T ([clientTeamOnly]) shows only the client
 * team and hides the team buttons.
 */
open class CardShotTrackerF10ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?,
    private val clientTeamOnly: Boolean = false
) : BaseViewHolder(itemView) {

    private val title: TextView? = itemView.findViewById(R.id.card_stats_title)
    private val court: AbsoluteIconView = itemView.findViewById(R.id.shot_tracker_icon)
    private val previewText: View? = itemView.findViewById(R.id.flow_preview_text)
    private val awayButton: TextView? = itemView.findViewById(R.id.st_button_team_away)
    private val homeButton: TextView? = itemView.findViewById(R.id.st_button_team_home)
    private val periodButtons: Map<ShotTrackerShot.Quarter, TextView?> = mapOf(
        ShotTrackerShot.Quarter.Q1 to itemView.findViewById(R.id.st_button_1st),
        ShotTrackerShot.Quarter.Q2 to itemView.findViewById(R.id.st_button_2nd),
        ShotTrackerShot.Quarter.Q3 to itemView.findViewById(R.id.st_button_3rd),
        ShotTrackerShot.Quarter.Q4 to itemView.findViewById(R.id.st_button_4th),
        ShotTrackerShot.Quarter.OT to itemView.findViewById(R.id.st_button_ot)
    )
    private val filterSpinner: View? = itemView.findViewById(R.id.filter_spinner_container)

    /**
     * Last bound shot data, read by drawShots; while it is null drawShots returns at once.
     */
    private var data: ShotTrackerData? = null
    private var team = ShotTrackerTeam.Team.HOME
    /**
     * Periods currently shown; a set holding every quarter means no period filter is active.
     */
    private val periods = ShotTrackerShot.Quarter.values().toMutableSet()
    private var selectedColor = 0
    private var unselectedColor = 0

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        selectedColor = card.style.getCardPrimaryTintColor(context)
        unselectedColor = card.style.getCardSecondaryTextColor(context)
        title?.text = context.getString(R.string.card_stats_shot_chart)
        filterSpinner?.visibility = View.GONE
        val shots = Card.getShotTrackerItem(card)
        if (shots == null) {
            loader?.loadDataFor(card, bindingAdapterPosition)
            return
        }
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, shots.gameId))
        data = shots
        // The home team is the client when APP_ID contains its tricode; otherwise the away team is
        // drawn first.
        team = if (Config.APP_ID.contains(shots.homeTeam.triCode)) ShotTrackerTeam.Team.HOME else ShotTrackerTeam.Team.AWAY
        periods.clear()
        // Each bind restores every period so a recycled holder does not keep the previous card's
        // period filter.
        periods.addAll(ShotTrackerShot.Quarter.values())

        awayButton?.text = shots.awayTeam.triCode
        homeButton?.text = shots.homeTeam.triCode
        // With clientTeamOnly the team buttons are hidden, so the team picked above is the only
        // one ever drawn.
        val teamButtonsVisibility = if (clientTeamOnly) View.GONE else View.VISIBLE
        awayButton?.visibility = teamButtonsVisibility
        homeButton?.visibility = teamButtonsVisibility
        // Listeners are set again on each bind and only change fields before redrawing, so they
        // act on the data bound now.
        awayButton?.setOnClickListener { team = ShotTrackerTeam.Team.AWAY; drawShots() }
        homeButton?.setOnClickListener { team = ShotTrackerTeam.Team.HOME; drawShots() }
        periodButtons.forEach { (quarter, button) ->
            button?.setOnClickListener {
                // A tap shows only that period; tapping the only shown period shows all again.
                if (periods.size == 1 && periods.contains(quarter)) periods.addAll(ShotTrackerShot.Quarter.values())
                else {
                    // Example: with all five periods shown, tapping Q2 leaves only Q2; tapping Q2
                    // again brings back all five; tapping Q3 instead switches to only Q3.
                    periods.clear()
                    periods.add(quarter)
                }
                drawShots()
            }
        }
        drawShots()
    }

    private fun drawShots() {
        val shots = data ?: return
        val teamData = if (team == ShotTrackerTeam.Team.HOME) shots.homeTeam else shots.awayTeam
        // Icons from the last draw are removed first so a change of team or period does not layer
        // shots.
        court.clearIcons()
        // A shot is drawn only if its quarter is in the current period set.
        val shown = teamData.shots.filter { periods.contains(it.quarter) }
        shown.forEach { shot ->
            court.addIcon(if (shot.type == ShotTrackerShot.Type.MAKE) R.drawable.tracker_make_mob else R.drawable.tracker_miss_mob, shot.x, shot.y)
        }
        // The preview text depends on the team's full shot list, not the filtered one, so a period
        // with no shots shows an empty court rather than the text.
        previewText?.visibility = if (teamData.shots.isEmpty()) View.VISIBLE else View.GONE
        // The chosen team's button takes the tint colour and the other the secondary text colour.
        awayButton?.setTextColor(if (team == ShotTrackerTeam.Team.AWAY) selectedColor else unselectedColor)
        homeButton?.setTextColor(if (team == ShotTrackerTeam.Team.HOME) selectedColor else unselectedColor)
        // When every period is shown no period button is highlighted; a button takes the tint
        // colour only once the filter is down to its period.
        val allPeriods = periods.size == ShotTrackerShot.Quarter.values().size
        periodButtons.forEach { (quarter, button) ->
            button?.setTextColor(if (!allPeriods && periods.contains(quarter)) selectedColor else unselectedColor)
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        title?.setTextColor(color)
    }
}

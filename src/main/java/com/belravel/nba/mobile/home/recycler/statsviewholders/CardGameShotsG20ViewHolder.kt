/*
 * Shows a home-feed card with a game's shot chart: a court with one make or miss icon per shot, a
 * per-team and per-player table of made/attempted shots by region, and controls to choose the
 * team, the quarters and a single player. Binding stores the shot data, builds the spinner lists,
 * and syncs button state, icons and table in that order. Team buttons, quarter buttons and the
 * spinner then mutate the shared state (team, quarter set, filter type, selected player), and each
 * handler ends by recomputing icon visibility, button state and table figures from that state.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import com.belravel.common.android.ui.AbsoluteIconView
import com.belravel.common.android.ui.fonts.FontButton
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.gamestats.shottracker.PlayerPopup
import com.belravel.nba.mobile.gamestats.shottracker.ShotTrackerActivity
import com.belravel.nba.mobile.gamestats.shottracker.ShotTrackerTable
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotBreakdown
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotRegion
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerPlayer
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerShot
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerTeam
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R
import java.text.DecimalFormat

/**
 * View holder for the shot chart card; it registers itself as the player-selection callback, so a
 * spinner choice and any external player pick go through the same onPlayerSelected path.
 */
class CardGameShotsG20ViewHolder(itemView: View, val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView),
    PlayerPopup.PlayerSelectionListener {

    /**
     * Team whose shots and players are shown; set from the data's client team on bind and changed
     * by the team buttons. populateState and resetFilter dereference it with !!, so it must be set
     * before they run.
     */
    private var teamSelection: TeamSelection? = null
    private var mShotTrackerData: ShotTrackerData? = null
    /**
     * Maps each shot to the icon drawn for it, so visibility can be toggled later without
     * re-adding icons to the court.
     */
    private var icons: HashMap<ShotTrackerShot, AbsoluteIconView.Icon>? = null
    private var selectedPlayer: ShotTrackerPlayer? = null
    /**
     * Spinner entries per team: index 0 is the "all" entry, followed by one entry per player whose
     * value is the player id.
     */
    private var awaySpinnerArray = ArrayList<KeyValuePair<String>>()
    private var homeSpinnerArray = ArrayList<KeyValuePair<String>>()
    /**
     * ALL shows every shot of the selected team; PLAYER limits icons to selectedPlayer's shots.
     */
    private var filterType: FilterType = FilterType.ALL
    /**
     * Quarters counted in the table and shown on the court; starts with all five quarters and is
     * kept in step with the quarter buttons' selected state.
     */
    private var selectedQuarters: MutableSet<ShotTrackerShot.Quarter> = HashSet()
    private var spinnerFilter: Spinner
    private var spinnerFilterClickThrough: ImageView
    private var spinnerFilterContainer: ViewGroup

    private val buttonAway: FontButton
    private val buttonHome: FontButton
    private val button1st: FontButton
    private val button2nd: FontButton
    private val button3rd: FontButton
    private val button4th: FontButton
    private val buttonOT: FontButton
    private val shotCourtImage: ImageView
    private val shotCourt: AbsoluteIconView
    private val table: ShotTrackerTable
    private val flowPreviewText: FontTextView
    private val cardTitle: FontTextView

    init {
        // The local shares the field's set object, so the adds below fill the field itself.
        var selectedQuarters = selectedQuarters
        spinnerFilter = itemView.findViewById(R.id.filter_spinner)
        spinnerFilterClickThrough = itemView.findViewById(R.id.filter_spinner_caret)
        spinnerFilterContainer = itemView.findViewById(R.id.filter_spinner_container)

        buttonAway = itemView.findViewById(R.id.st_button_team_away)
        buttonHome = itemView.findViewById(R.id.st_button_team_home)
        button1st = itemView.findViewById(R.id.st_button_1st)
        button2nd = itemView.findViewById(R.id.st_button_2nd)
        button3rd = itemView.findViewById(R.id.st_button_3rd)
        button4th = itemView.findViewById(R.id.st_button_4th)
        buttonOT = itemView.findViewById(R.id.st_button_ot)
        shotCourtImage = itemView.findViewById(R.id.st_shot_court_image)
        shotCourt = itemView.findViewById(R.id.st_shot_court)
        table = itemView.findViewById(R.id.st_stat_table)
        flowPreviewText = itemView.findViewById(R.id.flow_preview_text)
        cardTitle = itemView.findViewById(R.id.card_stats_title)

        selectedQuarters.add(ShotTrackerShot.Quarter.Q1)
        selectedQuarters.add(ShotTrackerShot.Quarter.Q2)
        selectedQuarters.add(ShotTrackerShot.Quarter.Q3)
        selectedQuarters.add(ShotTrackerShot.Quarter.Q4)
        selectedQuarters.add(ShotTrackerShot.Quarter.OT)

        // Controls stay disabled until bindShotTrackerData has data for them to act on.
        buttonAway.isEnabled = false
        buttonHome.isEnabled = false
        button1st.isEnabled = false
        button2nd.isEnabled = false
        button3rd.isEnabled = false
        button4th.isEnabled = false
        buttonOT.isEnabled = false
    }

    override fun bind(card: ShadowCard) {
        val style : Style = card.style
        updateStyling(style)
        // With no shot data on the card yet, the loader is asked to fetch it for this adapter
        // position; otherwise the data is bound straight away.
        if (Card.getShotTrackerItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            val data : ShotTrackerData? = Card.getShotTrackerItem(card)
            if (data != null){
                bindShotTrackerData(data, card)
            }
        }
    }

    fun bindShotTrackerData(shotTrackerData: ShotTrackerData, card: ShadowCard){
        overrideAnalyticsTypeMinor(
            cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, shotTrackerData.gameId)
        )
        cardTitle.text = context.resources.getString(R.string.card_stats_shot_chart)
        var selectedQuarters = selectedQuarters
        mShotTrackerData = shotTrackerData
        // The team shown first is the data's client team; any value other than AWAY maps to HOME.
        var team = mShotTrackerData!!.clientTeam
        this.teamSelection = TeamSelection.fromShotTrackerTeam(team)
        // The preview text is hidden when data is available; otherwise it shows the unavailable
        // message, or keeps its existing text if that message is empty.
        if (shotTrackerData.isAvailable){
            flowPreviewText.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(shotTrackerData.unavailable)) {
                flowPreviewText.text = shotTrackerData.unavailable
            }
            flowPreviewText.visibility = View.VISIBLE
        }
        buttonAway.text = mShotTrackerData!!.awayTeam.name
        buttonHome.text = mShotTrackerData!!.homeTeam.name

        // For a game without overtime, OT is taken out of the quarter set so it matches the OT
        // button, which is disabled further down.
        if (!mShotTrackerData!!.hasOT) {
            selectedQuarters.remove(ShotTrackerShot.Quarter.OT)
        }
        spinnerFilter.setPrompt(context.resources.getString(R.string.card_stat_spinner_prompt))
        val spinnerListener: AdapterView.OnItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Reads the selected pair: the "all" value clears the player filter, and any other
                // value is a player id looked up in the currently selected team's map.
                override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    val selectedPair = spinnerFilter.selectedItem as KeyValuePair<String>
                    DLog.v("Called Spinner onItemSelected: selected item: " + "pair key: " + selectedPair.key + " value: " + selectedPair.value)
                    if (context.resources
                            .getString(R.string.card_stats_all_value) == selectedPair.value
                    ) {
                        onPlayerSelected(null)
                    } else {
                        val team = if (teamSelection == null) null else if (teamSelection!!.equals(
                                TeamSelection.AWAY
                            )
                        ) shotTrackerData.awayTeam else shotTrackerData.homeTeam
                        onPlayerSelected(team!![selectedPair.value])
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        setupSpinnerArrays()
        // The spinner is filled with the current team's list and set to the position of the
        // already selected player, or to 0 ("all") when there is none.
        if (teamSelection != null) {
            val arr = if (teamSelection!!.equals(TeamSelection.AWAY)) awaySpinnerArray else homeSpinnerArray
            setAdapterArray(arr, spinnerFilter)
            spinnerFilter.setSelection(
                if (selectedPlayer == null) 0 else positionOfValue(selectedPlayer!!.id, arr)
            )
        }
        // Button state, icons and table are brought in line with the stored selections before any
        // listener is attached.
        populateState()
        populateIcons()
        updateTableData()
        spinnerFilter.setOnItemSelectedListener(spinnerListener)
        spinnerFilterContainer.setOnClickListener(View.OnClickListener { spinnerFilter.performClick() })
        buttonAway.isEnabled = true
        buttonHome.isEnabled = true
        button1st.isEnabled = true
        button2nd.isEnabled = true
        button3rd.isEnabled = true
        button4th.isEnabled = true
        buttonOT.isEnabled = true
        // Every control is enabled, then OT is turned back off when the game had no overtime.
        buttonOT.isEnabled = mShotTrackerData!!.hasOT
        // A click on the team already shown does nothing; switching teams clears the player filter
        // and rebuilds the spinner for the new team before everything is refreshed.
        buttonHome.setOnClickListener(View.OnClickListener {
            if (teamSelection != TeamSelection.HOME) {
                teamSelection = TeamSelection.HOME
                buttonHome.setSelected(true)
                buttonAway.setSelected(false)
                resetFilter(TeamSelection.HOME)
                updateSelections()
            }
        })
        buttonAway.setOnClickListener(View.OnClickListener {
            if (teamSelection != TeamSelection.AWAY) {
                teamSelection = TeamSelection.AWAY
                buttonHome.setTextColor(context.getColor(R.color.text_black));
                buttonAway.setTextColor(context.getColor(R.color.text_white));
                buttonHome.setSelected(false)
                buttonAway.setSelected(true)
                resetFilter(TeamSelection.AWAY)
                updateSelections()
            }
        })
        // Text colour is chosen from the state before the toggle (selected now means deselected
        // next, so black), then selection flips and updateSelections reads all buttons back into
        // the quarter set.
        val quarterListener = View.OnClickListener { view ->
            if (view.isSelected){
                (view as FontTextView).setTextColor(context.getColor(R.color.text_black))
            }else{
                (view as FontTextView).setTextColor(context.getColor(R.color.text_white))
            }
            view.setSelected(!(view.isSelected))
            updateSelections()
        }
        button1st.setOnClickListener(quarterListener)
        button2nd.setOnClickListener(quarterListener)
        button3rd.setOnClickListener(quarterListener)
        button4th.setOnClickListener(quarterListener)
        buttonOT.setOnClickListener(quarterListener)
    }

    /**
     * A new adapter is created on each call, so the spinner always shows the list passed in, even
     * when that list was just rebuilt.
     */
    private fun <E> setAdapterArray(arr: ArrayList<E>, spinner: Spinner) {
        val adapter: ArrayAdapter<E> = ArrayAdapter(context, R.layout.settings_spinner_shot_chart, arr)
        adapter.setDropDownViewResource(R.layout.settings_spinner_item_shot_chart)
        spinner.adapter = adapter
    }

    /**
     * Builds both lists from scratch: an "all <Team name>" label carrying the shared "all" value,
     * then one name/id pair per player in the team map's key order.
     */
    private fun setupSpinnerArrays() {
        awaySpinnerArray = ArrayList()
        awaySpinnerArray.add(
            KeyValuePair(
                context.resources.getString(R.string.card_stats_all_key_lower)
                        + " " + ShotTrackerActivity.upperCaseToInitialCase(mShotTrackerData!!.awayTeam.name),
                context.resources.getString(R.string.card_stats_all_value)
            )
        )
        for (id in mShotTrackerData!!.awayTeam.keys) {
            awaySpinnerArray.add(KeyValuePair(mShotTrackerData!!.awayTeam[id]!!.name, id))
        }
        homeSpinnerArray = ArrayList()
        homeSpinnerArray.add(
            KeyValuePair(
                context.resources.getString(R.string.card_stats_all_key_lower)
                        + " " + ShotTrackerActivity.upperCaseToInitialCase(mShotTrackerData!!.homeTeam.name),
                context.resources.getString(R.string.card_stats_all_value)
            )
        )
        for (id in mShotTrackerData!!.homeTeam.keys) {
            homeSpinnerArray.add(KeyValuePair(mShotTrackerData!!.homeTeam[id]!!.name, id))
        }
    }

    /**
     * Linear search by value; an id not in the list returns 0, which selects the "all" entry.
     */
    private fun positionOfValue(s: String, array: ArrayList<KeyValuePair<String>>): Int {
        for (i in array.indices) {
            val pair = array[i]
            if (pair.value == s) {
                return i
            }
        }
        return 0
    }

    /**
     * Pushes the stored team and quarter selections onto the buttons: the selected team button
     * gets white text, the other black.
     */
    private fun populateState() {
        buttonAway.isSelected = teamSelection!!.equals(TeamSelection.AWAY)
        buttonHome.isSelected = teamSelection!!.equals(TeamSelection.HOME)
        if (teamSelection!!.equals(TeamSelection.HOME)){
            buttonHome.setTextColor(context.getColor(R.color.text_white));
            buttonAway.setTextColor(context.getColor(R.color.text_black));
        } else{
            buttonHome.setTextColor(context.getColor(R.color.text_black));
            buttonAway.setTextColor(context.getColor(R.color.text_white));
        }
        var selectedQuarters = selectedQuarters
        button1st.isSelected = selectedQuarters.contains(ShotTrackerShot.Quarter.Q1)
        button2nd.isSelected = selectedQuarters.contains(ShotTrackerShot.Quarter.Q2)
        button3rd.isSelected = selectedQuarters.contains(ShotTrackerShot.Quarter.Q3)
        button4th.isSelected = selectedQuarters.contains(ShotTrackerShot.Quarter.Q4)
        buttonOT.isSelected = selectedQuarters.contains(ShotTrackerShot.Quarter.OT)
        table.visibility = View.VISIBLE
    }

    /**
     * Adds up made (index 0) and attempted (index 1) over the selected quarters. Example: Q1 3 of
     * 8 and Q2 2 of 4 give 5/12, percent 0.4167, shown as "5/12" and "41.7%". No attempts, or an
     * empty quarter set, gives percent 0 instead of a division by zero.
     */
    private fun regionFromBreakdown(breakdown: ShotBreakdown): ShotRegion {
        var total = 0f
        var made = 0f
        for (quarter in selectedQuarters) {
            made += (breakdown.getQuarter(quarter)[0]).toFloat()
            total += (breakdown.getQuarter(quarter)[1]).toFloat()
        }
        val percent = if (total == 0f) 0f else made / total
        val shotStat = DecimalFormat("#.#").format((percent * 100).toDouble())
        val shotFrac = DecimalFormat("#").format(made.toDouble())
        val shotAtt = DecimalFormat("#").format(total.toDouble())
        return ShotRegion(
            shotFrac + "/" + shotAtt,
            "$shotStat%",
            percent
        )
    }

    /**
     * Same as the single-breakdown version, but both breakdowns feed one total. Example: 4 of 6 in
     * one plus 1 of 4 in the other gives "5/10" and "50%".
     */
    private fun regionFromBreakdown(
        b1: ShotBreakdown,
        b2: ShotBreakdown
    ): ShotRegion {
        var total = 0f
        var made = 0f
        for (quarter in selectedQuarters) {
            made += (b1.getQuarter(quarter)[0]).toFloat()
            total += (b1.getQuarter(quarter)[1]).toFloat()
        }
        for (quarter in selectedQuarters) {
            made += (b2.getQuarter(quarter)[0]).toFloat()
            total += (b2.getQuarter(quarter)[1]).toFloat()
        }
        val percent = if (total == 0f) 0f else made / total
        val shotStat = DecimalFormat("#.#").format((percent * 100).toDouble())
        val shotFrac = DecimalFormat("#").format(made.toDouble())
        val shotAtt = DecimalFormat("#").format(total.toDouble())
        return ShotRegion(
            shotFrac + "/" + shotAtt,
            "$shotStat%",
            percent
        )
    }

    /**
     * Clears the court, adds one icon per home and away shot (make or miss drawable at the shot's
     * x/y), records it in icons, then applies the current filters.
     */
    private fun populateIcons() {
        shotCourt.clearIcons()
        icons = HashMap()
        for (sh in mShotTrackerData!!.homeTeam.shots) {
            val icon = shotCourt.addIcon(
                if (sh.type == ShotTrackerShot.Type.MAKE) R.drawable.tracker_make_mob else R.drawable.tracker_miss_mob,
                sh.x,
                sh.y
            )
            icons!![sh!!] = icon!!
        }
        for (sh in mShotTrackerData!!.awayTeam.shots) {
            val icon = shotCourt.addIcon(
                if (sh.type == ShotTrackerShot.Type.MAKE) R.drawable.tracker_make_mob else R.drawable.tracker_miss_mob,
                sh.x,
                sh.y
            )
            icons!![sh!!] = icon!!
        }
        restrictIcons()
    }

    /**
     * An icon is visible only when its shot belongs to the selected team, falls in a selected
     * quarter, and either no player filter is active or the shot's player_id equals the selected
     * player's id.
     */
    private fun restrictIcons() {
        for (sh in icons!!.keys) {
            val icon = icons!![sh]!!
            icon.visible = (teamSelection == TeamSelection.fromShotTrackerTeam(sh.team) && selectedQuarters.contains(
                sh.quarter
            )
                    && (filterType == FilterType.ALL || (if (selectedPlayer == null) false else selectedPlayer!!.id == sh.player_id)))
        }
        // Requests a redraw so the visibility changes appear on screen.
        shotCourt.postInvalidate()
    }

    /**
     * Reads state back from the buttons: away takes precedence if both team buttons were selected,
     * and each quarter is added or removed to match its button. If neither team button is
     * selected, the previous team is kept.
     */
    private fun updateSelections() {
        if (buttonAway.isSelected) {
            teamSelection = TeamSelection.AWAY
        } else if (buttonHome.isSelected) {
            teamSelection = TeamSelection.HOME
        }
        var selectedQuarters = selectedQuarters
        if (button1st.isSelected) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q1)
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q1)
        }
        if (button2nd.isSelected) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q2)
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q2)
        }
        if (button3rd.isSelected) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q3)
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q3)
        }
        if (button4th.isSelected) {
            selectedQuarters.add(ShotTrackerShot.Quarter.Q4)
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.Q4)
        }
        if (buttonOT.isSelected) {
            selectedQuarters.add(ShotTrackerShot.Quarter.OT)
        } else {
            selectedQuarters.remove(ShotTrackerShot.Quarter.OT)
        }
        // Icons, buttons and table are refreshed from the updated state.
        restrictIcons()
        populateState()
        updateTableData()
    }

    /**
     * A null player means "all" for the selected team; otherwise the court and table are limited
     * to that player.
     */
    override fun onPlayerSelected(selected: ShotTrackerPlayer?) {
        if (selected == null) {
            filterType = FilterType.ALL
            selectedPlayer = selected
        } else {
            filterType = FilterType.PLAYER
            selectedPlayer = selected
        }
        restrictIcons()
        populateState()
        updateTableData()
    }

    /**
     * Recomputes free-throw, inside (paint plus two-point) and three-point figures for both teams
     * over the selected quarters. Only line1 (the made/attempted text) is stored on each team, and
     * on the selected player if there is one, before the table is given the data.
     */
    private fun updateTableData() {
        val FT = regionFromBreakdown(mShotTrackerData!!.awayTeam.freeThrowBreakdown)
        val IS = regionFromBreakdown(
            mShotTrackerData!!.awayTeam.paintBreakdown,
            mShotTrackerData!!.awayTeam.twoBreakdown
        )
        val TW = regionFromBreakdown(mShotTrackerData!!.awayTeam.threeBreakdown)
        val FT2 = regionFromBreakdown(mShotTrackerData!!.homeTeam.freeThrowBreakdown)
        val IS2 = regionFromBreakdown(
            mShotTrackerData!!.homeTeam.paintBreakdown,
            mShotTrackerData!!.homeTeam.twoBreakdown
        )
        val TW2 = regionFromBreakdown(mShotTrackerData!!.homeTeam.threeBreakdown)
        mShotTrackerData!!.awayTeam.setStatsForFilters(FT.line1, IS.line1, TW.line1)
        mShotTrackerData!!.homeTeam.setStatsForFilters(FT2.line1, IS2.line1, TW2.line1)
        if (selectedPlayer != null) {
            val FT3 = regionFromBreakdown(selectedPlayer!!.freeThrowBreakdown)
            val IS3 = regionFromBreakdown(selectedPlayer!!.paintBreakdown, selectedPlayer!!.twoBreakdown)
            val TW3 = regionFromBreakdown(selectedPlayer!!.threeBreakdown)
            selectedPlayer!!.setStatsForFilters(FT3.line1, IS3.line1, TW3.line1)
        }
        if (table != null) {
            DLog.v("Passing player stats to table")
            table.setData(mShotTrackerData!!, selectedPlayer)
        }
    }

    /**
     * Switching teams drops any selected player because the new team's list does not contain it;
     * the spinner is reset to index 0, the "all" entry.
     */
    private fun resetFilter(sel: TeamSelection) {
        teamSelection = sel
        filterType = FilterType.ALL
        selectedPlayer = null
        setupSpinnerArrays()
        setAdapterArray(if (teamSelection!!.equals(TeamSelection.AWAY)) awaySpinnerArray else homeSpinnerArray, spinnerFilter)
        spinnerFilter.setSelection(0)
    }

    private enum class FilterType {
        ALL, PLAYER
    }

    private enum class TeamSelection {
        AWAY, HOME;

        companion object {
            /**
             * Any team value other than AWAY is treated as HOME.
             */
            fun fromShotTrackerTeam(team: ShotTrackerTeam.Team) : TeamSelection {
                return if ( team == ShotTrackerTeam.Team.AWAY ) AWAY else HOME
            }
        }
    }

}

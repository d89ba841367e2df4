/*
 * Builds a feed card that lists per-player stats for the two teams of one game, with a two-part
 * selector that shows one team's table at a time. bind either asks the loader for missing data or
 * hands the stats to bindStatsCard. bindStatsCard sets the selector's visibility, wires its
 * clicks, restores the chosen team and rebuilds both teams' tables. Each stat section becomes one
 * row: a fixed column of player names next to a horizontally scrolling set of stat columns, closed
 * by a spacer column. The selected team per adapter position lives in a map from the cache
 * provider, where 1 means home and 0 means away; both selector clicks and showSelectedTeamStats
 * write to it.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import com.belravel.common.android.ui.UiUtils.dpToPixels
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.tablet.SortStat
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.data.PlayerGameStats
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.statistics.player.data.PlayerStatSection
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

/**
 * Needs a non-null ViewHolderCacheProvider, or construction throws; a null loader only means
 * missing data is never requested from here.
 */
class CardStatsF22ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?, viewHolderCache: ViewHolderCacheProvider?) :
    BaseViewHolder(itemView) {

    private val teamSelectorContainer: ViewGroup
    private val homeStatsContainer: ViewGroup
    private val awayStatsContainer: ViewGroup
    private val homeTeamSelector: FontTextView
    private val awayTeamSelector: FontTextView
    /**
     * Map supplied by the cache provider, keyed by adapter position, so a team choice outlives
     * this holder being recycled for another position. Values are 1 after home is selected and 0
     * after away.
     */
    private val teamSelectorToggleCache: MutableMap<Int, Int>

    init {
        // After this elvis-throw Kotlin treats viewHolderCache as non-null, which lets the read of
        // f22teamSelectionCache at the end of init compile.
        viewHolderCache ?: throw IllegalArgumentException("Must provide team toggle cache")
        teamSelectorContainer = itemView.findViewById(R.id.card_stats_f22_team_selector_container)
        // With useHomeTeamOnLeft set, the home fields are bound to the views whose ids say away,
        // and the away fields to the home ids. Every later method works only through these fields,
        // so the swap applies to all of them.
        if (Config.useHomeTeamOnLeft) {
            homeStatsContainer = itemView.findViewById(R.id.card_away_team_stats_container)
            awayStatsContainer = itemView.findViewById(R.id.card_home_team_stats_container)
            homeTeamSelector = itemView.findViewById(R.id.card_stats_f22_away_team_selector)
            awayTeamSelector = itemView.findViewById(R.id.card_stats_f22_home_team_selector)
        } else {
            homeStatsContainer = itemView.findViewById(R.id.card_home_team_stats_container)
            awayStatsContainer = itemView.findViewById(R.id.card_away_team_stats_container)
            homeTeamSelector = itemView.findViewById(R.id.card_stats_f22_home_team_selector)
            awayTeamSelector = itemView.findViewById(R.id.card_stats_f22_away_team_selector)
        }
        teamSelectorToggleCache = viewHolderCache.f22teamSelectionCache
    }

    override fun bind(card: ShadowCard) {
        val style = card.style
        // Styling runs before the data check, so a card still waiting for data is styled too.
        updateStyling(style)
        // Without stats the current adapterPosition is passed to the loader; no view is built on
        // this path.
        if (Card.getPlayerGameStatsItem(card) == null) {
            //Request data for this card
            loader?.loadDataFor(card, adapterPosition)
        } else {
            //data is available, load its view
            val playerGameStatsItem = Card.getPlayerGameStatsItem(card)
            // Reads the stats again and null-checks the local value so it is non-null for
            // bindStatsCard.
            if (playerGameStatsItem != null) {
                bindStatsCard(playerGameStatsItem, card)
            }
        }
    }

    fun bindStatsCard(playerGameStats: PlayerGameStats, card: ShadowCard) {

        // When the key is absent, the selector is shown, so a recycled view does not keep the
        // previous card's hidden selector.
        if (card.additionalCardData.containsKey("hideToggle")) {
            // The value goes through toBoolean, so only "true" in any letter case hides the
            // selector; any other value, such as "yes" or "1", shows it.
            if (card.additionalCardData["hideToggle"]!!.toBoolean()) {
                teamSelectorContainer.hide()
            } else {
                teamSelectorContainer.show()
            }
        } else {
            teamSelectorContainer.show()
        }

        //Add analytics type minor
        overrideAnalyticsTypeMinor(
            cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
                card.contentType,
                card.analyticsId,
                card.carouselPosition,
                playerGameStats.gameId
            )
        )

        //Handle team selection
        handleTeamSelection(card.style)

        //Show Stats based on team selection
        if (teamSelectorToggleCache.containsKey(adapterPosition)) {
            // A cached choice for this position wins over the data's default, so a team the user
            // picked is still shown after scrolling away and back. The stored 1 or 0 is turned
            // back into a SelectedTeam by intToType.
            showSelectedTeamStats(
                PlayerGameStats.SelectedTeam.intToType(
                    teamSelectorToggleCache.getValue(adapterPosition)
                ),
                card.style
            )
        } else {
            // First bind at this position uses the data's selectedTeam. showSelectedTeamStats also
            // stores that choice, so later binds take the cache branch.
            showSelectedTeamStats(playerGameStats.selectedTeam, card.style)
        }

        //Load team names
        homeTeamSelector.text = playerGameStats.homeTeam.name
        awayTeamSelector.text = playerGameStats.awayTeam.name

        // A recycled holder still holds the previous card's rows or no-stats text in both
        // containers. Without clearing them the new tables would be added below the old ones.
        awayStatsContainer.removeAllViews()
        homeStatsContainer.removeAllViews()

        // isHome only decides which container receives the no-stats text when this team has
        // nothing to show.
        populateStatsViews(
            playerGameStats.awayTeam,
            awayStatsContainer,
            card,
            false,
            playerGameStats.unavailableText
        )
        populateStatsViews(
            playerGameStats.homeTeam,
            homeStatsContainer,
            card,
            true,
            playerGameStats.unavailableText
        )
    }

    fun populateStatsViews(
        team: PlayerGameStats.Team?,
        statsContainer: ViewGroup,
        card: ShadowCard,
        isHome: Boolean,
        unavailableText: String
    ) {
        // A null team or an empty gameStats list produces a single no-stats message instead of any
        // table.
        if (team != null && team.gameStats.size > 0) {
            // Counts finished sections so the bottom margin can be left off the last one.
            var statSectionCnt = 0
            team.gameStats.forEach { statSection ->
                val statSectionLayout = LinearLayout(context)
                statSectionLayout.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        // Space between sections, except after the last one
                        if (statSectionCnt != team.gameStats.size - 1) {
                            // With three sections, sections 0 and 1 get a 20dp bottom margin and
                            // section 2 gets none.
                            setMargins(0, 0, 0, dpToPixels(20))
                        }
                    }
                statSectionLayout.orientation = LinearLayout.HORIZONTAL

                // One listener per season row, in seasons order. The name row and every stat cell
                // of that row use the same entry, so tapping anywhere on a player's row does the
                // same thing.
                val onclicks = mutableListOf<(v: View) -> Unit>()

                //Create player names column
                val playerInfoColumn =
                    inflater.inflate(R.layout.card_stats_f22_column, null) as LinearLayout //create suitable detached parent for view
                // Weight 1.3 against the scroller's 2 gives the name column about 1.3/3.3, or
                // roughly 39%, of the row width.
                playerInfoColumn.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.3f)

                //Add header
                val sectionHeader = statSection.heading
                playerInfoColumn.addView(getPlayerColumnHeaderView(sectionHeader, card.style))

                //Populate player info
                statSection.seasons.forEachIndexed { cnt, ps ->

                    onclicks.add(PopulateStatsClickListener(ps, this))

                    val name = ps.name

                    // positionLong is preferred; position is used only when positionLong is null
                    // or empty.
                    val pos = if (ps.positionLong.isNullOrEmpty()) {
                        ps.position
                    } else {
                        ps.positionLong
                    }
                    // Number 23 with position "F" gives "#23 F".
                    val pNumber = "#" + ps.number + " " + pos
                    playerInfoColumn.addView(
                        getPlayerInfoView(
                            name,
                            pNumber,
                            playerInfoColumn,
                            card.style
                        ).also { it.setOnClickListener(onclicks[cnt]) })


                }

                statSectionLayout.addView(playerInfoColumn)

                //Create stats that need sorting
                val statsContainerHorizontalScroll = HorizontalScrollView(context)
                // Fill-viewport stretches the columns to the scroller's width when they are
                // narrower, so the weighted spacer column can take the leftover space.
                statsContainerHorizontalScroll.isFillViewport = true
                statsContainerHorizontalScroll.layoutParams =
                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f)
                statSectionLayout.addView(statsContainerHorizontalScroll)

                val statsColumnsParent = LinearLayout(context) //detached parent
                statsColumnsParent.layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                statsColumnsParent.orientation = LinearLayout.HORIZONTAL //change to horizontal
                statsContainerHorizontalScroll.addView(statsColumnsParent)

                // Stat columns run from the card's startingColumnIndex up to the entry count of
                // the section's first row. For example, start 2 and count 8 gives columns 2 to 7,
                // six in all. If start is not below count, only the spacer column is added.
                val startingColumnIndex: Int = card.startingColumnIndex
                val endingColumnIndex: Int =
                    (statSection[0]) /* first row*/.count

                for (coIndex in startingColumnIndex until endingColumnIndex) {

                    //Add header values
                    val col = inflater.inflate(
                        R.layout.card_stats_f22_column,
                        statsColumnsParent,
                        false
                    ) as LinearLayout //create suitable attached parent for view
                    // The header text comes from the section's first row at this column. The cast
                    // throws ClassCastException if that entry is not a SortStat.
                    val statHeaderTxt = (statSection[0]/* first row*/[coIndex] as SortStat).value
                    col.addView(getStatsHeaderView(statHeaderTxt, card.style))


                    //Add data row values
                    statSection.seasons.forEachIndexed { indx, ps ->
                        val value =
                            (ps[0]
                                /* first row*/[coIndex] as SortStat).value


                        // playerInfoColumn is only the inflation parent used for layout params.
                        // The cell is attached to col, not to the name column.
                        col.addView(
                            getStatsDataView(
                                value,
                                playerInfoColumn,
                                card.style
                            ).also { it.setOnClickListener(onclicks[indx]) })

                    }
                    statsColumnsParent.addView(col)
                }

                // Added after the stat columns, so it is always the last child of the scrolling
                // row.
                addEndSpacerColumn(statsColumnsParent, playerInfoColumn, card, statSection)


                statsContainer.addView(statSectionLayout)
                // Incremented after the margin check above, so during that check the counter
                // equals the index of the current section.
                statSectionCnt++
            }
        } else {
            showNoStatsIndicator(
                isHome,
                unavailableText,
                card.style
            )
        }
    }

    /**
     * Builds a trailing column with an empty header and one empty cell per season. It uses the
     * same builders as the real columns, so the tinted header band and the row separators run on
     * to the edge of the row.
     */
    private fun addEndSpacerColumn(
        headerParent: LinearLayout,
        bodyParent: LinearLayout,
        card: ShadowCard,
        statSection: PlayerStatSection
    ) {
        val col = inflater.inflate(
            R.layout.card_stats_f22_column,
            headerParent,
            false
        ) as LinearLayout
        (col.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
        col.addView(getStatsHeaderView("", card.style))


        statSection.seasons.forEach { ps ->
            col.addView(
                getStatsDataView(
                    "",
                    col,
                    card.style
                )
            )
        }

        headerParent.addView(col)
    }

    /**
     * Inflates a name row against the given parent for its layout params without attaching it; the
     * caller adds it and sets its click listener.
     */
    fun getPlayerInfoView(
        player: String,
        playerPos: String,
        teamsInfoColumn: ViewGroup,
        style: Style
    ): LinearLayout {
        val cardStatsPlayerRow: LinearLayout =
            inflater.inflate(
                R.layout.card_stats_f22_row_heading,
                teamsInfoColumn,
                false
            ) as LinearLayout
        val cardStatsPlayerName =
            cardStatsPlayerRow.findViewById(R.id.card_stats_f22_row_heading_player_name) as FontTextView
        val cardStatsPlayerPos =
            cardStatsPlayerRow.findViewById(R.id.card_stats_f22_row_heading_player_position) as FontTextView
        val playerSeparator = cardStatsPlayerRow.findViewById(R.id.card_stats_f22_row_heading_player_separator) as View
        val vSeperator  =
            cardStatsPlayerRow.findViewById(R.id.card_stats_f22_player_vertical_seperator) as View

        // Both separators use the card's border color, the same as the data cells' separators, so
        // the lines match across columns.
        playerSeparator.setBackgroundColor(style.getCardBorderColor(context))
        vSeperator.setBackgroundColor(style.getCardBorderColor(context))

        cardStatsPlayerName.text = player
        cardStatsPlayerName.setTextColor(style.getCardPrimaryTextColor(context))
        cardStatsPlayerPos.text = playerPos
        cardStatsPlayerPos.setTextColor(style.getCardSecondaryTextColor(context))
        return cardStatsPlayerRow;
    }


    /**
     * Header cell for the name column: tint background, bold tint-text label, 10dp padding on
     * left, top and bottom and none on the right.
     */
    fun getPlayerColumnHeaderView(statName: String, style: Style): LinearLayout {
        val headerLayout = LinearLayout(context)
        headerLayout.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        headerLayout.setPadding(dpToPixels(10), dpToPixels(10), 0, dpToPixels(10))
        headerLayout.orientation = LinearLayout.HORIZONTAL
        headerLayout.setBackgroundColor(style.getCardPrimaryTintColor(context));
        val statsColumHeading = FontTextView(context)
        statsColumHeading.setTextColor(style.getCardPrimaryTintTextColor(context))
        statsColumHeading.text = statName
        statsColumHeading.typeface = Typeface.DEFAULT_BOLD
        val headerParam =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        headerParam.gravity = Gravity.CENTER_VERTICAL
        statsColumHeading.layoutParams = headerParam
        headerLayout.addView(statsColumHeading)

        return headerLayout;
    }

    /**
     * Header cell for one stat column, with its label centered by both gravity and text alignment.
     * The padding is 6dp left, 10dp top, 7dp right and 10dp bottom.
     */
    fun getStatsHeaderView(header: String, style: Style): LinearLayout {
        val headerLayout = LinearLayout(context)
        headerLayout.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        headerLayout.setPadding(
            dpToPixels(6),
            dpToPixels(10),
            dpToPixels(7),
            dpToPixels(10)
        )
        headerLayout.orientation = LinearLayout.VERTICAL
        headerLayout.setBackgroundColor(style.getCardPrimaryTintColor(context));
        val statsColumHeading = FontTextView(context)
        statsColumHeading.text = header
        statsColumHeading.setTextColor(style.getCardPrimaryTintTextColor(context))
        statsColumHeading.typeface = Typeface.DEFAULT_BOLD
        val headerParam =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        headerParam.gravity = Gravity.CENTER_HORIZONTAL
        statsColumHeading.textAlignment = View.TEXT_ALIGNMENT_CENTER

        statsColumHeading.layoutParams = headerParam
        headerLayout.addView(statsColumHeading)

        return headerLayout;
    }

    /**
     * One stat cell, inflated against teamsInfoColumn for layout params only. The row separator
     * takes the card's border color.
     */
    fun getStatsDataView(
        statValue: String,
        teamsInfoColumn: ViewGroup,
        style: Style
    ): LinearLayout {
        val playerStatsRow: LinearLayout =
            inflater.inflate(
                R.layout.card_stats_f22_row_data,
                teamsInfoColumn,
                false
            ) as LinearLayout
        val tvPlayerStat =
            playerStatsRow.findViewById(R.id.card_stats_f22_row_player_stat) as FontTextView
        val statsRowSeparator = playerStatsRow.findViewById(R.id.card_stats_f22_row_player_data_separator) as View

        statsRowSeparator.setBackgroundColor(style.getCardBorderColor(context))

        tvPlayerStat.text = statValue
        tvPlayerStat.setTextColor(style.getCardPrimaryTextColor(context))
        return playerStatsRow
    }


    /**
     * Listeners are set again on each bind so they use the current card's style. adapterPosition
     * is read when the click happens, so the cache entry goes to the position the holder has at
     * that moment. The hide/show steps here mirror showSelectedTeamStats, and the two must stay in
     * step.
     */
    fun handleTeamSelection(style: Style) {

        homeTeamSelector.setOnClickListener {
            awayStatsContainer.hide()
            homeStatsContainer.show()
            updateSelectorBackground(style, true)
            teamSelectorToggleCache[adapterPosition] = 1
        }

        awayTeamSelector.setOnClickListener {
            homeStatsContainer.hide()
            awayStatsContainer.show()
            updateSelectorBackground(style, false)
            teamSelectorToggleCache[adapterPosition] = 0
        }
    }

    /**
     * Shows one team's container, styles the selector to match and stores the choice, 1 for home
     * and 0 for away.
     */
    fun showSelectedTeamStats(defaultTeam: PlayerGameStats.SelectedTeam, style: Style) {
        when (defaultTeam) {
            PlayerGameStats.SelectedTeam.H -> {
                homeStatsContainer.show()
                awayStatsContainer.hide()
                updateSelectorBackground(style, true)
                teamSelectorToggleCache[adapterPosition] = 1
            }
            PlayerGameStats.SelectedTeam.A -> {
                awayStatsContainer.show()
                homeStatsContainer.hide()
                updateSelectorBackground(style, false)
                teamSelectorToggleCache[adapterPosition] = 0
            }
            else -> {}
        }
    }

    /**
     * Builds two selector halves: the left one rounds its top-left and bottom-left corners, the
     * right one its top-right and bottom-right. The selected team's half is filled and stroked
     * with the tint color; the other uses the card background with a border-colored stroke. Both
     * drawables are new on each call, so coloring one never changes the other.
     */
    fun updateSelectorBackground(style: Style, isHomeSelected: Boolean) {
        val leftGradientDrawable = GradientDrawable()
        leftGradientDrawable.shape = GradientDrawable.RECTANGLE
        // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; 20dp is used on the rounded corners.
        val radius = dpToPixels(20).toFloat()
        leftGradientDrawable.cornerRadii = floatArrayOf(
            radius, radius, //a, b top left
            0f, 0f, //c, d top right
            0f, 0f, //e, f bottom right
            radius, radius        ///g, h bottom left,
        )

        val rightGradientDrawable = GradientDrawable()
        rightGradientDrawable.shape = GradientDrawable.RECTANGLE
        rightGradientDrawable.cornerRadii = floatArrayOf(
            0f, 0f, //a, b top left
            radius, radius, //c, d top right
            radius, radius, //e, f bottom right
            0f, 0f        ///g, h bottom left,
        )

        if (isHomeSelected) {
            // With useHomeTeamOnLeft set, homeTeamSelector always gets the left shape; otherwise
            // it always gets the right shape. Only which half is tinted changes.
            if (Config.useHomeTeamOnLeft) {
                leftGradientDrawable.setColor(style.getCardPrimaryTintColor(context))
                leftGradientDrawable.setStroke(dpToPixels(2), style.getCardPrimaryTintColor(context))
                rightGradientDrawable.setColor(style.getCardBGColor(context))
                rightGradientDrawable.setStroke(dpToPixels(2), style.getCardBorderColor(context))
                homeTeamSelector.background = leftGradientDrawable
                awayTeamSelector.background = rightGradientDrawable
            } else {
                leftGradientDrawable.setColor(style.getCardBGColor(context))
                leftGradientDrawable.setStroke(dpToPixels(2), style.getCardBorderColor(context))
                rightGradientDrawable.setColor(style.getCardPrimaryTintColor(context))
                rightGradientDrawable.setStroke(dpToPixels(2), style.getCardPrimaryTintColor(context))

                homeTeamSelector.background = rightGradientDrawable
                awayTeamSelector.background = leftGradientDrawable
            }

            // The selected label uses the tint text color so it stays readable on the tinted fill;
            // the other label uses the primary text color.
            homeTeamSelector.setTextColor(style.getCardPrimaryTintTextColor(context))
            awayTeamSelector.setTextColor(style.getCardPrimaryTextColor(context))

        } else {
            // Mirror of the home branch: the same shapes go to the same selectors, but the away
            // half is now the tinted one.
            if (Config.useHomeTeamOnLeft) {
                leftGradientDrawable.setColor(style.getCardBGColor(context))
                leftGradientDrawable.setStroke(dpToPixels(2), style.getCardBorderColor(context))
                rightGradientDrawable.setColor(style.getCardPrimaryTintColor(context))
                rightGradientDrawable.setStroke(dpToPixels(2), style.getCardPrimaryTintColor(context))

                homeTeamSelector.background = leftGradientDrawable
                awayTeamSelector.background = rightGradientDrawable
            } else {
                leftGradientDrawable.setColor(style.getCardPrimaryTintColor(context))
                leftGradientDrawable.setStroke(dpToPixels(2), style.getCardPrimaryTintColor(context))
                rightGradientDrawable.setColor(style.getCardBGColor(context))
                rightGradientDrawable.setStroke(dpToPixels(2), style.getCardBorderColor(context))

                homeTeamSelector.background = rightGradientDrawable
                awayTeamSelector.background = leftGradientDrawable
            }
            homeTeamSelector.setTextColor(style.getCardPrimaryTextColor(context))
            awayTeamSelector.setTextColor(style.getCardPrimaryTintTextColor(context))
        }
    }

    /**
     * TODO move to a common place if used anywhere else
     */
    fun showNoStatsIndicator(isHomeTeam: Boolean, text: String, style: Style) {
        //Add no stats heding
        val noStatsTextView = FontTextView(context)
        // Adds a bold, centered 16sp message with 10dp padding on all sides. It depends on
        // bindStatsCard having cleared the containers first, or messages would pile up on
        // rebinding.
        noStatsTextView.text = text
        noStatsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val spacing = dpToPixels(10)
        noStatsTextView.setPadding(spacing, spacing, spacing, spacing)
        noStatsTextView.setTextColor(style.getCardPrimaryTextColor(context))
        noStatsTextView.typeface = Typeface.DEFAULT_BOLD
        val textParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textParam.gravity = Gravity.CENTER_HORIZONTAL
        noStatsTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        noStatsTextView.layoutParams = textParam

        // The fields are already swapped by useHomeTeamOnLeft, so isHomeTeam needs no further
        // mapping to reach the right container.
        if (isHomeTeam) {
            homeStatsContainer.addView(noStatsTextView)
        } else {
            awayStatsContainer.addView(noStatsTextView)
        }
    }
}

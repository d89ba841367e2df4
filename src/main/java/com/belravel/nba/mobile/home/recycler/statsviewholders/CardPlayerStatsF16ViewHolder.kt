/*
 * Builds a per-season stats table for one player inside a card. bind either asks the loader for
 * data, when the card has none yet, or passes it to bindPlayerStatsData, which clears the
 * container and rebuilds it. Each stat section becomes a bold heading followed by one horizontal
 * row. That row holds fixed Year and Team columns, a 1dp separator, and a horizontally scrolling
 * strip with one column per remaining stat. Every column stripes its cells by season index, so one
 * season lines up across all columns. A centered message replaces the table when there are no
 * sections.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.tablet.SortStat
import com.belravel.common.android.util.tablet.StatsGroup
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.statistics.player.data.PlayerStatSection
import com.belravel.nba.mobileapp.R

/**
 * loader is nullable; when it is null, a card without player stats is left unfilled.
 */
class CardPlayerStatsF16ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {
    /**
     * Every generated heading, row and message is added here, and it is emptied before each
     * rebuild.
     */
    private val playerStatsContainer: ViewGroup = itemView.findViewById(R.id.card_player_stats_container)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        // With no player stats on the card nothing is drawn here; the loader is only asked to load
        // data for this card and adapter position, and a null loader skips even that.
        if (Card.getPlayerStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getPlayerStatsItem(card)?.let { bindPlayerStatsData(it, card) }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        // The minor analytics type combines the card's content type, analytics id and carousel
        // position with the player id, then replaces the holder's current one.
        cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, playerData.id)
            .let { overrideAnalyticsTypeMinor(it) }

        // Holders are rebound, so without clearing, a second table would be appended below the old
        // one.
        playerStatsContainer.removeAllViews()
        populateStatsViews(playerData.stat_sections, card, "No Stats available")
    }

    private fun populateStatsViews(playerSeasonStats: List<PlayerStatSection>?, card: ShadowCard, unavailableText: String) {
        // A null list and an empty list both lead to the no-stats message.
        if (!playerSeasonStats.isNullOrEmpty()) {
            for (statSection in playerSeasonStats) {

                //sectionHeader
                playerStatsContainer.addView(getStatsSectionCardHeader(statSection.heading, card.style))

                //Stats
                var statArrayText= ""
                // One full-width horizontal row per section, holding all of that section's columns
                // side by side.
                val sectionRow = LinearLayout(context)
                sectionRow.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                    .apply {
                        setMargins(0,UiUtils.dpToPixels(0),0,0)
                    }
                sectionRow.orientation = LinearLayout.HORIZONTAL

                //year
                val yearColumn = inflater.inflate(R.layout.card_stats_f22_column, null) as LinearLayout
                // The column is inflated with no parent, so its layout params are set here
                // explicitly.
                yearColumn.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                // firstColumn gives this header and its cells a 16dp left inset instead of 8dp,
                // aligning them with the card edge.
                yearColumn.addView(getStatsHeaderView("Year",card.style, true))
                for (index in 0 until statSection.seasons.size){
                    val season = statSection.seasons[index]
                    val row = getStatsDataView(season.year,yearColumn,card.style,true)
                    // Odd indexes are gray and even ones white, so seasons 0, 1, 2 come out white,
                    // gray, white; every column uses the same rule so stripes match across a row.
                    if(index %2 != 0)
                        row.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_redesign_injuries_BG_gray))
                    else
                        row.setBackgroundColor(Color.WHITE)
                    yearColumn.addView(row)
                }
                sectionRow.addView(yearColumn)
                //team
                val teamsInfoColumn = inflater.inflate(R.layout.card_stats_f22_column,null) as LinearLayout
                teamsInfoColumn.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                teamsInfoColumn.addView(getStatsHeaderView("Team",card.style))
                for(it in 0 until  statSection.seasons.size) {
                    val statInfo= statSection.seasons[it]
                    // City and mascot are joined with one space to form the team label.
                    val name = "${statInfo.teamCity} ${statInfo.teamMascot}"
                    val row= getStatsDataView(name,teamsInfoColumn,card.style)
                    if(it %2 != 0)
                        row.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_redesign_injuries_BG_gray))
                    else
                        row.setBackgroundColor(Color.WHITE)
                    teamsInfoColumn.addView(row)
                }
                sectionRow.addView(teamsInfoColumn)
                // The separator is 1dp wide with MATCH_PARENT height, dividing the fixed Year and
                // Team columns from the scrolling stats.
                addVerticalSeparator(sectionRow,card.style)

                // Only the stat columns sit inside this scroll view, so Year and Team stay in
                // place while the rest scrolls sideways.
                val scrollView = HorizontalScrollView(context)
                scrollView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                sectionRow.addView(scrollView)
                val remainingStatsSections = LinearLayout(context)
                remainingStatsSections.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                remainingStatsSections.orientation = LinearLayout.HORIZONTAL
                scrollView.addView(remainingStatsSections)

                //rest of the sections
                for(statsIndex in card.startingColumnIndex until (statSection[0] as StatsGroup).count){
                    val eachSectionColumn = inflater.inflate(R.layout.card_stats_f22_column,null) as LinearLayout
                    // The column label is the value at the same index in the section's own first
                    // group, which serves as the header row.
                    var statsIdentifier = (statSection[0][statsIndex] as SortStat).value
                    eachSectionColumn.addView(getStatsHeaderView(statsIdentifier,card.style))
                    for(seasonIndex in 0 until statSection.seasons.size){
                        val season = statSection.seasons[seasonIndex]
                        // Each cell reads the same index from the season's first group, so a cell
                        // matches its header only by position. The loop expects every season's
                        // group to hold at least as many entries as the section's header group.
                        statArrayText=(season[0][statsIndex] as SortStat).value
                        val row = getStatsDataView(statArrayText,teamsInfoColumn,card.style)
                        if(seasonIndex %2 != 0)
                            row.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_redesign_injuries_BG_gray))
                        else
                            row.setBackgroundColor(Color.WHITE)
                        eachSectionColumn.addView(row)
                    }
                    remainingStatsSections.addView(eachSectionColumn)
                }

                // The row is added after its heading, so each heading sits directly above its
                // table.
                playerStatsContainer.addView(sectionRow)
            }
        } else {
            showNoStatsIndicator(unavailableText,card.style)
        }
    }

    /**
     * Builds a two-line heading row: primary-colored main text over tertiary-colored secondary
     * text, above a separator in the border color. It is inflated against the column but not
     * attached, so the caller decides where it goes.
     */
    private fun getPlayerStatInfoInfoView(
        statInfo1: String,
        statInfo2: String,
        statInfoColumn: ViewGroup,
        style: Style): ConstraintLayout {
        val statInfoView:ConstraintLayout = inflater.inflate(R.layout.card_player_stats_stats_f16_row_heading, statInfoColumn, false) as ConstraintLayout
        val primaryStatInfoTextView: FontTextView = statInfoView.findViewById(R.id.card_stats_nfl_f11_row_heading_text_1)
        val secondaryStatInfoTextView: FontTextView = statInfoView.findViewById(R.id.card_stats_nfl_f11_row_heading_text_2)
        val horizontalLineView: View = statInfoView.findViewById(R.id.card_stats_nfl_f11_horizontal_seperator)

        horizontalLineView.setBackgroundColor(style.getCardBorderColor(context))
        with(primaryStatInfoTextView){
            text = statInfo1
            setTextColor(style.getCardPrimaryTextColor(context))
        }
        with(secondaryStatInfoTextView){
            text = statInfo2
            setTextColor(style.getCardTertiaryTextColor(context))
        }

        return statInfoView
    }

    /**
     * Header text takes the card background color over a primary-tint fill, so headers show the
     * card's colors inverted. Padding is 10dp top and bottom, and 16dp on the left for the first
     * column versus 8dp for the others.
     */
    private fun getStatsHeaderView(header: String, style:Style,firstColumn:Boolean =false): LinearLayout {
        val statsHeaderView = inflater.inflate(R.layout.card_player_stats_column_header, null, false) as LinearLayout
        val textView: FontTextView = statsHeaderView.findViewById(R.id.activity_redesign_injuries_row_player_stat)
        textView.text = header
        textView.setTextColor(style.getCardBGColor(context))
        if(firstColumn) {
            textView.setPadding(
                UiUtils.dpToPixels(16),
                UiUtils.dpToPixels(10),
                UiUtils.dpToPixels(8),
                UiUtils.dpToPixels(10)
            )
        } else {
                textView.setPadding(
                    UiUtils.dpToPixels(8),
                    UiUtils.dpToPixels(10),
                    UiUtils.dpToPixels(8),
                    UiUtils.dpToPixels(10)
                )
        }
        statsHeaderView.setBackgroundColor(style.getCardPrimaryTintColor(context))
        return statsHeaderView
    }

    /**
     * The row is inflated against the given parent only to get layout params; it is not attached,
     * so the caller adds it. Its separator uses the border color, and vertical padding is zero,
     * leaving row height to the layout.
     */
    private fun getStatsDataView(statValue: String, teamsInfoColumn: ViewGroup, style: Style,firstColumn:Boolean = false): LinearLayout {
        val statsRowView = inflater.inflate(R.layout.card_player_stats_f16_row_data, teamsInfoColumn, false) as LinearLayout
        val textView: FontTextView = statsRowView.findViewById(R.id.card_player_stats_f16_row_player_stat)
        val seperatorView: View = statsRowView.findViewById(R.id.drop_shadow)
        seperatorView.setBackgroundColor(style.getCardBorderColor(context))
        textView.text = statValue
        if(firstColumn)
            textView.setPadding(UiUtils.dpToPixels(16),0, UiUtils.dpToPixels(8),0)
        else
            textView.setPadding(UiUtils.dpToPixels(8),0, UiUtils.dpToPixels(8),0)

        textView.setTextColor(style.getCardPrimaryTextColor(context))
        return statsRowView
    }

    /**
     * Section headings are 11sp bold in the secondary text color. Bold is applied on top of the
     * view's current typeface rather than a new font.
     */
    private fun getStatsSectionCardHeader(statSection: String,style: Style): View {
        return FontTextView(context).apply {
            text = statSection
            setTextSize(TypedValue.COMPLEX_UNIT_SP,11F)
            setTypeface(typeface, Typeface.BOLD)
            setPadding(UiUtils.dpToPixels(12), UiUtils.dpToPixels(12), UiUtils.dpToPixels(16), UiUtils.dpToPixels(12))
            setTextColor(style.getCardSecondaryTextColor(context))
        }
    }
    private fun addVerticalSeparator(container: ViewGroup,style: Style){
        val separator = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                UiUtils.dpToPixels(1),
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(style.getCardBorderColor(context))
        }
        container.addView(separator)
    }

    /**
     * Shows the message as 14sp centered text with 10dp padding on every side.
     */
    private fun showNoStatsIndicator(text: String,style: Style)
    {
        val view = FontTextView(context).apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14F)
            setPadding(
                UiUtils.dpToPixels(10),
                UiUtils.dpToPixels(10),
                UiUtils.dpToPixels(10),
                UiUtils.dpToPixels(10))
            setTextColor(style.getCardPrimaryTextColor(this.context))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    this.gravity = Gravity.CENTER_HORIZONTAL
                }
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        }
        // Clearing first makes the message replace anything already shown, not sit below it.
        playerStatsContainer.removeAllViews()
        playerStatsContainer.addView(view)
    }

}

/*
 * Binds a card that shows a player's recent game log as a table. The left column holds a date and
 * an opponent logo for each game. The right side holds stat columns that scroll sideways. `bind`
 * either asks the loader for data when the card has none, or hands the card's player data through
 * `bindPlayerStatsData` to `populateStatsViews`. `populateStatsViews` builds the table from the
 * header, info-row and data-cell factories below. Every view is colored from the card's `Style` as
 * it is created, and the container is cleared on each bind, so a recycled holder never stacks two
 * tables.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.statistics.player.data.RecentGameStats
import com.belravel.nba.mobile.util.LogoFactory
import com.belravel.nba.mobileapp.R

/**
 * `loader` may be null, and then a card without player data is only styled and stays empty.
 */
class CardPlayerStatsF12ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {
    /**
     * Receives one freshly built table row per bind, and is emptied before each rebuild.
     */
    private val playerStatsContainer: ViewGroup =
        itemView.findViewById(R.id.card_player_stats_container)
    /**
     * The card's own title. It gets the game-log heading or a fallback string, or is hidden when
     * the card already has a header.
     */
    private val cardHeader: FontTextView = itemView.findViewById(R.id.card_player_stats_title)

    override fun bind(card: ShadowCard) {
        val style = card.getStyle()
        updateStyling(style)
        // With no player data yet, only the styling above is applied and no table is drawn on this
        // pass.
        if (Card.getPlayerStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            val playerData: PlayerData? = Card.getPlayerStatsItem(card)
            if (playerData != null) {
                val hasHeader = card.hasCardHeader()
                bindPlayerStatsData(playerData, card, hasHeader)
            }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard, hasHeader: Boolean) {
        // The player id goes into the minor analytics type, so reports from this card identify the
        // player shown.
        overrideAnalyticsTypeMinor(
            cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(
                card.getContentType(),
                card.getAnalyticsId(),
                card.getCarouselPosition(),
                playerData.id
            )
        )
        // Clearing here keeps a recycled holder from showing the previous card's table under the
        // new one.
        playerStatsContainer.removeAllViews()
        // Only the first game-log entry is drawn. An empty list leaves the container empty and the
        // title as it was.
        if (playerData.game_log_data!!.size > 0) {
            val stats = playerData.game_log_data!!.get(0)
            val style = card.getStyle()
            populateStatsViews(stats, playerStatsContainer, style, hasHeader)
        }
    }

    fun populateStatsViews(
        recentGameStat: RecentGameStats,
        statsContainer: ViewGroup,
        style: Style,
        hasHeader: Boolean
    ) {
        // With no games, nothing is added and the title is left untouched.
        if (recentGameStat.games.size > 0) {
            if (!hasHeader) {
                if (recentGameStat.heading.length > 0) {
                    cardHeader.text = recentGameStat.heading
                } else {
                    cardHeader.text = context.resources.getString(R.string.card_stat_game_log)
                }
            } else {
                cardHeader.hide()
            }
            // Fixed date/opponent column on the left, horizontally scrollable stat columns on the right
            val row = LinearLayout(context)
            row.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            row.orientation = LinearLayout.HORIZONTAL
            // Inflated without a parent, so its layout params are set by hand on the next lines.
            val statsLinearLayoutPlayer = inflater.inflate(
                R.layout.card_stats_f22_column,
                null
            ) as LinearLayout
            // Weight 1.3 against the scroll view's 2.0 gives this column about 39% of the row
            // width (1.3 / 3.3), and the stats about 61%.
            val statsLayoutPlayerWeightParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.3f)
            statsLinearLayoutPlayer.layoutParams = statsLayoutPlayerWeightParams
            // The team header goes first so that each info row lines up beside the matching row of
            // the stat columns. Both header kinds use 10dp top and bottom padding to keep equal
            // heights.
            statsLinearLayoutPlayer.addView(
                getPlayerColumnHeaderView(
                    context.resources.getString(R.string.card_stats_team),
                    style
                )
            )
            // One info row per game, in list order, matching the order of cells in each stat
            // column.
            for (i in 0 until recentGameStat.games.size) {
                val gameRow = recentGameStat.games.get(i)
                val gameDate = gameRow.date
                // The opponent logo URL comes from the game's opponent tri-code, using the
                // light-background variant.
                val teamLogoUrl = LogoFactory.logoUrl(
                    gameRow.opponentTriCode,
                    LogoFactory.BackgroundType.LIGHT
                )
                val playerInfoView =
                    getPlayerInfoView(gameDate, teamLogoUrl, statsLinearLayoutPlayer, style)
                statsLinearLayoutPlayer.addView(playerInfoView)
            }
            row.addView(statsLinearLayoutPlayer)
            // Lets the stat columns grow wider than their 61% share and be scrolled sideways.
            val playerStatsScrollView = HorizontalScrollView(context)
            val scrollViewParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f)
            playerStatsScrollView.layoutParams = scrollViewParams
            row.addView(playerStatsScrollView)
            val statsRowContainer = LinearLayout(context)
            statsRowContainer.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            statsRowContainer.orientation = LinearLayout.HORIZONTAL
            playerStatsScrollView.addView(statsRowContainer)
            // The column count and the header labels come from the entry at index 0. Each game's
            // value for a column is read at the same position of its own entry 0, so games are
            // expected to hold as many values as the header. For example, a count of 5 builds 5
            // columns, each with one header cell plus one cell per game.
            for (statsDataIndex in 0 until recentGameStat[0].count) {
                val statsLinearLayoutStats = inflater.inflate(
                    R.layout.card_stats_f22_column,
                    null
                ) as LinearLayout
                val statsHeaderString = recentGameStat[0][statsDataIndex].value
                val statHeadingView = getStatsHeaderView(statsHeaderString, style)
                statsLinearLayoutStats.addView(statHeadingView)
                for (i in 0 until recentGameStat.games.size) {
                    val gameRow = recentGameStat.games.get(i)
                    val statsData = gameRow[0][statsDataIndex].value
                    val statsDataView =
                        getStatsDataView(statsData, statsLinearLayoutPlayer, style)
                    statsLinearLayoutStats.addView(statsDataView)
                }
                statsRowContainer.addView(statsLinearLayoutStats)
            }
            // The row is added only once both columns are complete.
            statsContainer.addView(row)
        }
    }

    /**
     * Builds one left-column row from a date and a logo URL. It is inflated against the column for
     * layout params but not attached, so the caller adds it.
     */
    fun getPlayerInfoView(
        dateText: String,
        logoURL: String,
        teamsInfoColumn: ViewGroup,
        style: Style
    ): LinearLayout {
        val playerInfoRowLayout = inflater.inflate(
            R.layout.card_player_stats_f12_row_heading,
            teamsInfoColumn, false
        ) as LinearLayout
        val dateView: FontTextView =
            playerInfoRowLayout.findViewById(R.id.card_player_stats_f12_row_heading_date)
        val opponentLogo: ImageView =
            playerInfoRowLayout.findViewById(R.id.card_player_stats_f12_row_heading_opponent)
        val playerSeparator = playerInfoRowLayout.findViewById<View>(
            R.id.card_stats_f22_row_heading_player_separator
        )
        val verticalSeparator = playerInfoRowLayout.findViewById<View>(
            R.id.card_stats_f22_player_vertical_seperator
        )
        // An empty URL skips the Picasso load, leaving the image view as inflated. Since the view
        // is new on every bind, no stale logo can show.
        if (logoURL.length > 0) Picasso.get().load(logoURL).into(opponentLogo)
        // Both separators take the card border color, drawing the grid lines between rows and
        // between the two columns.
        playerSeparator.setBackgroundColor(style.getCardBorderColor(context))
        verticalSeparator.setBackgroundColor(style.getCardBorderColor(context))
        dateView.text = dateText
        dateView.setTextColor(style.getCardPrimaryTextColor(context))
        return playerInfoRowLayout
    }

    /**
     * Builds the tinted header cell for the left column: bold text, vertically centered, with 10dp
     * padding on every side except the right.
     */
    fun getPlayerColumnHeaderView(
        statName: String,
        style: Style
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = linearLayoutParams
        linearLayout.setPadding(
            UiUtils.dpToPixels(10),
            UiUtils.dpToPixels(10),
            0,
            UiUtils.dpToPixels(10)
        )
        linearLayout.orientation = LinearLayout.HORIZONTAL
        // Uses the same tint as `getStatsHeaderView`, so the whole header line reads as one band.
        linearLayout.setBackgroundColor(style.getCardPrimaryTintColor(context))
        val playerHeaderView = FontTextView(context)
        playerHeaderView.setTextColor(style.getCardPrimaryTintTextColor(context))
        playerHeaderView.text = statName
        playerHeaderView.typeface = Typeface.DEFAULT_BOLD
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        playerHeaderView.layoutParams = layoutParams
        linearLayout.addView(playerHeaderView)
        return linearLayout
    }

    /**
     * Builds a tinted header cell for one stat column. The padding is 6dp left, 7dp right and 10dp
     * top and bottom, and the bold label is centered horizontally.
     */
    fun getStatsHeaderView(
        header: String,
        style: Style
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = linearLayoutParams
        linearLayout.setPadding(
            UiUtils.dpToPixels(6),
            UiUtils.dpToPixels(10),
            UiUtils.dpToPixels(7),
            UiUtils.dpToPixels(10)
        )
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setBackgroundColor(style.getCardPrimaryTintColor(context))
        val headerTextView = FontTextView(context)
        headerTextView.text = header
        headerTextView.setTextColor(style.getCardPrimaryTintTextColor(context))
        headerTextView.typeface = Typeface.DEFAULT_BOLD
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        headerTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        headerTextView.layoutParams = layoutParams
        linearLayout.addView(headerTextView)
        return linearLayout
    }

    /**
     * Builds one stat cell from the row-data layout. Its separator takes the border color and its
     * text takes the primary text color.
     */
    fun getStatsDataView(
        statValue: String,
        teamsInfoColumn: ViewGroup,
        style: Style
    ): LinearLayout {
        val dataLayout = inflater.inflate(
            R.layout.card_stats_f22_row_data,
            teamsInfoColumn, false
        ) as LinearLayout
        val statTextView: FontTextView =
            dataLayout.findViewById(R.id.card_stats_f22_row_player_stat)
        val statsSeparatorView =
            dataLayout.findViewById<View>(R.id.card_stats_f22_row_player_data_separator)
        statsSeparatorView.setBackgroundColor(style.getCardBorderColor(context))
        statTextView.text = statValue
        statTextView.setTextColor(style.getCardPrimaryTextColor(context))
        return dataLayout
    }

    /**
     * Only the card title takes this color. Table text is colored from the `Style` when each view
     * is built.
     */
    override fun updateCardPrimaryTextColor(textColor: Int) {
        cardHeader.setTextColor(textColor)
    }
}

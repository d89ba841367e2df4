/*
 * Renders an injury-report card as a table inside a recycler item. The table has a fixed
 * player-name column on the left, a 3dp separator, and a sideways-scrolling block of six info
 * columns: position, injury, Wednesday, Thursday, Friday and status. bind applies the card style
 * and passes the first player list of the card's InjuryData to bindInjuryCard, which rebuilds the
 * whole table on each bind. Every column walks the same list with the same five-row cap and the
 * same even/odd background rule, so row i lines up across all columns. The isSeeMoreActive flag is
 * seeded from a position-keyed map shared through ViewHolderCacheProvider, and it decides both the
 * row cap and whether the see-more button is shown.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.CardsActionProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.injury.InjuryData
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.injury.redesigninjury.view.RedesignInjuriesActivity
import com.belravel.nba.mobile.injury.redesigninjury.view.RedesignInjuriesActivity.PlayerInfo
import com.belravel.nba.mobileapp.R

/**
 * A non-null viewHolderCache is required. The provider is optional and is used only to drop a card
 * whose data is empty.
 */
class CardInjuryReportF40ViewHolder constructor(itemView: View, viewHolderCache: ViewHolderCacheProvider?, private val provider: CardsActionProvider?) : BaseViewHolder(itemView) {
    /**
     * Shared map from adapter position to see-more state, taken from the cache provider so the
     * state is looked up by position rather than held by this holder instance.
     */
    private val injuryReportCardSeeMoreVisibilityCache: MutableMap<Int, Boolean>

    private val redesignInjuryTable: ViewGroup = itemView.findViewById(R.id.redesignInjuryTable)
    private val seeMoreButton: FontTextView = itemView.findViewById(R.id.seeMoreButton)

    /**
     * True means each column is limited to five rows. It starts true and is replaced by the cached
     * value for the bound position when one exists; otherwise it keeps whatever the previous bind
     * left.
     */
    private var isSeeMoreActive = true

    // A viewHolderCache is required; it holds the "see more" toggle state of the injury card per adapter position.
    init {
        if (viewHolderCache != null) {
            injuryReportCardSeeMoreVisibilityCache = viewHolderCache.injuryReportCardSeeMoreVisibilityCache
        } else {
            throw  IllegalArgumentException("Must provide see more toggle cache")
        }
    }

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)
        val injuryData = Card.getInjuryDataItem(card)
        // A card without injury data gets only its styling applied and keeps its table content
        // unchanged.
        if (injuryData != null) {
            bindInjuryCard(injuryData, card)
        }
    }

    private fun bindInjuryCard(injuryData: InjuryData, card: ShadowCard) {
        // Passes an empty string as the item id, unlike the single-player card, which passes the
        // player's id.
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, ""))

        // The !! cannot fail here because containsKey has just been checked for the same key.
        if (injuryReportCardSeeMoreVisibilityCache.containsKey(adapterPosition)) {
            isSeeMoreActive = injuryReportCardSeeMoreVisibilityCache[adapterPosition]!!
        }

        with(redesignInjuryTable) {
            // Clearing first is needed because the holder is reused; without it each bind would
            // append another full set of columns.
            removeAllViews()

            // Only the first list in InjuryData is displayed. If it is missing or empty, the
            // provider is asked to remove the card. return@with leaves only this block, so the
            // see-more click listener below is still set.
            if (injuryData.isEmpty() || injuryData[0].isEmpty()) {
                provider?.removeCardAtPosition(adapterPosition)
                return@with
            }

            // Example: 7 players with see-more active shows the button, and the column builders
            // render rows 0 to 4 only. With 5 players no button is shown and all five rows appear.
            if (injuryData[0].size > 5 && isSeeMoreActive) {
                showSeeMoreButton()
            }

            addView(getInjuriesPlayerNamesColumn(injuryData[0], card.style))
            addVerticalSeparator()

            // Width 0 with weight 1 lets the scroll view take whatever width the names column and
            // separator leave, so the names stay fixed while the info columns scroll sideways.
            val scrollView = HorizontalScrollView(context).apply { layoutParams = (LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f)) }
            addView(scrollView)

            val innerLinearLayout = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                orientation = LinearLayout.HORIZONTAL
            }

            scrollView.addView(innerLinearLayout)
            // Columns are appended in display order; each header comes from getPlayerInfoHeader
            // and each cell from getPlayerInfo.
            innerLinearLayout.addView(getInjuriesPlayerInfoColumn(injuryData[0], PlayerInfo.POSITION, card.style))
            innerLinearLayout.addView(getInjuriesPlayerInfoColumn(injuryData[0], PlayerInfo.INJURY, card.style))
            innerLinearLayout.addView(getInjuriesPlayerInfoColumn(injuryData[0], PlayerInfo.WED, card.style))
            innerLinearLayout.addView(getInjuriesPlayerInfoColumn(injuryData[0], PlayerInfo.THU, card.style))
            innerLinearLayout.addView(getInjuriesPlayerInfoColumn(injuryData[0], PlayerInfo.FRI, card.style))
            innerLinearLayout.addView(getInjuriesPlayerInfoColumn(injuryData[0], PlayerInfo.STATUS, card.style))
        }

        // Opens the injuries screen with a bare intent carrying no extras.
        seeMoreButton.setOnClickListener {
            context.startActivity(Intent(context, RedesignInjuriesActivity::class.java))
        }
    }

    /**
     * Builds the left column: a header row from card_injury_player, then one row per player
     * showing the first and last name joined by a space.
     */
    private fun getInjuriesPlayerNamesColumn(players: List<InjuryPlayer>, style: Style) : LinearLayout {
        val wrappingLinearLayout = inflater.inflate(R.layout.card_stats_f22_column, redesignInjuryTable, false) as LinearLayout
        wrappingLinearLayout.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        val playerLabel = context.resources.getString(R.string.card_injury_player)

        wrappingLinearLayout.addView(getHeaderItem(playerLabel, style))

        if (players.isNotEmpty()) {
            for ((playerCounter, player) in players.withIndex()) {
                // Only the first five rows are shown while "see more" is active
                if (playerCounter == 5 && isSeeMoreActive) {
                    break
                }

                val playerInfoRow = inflater.inflate(R.layout.activity_redesign_injuries_row_data, wrappingLinearLayout, false) as LinearLayout
                val textview = playerInfoRow.findViewById<FontTextView>(R.id.activity_redesign_injuries_row_player_stat)
                textview.text = player.firstName + " " + player.lastName
                textview.setTextColor(style.getCardPrimaryTextColor(context))
                // Even indices get the fixed gray background and odd ones get the card background,
                // giving stripes that match getInjuriesPlayerInfoColumn row for row.
                if (playerCounter % 2 == 0) {
                    playerInfoRow.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_redesign_injuries_BG_gray))
                } else {
                    playerInfoRow.setBackgroundColor(style.getCardBGColor(context))
                }
                wrappingLinearLayout.addView(playerInfoRow)
            }
        } else {
            // An empty list yields a single row with the card_injury_none text, with neither the
            // style text color nor a stripe background.
            val playerInfoRow = inflater.inflate(R.layout.activity_redesign_injuries_row_data, wrappingLinearLayout, false) as LinearLayout
            val textview = playerInfoRow.findViewById<FontTextView>(R.id.activity_redesign_injuries_row_player_stat)
            textview.text = context.resources.getString(R.string.card_injury_none)
            wrappingLinearLayout.addView(playerInfoRow)
        }

        return wrappingLinearLayout
    }

    /**
     * Builds one info column: a header for requestedInfo, then one cell per player. It uses the
     * same five-row cap and stripe rule as the names column, so cells align with names by index.
     */
    private fun getInjuriesPlayerInfoColumn(players: List<InjuryPlayer>, requestedInfo: PlayerInfo, style: Style) : LinearLayout {
        val wrappingLinearLayout = inflater.inflate(R.layout.card_stats_f22_column, redesignInjuryTable, false) as LinearLayout
        wrappingLinearLayout.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        wrappingLinearLayout.addView(getHeaderItem(getPlayerInfoHeader(requestedInfo), style))

        for ((playerCounter, player) in players.withIndex()) {
            if (playerCounter == 5 && isSeeMoreActive) {
                break
            }
            val playerInfoRow = inflater.inflate(R.layout.activity_redesign_injuries_row_data, wrappingLinearLayout, false) as LinearLayout
            val textview = playerInfoRow.findViewById<FontTextView>(R.id.activity_redesign_injuries_row_player_stat)
            textview.setTextColor(style.getCardPrimaryTextColor(context))
            textview.text = getPlayerInfo(player, requestedInfo)
            if (playerCounter % 2 == 0) {
                playerInfoRow.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_redesign_injuries_BG_gray))
            } else {
                playerInfoRow.setBackgroundColor(style.getCardBGColor(context))
            }
            wrappingLinearLayout.addView(playerInfoRow)
        }

        return wrappingLinearLayout
    }

    /**
     * Header rows invert the card colors, drawing text in the card background color on the primary
     * tint. The row is inflated with a null parent, so the XML root's layout attributes are not
     * resolved against a parent.
     */
    private fun getHeaderItem(headerText: String, style: Style): LinearLayout {
        val playerInfoRow = inflater.inflate(R.layout.activity_redesign_injuries_row_data, null, false) as LinearLayout
        val textView = playerInfoRow.findViewById<FontTextView>(R.id.activity_redesign_injuries_row_player_stat)
        textView.text = headerText
        textView.setTextColor(style.getCardBGColor(context))
        playerInfoRow.setBackgroundColor(style.getCardPrimaryTintColor(context))
        return playerInfoRow
    }

    /**
     * The when covers every PlayerInfo value as an expression, so adding an enum value forces a
     * new branch here and in getPlayerInfoHeader.
     */
    private fun getPlayerInfo(player: InjuryPlayer, requestedInfo: PlayerInfo): String {
        return when (requestedInfo) {
            PlayerInfo.POSITION -> player.position
            PlayerInfo.INJURY -> player.injury
            PlayerInfo.WED -> player.wedStatus
            PlayerInfo.THU -> player.thuStatus
            PlayerInfo.FRI -> player.friStatus
            PlayerInfo.STATUS ->player.week_status
        }
    }

    private fun getPlayerInfoHeader(requestedInfo: PlayerInfo): String {
        return when (requestedInfo) {
            PlayerInfo.POSITION -> context.resources.getString(R.string.card_injury_position)
            PlayerInfo.INJURY -> context.resources.getString(R.string.card_injury_injury)
            PlayerInfo.WED -> context.resources.getString(R.string.card_injury_wed)
            PlayerInfo.THU -> context.resources.getString(R.string.card_injury_thu)
            PlayerInfo.FRI -> context.resources.getString(R.string.card_injury_fri)
            PlayerInfo.STATUS -> context.resources.getString(R.string.card_injury_status)
        }
    }

    /**
     * Appends a 3dp wide, full-height divider. It sits between the names column and the scroll
     * view only because bindInjuryCard calls it right after adding the names column.
     */
    private fun addVerticalSeparator() {
        val separator = View(context)
        val params = LinearLayout.LayoutParams(UiUtils.dpToPixels(3), MATCH_PARENT)
        separator.layoutParams = params
        separator.setBackgroundColor(ContextCompat.getColor(context, R.color.activity_redesign_injuries_vertical_separator_bg))
        redesignInjuryTable.addView(separator)
    }

    /**
     * Reached only when more than five players exist and isSeeMoreActive is already true, so
     * setting the flag here leaves the state as it was.
     */
    private fun showSeeMoreButton() {
        seeMoreButton.show()
        isSeeMoreActive = true
    }

    /**
     * The see-more button text follows the card's primary tint color.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        seeMoreButton.setTextColor(color)
    }
}

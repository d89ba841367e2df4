/*
 * Binds a player-stats card in a recycler list that shows either a career or a season bar chart,
 * switched by a two-segment selector. bind applies styling, then either asks the loader for data
 * when the card has no player stats or passes the stats to bindPlayerStatsData. That method fills
 * in the sponsor image, the analytics minor type, the header, the selector labels and both chart
 * views. The chosen tab is kept per adapter position in a map taken from the view holder cache, so
 * a recycled holder can restore it: 1 is career, 0 is season, and career is the default.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.graphics.drawable.GradientDrawable
import android.view.View

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.statistics.player.RedesignedVerticalBarStatView
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobileapp.R

/**
 * Constructing the holder throws unless viewHolderCache is non-null and supplies
 * f13StatsSelectionCache.
 */
class CardPlayerStatsF13ViewHolder(
    itemView: View,
    val loader: RecyclerViewDataLoader?,
    viewHolderCache: ViewHolderCacheProvider?
) : BaseStatsViewHolder(itemView, loader) {

    /**
     * Both chart views are bound on every data bind, but showDefaultStats and the click listeners
     * keep only one of them visible.
     */
    private val careerStatsContainer =
        itemView.findViewById<RedesignedVerticalBarStatView>(R.id.card_player_stats_career_bar_stat_view)
    private val seasonStatsContainer =
        itemView.findViewById<RedesignedVerticalBarStatView>(R.id.card_player_stats_season_bar_stat_view)

    private val careerStatsSelector =
        itemView.findViewById<FontTextView>(R.id.card_player_stats_career_stats_selector)
    private val seasonStatsSelector =
        itemView.findViewById<FontTextView>(R.id.card_player_stats_season_stats_selector)

    // Selected tab per adapter position: 1 = career, 0 = season
    private val statsSelectorToggleCache = viewHolderCache?.f13StatsSelectionCache ?: run {
        // Reached when the provider is null or its cache is null.
        throw IllegalArgumentException("Must provide team toggle cache")
    }

    private val cardHeader = itemView.findViewById<FontTextView>(R.id.card_stats_title)

    override fun bind(card: ShadowCard) {
        val style = card.style

        updateStyling(style)

        // A null loader means nothing is requested, so the card keeps only its styling until it is
        // bound again.
        if (Card.getPlayerStatsItem(card) == null) {
            // No data yet, request it from the loader
            loader?.loadDataFor(card, adapterPosition)
        } else {
            // getPlayerStatsItem is looked up a second time, and let runs only if this call also
            // returns non-null.
            Card.getPlayerStatsItem(card)?.let {
                bindPlayerStatsData(it, card)
            }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        // If the base class has no sponsor image view, this block is skipped.
        cardStatsSponsorImage?.run {
            // A blank or whitespace-only URL hides the image. Otherwise the trimmed URL is loaded
            // and the view is shown.
            if (card.style.sponsorLogoUrl.trim().isNotEmpty()) {
                Picasso.get().load(card.style.sponsorLogoUrl.trim()).into(this)
                this.show()
            } else this.hide()
        }

        // The minor type combines the card's content type, analytics id and carousel position with
        // the player's id.
        cardView.redesignAnalyticsReporter.apply {
            overrideAnalyticsTypeMinor(
                this.buildAnalyticsTypeMinor(
                    card.contentType,
                    card.analyticsId,
                    card.carouselPosition,
                    playerData.id
                )
            )
        }

        // The header uses the career graph's title, falling back to a string resource when that
        // title is empty. Cards that carry their own header hide this one instead.
        if (!card.hasCardHeader()) {
            if (playerData.careerBarGraphData.cardTitle.isNotEmpty()) {
                cardHeader.text = playerData.careerBarGraphData.cardTitle
            } else {
                cardHeader.text = context.resources.getString(R.string.card_stats_stats)
            }
        } else cardHeader.hide()

        // Example: if position 3 was last toggled to season, it holds 0 and rebinds to season. A
        // position not yet in the map shows career, and showDefaultStats then stores 1 for it.
        if (statsSelectorToggleCache.containsKey(adapterPosition)) {
            showDefaultStats(card.style, statsSelectorToggleCache.getValue(adapterPosition))
        } else {
            showDefaultStats(card.style, 1)
        }

        careerStatsSelector.text = playerData.careerBarGraphData.heading
        seasonStatsSelector.text = playerData.seasonBarGraphData.heading

        // The listeners are installed again on every bind so that they capture this card's style.
        handleTeamSelection(card.style)

        careerStatsContainer.setData(
            playerData.careerBarGraphData,
            RedesignedVerticalBarStatView.Type.PLAYER_CAREER,
            card.style.getCardPrimaryTintColor(context),
            card.style.getCardSecondaryTextColor(context)
        )

        seasonStatsContainer.setData(
            playerData.seasonBarGraphData,
            RedesignedVerticalBarStatView.Type.PLAYER_SEASON,
            card.style.getCardPrimaryTintColor(context),
            card.style.getCardSecondaryTextColor(context)
        )
    }

    /**
     * Each listener reads adapterPosition when the click happens, so the choice is stored under
     * the position the holder has at that moment.
     */
    fun handleTeamSelection(style: Style) {
        careerStatsSelector.setOnClickListener {
            seasonStatsContainer.hide()
            careerStatsContainer.show()
            updateSelectorBackground(style, true)
            statsSelectorToggleCache[adapterPosition] = 1
        }

        seasonStatsSelector.setOnClickListener {
            careerStatsContainer.hide()
            seasonStatsContainer.show()
            updateSelectorBackground(style, false)
            statsSelectorToggleCache[adapterPosition] = 0
        }
    }

    /**
     * Any value other than 1 is treated as season.
     */
    fun showDefaultStats(style: Style, isCareer: Int) {
        if (isCareer == 1) {
            careerStatsContainer.show()
            seasonStatsContainer.hide()
            updateSelectorBackground(style, true)
            statsSelectorToggleCache[adapterPosition] = 1
        } else {
            seasonStatsContainer.show()
            careerStatsContainer.hide()
            updateSelectorBackground(style, false)
            statsSelectorToggleCache[adapterPosition] = 0
        }
    }

    fun updateSelectorBackground(style: Style, isHomeSelected: Boolean) {

        // A 5dp corner radius converted to pixels.
        val cornerRadius = UiUtils.dpToPixels(5)

        val leftSelector = GradientDrawable()
        leftSelector.setShape(GradientDrawable.RECTANGLE)
        // cornerRadii takes x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. The left segment rounds only its outer left corners.
        leftSelector.cornerRadii = floatArrayOf(
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            0f,
            0f,
            0f,
            0f,
            cornerRadius.toFloat(),
            cornerRadius.toFloat()
        )

        val rightSelector = GradientDrawable()
        rightSelector.setShape(GradientDrawable.RECTANGLE)
        // The right segment rounds only its top-right and bottom-right corners, so the two
        // segments join flat in the middle.
        rightSelector.cornerRadii = floatArrayOf(
            0f,
            0f,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            0f,
            0f
        )

        // The selected segment is filled and stroked with the primary tint and uses the tint text
        // color. The other segment gets the card background fill, a border-colored stroke and the
        // primary text color, and both strokes are 2dp.
        if (isHomeSelected) {
            leftSelector.setColor(style.getCardPrimaryTintColor(context))
            leftSelector.setStroke(
                UiUtils.dpToPixels(2),
                style.getCardPrimaryTintColor(context)
            )
            careerStatsSelector.background = leftSelector
            careerStatsSelector.setTextColor(style.getCardPrimaryTintTextColor(context))

            rightSelector.setColor(style.getCardBGColor(context))
            rightSelector.setStroke(
                UiUtils.dpToPixels(2),
                style.getCardBorderColor(context)
            )
            seasonStatsSelector.background = rightSelector
            seasonStatsSelector.setTextColor(style.getCardPrimaryTextColor(context))
        } else {
            leftSelector.setColor(style.getCardPrimaryTintColor(context))
            leftSelector.setColor(style.getCardBGColor(context))
            leftSelector.setStroke(
                UiUtils.dpToPixels(2),
                style.getCardBorderColor(context)
            )
            careerStatsSelector.background = leftSelector
            careerStatsSelector.setTextColor(style.getCardPrimaryTextColor(context))

            // Here the season segment takes the selected look.
            rightSelector.setColor(style.getCardPrimaryTintColor(context))
            rightSelector.setStroke(
                UiUtils.dpToPixels(2),
                style.getCardPrimaryTintColor(context)
            )
            seasonStatsSelector.background = rightSelector
            seasonStatsSelector.setTextColor(style.getCardPrimaryTintTextColor(context))
        }
    }

    /**
     * The primary text color is applied to cardStatTitle from the base class, not to cardHeader.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        cardStatTitle.setTextColor(color)
    }
}

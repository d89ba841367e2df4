/*
 * Shows a player's height, weight, age and college on a feed card. `bind` applies the card's style
 * first. If the card has no player data yet, it asks the loader to fetch it for this adapter
 * position; otherwise it fills the views from the data already on the card. `bindPlayerStatsData`
 * is public and needs only the data and the card, so it can fill the card once data is at hand.
 * The color overrides extend the base styling so the title, values, labels and separator line
 * follow the card's style.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobileapp.R

class CardPlayerStatsF18ViewHolder(
    itemView: View,
    private val loader: RecyclerViewDataLoader?
) : BaseViewHolder(itemView) {

    private val cardTitle: FontTextView = itemView.findViewById(R.id.card_player_stats_title)
    private val statsSeparator: View = itemView.findViewById(R.id.card_player_stats_separator)
    private val playerHeightLabel: FontTextView = itemView.findViewById(R.id.card_player_stats_height_label)
    private val playerHeightValue: FontTextView = itemView.findViewById(R.id.card_player_stats_height_value)
    private val playerWeightLabel: FontTextView = itemView.findViewById(R.id.card_player_stats_weight_label)
    private val playerWeightValue: FontTextView = itemView.findViewById(R.id.card_player_stats_weight_value)
    private val playerAgeLabel: FontTextView = itemView.findViewById(R.id.card_player_stats_age_label)
    private val playerAgeValue: FontTextView = itemView.findViewById(R.id.card_player_stats_age_value)
    private val playerCollegeLabel: FontTextView = itemView.findViewById(R.id.card_player_stats_college_label)
    private val playerCollegeValue: FontTextView = itemView.findViewById(R.id.card_player_stats_college_value)

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)

        // When no player item is on the card, nothing is written to the views here. They keep any
        // text set by this holder's earlier bind, and with a null loader no fetch is started.
        if (Card.getPlayerStatsItem(card) == null) {
            // If player data is not already there on the card, load it
            loader?.loadDataFor(card, adapterPosition)
        } else {
            // The item is looked up a second time; the `?.let` binds only if this lookup also
            // returns a non-null item.
            Card.getPlayerStatsItem(card)?.let { bindPlayerStatsData(it, card) }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        // The analytics minor type is built from the card's content type, analytics id and
        // carousel position plus the player's id, so the reported value changes with the player
        // shown. It then overrides the holder's default.
        val analyticsMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType,
            card.analyticsId,
            card.carouselPosition,
            playerData.id
        )
        overrideAnalyticsTypeMinor(analyticsMinor)

        // A custom `innerTitle` from the card's extra data is used only when the key is present
        // and its value is non-empty. A missing key, a null value or an empty value falls back to
        // the player-info string resource.
        if (card.additionalCardData.containsKey("innerTitle") &&
            card.additionalCardData["innerTitle"]?.isNotEmpty() == true
        ) {
            cardTitle.text = card.additionalCardData["innerTitle"]
        } else {
            cardTitle.text = context.resources.getString(R.string.card_player_player_info)
        }

        // Values are copied from `player_card` as given, with no formatting or unit conversion in
        // this method.
        playerHeightValue.text = playerData.player_card.height
        playerWeightValue.text = playerData.player_card.weight
        playerAgeValue.text = playerData.player_card.age
        playerCollegeValue.text = playerData.player_card.college
    }

    /**
     * Primary color goes to the title and the four values, while tertiary color (below) goes only
     * to the four labels, so labels and values can differ in tone.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cardTitle.setTextColor(color)
        playerHeightValue.setTextColor(color)
        playerWeightValue.setTextColor(color)
        playerAgeValue.setTextColor(color)
        playerCollegeValue.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        playerHeightLabel.setTextColor(color)
        playerWeightLabel.setTextColor(color)
        playerAgeLabel.setTextColor(color)
        playerCollegeLabel.setTextColor(color)
    }

    /**
     * The separator takes the border color here and in the image-background path too, so it
     * matches the card edge either way.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)
        statsSeparator.setBackgroundColor(cardBorderColor)
    }

    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        statsSeparator.setBackgroundColor(cardBorderColor)
    }
}

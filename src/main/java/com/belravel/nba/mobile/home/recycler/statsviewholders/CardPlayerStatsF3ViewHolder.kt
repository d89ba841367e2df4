/*
 * Shows a player's picture, cropped by a circle transformer, on a feed card. `bind` styles the
 * card, then either asks the loader to fetch player data for this position or loads the image for
 * the data already on the card. Both background overrides give the card a fixed 2 dp elevation
 * after the base styling runs.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobileapp.R

class CardPlayerStatsF3ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)

        if (Card.getPlayerStatsItem(card) == null) {
            // If player data is not already there on the card, load it
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getPlayerStatsItem(card)?.let { bindPlayerStatsData(it, card) }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        val analyticsMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType,
            card.analyticsId,
            card.carouselPosition,
            playerData.id
        )
        overrideAnalyticsTypeMinor(analyticsMinor)
        // An empty `image_url` skips the load, so the ImageView keeps whatever it already shows.
        // Otherwise Picasso loads the URL, applies the circle transform and sets the result into
        // `playerImage`.
        if (playerData.player_card.image_url.isNotEmpty()) {
            Picasso.get()
                .load(playerData.player_card.image_url)
                .transform(ImageViewCircleTransformer())
                .into(playerImage)
        }
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // `cardBGColor` is passed as both background and border color, so the border is drawn in
        // the background color. The elevation is then set after the base call, so this value is
        // the one left in place.
        super.updateBackgroundAndBorderColor(cardBGColor, cardBGColor, borderRadius)
        cardView.elevation = UiUtils.dpToPixels(2).toFloat()
    }

    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        // The image path passes the border color through unchanged, unlike the plain path above,
        // but sets the same 2 dp elevation.
        super.updateCardBackgroundImage(cardBackgroundImageUrl, cardBGColor, cardBorderColor, borderRadius)
        cardView.elevation = UiUtils.dpToPixels(2).toFloat()
    }
}

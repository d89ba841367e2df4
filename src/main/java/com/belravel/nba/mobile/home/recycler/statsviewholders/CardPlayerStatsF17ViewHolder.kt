/*
 * Shows a player header card: a circular photo, the name, and a line combining number and
 * position. bind asks the loader for data when the card has no player stats, and otherwise passes
 * them to bindPlayerStatsData. That method records the minor analytics type, then fills the three
 * views. The style color hooks send the primary tint to the name and the secondary text color to
 * the info line.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobileapp.R

class CardPlayerStatsF17ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {
    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)
    private val playerName: FontTextView = itemView.findViewById(R.id.card_player_name)
    private val playerInfo: FontTextView = itemView.findViewById(R.id.card_player_info)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        // Without stats nothing is filled in; only a load request goes out, and none at all when
        // loader is null.
        if (Card.getPlayerStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getPlayerStatsItem(card)?.let { bindPlayerStatsData(it, card) }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            card.contentType,
            card.analyticsId,
            card.carouselPosition,
            playerData.id
        )
            .let { overrideAnalyticsTypeMinor(it) }

        // An empty URL skips loading entirely, so playerImage keeps whatever it already shows.
        // Otherwise Picasso loads the image and crops it to a circle before display.
        playerData.player_card.image_url.takeIf { it.isNotEmpty() }?.let {
            Picasso.get().load(playerData.player_card.image_url)
                .transform(ImageViewCircleTransformer())
                .into(playerImage)
        }
        playerName.text = playerData.player_card.name
        // Number and position fill the two arguments of a single string resource, so their order
        // and separator come from that resource.
        playerInfo.text = context.resources.getString(
            R.string.card_player_stat_2_arg,
            playerData.player_card.number,
            playerData.player_card.position
        )
    }

    /**
     * The name takes the card's primary tint rather than a text color.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        playerName.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        playerInfo.setTextColor(color)
    }

}

/*
 * Binds a player card that shows only the player's image. bind applies the card style, then binds
 * the card's player stats item directly, or gives the card to the optional loader when it has
 * none. Binding overrides the analytics minor type using the player's id and loads the image URL
 * through Picasso.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobileapp.R

class CardPlayerStatsF45ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)
    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        if (Card.getPlayerStatsItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getPlayerStatsItem(card)?.let {
                bindPlayerStatsData(it, card)
            }
        }
    }

    fun bindPlayerStatsData(playerData: PlayerData, card: ShadowCard) {
        overrideAnalyticsTypeMinor(cardView.getRedesignAnalyticsReporter().buildAnalyticsTypeMinor(card.getContentType(), card.getAnalyticsId(), card.getCarouselPosition(), playerData.id));

        val image_url : String = playerData.player_card.image_url;

        // An empty image URL skips the Picasso call, so the image view is left as it was.
        if ( image_url.length > 0 ) {
            Picasso.get().load(playerData.player_card.image_url).into(playerImage)
        }


    }

}

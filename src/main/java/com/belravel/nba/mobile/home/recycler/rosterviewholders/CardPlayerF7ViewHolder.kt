/*
 * Binds one roster player into a card with image, name and info views cached as fields. bind
 * applies the card style, takes the player out of the card and passes both to bindPlayerCardData.
 * That method reports analytics keyed by the player id, fills the views and sets the click action.
 * Only the primary text color is overridden, and it is applied to both texts.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardPlayerF7ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)
    private val playerName: FontTextView = itemView.findViewById(R.id.card_player_name)
    private val playerInfo: FontTextView = itemView.findViewById(R.id.card_player_info)
    private val playerDecorator: ImageView = itemView.findViewById(R.id.card_player_decorator)


    override fun bind(card: ShadowCard) {

        val style = card.style
        updateStyling(style)
        bindPlayerCardData(Card.getRosterItem(card), card)

    }

    fun bindPlayerCardData(playerData: StatisticsPlayer?, card: ShadowCard){
        // With a null player nothing below runs, and the views and click action stay as they were.
        playerData?.let{ player ->

            overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                    contentType = card.contentType,
                    analyticsId = card.analyticsId,
                    carouselPosition = card.carouselPosition,
                    itemId = player.id
                )
            )

            // The image loads only when the trimmed URL is not blank, and the trimmed form is what
            // gets loaded.
            if (player.heroImageUrl.trim().isNotBlank()) {
                Picasso
                    .get()
                    .load(player.heroImageUrl.trim())
                    .into(playerImage)
            }

            playerName.text = player.name
            // Info is one formatted resource string filled with number, height and weight in that
            // order, so the resource's placeholders must follow that order.
            playerInfo.text = context.resources.getString(R.string.card_player_stat_3_arg,player.number, player.height, player.weight)


            setCardOnClickAction {
                // A configured clickthrough URL takes precedence over the player screen
                if (player.getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        player.getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    // Only the player id is passed to the player screen.
                    val intent = PlayerActivity.getIntent(context, player.id)
                    context.startActivity(intent)
                }

            }
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        // Name and info share the primary text color, so both texts change together with the
        // style.
        playerName.setTextColor(color)
        playerInfo.setTextColor(color)
    }
}

/*
 * Binds one roster player into a card whose image, name, info and number views are looked up once
 * per holder and refilled on every bind. bind applies the card style, takes the player out of the
 * card and hands both to bindPlayerCardData. That method reports analytics keyed by the player id,
 * fills the views and installs the click action. The three color overrides send style colors to
 * the name, info and number texts.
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

class CardPlayerF71ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)
    private val playerName: FontTextView = itemView.findViewById(R.id.card_player_name)
    private val playerInfo: FontTextView = itemView.findViewById(R.id.card_player_info)
    private val playerNumber: FontTextView = itemView.findViewById(R.id.card_player_number)

    override fun bind(card: ShadowCard) {

        val style = card.style
        updateStyling(style)
        bindPlayerCardData(Card.getRosterItem(card), card)

    }

    fun bindPlayerCardData(playerData: StatisticsPlayer?, card: ShadowCard){
        // With a null player nothing below runs, so the views, analytics override and click action
        // keep whatever they held before this bind.
        playerData?.let{ player ->

            overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                    contentType = card.contentType,
                    analyticsId = card.analyticsId,
                    carouselPosition = card.carouselPosition,
                    itemId = player.id
                )
            )

            // A blank or whitespace-only URL skips loading, so the image view keeps its previous
            // drawable; when a URL is present, the trimmed form is what gets loaded.
            if (player.heroImageUrl.trim().isNotBlank()) {
                Picasso
                    .get()
                    .load(player.heroImageUrl.trim())
                    .into(playerImage)
            }

            playerName.text = player.name
            playerInfo.text = player.positionLong
            // The text is the header string from resources followed directly by player.number,
            // with no separator added between them.
            playerNumber.text = context.resources.getString(R.string.number_symbol_header) + player.number

            setCardOnClickAction {
                // A configured clickthrough URL takes precedence over the player screen
                if (player.getCardData()!!.clickthroughURL.isNotBlank()){
                    // If the resolver instance is null, the click does nothing.
                    YCUrlResolver.get()?.resolveUrl(
                        player.getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    val intent = PlayerActivity.getIntent(context, player.id)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        playerName.setTextColor(color)
    }

    override fun updateCardSecondaryTextColor(color: Int) {
        playerInfo.setTextColor(color)
    }

    /**
     * The number takes the tint color rather than a text color, so its color is set apart from the
     * name and info.
     */
    override fun updateCardPrimaryTintColor(color: Int) {
        playerNumber.setTextColor(color)
    }
}

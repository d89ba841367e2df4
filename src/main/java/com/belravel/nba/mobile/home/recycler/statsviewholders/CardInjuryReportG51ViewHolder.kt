/*
 * Binds a single injured player, taken from the card's injury report item, into a card showing a
 * photo, position, name, injury and status. bind applies the card style and delegates to
 * bindInjuryCard, which also tags analytics with the player id and installs the click action. The
 * two color overrides restyle the text fields when the card palette is applied: secondary text for
 * injury and status, primary tint for position and name.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardInjuryReportG51ViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val playerImage : ImageView = itemView.findViewById(R.id.card_injury_report_player_image)
    private val playerPos: FontTextView = itemView.findViewById(R.id.card_injury_report_player_pos)
    private val playerName: FontTextView = itemView.findViewById(R.id.card_injury_report_player_name)
    private val playerInjury: FontTextView = itemView.findViewById(R.id.card_injury_report_player_info)
    private val playerInjuryStatus: FontTextView = itemView.findViewById(R.id.card_injury_report_player_status)

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)
        val injuryData = Card.getInjuryReportItem(card)
        if (injuryData != null) {
            bindInjuryCard(injuryData, card)
        }
    }

    fun bindInjuryCard(injuryData: InjuryPlayer, card: ShadowCard)  {
        overrideAnalyticsTypeMinor(cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, injuryData.id))

        val imgUrl = injuryData.imgUrl
        // An empty URL skips loading, so the ImageView keeps whatever image an earlier bind left
        // in it.
        if (imgUrl.isNotEmpty()) {
            Picasso.get()
                .load(imgUrl)
                .transform(ImageViewCircleTransformer())
                .into(playerImage)
        }

        playerPos.text = injuryData.position
        playerInjury.text = injuryData.injury
        playerName.text = injuryData.name
        playerInjuryStatus.text = injuryData.injuryStatus

        // A non-blank clickthrough URL takes priority and is resolved by YCUrlResolver; if get()
        // returns null, the safe call does nothing. Otherwise the player's screen is opened by id.
        setCardOnClickAction(View.OnClickListener {
            if (!injuryData.cardData.clickthroughURL.isBlank()) {
                YCUrlResolver.get()?.resolveUrl(injuryData.cardData.clickthroughURL, context)
            } else {
                context.startActivity(PlayerActivity.getIntent(context, injuryData.id))
            }
        })
    }

    /**
     * Status and injury take the secondary text color, while position and name follow the primary
     * tint below.
     */
    override fun updateCardSecondaryTextColor(color: Int) {
        playerInjuryStatus.setTextColor(color)
        playerInjury.setTextColor(color)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        playerPos.setTextColor(color)
        playerName.setTextColor(color)
    }
}

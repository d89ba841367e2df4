/*
 * Renders a coach card that shows only the coach's picture. bind styles the card, then fills it
 * from the coach data attached to the card. When no data is attached, it asks the loader to fetch
 * data for the current adapter position.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.roster.coaches.CoachBioData
import com.belravel.nba.mobileapp.R

class CardCoachDetailF45CViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val playerImage: ImageView = itemView.findViewById(R.id.card_player_image)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)

        Card.getCoachBioDataItem(card)?.let {
            bindPlayerStatsData(it, card)
        } ?: loader?.loadDataFor(card, adapterPosition)
    }

    fun bindPlayerStatsData(coachData: CoachBioData, card: ShadowCard) {
        // The analytics minor type gets the coach id added to the card's content type, analytics
        // id and carousel position.
        val analyticsTypeMinor = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(card.contentType, card.analyticsId, card.carouselPosition, coachData.id)
        overrideAnalyticsTypeMinor(analyticsTypeMinor)

        // An empty image URL skips the Picasso load.
        if (coachData.imageUrl.isNotEmpty()) {
            Picasso.get().load(coachData.imageUrl).into(playerImage)
        }
    }
}

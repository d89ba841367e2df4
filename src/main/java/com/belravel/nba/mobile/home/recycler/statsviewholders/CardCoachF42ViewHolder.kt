/*
 * Renders one coach card in a home-screen list. If the card has no coach data yet, it asks the
 * loader to fetch data for this adapter position. Once data is present, it fills either the
 * head-coach layout or the regular-coach layout and hides the other one. Binding also replaces the
 * card's minor analytics type with one built from the coach id, and sets a click action that opens
 * a URL or a coach screen. Colour overrides apply the card's primary and tertiary text colours to
 * the names and titles in both layouts.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.roster.coaches.Coach
import com.belravel.nba.mobile.roster.coaches.CoachActivity
import com.belravel.nba.mobile.ui.ImageViewCircleTransformer
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * The loader may be null; a card without coach data is then styled but never filled.
 */
class CardCoachF42ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) :
    BaseViewHolder(itemView) {

    // Head coach
    private val headCoachImage: ImageView = itemView.findViewById(R.id.card_head_coach_detail_image)
    private val headCoachName: FontTextView = itemView.findViewById(R.id.card_head_coach_detail_name)
    private val headCoachTitle: FontTextView =
        itemView.findViewById(R.id.card_head_coach_detail_title)
    private val headCoachContainer: ViewGroup =
        itemView.findViewById(R.id.card_coach_detail_head_coach_container)

    // Other coaches
    private val coachImage: ImageView = itemView.findViewById(R.id.card_coach_detail_image)
    private val coachName: FontTextView = itemView.findViewById(R.id.card_coach_detail_name)
    private val coachTitle: FontTextView = itemView.findViewById(R.id.card_coach_detail_title)
    private val coachContainer: ViewGroup =
        itemView.findViewById(R.id.card_coach_detail_coach_container)

    override fun bind(card: ShadowCard) {
        updateStyling(card.style)
        // With no coach item yet, only a load is requested. Nothing else is bound on this pass, so
        // a recycled holder keeps whatever it showed before.
        if (Card.getCoachItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getCoachItem(card)?.let {
                bindPlayerStatsData(it, card)
            }
        }
    }

    fun bindPlayerStatsData(coachData: Coach, card: ShadowCard) {
        val localAnalyticsType = cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
            contentType = card.contentType,
            analyticsId = card.analyticsId,
            carouselPosition = card.carouselPosition,
            itemId = coachData.id)
        overrideAnalyticsTypeMinor(localAnalyticsType)

        // Emphasis picks the layout. Each branch shows one container and hides the other, so a
        // recycled holder switching between head coach and other coach never shows both.
        if (coachData.emphasis) {
            headCoachTitle.text = coachData.title
            headCoachName.text = coachData.name
            // An empty URL skips the image request entirely. A loaded image is cropped to a
            // circle.
            if(coachData.imageUrl.isNotEmpty()) {
                Picasso.get().load(coachData.imageUrl).transform(ImageViewCircleTransformer())
                    .into(headCoachImage)
            }

            headCoachContainer.show()
            coachContainer.hide()

        } else {
            coachTitle.text = coachData.title
            coachName.text = coachData.name
            if(coachData.imageUrl.isNotEmpty()) {
                Picasso.get().load(coachData.imageUrl).transform(ImageViewCircleTransformer())
                    .into(coachImage)
            }

            headCoachContainer.hide()
            coachContainer.show()
        }

        // A non-empty clickthrough URL goes to the URL resolver, and if the resolver's get()
        // returns null the click does nothing. Otherwise the coach screen is launched with the
        // whole Coach object as an extra, so Coach must be storable in an Intent.
        setCardOnClickAction {
            if(!TextUtils.isEmpty(coachData.cardData.clickthroughURL)) {
                YCUrlResolver.get()?.resolveUrl(coachData.cardData.clickthroughURL, context)
            } else {
                val coachActivity = Intent(context, CoachActivity::class.java)
                coachActivity.putExtra("coach activity extra coach data", coachData)
                context.startActivity(coachActivity)
            }
        }
    }

    /**
     * The colour goes to both name views, so whichever layout is visible matches the card.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        headCoachName.setTextColor(color)
        coachName.setTextColor(color)
    }

    override fun updateCardTertiaryTextColor(color: Int) {
        super.updateCardTertiaryTextColor(color)
        headCoachTitle.setTextColor(color)
        coachTitle.setTextColor(color)
    }

}

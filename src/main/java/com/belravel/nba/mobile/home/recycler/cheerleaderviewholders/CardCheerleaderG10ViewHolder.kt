/*
 * Binds a home-feed card that shows one cheerleader's headshot and name. When the card carries no
 * cheerleader item yet, binding hands the card and its adapter position to the optional loader and
 * draws nothing else. Otherwise `bindPlayerStatsData` fills the analytics type, the image, the
 * name and the click action. The primary-text-colour hook is overridden so the name follows it.
 */
package com.belravel.nba.mobile.home.recycler.cheerleaderviewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.cheerleaders.calendar.data.Cheerleader
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

/**
 * `loader` may be null; a card without cheerleader data then gets no load request.
 */
class CardCheerleaderG10ViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    private val cheerleaderImage: ImageView = itemView.findViewById(R.id.card_cheerleader_image)
    private val cheerleaderName: FontTextView = itemView.findViewById(R.id.card_cheerleader_name)

    override fun bind(card: ShadowCard) {
        val style = card.style
        updateStyling(style)

        // The data is expected to arrive later through the loader, so the content is left unbound
        // for now.
        if (Card.getCheerleaderItem(card) == null) {
            loader?.loadDataFor(card, adapterPosition)
        } else {
            Card.getCheerleaderItem(card)?.let {
                bindPlayerStatsData(it, card)
            }
        }
    }

    fun bindPlayerStatsData(cheerleaderData: Cheerleader, card: ShadowCard) {
        // The minor analytics type is built from the card's content type, analytics id and
        // carousel position plus the cheerleader id.
        cardView.redesignAnalyticsReporter.run {
            overrideAnalyticsTypeMinor(
                buildAnalyticsTypeMinor(
                    card.getContentType(),
                    card.analyticsId,
                    card.carouselPosition,
                    cheerleaderData.id
                ))
        }

        // Picasso is asked to load the headshot only for a non-empty URL.
        if (cheerleaderData.headShotUrl.isNotEmpty()) {
            Picasso.get().load(cheerleaderData.headShotUrl).into(cheerleaderImage)
        }
        cheerleaderName.text = cheerleaderData.name

        setCardOnClickAction(View.OnClickListener {
            // A tap does nothing when the clickthrough URL is empty or when `YCUrlResolver.get()`
            // returns null.
            if (!TextUtils.isEmpty(cheerleaderData.cardData.clickthroughURL)) {
                YCUrlResolver.get()?.resolveUrl(cheerleaderData.cardData.clickthroughURL, context)
            }
        })
    }

    /**
     * The base behaviour runs first, then the name view gets the same colour.
     */
    override fun updateCardPrimaryTextColor(color: Int) {
        super.updateCardPrimaryTextColor(color)
        cheerleaderName.setTextColor(color)
    }
}

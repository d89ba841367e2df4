/*
 * Shows a player's short bio with a button that toggles to the long bio and back. Expanded state
 * lives both on the item's isExpanded flag and in a map from the cache provider keyed by adapter
 * position, so a holder rebinding at a position restores the state last chosen there. Styling
 * overrides paint the button text in the card background color and the button background in the
 * primary tint.
 */
package com.belravel.nba.mobile.home.recycler.statsplayerviewholders

import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View

import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobileapp.R

class CardStatsPlayerF33ViewHolder constructor(itemView: View, cacheProvider: ViewHolderCacheProvider?): BaseViewHolder(itemView) {
    /**
     * This is a shared map obtained from the provider; its entries are written only by the
     * button's click handler.
     */
    private val expandedStateCache: MutableMap<Int, Boolean>

    val bioTextView: FontTextView = itemView.findViewById(R.id.card_player_short_bio)
    val buttonReadMore: FontTextView = itemView.findViewById(R.id.card_player_read_more_button)

    init {
        // Construction fails with IllegalArgumentException when no provider is given.
        if (cacheProvider == null) {
            throw IllegalArgumentException("Must provide bio toggle cache")
        }
        expandedStateCache = cacheProvider.f33PlayerBioExpandedCache
    }

    override fun bind(card: ShadowCard) {
        val item = Card.getPlayerStatsItem(card)
        item?.let {
            // The short bio is set here as raw text; HTML is rendered only when collapseBio or
            // expandBio runs.
            bioTextView.text = it.player_card.bio

            val lb = it.player_card.long_bio
            if (lb.isNullOrBlank()) {
                buttonReadMore.hide()
            } else {
                // Each click shows the other bio, flips the flag and records the new state under
                // the holder's current adapter position.
                buttonReadMore.setOnClickListener { view ->
                    if (it.player_card.isExpanded) {
                        collapseBio(it.player_card.bio)
                    } else {
                        expandBio(it.player_card.long_bio)
                    }

                    it.player_card.isExpanded = !it.player_card.isExpanded
                    expandedStateCache.put(adapterPosition, it.player_card.isExpanded)
                }

                // Without a cached entry, the item's own isExpanded flag is not applied and the
                // short bio stays shown.
                if (expandedStateCache.containsKey(adapterPosition)) {
                    it.player_card.isExpanded = expandedStateCache[adapterPosition]!!

                    if (it.player_card.isExpanded) {
                        expandBio(it.player_card.long_bio)
                    } else {
                        collapseBio(it.player_card.bio)
                    }
                }
            }

            updateStyling(card.style)
        }
    }

    fun collapseBio(bio: String) {
        // Flag 0 renders the HTML in legacy mode.
        bioTextView.text = Html.fromHtml(bio, 0)
        buttonReadMore.text = context.getString(R.string.f33_read_more_button_label)
    }

    fun expandBio(longBio: String) {
        bioTextView.text = Html.fromHtml(longBio, 0)
        buttonReadMore.text = context.getString(R.string.f33_read_less_button_label)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        bioTextView.setTextColor(color)
    }

    override fun updateBackgroundAndBorderColor(
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBorderColor, borderRadius)

        // The button text takes the card background color so it reads against the tinted button
        // background.
        buttonReadMore.setTextColor(cardBGColor)
    }

    override fun updateCardBackgroundImage(
        cardBackgroundImageUrl: String,
        cardBGColor: Int,
        cardBorderColor: Int,
        borderRadius: Int
    ) {
        super.updateCardBackgroundImage(
            cardBackgroundImageUrl,
            cardBGColor,
            cardBorderColor,
            borderRadius
        )

        buttonReadMore.setTextColor(cardBGColor)
    }

    override fun updateCardPrimaryTintColor(color: Int) {
        super.updateCardPrimaryTintColor(color)

        // The fill and the border both use the tint color.
        val backgroundDrawable =  GradientDrawable().getStyledRectangleDrawable(color, color, 0, 0)
        buttonReadMore.background = backgroundDrawable
    }
}

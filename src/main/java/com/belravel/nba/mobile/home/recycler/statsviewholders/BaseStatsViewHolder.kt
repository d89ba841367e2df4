/*
 * Binds the shared parts of a stats card. It shows or hides an optional sponsor logo taken from
 * the card style, applies the card styling, and asks the loader for game stats when the card has
 * none yet. Subclasses inherit cardStatTitle and can extend bind.
 */
package com.belravel.nba.mobile.home.recycler.statsviewholders

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobileapp.R

/**
 * Base view holder for stats cards: shows the sponsor logo and requests missing game stats
 */
open class BaseStatsViewHolder(itemView: View, private val loader: RecyclerViewDataLoader?) : BaseViewHolder(itemView) {

    val cardStatTitle: FontTextView = itemView.findViewById(R.id.card_stats_title)
    /**
     * Nullable because findViewById returns null when the inflated layout has no sponsor logo
     * view, and bind then skips the logo step.
     */
    val cardStatsSponsorImage: ImageView? = itemView.findViewById(R.id.card_stats_sponsor_logo)

    override fun bind(card: ShadowCard) {
        /* Set sponsor logo */
        cardStatsSponsorImage?.let { sponsorLogoImageView ->
            val imageUrl = card.style.sponsorLogoUrl.trim().takeIf { it.isNotEmpty() }

            // A URL made only of whitespace counts as missing: "  " trims to an empty string,
            // becomes null, and the logo is hidden.
            if (imageUrl != null) {
                Picasso.get().load(imageUrl).into(sponsorLogoImageView)
                sponsorLogoImageView.show()
            } else {
                sponsorLogoImageView.hide()
            }
        }
        /* Update styling */
        updateStyling(card.style)

        // If no data, attempt to retrieve it
        if (Card.getGameStatsItem(card) == null) {
            // The fetch is requested for the current adapter position. With no loader, nothing is
            // fetched.
            loader?.loadDataFor(card, adapterPosition)
        }
    }

}

/*
 * Shows a roster player by inflating a fresh player layout into the holder's container on each
 * bind, rather than caching views in fields. bind applies the style and takes the player from the
 * card. If a player is present, it reports analytics, clears the container, then inflates, fills
 * and colors the layout straight from card.style. It then puts the click listener on that layout
 * and adds the layout to the container. With a null player the container is not cleared and keeps
 * what it held.
 */
package com.belravel.nba.mobile.home.recycler.rosterviewholders

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

class CardRosterF2ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun bind(card: ShadowCard) {

        val style = card.style
        updateStyling(style)
        val item = Card.getRosterItem(card)

        if (item != null) {
            overrideAnalyticsTypeMinor(
                cardView.redesignAnalyticsReporter.buildAnalyticsTypeMinor(
                    contentType = card.contentType,
                    analyticsId = card.analyticsId,
                    carouselPosition = card.carouselPosition,
                    itemId = item.id
                )
            )

            // Clearing first keeps a rebound holder from stacking a second player layout next to
            // the old one.
            container?.removeAllViews()

            // attachToRoot is false, so the container only supplies layout params, and the view is
            // added explicitly at the end once it is fully set up; with a null container the
            // layout is built but never added.
            val collegeF2ConstraintLayout =
                inflater.inflate(
                    R.layout.card_roster_f2_player_layout,
                    container,
                    false
                ) as ConstraintLayout

            val playerName: FontTextView = collegeF2ConstraintLayout.findViewById(R.id.card_roster_player_name)
            val playerInfo: FontTextView = collegeF2ConstraintLayout.findViewById(R.id.card_roster_player_info)
            val playerImage: ImageView = collegeF2ConstraintLayout.findViewById(R.id.card_roster_player_image)
            val playerPosition: FontTextView = collegeF2ConstraintLayout.findViewById(R.id.card_roster_player_position)
            val rosterCardHorizontalSeparator: View = collegeF2ConstraintLayout.findViewById(R.id.card_roster_horizontal_separator)
            val rosterCardVerticalSeparator: View = collegeF2ConstraintLayout.findViewById(R.id.card_roster_vertical_separator)




            playerName.text = item.name
            playerPosition.text = item.position
            // Colors come straight from card.style because these views are newly inflated on each
            // bind.
            playerName.setTextColor(card.style.getCardPrimaryTextColor(context))
            playerPosition.setTextColor(card.style.getCardPrimaryTextColor(context))
            // The position text is drawn in the primary text color at 15% opacity.
            playerPosition.alpha = .15f
            // For number "23", height "6-8" and weight "250" this gives "#23 6-8, 250".
            playerInfo.text = ("#${item.number} ${item.height}, ${item.weight}")
            playerInfo.setTextColor(card.style.getCardSecondaryTextColor(context))
            // Only a non-empty trimmed imageUrl is loaded; otherwise the new image view keeps
            // whatever the layout defines.
            if (item.imageUrl.trim().isNotEmpty()) {
                Picasso
                    .get()
                    .load(item.imageUrl.trim())
                    .into(playerImage)
            }
            // Both separators take the card border color.
            rosterCardHorizontalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))
            rosterCardVerticalSeparator.setBackgroundColor(card.style.getCardBorderColor(context))

            // The listener sits on the inflated layout, so the whole player layout is the tap
            // target.
            collegeF2ConstraintLayout.setOnClickListener {
                // A configured clickthrough URL takes precedence over the player screen
                if (item.getCardData()!!.clickthroughURL.isNotBlank()){
                    YCUrlResolver.get()?.resolveUrl(
                        item.getCardData()!!.clickthroughURL,
                        context
                    )
                } else {
                    val intent = PlayerActivity.getIntent(context, item.id)
                    context.startActivity(intent)
                }
            }


            container?.addView(collegeF2ConstraintLayout)
        }
    }

}
